// The start: hosts the app in Robolectric (App and MainActivity as the manifest declares them) against the
// backend stand-in, grants the phone's permissions as its user would, creates the services the app starts,
// runs the steps given in -Dsteps (README) and prints the dialogs on screen after each. Tests drive the app
// through the same host.
package backend;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.app.Service;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.zenrenor.zzlx.common.RetrofitManager;
import com.zenrenor.zzlx.ui.activity.MainActivity;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import okhttp3.OkHttpClient;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowStatFs;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class Start {

    public static ActivityController<MainActivity> controller;
    private static Toast lastToast;

    @Test
    public void run() {
        MainActivity activity = launch();
        screen();
        for (String step : System.getProperty("steps", "").split(",")) {
            if (!step.trim().isEmpty()) {
                System.out.println("start: step " + step.trim());
                activity = step(activity, step.trim());
                if (ShadowToast.getLatestToast() != lastToast) {
                    lastToast = ShadowToast.getLatestToast();
                    System.out.println("start: toast " + toastText());
                }
                screen();
            }
        }
        idle(3000);
        Intent started;
        while ((started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
            System.out.println("start: activity started " + started);
        }
    }

    /** The latest toast's text; utilcode's toasts carry it in a custom view. */
    public static String toastText() {
        Toast toast = ShadowToast.getLatestToast();
        TextView message = toast != null && toast.getView() != null ? toast.getView().findViewById(android.R.id.message) : null;
        return message != null ? message.getText().toString() : ShadowToast.getTextOfLatestToast();
    }

    /** The dialogs that are up, top last. */
    private static List<Dialog> dialogsUp() {
        List<Dialog> up = new ArrayList<>();
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            up.remove(dialog);
            if (dialog.isShowing()) {
                up.add(dialog);
            }
        }
        return up;
    }

    /** One line for each dialog that is up, top last: its class and the texts of its visible TextViews. */
    private static void screen() {
        List<Dialog> up = dialogsUp();
        for (Dialog dialog : up) {
            List<String> texts = new ArrayList<>();
            texts(dialog.getWindow().getDecorView(), texts);
            System.out.println("start: screen " + dialog.getClass().getSimpleName() + ": " + String.join(" | ", texts));
        }
        if (up.isEmpty()) {
            System.out.println("start: screen no dialog");
        }
    }

    private static void texts(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }

    /** Starts the backend, grants the permissions and launches MainActivity; returns once the game has loaded. */
    public static MainActivity launch() {
        Backend.get();
        Application app = RuntimeEnvironment.getApplication();
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "host-device");
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.ACCESS_COARSE_LOCATION);
        ShadowStatFs.registerStats("/", 100000, 100000, 100000); // the device's free storage
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        idle(3000);
        return controller.get();
    }

    /**
     * game:CMD (the game sends CMD), tap:VIEW_ID (the top showing dialog that has it, else the activity), back,
     * wait:MS, background, foreground, relaunch; returns the activity on screen after it.
     */
    public static MainActivity step(MainActivity activity, String step) {
        String arg = step.substring(step.indexOf(':') + 1);
        if (step.startsWith("game:")) {
            activity.gameCommand(arg, "");
        } else if (step.startsWith("tap:")) {
            int id = activity.getResources().getIdentifier(arg, "id", activity.getPackageName());
            View view = null;
            List<Dialog> dialogs = dialogsUp();
            for (int i = dialogs.size() - 1; view == null && i >= 0; i--) {
                view = dialogs.get(i).findViewById(id);
            }
            (view != null ? view : activity.findViewById(id)).performClick();
        } else if (step.equals("back")) {
            Dialog dialog = ShadowDialog.getLatestDialog();
            dialog.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
            dialog.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        } else if (step.startsWith("wait:")) {
            idle(Long.parseLong(arg));
        } else if (step.equals("background")) {
            controller.pause().stop();
        } else if (step.equals("foreground")) {
            controller.restart().resume();
        } else if (step.equals("relaunch")) { // the user leaves the app and the launcher opens it again
            activity.finish();
            controller.pause().stop().destroy();
            for (Dialog dialog : ShadowDialog.getShownDialogs()) {
                dialog.dismiss(); // its windows go with the activity
            }
            launch();
        }
        idle(1500);
        return controller.get();
    }

    /** Runs the main looper for ms of app time, creating each service the app asked for. */
    public static void idle(long ms) {
        waitFor(() -> false, ms);
    }

    /**
     * Runs the main looper until done or ms of app time passed; background work (HTTP, downloads) gets real time
     * too, and while the app's HTTP calls are in flight its clock waits for them, as on a fast network.
     */
    public static boolean waitFor(BooleanSupplier done, long ms) {
        Application app = RuntimeEnvironment.getApplication();
        for (long t = 0; t < ms; ) {
            Intent intent;
            while ((intent = shadowOf(app).getNextStartedService()) != null) {
                startService(intent);
            }
            OkHttpClient client = RetrofitManager.mOkHttpClient;
            if (client != null && client.dispatcher().runningCallsCount() > 0) {
                shadowOf(Looper.getMainLooper()).idle();
            } else {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
                t += 50;
            }
            if (done.getAsBoolean()) {
                return true;
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
        return done.getAsBoolean();
    }

    @SuppressWarnings("unchecked")
    private static void startService(Intent intent) {
        try {
            Class<? extends Service> type = (Class<? extends Service>) Class.forName(intent.getComponent().getClassName());
            Robolectric.buildService(type, intent).create().startCommand(0, 1);
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }
}
