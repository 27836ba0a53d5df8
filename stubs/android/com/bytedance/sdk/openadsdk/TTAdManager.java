// Stand-in for the ad SDK's manager: hands out a loader bound to a Context.
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public class TTAdManager {
    public TTAdManager() {}
    public TTAdNative createAdNative(Context context) { return new TTAdNative(context); }
}
