// Stand-in for the ad SDK's full-screen video: "plays" at once, reporting show, complete and close on the main looper.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

public class TTFullScreenVideoAd {
    private FullScreenVideoAdInteractionListener listener;

    TTFullScreenVideoAd() {}

    public interface FullScreenVideoAdInteractionListener { void onAdShow(); void onAdVideoBarClick(); void onAdClose(); void onVideoComplete(); void onSkippedVideo(); }

    public void setFullScreenVideoAdInteractionListener(FullScreenVideoAdInteractionListener l) { listener = l; }

    public void showFullScreenVideoAd(Activity activity) {
        Handler h = new Handler(Looper.getMainLooper());
        h.post(() -> { if (listener != null) listener.onAdShow(); });
        h.post(() -> { if (listener != null) listener.onVideoComplete(); });
        h.post(() -> { if (listener != null) listener.onAdClose(); });
    }
}
