/*
 * Walks through MainActivity's red-packet dialogs: the new-user packet shown after launch, the
 * login packet shown on a relaunch or once the new-user gold is marked as taken, the pass packet
 * opened by the game's pass command, and the balance dialog. Taps, waits and game commands go
 * through step. Amounts are checked in the dialog texts as well as in App.userMoney and in the
 * backend user's amount.
 */
package com.zenrenor.zzlx.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.zenrenor.zzlx.App;
import com.zenrenor.zzlx.R;

import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.util.Locale;

import org.junit.Test;

public class RedPacketTest extends HostedTest {

    /**
     * Preference key the app sets once the daily pass limit is reached; it carries today's date in
     * yyyy-MM-dd form.
     */
    private static final String TODAY_OVER = TimeUtils.getNowString(new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())) + "_every_day_is_over";

    @Test
    public void newUserRedPacketOpensAndDoublesThroughTheVideo() {
        launch();
        assertTrue(activity.hongBaoDialog.isShowing());
        assertEquals("0.88", text(activity.hongBaoDialog, R.id.tv_new_per_money));
        step("tap:iv_open_hb");
        assertEquals("直接领取", text(activity.hongBaoDialog, R.id.tv_close_hb));
        step("tap:iv_double_money");
        assertEquals("点击关闭", text(activity.hongBaoDialog, R.id.tv_close_hb));
        assertEquals("1.76", text(activity.hongBaoDialog, R.id.tv_new_per_money));
        // The balance is 1.76 in all, not 0.88 + 1.76, so doubling replaces the first 0.88 rather
        // than adding to it.
        assertEquals(1.76, backend.user(App.mUserInfo.getId()).amount, 1e-9);
        assertEquals(1.76, App.userMoney, 1e-9);
        step("tap:tv_close_hb");
        assertFalse(activity.hongBaoDialog.isShowing());
    }

    @Test
    public void newUserRedPacketClosedBeforeDoublingPlaysAFullVideoThenGoes() {
        launch();
        step("tap:iv_open_hb", "tap:tv_close_hb");
        assertFalse(activity.hongBaoDialog.isShowing());
        assertEquals(0.88, App.userMoney, 1e-9);
        // both packets taken: nothing more to show
        App.mUserInfo.getNewUserTaskConfig().setNewUserGold(1);
        App.mUserInfo.getLoginTaskConfig().setLoginTaskGold(1);
        // showHB is called directly so that it chooses again with both gold flags set.
        activity.showHB();
        assertFalse(activity.hongBaoDialog.isShowing() || activity.loginHongBaoDialog.isShowing());
    }

    @Test
    public void loginRedPacketShowsTheBannerAndPaysAfterTheVideo() {
        launch();
        // The relaunch brings back the same user, who has already taken the new-user packet, so
        // the login packet comes up instead.
        step("tap:iv_open_hb", "tap:tv_close_hb", "relaunch");
        assertTrue(activity.loginHongBaoDialog.isShowing());
        ViewGroup adLayout = activity.loginHongBaoDialog.findViewById(R.id.layout_hb_ad);
        // The banner slot holds exactly one child, the view of the rendered express ad.
        assertEquals(1, adLayout.getChildCount());
        step("tap:iv_login_hb_open");
        assertEquals("0.5", text(activity.loginHongBaoDialog, R.id.tv_current_shut_money));
        // The 0.88 from the new-user packet plus this 0.5 gives the balance of 1.38.
        assertEquals("1.38", text(activity.loginHongBaoDialog, R.id.tv_user_balance));
        assertEquals("满1元才能提现", text(activity.loginHongBaoDialog, R.id.tv_tixian));
        step("tap:iv_hb_detail_close");
        assertFalse(activity.loginHongBaoDialog.isShowing());
    }

    @Test
    public void loginRedPacketCloseIconComesAfterThreeSecondsAndPlaysAFullVideo() {
        loginPacket();
        View close = activity.loginHongBaoDialog.findViewById(R.id.iv_show_close);
        assertEquals(View.GONE, close.getVisibility());
        // The close icon stays hidden until 3000 ms have passed.
        step("wait:3000");
        assertEquals(View.VISIBLE, close.getVisibility());
        step("tap:iv_show_close");
        assertFalse(activity.loginHongBaoDialog.isShowing());
        // After the full video closes, the common bottom slot holds one ad view.
        assertEquals(1, activity.mCommonBottomAdLayout.getChildCount());
    }

    @Test
    public void refusedRewardAnswerClosesTheRedPackets() {
        loginPacket();
        // Setting the backend's login task day to today makes it refuse the reward: the dialog
        // closes and the money stays at 0.
        backend.user(App.mUserInfo.getId()).loginTaskDay = LocalDate.now().toString();
        step("tap:iv_login_hb_open");
        assertFalse(activity.loginHongBaoDialog.isShowing());
        assertEquals(0.0, App.userMoney, 0);
    }

    @Test
    public void passRedPacketPaysUntilTheDailyLimitThenOnlyToasts() {
        // With a daily pass count of 1, the first pass pays 0.3 and sets the TODAY_OVER flag, so
        // the second pass only shows a toast and leaves passHongBaoDialog null.
        backend.settings.setProperty("pass_daily_count", "1");
        launch();
        activity.hongBaoDialog.dismiss();
        step("game:pass");
        assertEquals(View.VISIBLE, activity.mPassAdLayout.getVisibility());
        assertTrue(activity.passHongBaoDialog.isShowing());
        step("tap:iv_login_hb_open");
        assertEquals("0.3", text(activity.passHongBaoDialog, R.id.tv_current_shut_money));
        assertTrue(SPUtils.getInstance().getBoolean(TODAY_OVER));
        step("game:passback");
        assertEquals(View.GONE, activity.mPassAdLayout.getVisibility());
        step("game:pass");
        assertNull(activity.passHongBaoDialog);
        assertEquals("今日通关奖励次数已用完，请明天继续！", lastToast());
    }

    @Test
    public void passRedPacketClosedPlaysAFullVideoFirstThenReloadsTheBanner() {
        launch();
        activity.hongBaoDialog.dismiss();
        step("game:pass", "wait:3000", "tap:iv_show_close");
        assertFalse(activity.passHongBaoDialog.isShowing());
        assertEquals(1, activity.mCommonBottomAdLayout.getChildCount());
    }

    @Test
    public void cashShowsTheBalanceDialogWithThresholdAndBalance() {
        launch();
        // 0.456 must be shown as 0.46, rounded to two decimal places.
        App.userMoney = 0.456;
        step("game:cash");
        assertTrue(activity.balanceDialog.isShowing());
        assertEquals("满1元才能提现", text(activity.balanceDialog, R.id.tv_tixian));
        assertEquals("0.46", text(activity.balanceDialog, R.id.tv_user_balance));
        step("tap:iv_hb_detail_close");
        assertFalse(activity.balanceDialog.isShowing());
        assertEquals(1, activity.mCommonBottomAdLayout.getChildCount());
    }

    private void loginPacket() {
        launch();
        // Dismissing the new-user packet and marking its gold as taken leaves the login packet as
        // the one showHB opens.
        activity.hongBaoDialog.dismiss();
        App.mUserInfo.getNewUserTaskConfig().setNewUserGold(1);
        activity.showHB();
        assertTrue(activity.loginHongBaoDialog.isShowing());
    }
}
