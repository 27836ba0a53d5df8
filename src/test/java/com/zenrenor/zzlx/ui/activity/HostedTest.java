/*
 * Base class for the activity tests. Before each test it resets the backend, the cached
 * preferences and App's static login and money state, and after each test it tears down whatever
 * controller Start holds. Tests reach MainActivity either through launch, which waits for the
 * login and the version check, or through build, which only sets the activity up. The helpers then
 * poll, read private fields by reflection, and search the requests the backend received.
 */
package com.zenrenor.zzlx.ui.activity;

import android.app.Dialog;
import android.widget.TextView;

import backend.Backend;
import backend.Start;

import com.blankj.utilcode.util.SPUtils;
import com.zenrenor.zzlx.App;
import com.zenrenor.zzlx.ui.service.TimerService;

import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Runs MainActivity through the start's host against the backend stand-in; each test begins logged out. */
@RunWith(RobolectricTestRunner.class)
public abstract class HostedTest {

    protected final Backend backend = Backend.get();
    protected MainActivity activity;

    @Before
    public void resetState() {
        backend.reset();
        // app statics and the cached preferences outlive Robolectric's per-test reset
        SPUtils.getInstance().clear();
        App.mUserInfo = null;
        App.isLogin = false;
        App.userMoney = 0;
        App.hbGetMin = 0;
        App.isRunBackground = false;
        TimerService.firstBackground = 0;
        // A wechat.openid set by one test would otherwise carry over into later tests.
        System.clearProperty("wechat.openid");
    }

    @After
    public void closeActivity() {
        if (Start.controller != null) {
            // The controller is torn down in lifecycle order and then nulled, so a later test
            // never tears it down twice.
            Start.controller.pause().stop().destroy();
            Start.controller = null;
        }
    }

    protected MainActivity launch() {
        activity = Start.launch();
        // Waits up to 20 s for a logged-in user and a version check request, then idles 500 ms so
        // the answers to those can be handled.
        waitFor(() -> App.mUserInfo != null && requested("version/update"));
        Start.idle(500);
        return activity;
    }

    /** MainActivity created and resumed without waiting for the login. */
    protected MainActivity build() {
        // Storing the controller in Start.controller lets closeActivity tear a built activity down
        // the same way as a launched one.
        Start.controller = Robolectric.buildActivity(MainActivity.class).setup();
        return activity = Start.controller.get();
    }

    protected Object field(String name) throws ReflectiveOperationException {
        Field field = MainActivity.class.getDeclaredField(name);
        field.setAccessible(true);
        return field.get(activity);
    }

    protected void step(String... steps) {
        for (String s : steps) {
            // Start.step may return a different activity (for example after a relaunch step), so
            // each step's result replaces the field.
            activity = Start.step(activity, s);
        }
    }

    protected static boolean waitFor(BooleanSupplier done) {
        return Start.waitFor(done, 20000);
    }

    protected boolean requested(String path) {
        // The request list is locked while it is streamed. The trailing space in the prefix keeps
        // a path such as user/login from also matching user/loginX.
        synchronized (backend.requests) {
            return backend.requests.stream().anyMatch(r -> r.startsWith("/api/" + path + " "));
        }
    }

    protected static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    protected static String lastToast() {
        return Start.toastText();
    }
}
