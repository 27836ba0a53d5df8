// Stand-in for the web-game SDK's singleton: init answers at once, and it holds the app's command listener.
package b.i.a.a;

import android.content.Context;

public class f_2 {
    private static final f_2 INSTANCE = new f_2();
    volatile d_2 listener;
    private f_2() {}

    public static f_2 c() { return INSTANCE; }
    public void a(Context context, e_2 initListener) { initListener.gameInit(); }
    public void a(d_2 l) { listener = l; }
    public void b() { listener = null; }
}
