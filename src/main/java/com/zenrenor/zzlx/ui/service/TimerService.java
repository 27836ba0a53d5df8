/*
 * Service that runs a one-second tick on the main looper from onCreate until onDestroy. While
 * App.isRunBackground is set, each tick adds one to firstBackground while the app is in the
 * background. Once the app is in the foreground again after at least one counted second, each tick
 * posts a "show_ad" MessageEvent on the default EventBus. The tick never clears either value, so
 * the posting repeats every second until a subscriber resets them.
 */
package com.zenrenor.zzlx.ui.service;

import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import com.blankj.utilcode.util.AppUtils;
import com.zenrenor.zzlx.App;
import com.zenrenor.zzlx.bean.MessageEvent;

import org.greenrobot.eventbus.EventBus;

/**
 * 每秒检查一次：应用在后台时累计停留秒数，回到前台后通知展示插屏广告
 */
public class TimerService extends Service {

    //后台停留秒数
    public static int firstBackground = 0;

    private final Handler handler = new Handler(Looper.getMainLooper());

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            if (App.isRunBackground) {
                if (!AppUtils.isAppForeground()) {
                    firstBackground++;
                } else if (firstBackground > 0) {
                    EventBus.getDefault().post(new MessageEvent("show_ad"));
                }
            }
            // Rescheduled on every run regardless of state; only removeCallbacks in onDestroy
            // stops the loop.
            handler.postDelayed(this, 1000);
        }
    };

    @Override
    public void onCreate() {
        super.onCreate();
        handler.postDelayed(tick, 1000);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onDestroy() {
        handler.removeCallbacks(tick);
        super.onDestroy();
    }
}
