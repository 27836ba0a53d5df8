// Stand-in for the ad SDK's express (banner / interstitial) ad: renders a plain "AD" TextView and reports show, click and dismiss.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public class TTNativeExpressAd {
    private final Context context;
    private final AdSlot slot;
    private ExpressAdInteractionListener listener;
    private TTAppDownloadListener downloadListener;
    private View view;
    private boolean shown;

    TTNativeExpressAd(Context context, AdSlot slot) { this.context = context; this.slot = slot; }

    public interface ExpressAdInteractionListener {
        void onAdClicked(View view, int type); void onAdShow(View view, int type);
        void onRenderFail(View view, String msg, int code); void onRenderSuccess(View view, float width, float height);
    }

    public interface AdInteractionListener extends ExpressAdInteractionListener { void onAdDismiss(); }

    /** Plain ad view shared with the splash stand-in. */
    static TextView adView(Context context) {
        TextView v = new TextView(context);
        v.setText("广告 AD");
        v.setGravity(Gravity.CENTER);
        v.setTextColor(Color.WHITE);
        v.setBackgroundColor(Color.rgb(0x33, 0x66, 0x99));
        return v;
    }

    /**
     * The carousel interval is ignored in this stub, whereas the SDK rotates banners at this
     * interval.
     */
    public void setSlideIntervalTime(int ms) {}
    /**
     * This stub always returns the fixed value 2; in the SDK, the interaction type depends on the
     * loaded ad.
     */
    public int getInteractionType() { return 2; }
    public void setDownloadListener(TTAppDownloadListener l) { downloadListener = l; }
    public void setExpressInteractionListener(ExpressAdInteractionListener l) { listener = l; }
    public void setExpressInteractionListener(AdInteractionListener l) { listener = l; }
    public void destroy() { listener = null; }

    public void render() {
        if (view == null) {
            View v = adView(context);
            v.setOnClickListener(x -> { if (listener != null) listener.onAdClicked(x, 0); });
            v.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                @Override public void onViewAttachedToWindow(View x) {
                    if (shown) return;
                    shown = true;
                    if (listener != null) listener.onAdShow(x, 0);
                }
                @Override public void onViewDetachedFromWindow(View x) {}
            });
            view = v;
        }
        View v = view;
        new Handler(Looper.getMainLooper()).post(() -> {
            // Rendering always succeeds in this stub and onRenderFail is never called, unlike the
            // SDK, where rendering can fail.
            if (listener != null) listener.onRenderSuccess(v, slot.getExpressViewAcceptedWidth(), slot.getExpressViewAcceptedHeight());
        });
    }

    public void showInteractionExpressAd(Activity activity) {
        if (view == null) render();
        if (view.getParent() instanceof ViewGroup) ((ViewGroup) view.getParent()).removeView(view);
        Dialog d = new Dialog(activity);
        d.setContentView(view);
        d.setOnDismissListener(x -> { if (listener instanceof AdInteractionListener) ((AdInteractionListener) listener).onAdDismiss(); });
        d.show();
    }
}
