// Stand-in for the social SDK's WeChat sign-in: answers with the account from System properties wechat.openid/name/iconurl.
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import com.umeng.socialize.bean.SHARE_MEDIA;
import java.util.HashMap;
import java.util.Map;

public class UMShareAPI {
    private static final UMShareAPI INSTANCE = new UMShareAPI();
    private UMShareAPI() {}

    public static UMShareAPI get(Context context) { return INSTANCE; }

    public void getPlatformInfo(Activity activity, SHARE_MEDIA media, UMAuthListener l) {
        l.onStart(media);
        String openid = System.getProperty("wechat.openid");
        Map<String, String> data = new HashMap<>();
        data.put("openid", openid);
        data.put("name", System.getProperty("wechat.name", ""));
        data.put("iconurl", System.getProperty("wechat.iconurl", ""));
        new Handler(Looper.getMainLooper()).post(() -> {
            if (openid == null || openid.isEmpty()) l.onCancel(media, 2);
            else l.onComplete(media, 2, data);
        });
    }

    /**
     * Empty here, whereas the SDK's version passes the result on to a pending sign-in.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {}
}
