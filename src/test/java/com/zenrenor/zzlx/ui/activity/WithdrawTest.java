/*
 * Covers MainActivity's withdrawal path. Calling tiXian with no user, or with an unbound user,
 * asks to bind WeChat, and a balance below 1.0 only shows a tip. Binding goes through the WeChat
 * sign-in, using the openid and name set as system properties. Cancelled or failed sign-ins and
 * refused cash answers are shown as toasts and leave the balance unchanged.
 */
package com.zenrenor.zzlx.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.ProgressDialog;

import backend.Start;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.SPUtils;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.zenrenor.zzlx.App;
import com.zenrenor.zzlx.R;

import java.util.Arrays;

import org.junit.Test;

public class WithdrawTest extends HostedTest {

    @Test
    public void withdrawWithoutALoggedInUserAsksToBindWeChat() {
        build();
        // build skips the login, so App.mUserInfo is still null when tiXian runs.
        activity.tiXian();
        assertTrue(activity.tipsDialog.isShowing());
        assertEquals("提现需绑定实名微信号~", text(activity.tipsDialog, R.id.tv_tips_content));
        assertEquals("去绑定", text(activity.tipsDialog, R.id.tv_btn_show));
    }

    @Test
    public void balanceBelowTheThresholdAsksToPlayOnAndItsTapOnlyCloses() {
        launch();
        activity.hongBaoDialog.dismiss();
        step("game:cash", "tap:tv_tixian_money");
        assertEquals("红包金额需要达到1.0元才能继续提现，继续挑战游戏吧!", text(activity.tipsDialog, R.id.tv_tips_content));
        step("tap:layout_tips_bottom");
        assertFalse(activity.tipsDialog.isShowing());
        // Under the threshold, tapping the tip's button must start neither a WeChat login nor a
        // cash request.
        assertFalse(requested("user/login") || requested("user/cashMoney"));
    }

    @Test
    public void unboundUserBindsWeChatThenWithdraws() {
        System.setProperty("wechat.openid", "wx-open-1");
        System.setProperty("wechat.name", "Ann");
        launch();
        // Opening and doubling the new-user packet gives 1.76, which is above the 1.0 threshold,
        // so the cash tap reaches the bind check.
        step("tap:iv_open_hb", "tap:iv_double_money", "tap:tv_close_hb", "game:cash", "tap:tv_tixian_money");
        assertEquals("提现需绑定实名微信号~", text(activity.tipsDialog, R.id.tv_tips_content));
        // With wechat.openid set, the sign-in succeeds, and the binding is written to
        // App.mUserInfo, to the stored login_user_info JSON and to the backend user.
        step("tap:layout_tips_bottom");
        assertEquals("绑定成功", lastToast());
        assertEquals(1, App.mUserInfo.getIsBind());
        assertEquals("Ann", App.mUserInfo.getNickname());
        JSONObject stored = JSON.parseObject(SPUtils.getInstance().getString("login_user_info"));
        assertEquals(1, stored.getIntValue("isBind"));
        assertEquals("wx-open-1", backend.user(App.mUserInfo.getId()).openid);
        step("tap:tv_tixian_money");
        assertEquals("提现成功", lastToast());
        // One withdrawal of 1.0 from 1.76 leaves 0.76.
        assertEquals(0.76, App.userMoney, 1e-9);
        assertEquals(Arrays.asList(1.0), backend.user(App.mUserInfo.getId()).withdrawals);
    }

    @Test
    public void cancelledOrFailedSignInToastsAndClosesTheProgress() throws Exception {
        launch();
        // resetState cleared wechat.openid, so this sign-in ends as cancelled; onError is then
        // called directly to check the failure path.
        activity.challenge(1);
        Start.idle(1000);
        assertEquals("授权取消", lastToast());
        assertFalse(((ProgressDialog) field("progressDialog")).isShowing());
        ((ProgressDialog) field("progressDialog")).show();
        activity.authListener.onError(SHARE_MEDIA.WEIXIN, 2, new IllegalStateException("no network"));
        Start.idle(1000);
        assertEquals("授权失败", lastToast());
        assertFalse(((ProgressDialog) field("progressDialog")).isShowing());
        assertFalse(requested("user/login"));
    }

    @Test
    public void refusedCashAnswerIsToastedAndTheBalanceKept() {
        launch();
        activity.hongBaoDialog.dismiss();
        // An isBind of 1 skips the bind tip, so the cash request goes out; the backend refuses it
        // with the bind-WeChat-first toast, and App.userMoney stays at 5.
        App.mUserInfo.setIsBind(1);
        App.userMoney = 5;
        activity.tiXian();
        waitFor(() -> requested("user/cashMoney"));
        Start.idle(1000);
        assertEquals("请先绑定微信", lastToast());
        assertEquals(5.0, App.userMoney, 0);
    }
}
