// Stand-in for the ad SDK's constants: orientations, interaction type and show scenes.
package com.bytedance.sdk.openadsdk;

public class TTAdConstant {
    public static final int VERTICAL = 1, HORIZONTAL = 2, INTERACTION_TYPE_DOWNLOAD = 4;
    public enum RitScenes { CUSTOMIZE_SCENES }
}
