// The start: hosts the app in Robolectric (App and MainActivity as the manifest declares them) against the
// backend stand-in, grants the phone's permissions as its user would, creates the services the app starts,
// and runs the steps given in -Dsteps (README). Tests drive the app through the same host.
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
import android.widget.TextView;
import android.widget.Toast;

import com.zenrenor.zzlx.common.RetrofitManager;
import com.zenrenor.zzlx.ui.activity.MainActivity;

import java.time.Duration;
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
        for (String step : System.getProperty("steps", "").split(",")) {
            if (!step.trim().isEmpty()) {
                System.out.println("start: step " + step.trim());
                step(activity, step.trim());
                if (ShadowToast.getLatestToast() != lastToast) {
                    lastToast = ShadowToast.getLatestToast();
                    System.out.println("start: toast " + toastText());
                }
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

    /** game:CMD (the game sends CMD), tap:VIEW_ID (the top showing dialog that has it, else the activity), back, wait:MS, background, foreground. */
    public static void step(MainActivity activity, String step) {
        String arg = step.substring(step.indexOf(':') + 1);
        if (step.startsWith("game:")) {
            activity.gameCommand(arg, "");
        } else if (step.startsWith("tap:")) {
            int id = activity.getResources().getIdentifier(arg, "id", activity.getPackageName());
            View view = null;
            List<Dialog> dialogs = ShadowDialog.getShownDialogs();
            for (int i = dialogs.size() - 1; view == null && i >= 0; i--) {
                view = dialogs.get(i).isShowing() ? dialogs.get(i).findViewById(id) : null;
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
        }
        idle(1500);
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
