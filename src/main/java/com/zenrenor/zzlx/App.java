/*
 * Holds process-wide state for the app in mutable static fields that other classes read and write.
 * On startup it installs the Android adapter for Logger, initialises utilcode's Utils with this
 * Application, and registers a listener that sets isRunBackground once the app leaves the
 * foreground.
 */
package com.zenrenor.zzlx;

import android.app.Activity;
import android.app.Application;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.Utils;
import com.orhanobut.logger.AndroidLogAdapter;
import com.orhanobut.logger.Logger;
import com.zenrenor.zzlx.bean.UserInfo;

public class App extends Application {

    //是否弹出过关红包
    public static boolean isShowPassHB = true;
    //渠道、软件、应用信息
    public static String agentId = "default";
    public static String softId = "1";
    public static String appName = "zzlx";
    public static String appId = "zzlx";

    public static boolean isLogin;
    public static String deviceId = "";
    public static double userMoney;
    public static UserInfo mUserInfo;
    //提现门槛
    public static double hbGetMin;
    //应用是否进入过后台
    public static boolean isRunBackground;

    @Override
    public void onCreate() {
        super.onCreate();
        Logger.addLogAdapter(new AndroidLogAdapter());
        Utils.init(this);
        AppUtils.registerAppStatusChangedListener(new Utils.OnAppStatusChangedListener() {
            @Override
            public void onForeground(Activity activity) {
            }

            @Override
            public void onBackground(Activity activity) {
                // Only ever set to true in this class; TimerService reads it each second to decide
                // whether to count background time, so clearing it is up to other code.
                isRunBackground = true;
            }
        });
    }
}
