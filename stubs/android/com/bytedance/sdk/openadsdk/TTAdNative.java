// Stand-in for the ad SDK's loader: every load answers on the main looper with a local fake ad (or an error without a code id).
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import java.util.Collections;
import java.util.List;

public class TTAdNative {
    private final Context context;
    TTAdNative(Context context) { this.context = context; }

    public interface FullScreenVideoAdListener { void onError(int code, String msg); void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad); void onFullScreenVideoCached(); }
    public interface RewardVideoAdListener { void onError(int code, String msg); void onRewardVideoAdLoad(TTRewardVideoAd ad); void onRewardVideoCached(); }
    public interface SplashAdListener { void onError(int code, String msg); void onTimeout(); void onSplashAdLoad(TTSplashAd ad); }
    public interface NativeExpressAdListener { void onError(int code, String msg); void onNativeExpressAdLoad(List<TTNativeExpressAd> ads); }

    public void loadFullScreenVideoAd(AdSlot slot, FullScreenVideoAdListener l) {
        answer(slot, l::onError, () -> { l.onFullScreenVideoAdLoad(new TTFullScreenVideoAd()); l.onFullScreenVideoCached(); });
    }

    public void loadRewardVideoAd(AdSlot slot, RewardVideoAdListener l) {
        answer(slot, l::onError, () -> { l.onRewardVideoAdLoad(new TTRewardVideoAd(slot)); l.onRewardVideoCached(); });
    }

    /**
     * The timeout is ignored and onTimeout is never called in this stub, unlike the SDK, where a
     * slow splash load times out.
     */
    public void loadSplashAd(AdSlot slot, SplashAdListener l, int timeout) {
        answer(slot, l::onError, () -> l.onSplashAdLoad(new TTSplashAd(context)));
    }

    public void loadBannerExpressAd(AdSlot slot, NativeExpressAdListener l) { loadExpress(slot, l); }

    public void loadInteractionExpressAd(AdSlot slot, NativeExpressAdListener l) { loadExpress(slot, l); }

    private void loadExpress(AdSlot slot, NativeExpressAdListener l) {
        answer(slot, l::onError, () -> l.onNativeExpressAdLoad(Collections.singletonList(new TTNativeExpressAd(context, slot))));
    }

    private interface ErrorSink { void onError(int code, String msg); }

    /**
     * Apart from a missing code id, every load succeeds here without any network request, whereas
     * SDK loads can fail for other reasons.
     */
    private static void answer(AdSlot slot, ErrorSink err, Runnable ok) {
        String id = slot == null ? null : slot.getCodeId();
        boolean noId = id == null || id.isEmpty();
        new Handler(Looper.getMainLooper()).post(noId ? () -> err.onError(-1, "no code id") : ok);
    }
}
