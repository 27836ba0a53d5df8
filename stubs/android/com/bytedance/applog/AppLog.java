// Stand-in for the analytics SDK's entry point: logs what it is given (tag "AppLog").
package com.bytedance.applog;

import android.content.Context;
import android.util.Log;

public class AppLog {
    static final String TAG = "AppLog";
    public static void setEnableLog(boolean enable) { Log.i(TAG, "setEnableLog " + enable); }
    public static void init(Context context, InitConfig config) { Log.i(TAG, "init " + config); }
}
