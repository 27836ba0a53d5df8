// Stand-in for the ad SDK's splash ad: a plain "AD" view that reports show on attach, time-over 3 s later, and clicks.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.view.View;

public class TTSplashAd {
    private final View view;
    private AdInteractionListener listener;
    private TTAppDownloadListener downloadListener;
    private boolean shown;

    TTSplashAd(Context context) {
        view = TTNativeExpressAd.adView(context);
        view.setOnClickListener(x -> { if (listener != null) listener.onAdClicked(x, 0); });
        view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override public void onViewAttachedToWindow(View x) {
                if (shown) return;
                shown = true;
                if (listener != null) listener.onAdShow(x, 0);
                x.postDelayed(() -> { if (listener != null) listener.onAdTimeOver(); }, 3000);
            }
            @Override public void onViewDetachedFromWindow(View x) {}
        });
    }

    public interface AdInteractionListener { void onAdClicked(View view, int type); void onAdShow(View view, int type); void onAdSkip(); void onAdTimeOver(); }

    public View getSplashView() { return view; }
    public void setSplashInteractionListener(AdInteractionListener l) { listener = l; }
    /**
     * Always 2 here, whatever was loaded; the SDK reports the loaded ad's own interaction type.
     */
    public int getInteractionType() { return 2; }
    public void setDownloadListener(TTAppDownloadListener l) { downloadListener = l; }
}
