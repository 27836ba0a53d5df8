// Stand-in for the web-game SDK's WebView: loading the game page makes the stand-in game report "loaded".
package b.i.a.a;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.webkit.WebView;

public class g_2 extends WebView {
    public g_2(Context context) { super(context); }

    @Override
    public void loadUrl(String url) {
        super.loadUrl(url);
        if (url != null && url.startsWith("http://localhost:12668/")) {
            new Handler(Looper.getMainLooper()).post(() -> {
                d_2 l = f_2.c().listener;
                if (l != null) l.gameCommand("loaded", "");
            });
        }
    }
}
