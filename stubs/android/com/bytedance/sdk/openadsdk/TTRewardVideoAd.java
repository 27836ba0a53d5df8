// Stand-in for the ad SDK's rewarded video: "plays" at once, reporting show, complete, reward and close on the main looper.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

public class TTRewardVideoAd {
    private final AdSlot slot;
    private RewardAdInteractionListener listener;
    private TTAppDownloadListener downloadListener;

    TTRewardVideoAd(AdSlot slot) { this.slot = slot; }

    public interface RewardAdInteractionListener {
        void onAdShow(); void onAdVideoBarClick(); void onAdClose(); void onVideoComplete(); void onVideoError();
        void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName); void onSkippedVideo();
    }

    public void setRewardAdInteractionListener(RewardAdInteractionListener l) { listener = l; }
    public void setDownloadListener(TTAppDownloadListener l) { downloadListener = l; }

    /**
     * Ignores its arguments and plays nothing, unlike the SDK's full-screen player: show,
     * complete, a verified reward and close are all posted at once.
     */
    public void showRewardVideoAd(Activity activity, TTAdConstant.RitScenes scene, String sceneName) {
        Handler h = new Handler(Looper.getMainLooper());
        h.post(() -> { if (listener != null) listener.onAdShow(); });
        h.post(() -> { if (listener != null) listener.onVideoComplete(); });
        h.post(() -> { if (listener != null) listener.onRewardVerify(true, slot.getRewardAmount(), slot.getRewardName()); });
        h.post(() -> { if (listener != null) listener.onAdClose(); });
    }
}
