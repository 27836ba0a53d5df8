// Stand-in for the ad SDK's ad request: a builder that keeps the code id, reward and express view size.
package com.bytedance.sdk.openadsdk;

public class AdSlot {
    private String codeId, rewardName;
    private int rewardAmount;
    private float expressWidth, expressHeight;

    public String getCodeId() { return codeId; }
    public String getRewardName() { return rewardName; }
    public int getRewardAmount() { return rewardAmount; }
    public float getExpressViewAcceptedWidth() { return expressWidth; }
    public float getExpressViewAcceptedHeight() { return expressHeight; }

    public static class Builder {
        private final AdSlot s = new AdSlot();
        public Builder setCodeId(String id) { s.codeId = id; return this; }
        /**
         * In this stub, the deep-link, image size, orientation, ad count, user id and media extra
         * setters drop their values; the SDK's builder keeps them on the slot.
         */
        public Builder setSupportDeepLink(boolean b) { return this; }
        public Builder setImageAcceptedSize(int w, int h) { return this; }
        public Builder setOrientation(int o) { return this; }
        public Builder setAdCount(int n) { return this; }
        public Builder setRewardName(String n) { s.rewardName = n; return this; }
        public Builder setRewardAmount(int n) { s.rewardAmount = n; return this; }
        public Builder setUserID(String id) { return this; }
        public Builder setMediaExtra(String e) { return this; }
        public Builder setExpressViewAcceptedSize(float w, float h) { s.expressWidth = w; s.expressHeight = h; return this; }
        public AdSlot build() { return s; }
    }
}
