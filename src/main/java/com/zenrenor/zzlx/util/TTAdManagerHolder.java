/*
 * Creates one TTAdManager on the first get() and returns that same instance afterwards;
 * synchronized so that concurrent first calls cannot create two.
 */
package com.zenrenor.zzlx.util;

import com.bytedance.sdk.openadsdk.TTAdManager;

/**
 * 广告 SDK 管理类的唯一实例
 */
public class TTAdManagerHolder {

    private static TTAdManager sTTAdManager;

    public static synchronized TTAdManager get() {
        if (sTTAdManager == null) {
            sTTAdManager = new TTAdManager();
        }
        return sTTAdManager;
    }
}
