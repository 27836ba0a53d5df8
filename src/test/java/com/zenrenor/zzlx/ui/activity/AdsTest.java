/*
 * End-to-end ad tests built on HostedTest: launch() and step() drive the game activity with
 * commands, while backend records HTTP requests and UDP lines. They cover how a banner show is
 * reported as the server switches change, and how game commands open the rules dialog, add or
 * remove the banner, and call JavaScript in the game view. They also cover how long the splash
 * stays and the switch ad shown after a return from the background.
 */
package com.zenrenor.zzlx.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.View;

import backend.Start;

import com.zenrenor.zzlx.App;
import com.zenrenor.zzlx.ui.service.TimerService;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

public class AdsTest extends HostedTest {

    @Test
    public void bannerShowIsReportedByUdpOrHttpOrNotAtAllAsTheUserSwitchesSay() {
        launch();
        String id = App.mUserInfo.getId();
        // Expected UDP line: user id, app id, slot position, ad code and event name, separated by
        // commas.
        String udpLine = id + ",zzlx,common_bottom_ad,new_common_bottom_ad_code,show";
        step("game:prestart");
        assertTrue(waitFor(() -> backend.udpLines.contains(udpLine)));
        App.mUserInfo.setAdLogPostType("http");
        step("game:prestart");
        assertTrue(waitFor(() -> backend.requests.contains("/api/log/add type=" + id + "&info=&user_id=new_common_bottom_ad_code&phone=common_bottom_ad&ver=show")));
        // With show switched off neither transport may report: the request count stays the same
        // over 2 seconds, and the UDP line is still seen exactly once.
        App.mUserInfo.getClickInfo().setShow(0);
        int requests = backend.requests.size();
        step("game:prestart", "wait:2000");
        assertEquals(requests, backend.requests.size());
        assertEquals(1, backend.udpLines.stream().filter(udpLine::equals).count());
    }

    @Test
    public void gameCommandsDriveTheRulesTheBannerAndTheGameView() {
        launch();
        step("game:playtip");
        assertTrue(activity.gameRuleDialog.isShowing());
        step("tap:iv_game_close");
        assertFalse(activity.gameRuleDialog.isShowing());
        step("game:prestart");
        assertEquals(1, activity.mCommonBottomAdLayout.getChildCount());
        step("game:playing");
        assertEquals(View.GONE, activity.mCommonBottomAdLayout.getVisibility());
        // Playing removes the banner view as well as hiding the container.
        assertEquals(0, activity.mCommonBottomAdLayout.getChildCount());
        step("game:replay");
        // replay and gametip are passed on as JavaScript calls evaluated in the game WebView.
        assertEquals("window.replay();", shadowOf(activity.ycGameWebView).getLastEvaluatedJavascript());
        step("game:gametip");
        assertEquals("window.gametip();", shadowOf(activity.ycGameWebView).getLastEvaluatedJavascript());
    }

    @Test
    public void splashIsShownAtLaunchUntilItsTimeIsOver() throws Exception {
        build();
        // shown: the splash view was put into the container and reached the window
        assertTrue((Boolean) field("spaIsShow"));
        // Start.idle advances 3 seconds, after which the splash container is hidden and emptied.
        Start.idle(3000);
        assertEquals(View.GONE, activity.mSplashContainer.getVisibility());
        assertEquals(0, activity.mSplashContainer.getChildCount());
    }

    @Test
    public void comingBackFromTheBackgroundShowsTheSwitchAdThenResetsTheFlags() {
        launch();
        step("background", "wait:3000");
        assertTrue(App.isRunBackground);
        // The three seconds spent in the background must have been counted by the TimerService
        // tick.
        assertTrue(TimerService.firstBackground > 0);
        step("foreground");
        Dialog switchAd = ShadowDialog.getLatestDialog();
        assertTrue(switchAd.isShowing());
        switchAd.dismiss();
        Start.idle(1000);
        // After the switch ad is dismissed, both flags are back at their starting values, which
        // stops TimerService from posting show_ad again.
        assertFalse(App.isRunBackground);
        assertEquals(0, TimerService.firstBackground);
    }
}
