/*
 * Checks MainActivity's device login: a full launch must register this device with the backend,
 * store the user and the settings the backend returns, and report to analytics and the UDP log.
 * The permission tests answer each request by hand to see whether the login still goes out, and
 * the last test calls initCodeId directly to see which stored ad code it picks.
 */
package com.zenrenor.zzlx.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.pm.PackageManager;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.SPUtils;
import backend.Start;

import com.zenrenor.zzlx.App;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity.PermissionsRequest;
import org.robolectric.shadows.ShadowLog;

public class DeviceLoginTest extends HostedTest {

    /**
     * Each of these permissions is given a rationale in the denial test, so that every denial
     * counts as a refusal the app may ask about again.
     */
    private static final String[] PERMISSIONS = {Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.ACCESS_COARSE_LOCATION};

    @Test
    public void loadedGameLogsTheDeviceInAndLoadsItsSettings() {
        launch();
        String id = App.mUserInfo.getId();
        // The backend must have recorded "host-device" as this user's device key, which shows the
        // login sent this device's id.
        assertEquals("host-device", backend.user(id).deviceKey);
        assertEquals(id, JSON.parseObject(SPUtils.getInstance().getString("login_user_info")).getString("id"));
        assertEquals(1.0, App.hbGetMin, 0);
        assertEquals(View.GONE, activity.mCommonBottomAdLayout.getVisibility());
        // the report flag is on: the analytics register report went out
        assertTrue(ShadowLog.getLogsForTag("AppLog").stream().anyMatch(l -> l.msg.contains("register")));
        // init info: both code lists and the registration date stored
        assertEquals("new_hb_video_ad_code", SPUtils.getInstance().getString("hb_video_ad"));
        assertEquals("old_switch_ad_code", SPUtils.getInstance().getString("old_switch_ad"));
        // The backend keeps regDate in seconds and the app stores milliseconds, hence the factor
        // 1000.
        assertEquals(backend.user(id).regDate * 1000L, SPUtils.getInstance().getLong("user_reg_date"));
        assertTrue(requested("home/data"));
        // LogSDK was set up with the user's udp_id: the splash shown before login is reported to it
        assertTrue(waitFor(() -> backend.udpLines.stream().anyMatch(l -> l.startsWith(id + ",zzlx,spa_ad,") && l.endsWith(",show"))));
    }

    @Test
    public void deniedPermissionsAfterTheirRationaleStillLogIn() {
        for (String permission : PERMISSIONS) {
            shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setShouldShowRequestPermissionRationale(permission, true);
        }
        build();
        // Each answer waits until the activity has asked with that request code, so the loop
        // follows the order 1, 2, 0 in which the permissions are requested.
        for (int requestCode : new int[]{1, 2, 0}) {
            waitFor(() -> shadowOf(activity).getLastRequestedPermission() != null
                    && shadowOf(activity).getLastRequestedPermission().requestCode == requestCode);
            PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
            activity.onRequestPermissionsResult(requestCode, request.requestedPermissions, new int[]{PackageManager.PERMISSION_DENIED});
        }
        assertTrue(waitFor(() -> requested("user/imeiLogin")));
    }

    @Test
    public void phoneNeverAskAgainStopsBeforeTheLogin() {
        build();
        assertTrue(waitFor(() -> shadowOf(activity).getLastRequestedPermission() != null));
        PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertEquals(1, request.requestCode);
        // No rationale is set here, so this denial counts as never-ask-again: after a second of
        // idling, the last request is still code 1 and no imeiLogin call has gone out.
        activity.onRequestPermissionsResult(1, request.requestedPermissions, new int[]{PackageManager.PERMISSION_DENIED});
        Start.idle(1000);
        assertEquals(1, shadowOf(activity).getLastRequestedPermission().requestCode);
        assertFalse(requested("user/imeiLogin"));
    }

    @Test
    public void initCodeIdTakesOldIdsOnlyForUsersNotRegisteredToday() throws Exception {
        build();
        SPUtils.getInstance().put("hb_video_ad", "new_code");
        SPUtils.getInstance().put("old_hb_video_ad", "old_code");
        // With 0L the new code is kept, with a time two days ago old_code is taken, and with now
        // it is the new code again, so only users not registered today get the old id.
        activity.initCodeId(0L);
        assertEquals("new_code", field("hbVideoAd"));
        activity.initCodeId(System.currentTimeMillis() - 2 * 24 * 3600 * 1000L);
        assertEquals("old_code", field("hbVideoAd"));
        activity.initCodeId(System.currentTimeMillis());
        assertEquals("new_code", field("hbVideoAd"));
    }
}
