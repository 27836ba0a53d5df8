// Stand-in for the toast library: a plain short Toast (the caller shows it).
package c.a.a;

import android.content.Context;
import android.widget.Toast;

public class e_2 {
    public static Toast a(Context context, CharSequence text) { return Toast.makeText(context, text, Toast.LENGTH_SHORT); }
}
