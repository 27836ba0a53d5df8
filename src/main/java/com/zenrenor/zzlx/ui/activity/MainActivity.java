/*
 * Runs the main game screen: it hosts the game view and drives device login, server setup, reward
 * dialogs, withdrawals, ad loading and in-app update downloads. Game commands and background
 * callbacks post numbered messages to mHandler, so dialog and layout changes run on the main
 * thread. Presenters report back through loadDataSuccess, which dispatches on the result type and
 * drives a chain: the device login result starts initInfo, whose result stores ad slot codes,
 * rereads them with initCodeId, then requests home data and a version check, and home data opens a
 * reward dialog. Reward and full-screen videos are preloaded into fields; if a show is requested
 * before one is ready, a reload flag is set, the loading dialog shows, and the ad plays as soon as
 * it loads. Ad show, click, download and install events go through AddLogInfoTask, which sends
 * them over UDP or through a presenter according to the logged-in user's settings.
 */
package com.zenrenor.zzlx.ui.activity;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.webkit.ValueCallback;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadListener;
import com.liulishuo.filedownloader.FileDownloader;
import com.orhanobut.logger.Logger;
import b.i.a.a.d_2;
import b.i.a.a.f_2;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.blankj.utilcode.util.DeviceUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bytedance.applog.AppLog;
import com.bytedance.applog.GameReportHelper;
import com.bytedance.applog.InitConfig;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.bytedance.sdk.openadsdk.TTSplashAd;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.zenrenor.zzlx.App;
import com.zenrenor.zzlx.R;
import com.zenrenor.zzlx.base.IBaseView;
import com.zenrenor.zzlx.bean.CashMoneyRet;
import com.zenrenor.zzlx.bean.HomeDateInfoRet;
import com.zenrenor.zzlx.bean.InitInfo;
import com.zenrenor.zzlx.bean.InitInfoRet;
import com.zenrenor.zzlx.bean.MessageEvent;
import com.zenrenor.zzlx.bean.NewUserMoneyRet;
import com.zenrenor.zzlx.bean.TakeGoldInfo;
import com.zenrenor.zzlx.bean.TakeGoldInfoRet;
import com.zenrenor.zzlx.bean.UserInfo;
import com.zenrenor.zzlx.bean.UserInfoRet;
import com.zenrenor.zzlx.bean.VersionInfo;
import com.zenrenor.zzlx.bean.VersionInfoRet;
import com.zenrenor.zzlx.common.Constants;
import com.zenrenor.zzlx.presenter.CashMoneyPresenterImp;
import com.zenrenor.zzlx.presenter.HomeDataInfoPresenterImp;
import com.zenrenor.zzlx.presenter.InitInfoPresenterImp;
import com.zenrenor.zzlx.presenter.LogInfoPresenterImp;
import com.zenrenor.zzlx.presenter.NewUserMoneyPresenterImp;
import com.zenrenor.zzlx.presenter.TakeGoldInfoPresenterImp;
import com.zenrenor.zzlx.presenter.UserInfoPresenterImp;
import com.zenrenor.zzlx.presenter.VersionInfoPresenterImp;
import com.zenrenor.zzlx.ui.custom.BalanceDialog;
import com.zenrenor.zzlx.ui.custom.GameRuleDialog;
import com.zenrenor.zzlx.ui.custom.HongBaoDialog;
import com.zenrenor.zzlx.ui.custom.LoadDialog;
import com.zenrenor.zzlx.ui.custom.LoginHongBaoDialog;
import com.zenrenor.zzlx.ui.custom.PassHongBaoDialog;
import com.zenrenor.zzlx.ui.custom.TipsDialog;
import com.zenrenor.zzlx.ui.custom.VersionDialog;
import com.zenrenor.zzlx.ui.service.TimerService;
import com.zenrenor.zzlx.util.LogSDK;
import com.zenrenor.zzlx.util.TTAdManagerHolder;

import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.greenrobot.eventbus.ThreadMode;

import permissions.dispatcher.PermissionRequest;

/**
 * Serves as the view for every presenter and as the listener for all of its dialogs, so user
 * actions in a dialog come back here as callback methods and server results arrive in
 * loadDataSuccess.
 */
public class MainActivity extends BaseActivity implements IBaseView, d_2, HongBaoDialog.HongBaoListener, LoginHongBaoDialog.LoginHBListener, PassHongBaoDialog.PassHBListener, BalanceDialog.BalanceTiXianListener, TipsDialog.TipsListener, VersionDialog.VersionListener {

    /**
     * Tag used for the Log.d calls in the splash ad listener; Logger is used everywhere else.
     */
    public static String TAG = MainActivity.class.getSimpleName();

    /**
     * Day key in "yyyy-MM-dd" form, set in initData; it prefixes the SPUtils keys
     * "_every_day_is_over" and "_show_hongbao", so each calendar day gets its own pass-reward
     * limit and login-reward flag.
     */
    private String todayDate;
    /**
     * Snapshot of today's limit flag taken at startup; later checks read SPUtils directly because
     * a TakeGoldInfoRet result can change the stored flag during the session.
     */
    private boolean everyDayIsOver;
    /**
     * 0 for a plain new-user reward, 1 when the reward follows a rewarded video; sent with
     * newUserMoney and passed to updateHBState so the dialog can show which kind was paid.
     */
    public int isDoubleHB;
    /**
     * Selects which dialog a TakeGoldInfoRet result updates: 1 for the daily login reward, 2 for a
     * level pass reward. The value 2 also makes an early-closed video change isGetPassHb.
     */
    public int takeGoldType = 1;

    private boolean mIsExpress = false; //是否请求模板广告

    /**
     * Starts empty; showReadPhone fills it with the IMEI. If it is still empty when WeChat auth
     * completes, the Android ID is used in its place.
     */
    private String imeiId = ""; //imei
    /**
     * Makes the post-login setup (AppLog registration, initInfo request, splash event upload) run
     * once per activity, so a later bind result or repeated login does not repeat it.
     */
    private boolean isFirstLoad = true;

    //开屏广告加载超时时间
    private static final int AD_TIME_OUT = 1000;
    private boolean mForceGoMain;
    /**
     * Set to true by each splash callback: error, timeout and successful load.
     */
    private boolean mHasLoaded;

    //开屏广告
    FrameLayout mSplashContainer;
    //常驻广告布局
    FrameLayout mCommonBottomAdLayout;
    //过关广告布局
    FrameLayout mPassAdLayout;
    //闯关广光
    ImageView mPassGuangIv;

    //cpu游戏容器
    FrameLayout mGameLayout;

    /**
     * Shown while a video ad is being fetched on demand; each load callback dismisses it once the
     * ad is ready or has failed.
     */
    private LoadDialog loadDialog;
    /**
     * Created in initViews and reused; the same holds for the other dialogs here except
     * passHongBaoDialog.
     */
    HongBaoDialog hongBaoDialog;
    LoginHongBaoDialog loginHongBaoDialog;
    /**
     * Rebuilt on every level pass (handler cases 1 and 12) and set to null after closing, so every
     * use of it checks for null first.
     */
    PassHongBaoDialog passHongBaoDialog;
    BalanceDialog balanceDialog;
    GameRuleDialog gameRuleDialog;
    VersionDialog versionDialog;

    //穿山甲
    private TTFullScreenVideoAd mttFullVideoAd;
    /**
     * Latest bottom banner; destroyed in onDestroy.
     */
    private TTNativeExpressAd mBannerTTAd;
    /**
     * Preloaded rewarded video for reward dialogs; null means none is ready, in which case
     * seeHBVideo requests a load and plays it on arrival.
     */
    private TTRewardVideoAd mttRewardVideoAd;
    /**
     * Separate preloaded rewarded video for in-game hints, so a hint request does not use up the
     * reward-dialog video.
     */
    private TTRewardVideoAd mttTipRewardVideoAd;
    /**
     * Interstitial shown from the "show_ad" event; a new one is requested each time one is shown.
     */
    private TTNativeExpressAd mSwitchTTAd;
    /**
     * Created in initVars before any ad request; every load method uses it, so no ad can be loaded
     * before initVars runs.
     */
    private TTAdNative mTTAdNative;

    /**
     * Ad slot codes filled by initCodeId from SPUtils, either from the plain keys or, for users
     * not registered today, from the "old_" keys.
     */
    private String spaCodeId;
    private String commonBottomAd;
    private String passBannerAd;
    private String hbVideoAd;
    private String gameTipVideoAd;
    private String closeFullVideoAd;
    private String switchAd;

    /**
     * Most recently rendered banner view. It is moved between the bottom layout and the reward and
     * balance dialogs, and must be removed from its current parent first, since Android rejects
     * adding a view that already has a parent.
     */
    private View hbAdView;

    //激励视频是否播放完成
    private boolean videoIsPlayDone;
    //全屏视频是否播放完成
    private boolean fullVideoIsPlayDone;

    //视频是否需要重加载
    private boolean isReloadVideo;
    //全屏视频是否重加载
    private boolean isReloadFullVideo;
    /**
     * When true, the next successful hint-video load plays the video at once instead of only
     * caching it.
     */
    private boolean isTipReloadVideo;

    /**
     * Prevents a second interstitial show while one is on screen; cleared in onAdDismiss.
     */
    private boolean isShowSwitchAd;

    //cpu游戏
    b.i.a.a.g_2 ycGameWebView;
    //请求接口
    UserInfoPresenterImp userInfoPresenterImp;
    /**
     * Each presenter is built in initData with this activity as both context and view, so all of
     * their results return through loadDataSuccess or loadDataError.
     */
    InitInfoPresenterImp initInfoPresenterImp;
    HomeDataInfoPresenterImp homeDataInfoPresenterImp;
    NewUserMoneyPresenterImp newUserMoneyPresenterImp;
    TakeGoldInfoPresenterImp takeGoldInfoPresenterImp;
    CashMoneyPresenterImp cashMoneyPresenterImp;
    VersionInfoPresenterImp versionInfoPresenterImp;
    /**
     * Last version response; read by the version dialog's back-key handler (forced update) and by
     * versionUpdate for the download link.
     */
    private VersionInfo versionInfo;
    private LogInfoPresenterImp logInfoPresenterImp;

    /**
     * True means closing the pass reward dialog should play the full-screen video (showPassClose
     * posts message 9). It is set false when the reward video is closed before finishing during a
     * pass reward, and true again by openPassHB or an unfinished full-screen video.
     */
    private boolean isGetPassHb = true;

    /**
     * Chooses the reward that follows a verified rewarded video: 1 doubled new-user reward, 2
     * daily login task reward, 3 level pass step reward.
     */
    private int videoShowType = 1;
    /**
     * Chooses what fullVideoDone does after the full-screen video closes: 1 close the new-user
     * dialog, 2 close the login dialog and reload the banner, 3 close the pass dialog and reload
     * the banner, 4 replay the game.
     */
    private int fullVideoShowType = 1;

    /**
     * Kept so onDestroy can stop the timer service started when the game loads.
     */
    private Intent serverIntent;

    private UMShareAPI mShareAPI = null;
    /**
     * Shown during WeChat login; dismissed by any presenter result, by loadDataError, and by auth
     * error or cancel.
     */
    private ProgressDialog progressDialog = null;
    /**
     * True while a WeChat bind is in progress; loadDataSuccess then merges the returned bind
     * fields into the stored user instead of running first-login setup.
     */
    private boolean isToBind;

    /**
     * The four splash flags record events seen before login; they are held here because
     * AddLogInfoTask needs App.mUserInfo, and are sent and cleared after the first successful
     * login.
     */
    private boolean spaIsClick;
    private boolean spaIsShow;
    private boolean spaIsDowned;
    private boolean spaIsInstall;

    /**
     * Android ID sent with the device login as a second identifier next to imeiId.
     */
    private String imitatePhoneId;

    /**
     * Records which dialog started a withdrawal: 1 login reward, 2 pass reward, 3 balance.
     */
    private int TX_TYPE = 1;

    /**
     * Holds the APK download task started by downAppFile.
     */
    BaseDownloadTask downTask;

    /**
     * Time the banner was requested, used only to log how many milliseconds rendering took.
     */
    private long startBannerTime = 0L;
    /**
     * Limits the banner's download-active log to the first callback.
     */
    private boolean mBannerHasShowDownloadActive = false;
    private long startTime = 0L;
    /**
     * Reset by onIdle and set on the first active callback, so each rewarded-video download logs
     * one "click" event rather than one per progress update.
     */
    private boolean mHasShowDownloadActive = false;
    /**
     * Same one-log-per-download guard for the hint video.
     */
    private boolean mTipHasShowDownloadActive = false;
    /**
     * Time the interstitial render started, used only for the elapsed-time logs.
     */
    private long startSwitchTime = 0L;
    private boolean mSwitchHasShowDownloadActive = false;

    /**
     * Created with the no-argument Handler constructor, so it is bound to the main-thread Looper
     * that creates the activity; background callbacks post here so view work runs on the UI
     * thread. Codes: 0 game loaded, 1 level passed, 2 playing, 3 full video then replay, 4 hint
     * video, 5 balance dialog, 6 rules, 7 and 8 download progress and finish, 9 full video, 10 and
     * 11 detach banner, 12 reopen pass dialog, 13 pre-start banner, 14 hide pass ad, 15 AppLog
     * setup.
     */
    public Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                // Posted when the game reports "loaded"; login only starts from here, so no
                // presenter call needs user data before the game page is ready.
                case 0:
                    // Starts the phone, storage and location permission chain; each step moves on
                    // whether the permission is granted or denied, and it ends in readPhoneTask,
                    // the device login.
                    MainActivityPermissionsDispatcher.showReadPhoneWithPermissionCheck(MainActivity.this);
                    mCommonBottomAdLayout.setVisibility(View.GONE);

                    //开启服务
                    serverIntent = new Intent(MainActivity.this, TimerService.class);
                    // Started once the game has loaded and stopped in onDestroy through
                    // serverIntent.
                    startService(serverIntent);

                    break;
                case 1:
                    // Sends a purchase event with fixed values to AppLog's GameReportHelper each
                    // time a level pass message is handled.
                    GameReportHelper.onEventPurchase("pass_money", "flower2020", "202002134232", 1, "wechat", "¥", true, 10);
                    mPassAdLayout.setVisibility(View.VISIBLE);
                    // The banner is detached here so it can be added to the pass reward dialog
                    // below.
                    if (hbAdView != null && hbAdView.getParent() != null) {
                        ((ViewGroup) hbAdView.getParent()).removeView(hbAdView);
                    }
                    mCommonBottomAdLayout.removeAllViews();

                    if (passHongBaoDialog != null) {
                        passHongBaoDialog = null;
                    }
                    // A pass reward dialog opens only if today's limit is not stored as reached
                    // and App.isShowPassHB is set; otherwise the user gets a toast (only when the
                    // limit is the reason) and the bottom banner is reloaded instead.
                    if (!SPUtils.getInstance().getBoolean(todayDate + "_every_day_is_over", false) && App.isShowPassHB) {
                        //弹出过关领取红包弹框
                        takeGoldType = 2;
                        passHongBaoDialog = new PassHongBaoDialog(MainActivity.this, R.style.common_dialog);
                        passHongBaoDialog.setPassHBListener(MainActivity.this);
                        passHongBaoDialog.showDialog();
                        if (hbAdView != null) {
                            // The banner view is shown inside the dialog while it is open.
                            passHongBaoDialog.shoAddAd(hbAdView);
                        }
                    } else {
                        if (SPUtils.getInstance().getBoolean(todayDate + "_every_day_is_over", false)) {
                            ToastUtils.showShort("今日通关奖励次数已用完，请明天继续！");
                        }
                        if (passHongBaoDialog != null) {
                            if (passHongBaoDialog.isShowing()) {
                                passHongBaoDialog.dismiss();
                            }
                            passHongBaoDialog = null;
                        }
                        // Bottom banner is cleared and requested again; onRenderSuccess adds the
                        // new view.
                        mCommonBottomAdLayout.setVisibility(View.GONE);
                        loadBannerExpressAd(commonBottomAd);
                    }
                    break;
                case 2:
                    // Posted on "playing": the bottom banner is hidden and emptied while a level
                    // is running.
                    mCommonBottomAdLayout.setVisibility(View.GONE);
                    mCommonBottomAdLayout.removeAllViews();
                    break;
                case 3:
                    // Type 4 makes fullVideoDone call window.replay() once the full-screen video
                    // closes.
                    fullVideoShowType = 4;
                    seeFullVideo();
                    break;
                case 4:
                    // Plays the preloaded hint video, or shows the loading dialog and sets
                    // isTipReloadVideo so loadTipVideoAd plays the video as soon as it arrives.
                    if (mttTipRewardVideoAd != null) {
                        mttTipRewardVideoAd.showRewardVideoAd(MainActivity.this, TTAdConstant.RitScenes.CUSTOMIZE_SCENES, "home_video_ad");

                    } else {
                        if (loadDialog != null && !loadDialog.isShowing()) {
                            loadDialog.show();
                        }
                        Logger.d("请先加载广告");

                        mttTipRewardVideoAd = null;
                        isTipReloadVideo = true;
                        loadTipVideoAd(gameTipVideoAd, TTAdConstant.VERTICAL);
                    }
                    break;
                case 5:
                    // Posted on "cash": the banner is detached before the balance dialog takes it.
                    if (hbAdView != null) {
                        if (hbAdView.getParent() != null) {
                            ((ViewGroup) hbAdView.getParent()).removeView(hbAdView);
                        }
                    }
                    if (balanceDialog != null) {
                        if (!balanceDialog.isShowing()) {
                            balanceDialog.showDialog();
                        }
                        // Gives the dialog the minimum withdrawal, the current balance and the
                        // banner view.
                        balanceDialog.updateBalanceInfo(App.hbGetMin, App.userMoney, hbAdView);
                    }
                    break;
                case 6:
                    //弹出玩法介绍
                    if (gameRuleDialog != null && !gameRuleDialog.isShowing()) {
                        // Posted on "playtip" from the game's home screen.
                        gameRuleDialog.show();
                    }
                    break;
                //版本更新下载进度
                case 7:
                    // Percentage from downAppFile's progress callback, boxed as an Integer in
                    // msg.obj.
                    int progress = (int) msg.obj;
                    // Cases 7 and 8 use versionDialog without a null check, so they rely on
                    // initViews having created it.
                    versionDialog.updateProgress(progress);
                    break;
                case 8:
                    versionDialog.downFinish();
                    break;
                case 9:
                    // Posted by showPassClose, which has already set fullVideoShowType to 3.
                    seeFullVideo();
                    break;
                case 10:
                    // Cases 10 and 11 only detach the banner; 11 is posted when a withdrawal
                    // result arrives.
                    if (hbAdView != null) {
                        if (hbAdView.getParent() != null) {
                            ((ViewGroup) hbAdView.getParent()).removeView(hbAdView);
                        }
                    }
                    break;
                case 11:
                    if (hbAdView != null) {
                        if (hbAdView.getParent() != null) {
                            ((ViewGroup) hbAdView.getParent()).removeView(hbAdView);
                        }
                    }
                    break;
                case 12:
                    // Reopens the pass reward dialog: the banner is detached, any showing dialog
                    // is dismissed, then a fresh one is built and given the banner, as in case 1
                    // but without the daily-limit check.
                    if (hbAdView != null) {
                        if (hbAdView.getParent() != null) {
                            ((ViewGroup) hbAdView.getParent()).removeView(hbAdView);
                        }
                    }
                    if (passHongBaoDialog != null) {
                        if (passHongBaoDialog.isShowing()) {
                            passHongBaoDialog.dismiss();
                        }
                        passHongBaoDialog = null;
                    }
                    // Value 2 routes the next TakeGoldInfoRet result to the pass dialog.
                    takeGoldType = 2;
                    passHongBaoDialog = new PassHongBaoDialog(MainActivity.this, R.style.common_dialog);
                    passHongBaoDialog.setPassHBListener(MainActivity.this);
                    passHongBaoDialog.showDialog();
                    if (hbAdView != null) {
                        passHongBaoDialog.shoAddAd(hbAdView);
                    }
                    break;
                case 13:
                    // Posted on "prestart": the bottom banner is requested again before a level
                    // begins.
                    mCommonBottomAdLayout.setVisibility(View.GONE);
                    loadBannerExpressAd(commonBottomAd);
                    break;
                case 14:
                    // Posted on "passback": hides the pass ad layout.
                    mPassAdLayout.setVisibility(View.GONE);
                    break;
                case 15:
                    Logger.d("toutiao send --->");
                    // Posted once, after the first login, when the user is flagged for reporting;
                    // it sets up AppLog with App.agentId as the channel and sends a registration
                    // event.
                    InitConfig config = new InitConfig("YOUR_APPLOG_APP_ID", App.agentId);
                    config.setUriConfig(0);
                    AppLog.setEnableLog(false);
                    config.setEnablePlay(true);
                    AppLog.init(MainActivity.this, config);
                    GameReportHelper.onEventRegister("imei_code", true);
                    break;
            }
        }
    };

    /**
     * Handles the WeChat profile request made by challenge(1); challenge sets isToBind before the
     * request, so the login result is treated as a bind.
     */
    UMAuthListener authListener = new UMAuthListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {
        }

        @Override
        public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
            // Logs only the key names of the returned data, not its values.
            Logger.d("auth data --->" + (data != null ? JSON.toJSONString(data.keySet()) : null));
            try {
                // Marks the app as logged in as soon as auth completes, before the server login
                // result arrives.
                App.isLogin = true;
                if (data != null) {
                    // Falls back to the Android ID when the IMEI was never read, so the server
                    // gets a device identifier.
                    if (StringUtils.isEmpty(imeiId)) {
                        imeiId = DeviceUtils.getAndroidID();
                    }
                    // Sends the WeChat openid, name and avatar to the server; the result comes
                    // back as a UserInfoRet in loadDataSuccess.
                    userInfoPresenterImp.login(imeiId, "wechat", data.get("openid"), "", data.get("name"), data.get("iconurl"));
                    Logger.d("wx openid--->" + data.get("openid"));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onError(SHARE_MEDIA share_media, int action, Throwable throwable) {
            // Auth failure and cancel only toast and close the progress dialog; isToBind stays
            // true.
            ToastUtils.showShort("授权失败");
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
        }

        @Override
        public void onCancel(SHARE_MEDIA share_media, int action) {
            ToastUtils.showShort("授权取消");
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Day string in the device's default locale, used as a prefix for the per-day SPUtils
        // keys.
        todayDate = TimeUtils.getNowString(new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()));
        // Read once here; later checks query SPUtils again so they see updates made during the
        // session.
        everyDayIsOver = SPUtils.getInstance().getBoolean(todayDate + "_every_day_is_over", false);
        // Presenters are built here because the permission chain, the auth listener and the dialog
        // callbacks all call them.
        userInfoPresenterImp = new UserInfoPresenterImp(this, this);
        initInfoPresenterImp = new InitInfoPresenterImp(this, this);
        homeDataInfoPresenterImp = new HomeDataInfoPresenterImp(this, this);
        newUserMoneyPresenterImp = new NewUserMoneyPresenterImp(this, this);
        takeGoldInfoPresenterImp = new TakeGoldInfoPresenterImp(this, this);
        cashMoneyPresenterImp = new CashMoneyPresenterImp(this, this);
        versionInfoPresenterImp = new VersionInfoPresenterImp(this, this);
        logInfoPresenterImp = new LogInfoPresenterImp(this, this);
    }

    @Override
    protected void initVars() {
        // Registration is needed for the Event subscriber to receive "show_ad"; it is undone in
        // onDestroy.
        org.greenrobot.eventbus.EventBus.getDefault().register(this);
        // FileDownloader must be set up before downAppFile creates a task.
        FileDownloader.setup(this);
        // Used as the "logging in" indicator during WeChat binding.
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("正在登录");
        // UMShareAPI handle used by challenge to request the WeChat profile.
        mShareAPI = UMShareAPI.get(this);

        //初始化读取广告信息
        initCodeId(SPUtils.getInstance().getLong(Constants.USER_REG_DATE, 0L));

        //预加载广告视频
        mTTAdNative = TTAdManagerHolder.get().createAdNative(this);
        // Runs with the codes that initCodeId has just set; on a first run there is no stored
        // registration date (0), so the new-user codes are used.
        loadSplashAd();

        // The other ads load on a background thread. Their callbacks touch views later, which is
        // why loadBannerExpressAd clears its layout through runOnUiThread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                //加载全屏视频广告
                loadFullVideoAd(closeFullVideoAd, TTAdConstant.VERTICAL);
                //加载激励视频广告
                loadVideoAd(hbVideoAd, TTAdConstant.VERTICAL);
                //底部Banner广告
                loadBannerExpressAd(commonBottomAd);
                //加载游戏提示视频广告
                loadTipVideoAd(gameTipVideoAd, TTAdConstant.VERTICAL);
                // Preloads the interstitial so Event can show it without waiting.
                loadSwitchExpressAd(switchAd);
            }
        }).start();

    }

    /**
     * Chooses the ad slot codes; regDate is in milliseconds. Example: 0 (nothing stored yet) keeps
     * the new-user codes, while a date from any earlier day switches all seven codes to the "old_"
     * keys. The second argument of each getString is the fallback used when no code has been
     * stored.
     */
    public void initCodeId(long regDate) {
        spaCodeId = SPUtils.getInstance().getString("spa_code_id", "SPLASH_CODE_ID");
        commonBottomAd = SPUtils.getInstance().getString("common_bottom_ad", "COMMON_BOTTOM_CODE_ID");
        passBannerAd = SPUtils.getInstance().getString("pass_banner_ad", "PASS_BANNER_CODE_ID");
        hbVideoAd = SPUtils.getInstance().getString("hb_video_ad", "HB_VIDEO_CODE_ID");
        gameTipVideoAd = SPUtils.getInstance().getString("game_tip_video_ad", "GAME_TIP_VIDEO_CODE_ID");
        closeFullVideoAd = SPUtils.getInstance().getString("close_full_video_ad", "CLOSE_FULL_VIDEO_CODE_ID");
        switchAd = SPUtils.getInstance().getString("switch_ad", "SWITCH_CODE_ID");
        // Logs the registration date and whether it falls on today, the value that picks the code
        // set.
        Logger.d("is today--->---reg_date--->" + regDate + "--->" + TimeUtils.isToday(regDate));
        //非当天注册的用户使用老用户广告位
        if (regDate > 0 && !TimeUtils.isToday(regDate)) {
            // Users registered on an earlier day use the codes saved from the server's adList.
            spaCodeId = SPUtils.getInstance().getString("old_spa_code_id", "OLD_SPLASH_CODE_ID");
            commonBottomAd = SPUtils.getInstance().getString("old_common_bottom_ad", "OLD_COMMON_BOTTOM_CODE_ID");
            passBannerAd = SPUtils.getInstance().getString("old_pass_banner_ad", "OLD_PASS_BANNER_CODE_ID");
            hbVideoAd = SPUtils.getInstance().getString("old_hb_video_ad", "OLD_HB_VIDEO_CODE_ID");
            gameTipVideoAd = SPUtils.getInstance().getString("old_game_tip_video_ad", "OLD_GAME_TIP_VIDEO_CODE_ID");
            closeFullVideoAd = SPUtils.getInstance().getString("old_close_full_video_ad", "OLD_CLOSE_FULL_VIDEO_CODE_ID");
            switchAd = SPUtils.getInstance().getString("old_switch_ad", "OLD_SWITCH_CODE_ID");
        }
    }

    @Override
    protected void initViews() {
        // Dialogs are created once here and reused; each gets this activity as its listener.
        loadDialog = new LoadDialog(this, R.style.common_dialog);
        hongBaoDialog = new HongBaoDialog(this, R.style.common_dialog);
        hongBaoDialog.setHongBaoListener(this);
        loginHongBaoDialog = new LoginHongBaoDialog(this, R.style.common_dialog);
        loginHongBaoDialog.setLoginHBListener(this);
        balanceDialog = new BalanceDialog(this, R.style.common_dialog);
        balanceDialog.setBalanceTiXianListener(this);
        tipsDialog = new TipsDialog(this, R.style.common_dialog);
        tipsDialog.setTipsListener(this);
        gameRuleDialog = new GameRuleDialog(this, R.style.common_dialog);
        versionDialog = new VersionDialog(this, R.style.common_dialog);
        versionDialog.setVersionListener(this);
        //设置点击返回键事件监听器
        versionDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            // Back is swallowed only while versionInfo marks the update as forced, so a forced
            // update dialog cannot be closed with the back key; otherwise returning false leaves
            // the default handling.
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    //是否后台强制升级
                    if (versionInfo != null && versionInfo.getForceUpdate() == 1) {
                        return true;
                    }
                    return false;
                }
                return false;
            }
        });
        // Starts the rotating glow on the pass image.
        Animation animation = AnimationUtils.loadAnimation(this, R.anim.rotate_gold_anim);
        // A linear interpolator keeps the rotation at constant speed.
        animation.setInterpolator(new LinearInterpolator());
        if (animation != null) {
            mPassGuangIv.startAnimation(animation);//开始动画
        } else {
            mPassGuangIv.setAnimation(animation);
            mPassGuangIv.startAnimation(animation);
        }
        //初始化cpu游戏
        ycGameWebView = new b.i.a.a.g_2(this);
        // The game view fills mGameLayout; the game page is loaded into it later, from the
        // gameInit callback.
        mGameLayout.addView(ycGameWebView);

        // The gameInit callback loads the page through ycGameWebView.post, so loadUrl runs on the
        // view's UI thread even if the callback arrives on another thread.
        f_2.c().a(this, new b.i.a.a.e_2() {
            @Override
            public void gameInit() {
                //初始化完成后加载游戏
                ycGameWebView.post(new Runnable() {
                    @Override
                    public void run() {
                        Logger.d("page load--->");
                        // Loads the game's entry page from a local HTTP address.
                        ycGameWebView.loadUrl("http://localhost:12668/web-mobile/index.html");
                    }
                });
            }
        });

        // Setting a WebViewClient keeps page loads inside this view instead of handing them to a
        // browser; the overrides here only log.
        ycGameWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                Logger.d("page load finish--->");
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
            }
        });

        f_2.c().a(this);
    }

    /**
     * Granted path of the phone step: reads the Android ID, the IMEI and the device ID, then moves
     * on to the storage step.
     */
    public void showReadPhone() {
        imitatePhoneId = DeviceUtils.getAndroidID();
        imeiId = com.blankj.utilcode.util.PhoneUtils.getIMEI();
        Logger.d("imitatePhoneId--->" + imitatePhoneId);
        App.deviceId = com.blankj.utilcode.util.PhoneUtils.getDeviceId();
        Logger.d("deviceId--->" + App.deviceId);
        // The storage step is requested only after the phone step finishes, so the permission
        // dialogs appear one at a time.
        MainActivityPermissionsDispatcher.showReadStorageWithPermissionCheck(MainActivity.this);
    }

    /**
     * Proceeds with the request at once, without showing any rationale first.
     */
    public void showRationaleForReadPhone(PermissionRequest request) {
        request.proceed();
    }

    /**
     * Without phone permission only the Android ID is read, so imeiId stays empty unless something
     * set it earlier.
     */
    public void onReadPhoneDenied() {
        imitatePhoneId = DeviceUtils.getAndroidID();
        MainActivityPermissionsDispatcher.showReadStorageWithPermissionCheck(MainActivity.this);
    }

    public void onReadPhoneNeverAskAgain() {
    }

    /**
     * Both the granted and the denied storage path continue to the location step.
     */
    void showReadStorage() {
        MainActivityPermissionsDispatcher.showReadLocationWithPermissionCheck(MainActivity.this);
    }

    void showRationaleForReadStorage(PermissionRequest request) {
        request.proceed();
    }

    void onReadStorageDenied() {

        MainActivityPermissionsDispatcher.showReadLocationWithPermissionCheck(MainActivity.this);
    }

    void onReadStorageNeverAskAgain() {

    }

    /**
     * Both location outcomes end in readPhoneTask, so the device login runs whatever the user
     * chose.
     */
    void showReadLocation() {
        readPhoneTask();
    }

    void showRationaleForReadLocation(PermissionRequest request) {
        request.proceed();
    }

    void onReadLocationDenied() {
        readPhoneTask();
    }

    void onReadLocationNeverAskAgain() {

    }

    //设备号登录
    public void readPhoneTask() {
        // Device login with IMEI, Android ID and the App's channel and app ids; the result returns
        // as a UserInfoRet with isToBind still false.
        userInfoPresenterImp.imeiLogin(imeiId, imitatePhoneId, App.agentId, App.softId, App.appName);
    }

    /**
     * Single sink for every presenter result; the type of the object picks the branch, and the
     * progress dialog is closed first whatever the result.
     */
    @Override
    public void loadDataSuccess(Object object) {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        if (object != null) {
            //登录
            if (object instanceof UserInfoRet) {
                Logger.d("user info --->" + JSON.toJSONString(object));
                UserInfoRet userInfoRet = (UserInfoRet) object;
                // A result only counts when the code equals Constants.SUCCESS and data is present;
                // failures are otherwise ignored here.
                if (userInfoRet.getCode() == Constants.SUCCESS && userInfoRet.getData() != null) {
                    if (!isToBind) {
                        // Fallback UDP host for event logging, used when the server does not
                        // supply udpId.
                        String temUdpId = "203.0.113.72";
                        if (!StringUtils.isEmpty(userInfoRet.getData().getUdpId())) {
                            temUdpId = userInfoRet.getData().getUdpId();
                        }
                        // LogSDK is set up before any AddLogInfoTask can pick the UDP route, since
                        // the splash events are sent only further down.
                        LogSDK.getInstance().init(temUdpId, 41234);
                        // The balance is kept in App.userMoney and updated by every later result
                        // that carries an amount.
                        App.userMoney = userInfoRet.getData().getAmount();
                        // Stores the user as JSON so the bind path can reload it later.
                        SPUtils.getInstance().put(Constants.USER_INFO, JSON.toJSONString(userInfoRet.getData()));
                        SPUtils.getInstance().put(Constants.LOCAL_LOGIN, true);
                        App.isLogin = true;
                        App.mUserInfo = userInfoRet.getData();
                        // Minimum withdrawal amount, shown in the reward and balance dialogs and
                        // compared against the balance in tiXian.
                        App.hbGetMin = App.mUserInfo.cashOutAmount;
                        if (isFirstLoad) {
                            isFirstLoad = false;
                            // AppLog reporting (message 15) runs only for users the server flags
                            // with isReport.
                            if (App.mUserInfo != null && App.mUserInfo.isReport()) {
                                Message message = new Message();
                                message.what = 15;
                                mHandler.sendMessage(message);
                            } else {
                                Logger.d("不上报数据--->" + App.agentId);
                            }
                            // Starts the chain initInfo, then home data and version check, then
                            // the reward dialog.
                            initInfoPresenterImp.initInfo(userInfoRet.getData().getId());

                            //向服务器上报登录前的开屏广告事件
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    // Each flag is cleared before its event is queued, so splash
                                    // events are sent once, now that App.mUserInfo exists.
                                    if (spaIsShow) {
                                        spaIsShow = false;
                                        new AddLogInfoTask(spaCodeId, "spa_ad", "show").execute();

                                    }
                                    if (spaIsClick) {
                                        spaIsClick = false;
                                        new AddLogInfoTask(spaCodeId, "spa_ad", "click").execute();
                                    }
                                    if (spaIsDowned) {
                                        spaIsDowned = false;
                                        new AddLogInfoTask(spaCodeId, "spa_ad", "down").execute();
                                    }
                                    if (spaIsInstall) {
                                        spaIsInstall = false;
                                        new AddLogInfoTask(spaCodeId, "spa_ad", "install").execute();
                                    }
                                }
                            }).start();
                        }
                    } else {
                        // Bind path: the stored user is reloaded and only the bind flag, amount,
                        // nickname and face are overwritten, so the rest of the device-login data
                        // is kept.
                        c.a.a.e_2.a(MainActivity.this, "绑定成功").show();
                        Logger.d("bind success--->" + JSON.toJSONString(userInfoRet.getData()));
                        // Assumes the device login has already stored USER_INFO; with nothing
                        // stored the parse result cannot be updated.
                        App.mUserInfo = JSON.parseObject(SPUtils.getInstance().getString(Constants.USER_INFO), new TypeReference<UserInfo>() {
                        });
                        App.mUserInfo.setIsBind(userInfoRet.getData().getIsBind());
                        App.mUserInfo.setAmount(userInfoRet.getData().getAmount());
                        App.mUserInfo.setNickname(userInfoRet.getData().getNickname());
                        App.mUserInfo.setFace(userInfoRet.getData().getFace());
                        SPUtils.getInstance().put(Constants.USER_INFO, JSON.toJSONString(App.mUserInfo));
                    }
                }
            }
            //首次初始化信息
            if (object instanceof InitInfoRet) {
                Logger.d("init info --->" + JSON.toJSONString(object));
                InitInfoRet initInfoRet = (InitInfoRet) object;
                // On success the server's ad slot codes are stored, reread, and the next requests
                // are sent.
                if (initInfoRet.getCode() == Constants.SUCCESS) {
                    // Codes in newUserAdList go to the plain keys and codes in adList to the
                    // "old_" keys. Positions outside the seven known names are ignored, and when a
                    // position appears twice the later entry wins.
                    if (initInfoRet.getData().getNewUserAdList() != null && initInfoRet.getData().getNewUserAdList().size() > 0) {
                        List<InitInfo.AdInfo> adInfoList = initInfoRet.getData().getNewUserAdList();
                        Logger.d("new ad list--->" + JSON.toJSONString(adInfoList));
                        for (int k = 0; k < adInfoList.size(); k++) {
                            // Each entry is compared with every position name; an entry matches at
                            // most one of them.
                            if (adInfoList.get(k).getPosition().equals("spa_ad")) {
                                //开屏广告
                                SPUtils.getInstance().put("spa_code_id", adInfoList.get(k).getCode());
                            }
                            if (adInfoList.get(k).getPosition().equals("common_bottom_ad")) {
                                SPUtils.getInstance().put("common_bottom_ad", adInfoList.get(k).getCode());
                            }
                            if (adInfoList.get(k).getPosition().equals("pass_banner_ad")) {
                                SPUtils.getInstance().put("pass_banner_ad", adInfoList.get(k).getCode());
                            }
                            if (adInfoList.get(k).getPosition().equals("hb_video_ad")) {
                                SPUtils.getInstance().put("hb_video_ad", adInfoList.get(k).getCode());
                            }
                            if (adInfoList.get(k).getPosition().equals("game_tip_video_ad")) {
                                SPUtils.getInstance().put("game_tip_video_ad", adInfoList.get(k).getCode());
                            }
                            if (adInfoList.get(k).getPosition().equals("close_full_video_ad")) {
                                SPUtils.getInstance().put("close_full_video_ad", adInfoList.get(k).getCode());
                            }
                            if (adInfoList.get(k).getPosition().equals("switch_ad")) {
                                SPUtils.getInstance().put("switch_ad", adInfoList.get(k).getCode());
                            }
                        }
                    }

                    // Same mapping as above, written under the "old_" keys read by initCodeId for
                    // users registered before today.
                    if (initInfoRet.getData().getAdList() != null && initInfoRet.getData().getAdList().size() > 0) {
                        List<InitInfo.AdInfo> adInfoList = initInfoRet.getData().getAdList();
                        Logger.d("ad list--->" + JSON.toJSONString(adInfoList));
                        for (int k = 0; k < adInfoList.size(); k++) {
                            if (adInfoList.get(k).getPosition().equals("spa_ad")) {
                                //开屏广告
                                SPUtils.getInstance().put("old_spa_code_id", adInfoList.get(k).getCode());
                            }
                            if (adInfoList.get(k).getPosition().equals("common_bottom_ad")) {
                                SPUtils.getInstance().put("old_common_bottom_ad", adInfoList.get(k).getCode());
                            }
                            if (adInfoList.get(k).getPosition().equals("pass_banner_ad")) {
                                SPUtils.getInstance().put("old_pass_banner_ad", adInfoList.get(k).getCode());
                            }
                            if (adInfoList.get(k).getPosition().equals("hb_video_ad")) {
                                SPUtils.getInstance().put("old_hb_video_ad", adInfoList.get(k).getCode());
                            }
                            if (adInfoList.get(k).getPosition().equals("game_tip_video_ad")) {
                                SPUtils.getInstance().put("old_game_tip_video_ad", adInfoList.get(k).getCode());
                            }
                            if (adInfoList.get(k).getPosition().equals("close_full_video_ad")) {
                                SPUtils.getInstance().put("old_close_full_video_ad", adInfoList.get(k).getCode());
                            }
                            if (adInfoList.get(k).getPosition().equals("switch_ad")) {
                                SPUtils.getInstance().put("old_switch_ad", adInfoList.get(k).getCode());
                            }
                        }
                    }
                    // The server sends seconds; multiplying by 1000L is done in long arithmetic,
                    // since any seconds value above 2,147,483 would overflow an int once
                    // multiplied by 1000.
                    SPUtils.getInstance().put(Constants.USER_REG_DATE, initInfoRet.getData().getUserRegDate() * 1000L);
                    // Switches the codes now; ads already loaded keep their old codes and only
                    // later requests use the new ones.
                    initCodeId(initInfoRet.getData().getUserRegDate() * 1000L);
                    //活动数据初始化
                    homeDataInfoPresenterImp.initHomeData();
                    //版本检测
                    versionInfoPresenterImp.updateVersion(App.agentId);
                }
            }
            //获取首页活动信息
            if (object instanceof HomeDateInfoRet) {
                Logger.d("home data info --->" + JSON.toJSONString(object));
                HomeDateInfoRet homeDateInfoRet = (HomeDateInfoRet) object;
                // On success the new-user or login reward dialog is chosen and shown by showHB.
                if (homeDateInfoRet.getCode() == Constants.SUCCESS) {
                    showHB();
                }
            }
            //获取新用户红包信息
            if (object instanceof NewUserMoneyRet) {
                Logger.d("new user money info --->" + JSON.toJSONString(object));
                NewUserMoneyRet newUserMoneyRet = (NewUserMoneyRet) object;
                if (newUserMoneyRet.getCode() == Constants.SUCCESS) {
                    // Credits the new-user reward; the dialog is updated only if the user has not
                    // closed it meanwhile.
                    App.userMoney = newUserMoneyRet.getData().getAmount();
                    if (hongBaoDialog != null && hongBaoDialog.isShowing()) {
                        hongBaoDialog.updateHBState(isDoubleHB, newUserMoneyRet.getData().getMoney());
                    }
                }
            }
            //登录任务和过关任务奖励
            if (object instanceof TakeGoldInfoRet) {
                Logger.d("take gold info --->" + JSON.toJSONString(object));
                final TakeGoldInfoRet takeGoldInfoRet = (TakeGoldInfoRet) object;
                if (takeGoldInfoRet.getCode() == Constants.SUCCESS) {
                    // The balance is updated for both reward types before the dialog is chosen.
                    App.userMoney = takeGoldInfoRet.getData().getAmount();
                    //红包领取结束后，判断当前红包是登录红包还是过关红包
                    if (takeGoldType == 1) {
                        //是登录任务信息
                        if (loginHongBaoDialog != null && loginHongBaoDialog.isShowing()) {
                            // The login dialog gets the minimum withdrawal, the reward, the new
                            // balance and the banner.
                            loginHongBaoDialog.updateLoginHBInfo(App.hbGetMin, takeGoldInfoRet.getData().getMoney(), takeGoldInfoRet.getData().getAmount(), hbAdView);
                        }
                    }
                    // Pass rewards also store whether today's limit has been reached, which
                    // handler case 1 checks before opening the next pass dialog.
                    if (takeGoldType == 2) {
                        //记录当天过关奖励是否已用完
                        if (takeGoldInfoRet.getData().getIsNoLevel() == 0) {
                            // isNoLevel of 0 clears the flag; any other value marks today's pass
                            // rewards as used up.
                            SPUtils.getInstance().put(todayDate + "_every_day_is_over", false);
                        } else {
                            SPUtils.getInstance().put(todayDate + "_every_day_is_over", true);
                        }
                        // The pass dialog is updated only if it is still open and pass rewards are
                        // enabled.
                        if (passHongBaoDialog != null && passHongBaoDialog.isShowing() && App.isShowPassHB) {
                            passHongBaoDialog.updatePassHBInfo(App.hbGetMin, takeGoldInfoRet.getData().getMoney(), takeGoldInfoRet.getData().getAmount(), hbAdView);
                        }
                    }
                } else {
                    // A failed reward claim closes all reward dialogs.
                    closeAllDialog();
                }
            }
            //提现
            if (object instanceof CashMoneyRet) {
                // The banner is detached (message 11) before the result is checked, so it happens
                // for both success and failure.
                Message message = new Message();
                message.what = 11;
                mHandler.sendMessage(message);
                final CashMoneyRet cashMoneyRet = (CashMoneyRet) object;
                // On success the new balance is stored and the dialogs close; either way the
                // server's message is shown.
                if (cashMoneyRet.getCode() == Constants.SUCCESS) {
                    App.userMoney = cashMoneyRet.getData().getAmount();
                    closeAllDialog();
                    ToastUtils.showShort(cashMoneyRet.getMsg());
                } else {
                    ToastUtils.showShort(cashMoneyRet.getMsg());
                }
            }
            // An update is offered only when the server's versionCode is higher than the installed
            // one, and only when the dialog is not already showing.
            if (object instanceof VersionInfoRet) {
                VersionInfoRet versionInfoRet = (VersionInfoRet) object;
                if (versionInfoRet.getCode() == Constants.SUCCESS) {
                    if (versionInfoRet.getData() != null) {
                        versionInfo = versionInfoRet.getData();
                        int currentVersionCode = com.blankj.utilcode.util.AppUtils.getAppVersionCode();
                        if (versionInfo != null && versionInfo.getVersionCode() > currentVersionCode) {
                            if (versionDialog != null && !versionDialog.isShowing()) {
                                versionDialog.setVersionName(versionInfo.getVersionNum());
                                versionDialog.setVersionContent(versionInfo.getUpdateContent());
                                // The force flag also drives the back-key handler set up in
                                // initViews.
                                versionDialog.setIsForceUpdate(versionInfo.getForceUpdate());
                                versionDialog.show();
                            }
                        }
                    }
                } else {
                    Logger.d("版本检测失败--->");
                }
            }
        }
    }

    @Override
    public void loadDataError(Throwable throwable) {
        // Only a failure while the login progress dialog is up is reported to the user; other
        // request errors are silent.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
            ToastUtils.showShort("绑定失败");
        }
    }

    @Override
    public void showProgress() {

    }

    @Override
    public void dismissProgress() {

    }

    //提示弹框
    TipsDialog tipsDialog;

    /**
     * Checks in order: balance below the minimum shows tips type 2 with that minimum; an unbound
     * account shows tips type 1; otherwise a request for exactly cashOutAmount is sent. Example:
     * balance 0.2 with minimum 0.3 shows the minimum tip. If the tips dialog is already showing,
     * the low-balance branch does not return and the bind check runs.
     */
    public void tiXian() {
        if (App.mUserInfo != null) {
            if (App.userMoney < (App.mUserInfo.cashOutAmount)) {
                if (tipsDialog != null && !tipsDialog.isShowing()) {
                    tipsDialog.show();
                    tipsDialog.updateTipsInfo(2, App.mUserInfo.cashOutAmount);
                    return;
                }
            }
            if (App.mUserInfo.getIsBind() == 0) {
                if (tipsDialog != null && !tipsDialog.isShowing()) {
                    tipsDialog.show();
                    tipsDialog.updateTipsInfo(1, 0.0);
                }
            } else {
                // The amount is sent as a string and is always the configured minimum, not the
                // full balance.
                cashMoneyPresenterImp.cashMoney(App.mUserInfo.getId(), App.mUserInfo.getCashOutAmount() + "", 0);
            }
        } else {
            // No logged-in user: the bind tip is shown.
            if (tipsDialog != null && !tipsDialog.isShowing()) {
                tipsDialog.show();
                tipsDialog.updateTipsInfo(1, 0.0);
            }
        }
    }

    //关闭弹框
    public void closeAllDialog() {
        // Closes only the three reward dialogs; balance, tips, rules and version dialogs stay
        // open.
        if (hongBaoDialog != null && hongBaoDialog.isShowing()) {
            hongBaoDialog.dismiss();
        }
        if (loginHongBaoDialog != null && loginHongBaoDialog.isShowing()) {
            loginHongBaoDialog.dismiss();
        }
        if (passHongBaoDialog != null && passHongBaoDialog.isShowing()) {
            passHongBaoDialog.dismiss();
        }
    }

    //领取新用户红包
    @Override
    public void openHB() {
        // Needs a logged-in user because the request carries the user id.
        if (App.mUserInfo == null) {
            return;
        }
        // Plain reward without a video.
        isDoubleHB = 0;
        newUserMoneyPresenterImp.newUserMoney(App.mUserInfo.getId(), isDoubleHB);
    }

    //看视频领取双倍红包
    @Override
    public void doubleHB() {
        if (App.mUserInfo == null) {
            return;
        }
        // The doubled reward is requested only after the video's reward is verified, through
        // videoShowType 1.
        videoShowType = 1;
        isDoubleHB = 1;
        seeHBVideo();


    }

    //看视频领取登录红包
    @Override
    public void openLoginHB() {
        // The banner leaves the login dialog before the video plays.
        if (hbAdView != null) {
            if (hbAdView.getParent() != null) {
                ((ViewGroup) hbAdView.getParent()).removeView(hbAdView);
            }
        }
        if (App.mUserInfo == null) {
            return;
        }
        videoShowType = 2;
        // Today's login reward is marked as shown before the video plays, so showHB will not offer
        // it again today even if the video fails.
        SPUtils.getInstance().put(todayDate + "_show_hongbao", true);
        seeHBVideo();
    }

    //播放红包激励视频，未加载时重新加载后播放
    public void seeHBVideo() {
        // The ad object is kept after showing; onVideoComplete replaces it with a new load, and
        // closing before the end sets it to null.
        if (mttRewardVideoAd != null) {
            mttRewardVideoAd.showRewardVideoAd(this, TTAdConstant.RitScenes.CUSTOMIZE_SCENES, "home_video_ad");
        } else {
            if (loadDialog != null && !loadDialog.isShowing()) {
                loadDialog.show();
            }
            Logger.d("请先加载广告");

            // With no ad ready, isReloadVideo makes loadVideoAd play the ad as soon as it arrives,
            // while the loading dialog covers the wait.
            mttRewardVideoAd = null;
            isReloadVideo = true;
            loadVideoAd(hbVideoAd, TTAdConstant.VERTICAL);
        }
    }

    //登录红包弹框关闭后，播放全屏广告
    @Override
    public void showClose() {
        // Login reward dialog closed: the banner is detached, then the full-screen video plays;
        // fullVideoDone with type 2 closes the dialog and reloads the banner.
        if (hbAdView != null) {
            if (hbAdView.getParent() != null) {
                ((ViewGroup) hbAdView.getParent()).removeView(hbAdView);
            }
        }
        fullVideoShowType = 2;
        seeFullVideo();
    }

    //弹出新用户红包或登录红包
    void showHB() {
        // The new-user reward takes priority: when its gold flag is 0 and its dialog is free, it
        // is shown and the method returns. Otherwise the login reward is offered when its flag is
        // 0 and it has not been shown today.
        if (App.mUserInfo != null && App.mUserInfo.getNewUserTaskConfig().getNewUserGold() == 0) {
            if (hongBaoDialog != null && !hongBaoDialog.isShowing()) {
                hongBaoDialog.showDialog();
                hongBaoDialog.updateNewPerInfo(App.mUserInfo.getNewUserTaskConfig().getMoney());
                return;
            }
        }
        if (App.mUserInfo != null && App.mUserInfo.getLoginTaskConfig().getLoginTaskGold() == 0) {
            if (loginHongBaoDialog != null && !loginHongBaoDialog.isShowing() && !SPUtils.getInstance().getBoolean(todayDate + "_show_hongbao", false)) {
                // Removing the bottom layout's children detaches the banner so the login dialog
                // can take it.
                mCommonBottomAdLayout.removeAllViews();
                loginHongBaoDialog.showDialog();
                if (hbAdView != null) {
                    loginHongBaoDialog.shoAddAd(hbAdView);
                }
            }
        }
    }

    //游戏回调指令
    @Override
    public void gameCommand(String command, String param) {
        // Maps the game's command strings to actions. Commands that change views go through
        // mHandler; "replay" and "gametip" call back into the page directly, and unknown commands
        // are ignored.
        Logger.d("sss--->" + command + "----s111--->" + param);
        if (command.equals("loaded")) {
            // "loaded" starts the permission chain and login (case 0).
            Message message = Message.obtain();
            message.what = 0;
            mHandler.sendMessage(message);
        }
        if (command.equals("prestart")) {
            Message message = new Message();
            message.what = 13;
            mHandler.sendMessage(message);
        }
        if (command.equals("playing")) {
            Message message = new Message();
            message.what = 2;
            mHandler.sendMessage(message);
        }
        if (command.equals("passback")) {
            Message message = new Message();
            message.what = 14;
            mHandler.sendMessage(message);
        }
        // "pass" opens the pass reward flow (case 1).
        if (command.equals("pass")) {
            Message message = new Message();
            message.what = 1;
            mHandler.sendMessage(message);
        }
        // "next" and "precash" are accepted but trigger nothing.
        if (command.equals("next")) {

        }
        if (command.equals("precash")) {
        }
        // "cash" opens the balance dialog (case 5).
        if (command.equals("cash")) {
            Message message = new Message();
            message.what = 5;
            mHandler.sendMessage(message);
        }
        if (command.equals("replay")) {
            // Echoes the command back into the page as a JavaScript call.
            execJS(ycGameWebView, "window.replay();");
        }
        if (command.equals("gametip")) {
            execJS(ycGameWebView, "window.gametip();");
        }
        //首页点击玩法介绍
        if (command.equals("playtip")) {
            Message message = new Message();
            message.what = 6;
            mHandler.sendMessage(message);
        }
    }

    private void execJS(WebView webView, String code) {
        // Before KitKat (API 19) evaluateJavascript is not available, so the script runs through a
        // "javascript:" URL; from KitKat on, evaluateJavascript is used and its result is ignored.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            webView.loadUrl("javascript: " + code);
        }
        else {
            webView.evaluateJavascript(code, new ValueCallback<String>() {
                @Override
                public void onReceiveValue(String value) {
                }
            });
        }
    }

    //加载全屏视频广告
    private void loadFullVideoAd(String codeId, int orientation) {
        // Loads one full-screen video into mttFullVideoAd; show requests and the reload flag
        // decide when it plays.
        Logger.d("load full video id --->" + codeId);
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(codeId)
                .setSupportDeepLink(true)
                .setImageAcceptedSize(1080, 1920)
                .setOrientation(orientation)//必填参数，期望视频的播放方向：TTAdConstant.HORIZONTAL 或 TTAdConstant.VERTICAL
                .build();

        //请求广告，对请求回调的广告作渲染处理
        mTTAdNative.loadFullScreenVideoAd(adSlot, new TTAdNative.FullScreenVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                Logger.d("load FullVideoAd error--->" + message);
            }

            @Override
            //视频广告加载后，视频资源缓存到本地的回调，在此回调后，播放本地视频，流畅不阻塞。
            public void onFullScreenVideoCached() {
                // Logged only; the ad may be shown before this callback fires.
                Logger.d("FullVideoAd video cached");
            }

            //视频广告素材加载完毕，比如视频url等，在此回调后，可以播放在线视频，网络不好可能出现加载缓冲，影响体验。
            public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad) {
                Logger.d("FullVideoAd loaded");
                // The listener is attached at load time, so each ad object carries its own
                // callbacks.
                mttFullVideoAd = ad;
                mttFullVideoAd.setFullScreenVideoAdInteractionListener(new TTFullScreenVideoAd.FullScreenVideoAdInteractionListener() {

                    @Override
                    public void onAdShow() {
                        // Reset on show so onAdClose can tell a finished or skipped video from one
                        // closed early.
                        fullVideoIsPlayDone = false;
                        Logger.d("FullVideoAd show");
                        new AddLogInfoTask(closeFullVideoAd, "close_full_video_ad", "show").execute();
                    }

                    @Override
                    public void onAdVideoBarClick() {
                        Logger.d("FullVideoAd bar click");
                        new AddLogInfoTask(closeFullVideoAd, "close_full_video_ad", "click").execute();
                    }

                    @Override
                    public void onAdClose() {
                        Logger.d("FullVideoAd close");

                        // Runs for every close, finished or not, so the dialog and banner
                        // follow-up happens either way.
                        fullVideoDone();

                        // Only an unfinished video triggers a reload here, since a completed one
                        // already reloaded in onVideoComplete. A skip sets the done flag without
                        // reloading, so the next seeFullVideo takes the reload path.
                        if (!fullVideoIsPlayDone) {
                            Logger.d("FullVideoAd net error close");
                            //重新初始化加载下一个视频
                            loadFullVideoAd(closeFullVideoAd, TTAdConstant.VERTICAL);
                            // During a pass reward an unfinished full-screen video sets
                            // isGetPassHb back to true, so the next close of the pass dialog plays
                            // the full-screen video again.
                            if (takeGoldType == 2) {
                                isGetPassHb = true;
                            }
                        }
                    }

                    //视频播放完成回调
                    @Override
                    public void onVideoComplete() {
                        Logger.d("FullVideoAd complete");
                        // The next ad is requested as soon as this one finishes.
                        fullVideoIsPlayDone = true;
                        //重新初始化加载下一个视频
                        loadFullVideoAd(closeFullVideoAd, TTAdConstant.VERTICAL);
                    }

                    //跳过视频回调
                    @Override
                    public void onSkippedVideo() {
                        Logger.d("FullVideoAd skipped");
                        fullVideoIsPlayDone = true;
                    }
                });

                // Reload path: a show was requested before this ad arrived, so it plays now and
                // the field is cleared.
                if (isReloadFullVideo) {
                    //如果是缓存后再次加载
                    if (loadDialog != null && loadDialog.isShowing()) {
                        loadDialog.dismiss();
                    }
                    isReloadFullVideo = false;
                    mttFullVideoAd.showFullScreenVideoAd(MainActivity.this);
                    // Cleared after showing because an ad object is shown once; the next show
                    // request loads a new ad.
                    mttFullVideoAd = null;
                }
            }
        });
    }

    //加载游戏提示视频广告
    private void loadTipVideoAd(String codeId, int orientation) {
        // Same load-and-show pattern as loadVideoAd, for the hint video kept in
        // mttTipRewardVideoAd.
        Logger.d("load gametip video id --->" + codeId);
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(codeId)
                .setAdCount(1)
                .setSupportDeepLink(true)
                .setImageAcceptedSize(1080, 1920)
                .setRewardName("金币") //奖励的名称
                .setRewardAmount(1)  //奖励的数量
                .setUserID("user123")//用户id
                .setMediaExtra("media_extra") //附加参数
                .setOrientation(orientation)
                .build();
        //请求广告
        mTTAdNative.loadRewardVideoAd(adSlot, new TTAdNative.RewardVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                Logger.d("game tip rewardVideoAd error code--->" + code + "--->" + message);
                // A load failure closes the loading dialog, drops any pending play request and
                // requests again at once with the same code.
                if (loadDialog != null && loadDialog.isShowing()) {
                    loadDialog.dismiss();
                }
                isTipReloadVideo = false;
                loadTipVideoAd(gameTipVideoAd, TTAdConstant.VERTICAL);
            }

            @Override
            public void onRewardVideoAdLoad(TTRewardVideoAd ad) {
                Logger.d("game tip rewardVideoAd loaded");
                mttTipRewardVideoAd = ad;
                mttTipRewardVideoAd.setRewardAdInteractionListener(new TTRewardVideoAd.RewardAdInteractionListener() {

                    @Override
                    public void onAdShow() {
                        Logger.d("game tip rewardVideoAd show");
                        // Only the show event is logged from here; the click is logged by the
                        // download listener.
                        new AddLogInfoTask(gameTipVideoAd, "game_tip_video_ad", "show").execute();
                    }

                    @Override
                    public void onAdVideoBarClick() {
                        Logger.d("game tip rewardVideoAd bar click");
                    }

                    @Override
                    public void onAdClose() {
                        Logger.d("game tip rewardVideoAd close");
                    }

                    //视频播放完成回调
                    @Override
                    public void onVideoComplete() {
                        Logger.d("game tip rewardVideoAd complete");

                        //在视频播放完成后，再次拉取视频广告
                        loadTipVideoAd(gameTipVideoAd, TTAdConstant.VERTICAL);
                    }

                    @Override
                    public void onVideoError() {
                        Logger.d("game tip rewardVideoAd error");
                    }

                    //视频播放完成后，奖励验证回调，rewardVerify：是否有效，rewardAmount：奖励数量，rewardName：奖励名称
                    @Override
                    public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName) {
                        Logger.d("verify:" + rewardVerify + " amount:" + rewardAmount +
                                " name:" + rewardName);
                        // Calls window.gametip() when the reward callback arrives, without
                        // checking rewardVerify.
                        execJS(ycGameWebView, "window.gametip();");
                    }

                    @Override
                    public void onSkippedVideo() {
                        Logger.d("game tip rewardVideoAd has onSkippedVideo");
                    }
                });
                mttTipRewardVideoAd.setDownloadListener(new TTAppDownloadListener() {
                    @Override
                    public void onIdle() {
                        mTipHasShowDownloadActive = false;
                    }

                    @Override
                    public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
                        // Logs a single "click" event per download; onIdle resets the guard.
                        if (!mTipHasShowDownloadActive) {
                            mTipHasShowDownloadActive = true;
                            Logger.d("下载中，点击下载区域暂停");
                            new AddLogInfoTask(gameTipVideoAd, "game_tip_video_ad", "click").execute();
                        }
                    }

                    @Override
                    public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {
                        Logger.d("下载暂停，点击下载区域继续");
                    }

                    @Override
                    public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
                        Logger.d("下载失败，点击下载区域重新下载");
                    }

                    @Override
                    public void onInstalled(String fileName, String appName) {
                        Logger.d("安装完成，点击下载区域打开");
                        new AddLogInfoTask(gameTipVideoAd, "game_tip_video_ad", "install").execute();
                    }

                    @Override
                    public void onDownloadFinished(long totalBytes, String fileName, String appName) {
                        Logger.d("下载完成，点击下载区域重新下载");
                        new AddLogInfoTask(gameTipVideoAd, "game_tip_video_ad", "down").execute();
                    }
                });

                // Plays at once when a hint was requested before the ad had loaded.
                if (isTipReloadVideo) {
                    //如果是缓存后再次加载
                    if (loadDialog != null && loadDialog.isShowing()) {
                        loadDialog.dismiss();
                    }
                    isTipReloadVideo = false;
                    mttTipRewardVideoAd.showRewardVideoAd(MainActivity.this, TTAdConstant.RitScenes.CUSTOMIZE_SCENES, "game_tip_video_ad");
                }
            }

            @Override
            public void onRewardVideoCached() {
                Logger.d("game tip rewardVideoAd video cached");
            }
        });
    }

    //加载红包激励视频广告
    private void loadVideoAd(String codeId, int orientation) {
        // Loads the rewarded video used by the reward dialogs; what is paid after verification
        // depends on videoShowType.
        Logger.d("load hb video id --->" + codeId);
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(codeId)
                .setAdCount(1)
                .setSupportDeepLink(true)
                .setImageAcceptedSize(1080, 1920)
                .setRewardName("金币") //奖励的名称
                .setRewardAmount(1)  //奖励的数量
                .setUserID("user123")//用户id
                .setMediaExtra("media_extra") //附加参数
                .setOrientation(orientation)
                .build();
        //请求广告
        mTTAdNative.loadRewardVideoAd(adSlot, new TTAdNative.RewardVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                Logger.d("rewardVideoAd error code--->" + code + "--->" + message);
                // A load failure closes the loading dialog, drops any pending play request and
                // requests again at once.
                if (loadDialog != null && loadDialog.isShowing()) {
                    loadDialog.dismiss();
                }
                isReloadVideo = false;
                loadVideoAd(hbVideoAd, TTAdConstant.VERTICAL);
            }

            @Override
            public void onRewardVideoAdLoad(TTRewardVideoAd ad) {
                Logger.d("rewardVideoAd loaded");
                mttRewardVideoAd = ad;
                mttRewardVideoAd.setRewardAdInteractionListener(new TTRewardVideoAd.RewardAdInteractionListener() {

                    @Override
                    public void onAdShow() {
                        // Reset on show so onAdClose can tell whether the video reached the end.
                        videoIsPlayDone = false;
                        Logger.d("rewardVideoAd show");
                        new AddLogInfoTask(hbVideoAd, "hb_video_ad", "show").execute();
                    }

                    @Override
                    public void onAdVideoBarClick() {
                        Logger.d("rewardVideoAd bar click");
                    }

                    @Override
                    public void onAdClose() {
                        Logger.d("rewardVideoAd close");
                        // Closed before finishing: the ad is dropped, a pass reward is marked as
                        // not taken (so showPassClose skips the full-screen video), all reward
                        // dialogs close and a new ad is requested.
                        if (!videoIsPlayDone) {
                            mttRewardVideoAd = null;
                            if (takeGoldType == 2) {
                                isGetPassHb = false;
                            }
                            closeAllDialog();
                            //重新初始化加载下一个视频
                            loadVideoAd(hbVideoAd, TTAdConstant.VERTICAL);
                        }
                    }

                    //视频播放完成回调
                    @Override
                    public void onVideoComplete() {
                        // The next video is requested as soon as this one completes, replacing
                        // mttRewardVideoAd.
                        videoIsPlayDone = true;
                        Logger.d("rewardVideoAd complete");

                        //重新初始化加载下一个视频
                        loadVideoAd(hbVideoAd, TTAdConstant.VERTICAL);
                    }

                    @Override
                    public void onVideoError() {
                        Logger.d("rewardVideoAd error");
                        // A playback error closes the reward dialogs without any claim.
                        closeAllDialog();
                    }

                    //视频播放完成后，奖励验证回调，rewardVerify：是否有效，rewardAmount：奖励数量，rewardName：奖励名称
                    @Override
                    public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName) {
                        // Verification picks the claim by videoShowType: 1 doubled new-user
                        // reward, 2 login task reward with the login task id, 3 pass step reward.
                        // Each result returns through loadDataSuccess.
                        if (rewardVerify) {
                            Logger.d("verify:" + rewardVerify + " amount:" + rewardAmount +
                                    " name:" + rewardName);
                            if (videoShowType == 1) {
                                // isDoubleHB was set to 1 by doubleHB before the video.
                                newUserMoneyPresenterImp.newUserMoney((App.mUserInfo != null ? App.mUserInfo.getId() : ""), isDoubleHB);
                            }
                            if (videoShowType == 2) {
                                TakeGoldInfo takeGoldInfo = new TakeGoldInfo();
                                takeGoldInfo.setTaskId((App.mUserInfo.getLoginTaskConfig() != null ? App.mUserInfo.getLoginTaskConfig().getId() : ""));
                                takeGoldInfo.setUserId((App.mUserInfo != null ? App.mUserInfo.getId() : ""));
                                takeGoldInfoPresenterImp.takeTaskGold(takeGoldInfo);
                            }
                            if (videoShowType == 3) {
                                TakeGoldInfo takeGoldInfo = new TakeGoldInfo();
                                takeGoldInfo.setUserId((App.mUserInfo != null ? App.mUserInfo.getId() : ""));
                                // isPlay is sent as 0 with the pass step reward.
                                takeGoldInfo.setIsPlay(0);
                                takeGoldInfoPresenterImp.takeStepGold(takeGoldInfo);
                            }
                        } else {
                            // An unverified reward closes the dialogs and claims nothing.
                            closeAllDialog();
                        }

                    }

                    @Override
                    public void onSkippedVideo() {
                        Logger.d("rewardVideoAd has onSkippedVideo");
                    }
                });
                mttRewardVideoAd.setDownloadListener(new TTAppDownloadListener() {
                    @Override
                    public void onIdle() {
                        mHasShowDownloadActive = false;
                    }

                    @Override
                    public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
                        // Logs one "click" event per download; onIdle resets the guard.
                        if (!mHasShowDownloadActive) {
                            mHasShowDownloadActive = true;
                            Logger.d("下载中，点击下载区域暂停");

                            new AddLogInfoTask(hbVideoAd, "hb_video_ad", "click").execute();
                        }
                    }

                    @Override
                    public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {
                        Logger.d("下载暂停，点击下载区域继续");
                    }

                    @Override
                    public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
                        Logger.d("下载失败，点击下载区域重新下载");
                    }

                    @Override
                    public void onInstalled(String fileName, String appName) {
                        Logger.d("安装完成，点击下载区域打开");

                        new AddLogInfoTask(hbVideoAd, "hb_video_ad", "install").execute();
                    }

                    @Override
                    public void onDownloadFinished(long totalBytes, String fileName, String appName) {
                        Logger.d("下载完成，点击下载区域重新下载");

                        new AddLogInfoTask(hbVideoAd, "hb_video_ad", "down").execute();
                    }
                });

                // Plays at once when a reward was requested before the ad had loaded.
                if (isReloadVideo) {
                    //如果是缓存后再次加载
                    if (loadDialog != null && loadDialog.isShowing()) {
                        loadDialog.dismiss();
                    }
                    isReloadVideo = false;
                    mttRewardVideoAd.showRewardVideoAd(MainActivity.this, TTAdConstant.RitScenes.CUSTOMIZE_SCENES, "home_video_ad");
                }
            }

            @Override
            public void onRewardVideoCached() {
                Logger.d("rewardVideoAd video cached");
            }
        });
    }

    //加载开屏广告
    private void loadSplashAd() {
        // Requests the splash ad with the AD_TIME_OUT limit; every outcome (error, timeout,
        // missing view, skip, countdown end) ends in splashAdFinish.
        Logger.d("load ad spa ID--->" + spaCodeId);
        //创建开屏广告请求参数AdSlot,具体参数含义参考文档
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(spaCodeId)
                .setSupportDeepLink(true)
                .setImageAcceptedSize(1080, 1920)
                .build();
        //请求广告，调用开屏广告异步请求接口，对请求回调的广告作渲染处理
        mTTAdNative.loadSplashAd(adSlot, new TTAdNative.SplashAdListener() {
            @Override
            public void onError(int code, String message) {
                Log.d(TAG, message);
                // Error and timeout hide the splash container so the game underneath shows.
                mHasLoaded = true;
                Logger.d("open ad error--->" + message);
                splashAdFinish();
            }

            @Override
            public void onTimeout() {
                mHasLoaded = true;
                Logger.d("开屏广告加载超时");
                splashAdFinish();
            }

            @Override
            public void onSplashAdLoad(TTSplashAd ad) {
                Log.d(TAG, "开屏广告请求成功");
                mHasLoaded = true;
                // Drops every pending mHandler message, including any game command queued at this
                // moment.
                mHandler.removeCallbacksAndMessages(null);
                // Returns without hiding the container if the SDK delivers no ad object.
                if (ad == null) {
                    return;
                }
                //获取SplashView
                View view = ad.getSplashView();
                // With no splash view the container is hidden at once.
                if (view != null) {
                    mSplashContainer.removeAllViews();
                    mSplashContainer.addView(view);
                } else {
                    splashAdFinish();
                }

                //设置SplashView的交互监听器
                ad.setSplashInteractionListener(new TTSplashAd.AdInteractionListener() {
                    @Override
                    public void onAdClicked(View view, int type) {
                        Log.d(TAG, "onAdClicked");
                        Logger.d("开屏广告点击");
                        // Click and show are only flagged here; they are sent after the first
                        // login.
                        spaIsClick = true;
                    }

                    @Override
                    public void onAdShow(View view, int type) {
                        Log.d(TAG, "onAdShow");
                        Logger.d("开屏广告展示");
                        spaIsShow = true;
                    }

                    @Override
                    public void onAdSkip() {
                        Log.d(TAG, "onAdSkip");
                        Logger.d("开屏广告跳过");
                        splashAdFinish();
                    }

                    @Override
                    public void onAdTimeOver() {
                        Log.d(TAG, "onAdTimeOver");
                        Logger.d("开屏广告倒计时结束");
                        splashAdFinish();
                    }
                });
                // The download listener is attached only to download-type splash ads; its hasShow
                // flag limits the active log to once per listener.
                if (ad.getInteractionType() == TTAdConstant.INTERACTION_TYPE_DOWNLOAD) {
                    ad.setDownloadListener(new TTAppDownloadListener() {
                        boolean hasShow = false;

                        @Override
                        public void onIdle() {

                        }

                        @Override
                        public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
                            if (!hasShow) {
                                Logger.d("下载中...");
                                hasShow = true;
                            }
                        }

                        @Override
                        public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {
                            Logger.d("下载暂停...");
                        }

                        @Override
                        public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
                            Logger.d("下载失败...");
                        }

                        @Override
                        public void onDownloadFinished(long totalBytes, String fileName, String appName) {
                            Logger.d("spa down finish--->");
                            // Flagged for sending after login, like the click and show flags.
                            spaIsDowned = true;
                        }

                        @Override
                        public void onInstalled(String fileName, String appName) {
                            Logger.d("spa install finish--->");
                            spaIsInstall = true;
                        }
                    });
                }
            }
        }, AD_TIME_OUT);
    }

    //关闭开屏广告容器
    public void splashAdFinish() {
        // Empties and hides the splash container, revealing the game layout below.
        mSplashContainer.removeAllViews();
        mSplashContainer.setVisibility(View.GONE);
    }

    //加载Banner广告
    private void loadBannerExpressAd(String codeId) {
        // May be called from the background loader thread, so the layout is cleared through
        // runOnUiThread before the request.
        Logger.d("load ad home banner ID--->--->" + codeId);
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mCommonBottomAdLayout.removeAllViews();
            }
        });
        //创建个性化模板广告请求AdSlot对象
        float expressViewWidth = SizeUtils.px2dp(ScreenUtils.getScreenWidth());
        // Width is the screen width in dp, for example 1080 px at density 3 gives 360 dp; height
        // is a fixed 50 dp.
        float expressViewHeight = 50;
        // Up to three ads may be returned, but only the first is rendered.
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(codeId) //广告位id
                .setSupportDeepLink(true)
                .setAdCount(3) //请求广告数量为1到3条
                .setExpressViewAcceptedSize(expressViewWidth, expressViewHeight) //期望模板广告view的size,单位dp
                .setImageAcceptedSize(640, 320)//这个参数设置即可，不影响模板广告的size
                .build();
        //请求广告，对请求回调的广告作渲染处理
        mTTAdNative.loadBannerExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String message) {
                Logger.d("load error : " + code + ", " + message);
                // On error the banner reference and the layout are cleared on the UI thread, so no
                // dialog is handed an old banner.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (hbAdView != null) {
                            hbAdView = null;
                        }
                        mCommonBottomAdLayout.removeAllViews();
                    }
                });

            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                Logger.d("home_banner load--->");
                if (ads == null || ads.size() == 0) {
                    return;
                }
                // The first ad becomes the banner, rotating every 30 seconds (30 * 1000 ms).
                mBannerTTAd = ads.get(0);
                mBannerTTAd.setSlideIntervalTime(30 * 1000);
                bindBannerAdListener(mBannerTTAd);
                startBannerTime = System.currentTimeMillis();
                if (mBannerTTAd != null) {
                    // Rendering is asynchronous; the view arrives in onRenderSuccess.
                    mBannerTTAd.render();
                }


            }
        });
    }


    /**
     * Attaches logging and placement callbacks to a banner; the download listener is added only
     * for download-type ads.
     */
    private void bindBannerAdListener(TTNativeExpressAd ad) {

        ad.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {
            @Override
            public void onAdClicked(View view, int type) {
                Logger.d("home_banner广告被点击");
                // Clicks and shows are sent through AddLogInfoTask under the "common_bottom_ad"
                // position.
                new AddLogInfoTask(commonBottomAd, "common_bottom_ad", "click").execute();

            }

            @Override
            public void onAdShow(View view, int type) {
                Logger.d("home_banner广告展示");
                new AddLogInfoTask(commonBottomAd, "common_bottom_ad", "show").execute();
            }

            @Override
            public void onRenderFail(View view, String msg, int code) {
                // Logs the milliseconds from request to render failure.
                Log.e("home_bannerExpressView", "render fail:" + (System.currentTimeMillis() - startBannerTime));
                Logger.d(msg + " code:" + code);
            }

            @Override
            public void onRenderSuccess(View view, float width, float height) {
                Log.e("home_bannerExpressView", "home_banner_render suc:" + (System.currentTimeMillis() - startBannerTime));
                //返回view的宽高 单位 dp
                Logger.d("common banner渲染成功");
                if (hbAdView != null) {
                    hbAdView = null;
                }
                // The rendered view becomes hbAdView, the banner that the dialogs borrow, and is
                // placed in the bottom layout.
                hbAdView = view;
                mCommonBottomAdLayout.removeAllViews();
                mCommonBottomAdLayout.addView(view);
            }
        });
        // Non-download ads get no download listener.
        if (ad.getInteractionType() != TTAdConstant.INTERACTION_TYPE_DOWNLOAD) {
            return;
        }
        ad.setDownloadListener(new TTAppDownloadListener() {
            @Override
            public void onIdle() {
                Logger.d("home_banner点击开始下载");
            }

            @Override
            public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
                // Logs only the first download-active callback.
                if (!mBannerHasShowDownloadActive) {
                    mBannerHasShowDownloadActive = true;
                    Logger.d("home_banner下载中，点击暂停");
                }

            }

            @Override
            public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {
                Logger.d("home_banner下载暂停，点击继续");
            }

            @Override
            public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
                Logger.d("home_banner下载失败，点击重新下载");
            }

            @Override
            public void onInstalled(String fileName, String appName) {
                Logger.d("home_banner安装完成，点击图片打开");
                // Install and download-finished events are sent through AddLogInfoTask.
                new AddLogInfoTask(commonBottomAd, "common_bottom_ad", "install").execute();
            }

            @Override
            public void onDownloadFinished(long totalBytes, String fileName, String appName) {
                Logger.d("home_banner点击安装");
                new AddLogInfoTask(commonBottomAd, "common_bottom_ad", "down").execute();
            }
        });
    }

    //加载Switch广告
    private void loadSwitchExpressAd(String codeId) {
        // Loads one interstitial of 300 x 450 dp into mSwitchTTAd; Event shows it when the app
        // returns from the background.
        Logger.d("switch ad id--->" + codeId);
        //创建个性化模板广告请求AdSlot对象
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(codeId)
                .setSupportDeepLink(true)
                .setAdCount(1)
                .setExpressViewAcceptedSize(300, 450)
                .setImageAcceptedSize(640, 320)
                .build();
        //请求广告，对请求回调的广告作渲染处理
        mTTAdNative.loadInteractionExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String message) {
                Logger.d("load switch error : " + code + ", " + message);
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                if (ads == null || ads.size() == 0) {
                    return;
                }
                mSwitchTTAd = ads.get(0);
                bindSwitchAdListener(mSwitchTTAd);
                startSwitchTime = System.currentTimeMillis();
                // Render starts at load; showing waits for a "show_ad" event.
                mSwitchTTAd.render();
            }
        });
    }

    private void bindSwitchAdListener(TTNativeExpressAd ad) {
        // Callbacks for the interstitial; the dismiss callback clears the state that gates the
        // next show.
        ad.setExpressInteractionListener(new TTNativeExpressAd.AdInteractionListener() {
            @Override
            public void onAdDismiss() {
                Logger.d("广告关闭");
                // Dismissal clears isShowSwitchAd, App.isRunBackground and
                // TimerService.firstBackground, so another background period can trigger a new
                // show.
                isShowSwitchAd = false;
                App.isRunBackground = false;
                TimerService.firstBackground = 0;
            }

            @Override
            public void onAdClicked(View view, int type) {
                Logger.d("广告被点击");
                new AddLogInfoTask(switchAd, "switch_ad", "click").execute();
            }

            @Override
            public void onAdShow(View view, int type) {
                Logger.d("广告展示");
                new AddLogInfoTask(switchAd, "switch_ad", "show").execute();
                // A new interstitial is requested as soon as one shows, so one is ready for the
                // next "show_ad".
                loadSwitchExpressAd(switchAd);
            }

            @Override
            public void onRenderFail(View view, String msg, int code) {
                Log.e("ExpressView", "render fail:" + (System.currentTimeMillis() - startSwitchTime));
                Logger.d(msg + " code:" + code);
            }

            @Override
            public void onRenderSuccess(View view, float width, float height) {
                Log.e("ExpressView", "render suc:" + (System.currentTimeMillis() - startSwitchTime));
                Logger.d("渲染成功");
            }
        });
        // Download events are tracked only for download-type interstitials.
        if (ad.getInteractionType() != TTAdConstant.INTERACTION_TYPE_DOWNLOAD) {
            return;
        }
        ad.setDownloadListener(new TTAppDownloadListener() {
            @Override
            public void onIdle() {
                Logger.d("点击开始下载", 1);
            }

            @Override
            public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
                // Logs only the first download-active callback.
                if (!mSwitchHasShowDownloadActive) {
                    mSwitchHasShowDownloadActive = true;
                    Logger.d("下载中，点击暂停", 1);
                }

            }

            @Override
            public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {
                Logger.d("下载暂停，点击继续", 1);
            }

            @Override
            public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
                Logger.d("下载失败，点击重新下载", 1);
            }

            @Override
            public void onInstalled(String fileName, String appName) {
                Logger.d("安装完成，点击图片打开", 1);
                // Install and download-finished events are sent through AddLogInfoTask under
                // "switch_ad".
                new AddLogInfoTask(switchAd, "switch_ad", "install").execute();
            }

            @Override
            public void onDownloadFinished(long totalBytes, String fileName, String appName) {
                Logger.d("点击安装", 1);
                new AddLogInfoTask(switchAd, "switch_ad", "down").execute();
            }
        });
    }

    //新用户红包关闭后播放全屏视频
    @Override
    public void newFullVideo() {
        // Type 1 makes fullVideoDone close the new-user dialog after the video.
        fullVideoShowType = 1;
        seeFullVideo();
    }

    /**
     * Detaches the banner when the new-user dialog closes its info view.
     */
    @Override
    public void hbInfoClose() {
        if (hbAdView != null) {
            if (hbAdView.getParent() != null) {
                ((ViewGroup) hbAdView.getParent()).removeView(hbAdView);
            }
        }
    }

    //登录领取红包提现
    @Override
    public void loginTixian() {
        // Login dialog withdrawal; tiXian runs the balance and bind checks.
        TX_TYPE = 1;
        tiXian();
    }

    //看视频领取过关红包
    @Override
    public void openPassHB() {
        // The banner leaves the pass dialog before the video; isGetPassHb is set so a completed
        // claim ends with the full-screen video.
        if (hbAdView != null) {
            if (hbAdView.getParent() != null) {
                ((ViewGroup) hbAdView.getParent()).removeView(hbAdView);
            }
        }
        // Type 3 claims the pass step reward after verification.
        videoShowType = 3;
        isGetPassHb = true;
        seeHBVideo();
    }

    //过关提现
    @Override
    public void passTiXian() {
        // Pass dialog withdrawal; tiXian runs the balance and bind checks.
        TX_TYPE = 2;
        tiXian();
    }

    //过关关闭弹框,播放BannerAd
    @Override
    public void passInfoClose() {
        // Pass dialog info closed: the banner is detached and the bottom banner is requested
        // again.
        if (hbAdView != null) {
            if (hbAdView.getParent() != null) {
                ((ViewGroup) hbAdView.getParent()).removeView(hbAdView);
            }
        }
        mCommonBottomAdLayout.setVisibility(View.GONE);
        loadBannerExpressAd(commonBottomAd);
    }

    //过关红包弹框关闭
    @Override
    public void showPassClose() {
        // Closing the pass dialog plays the full-screen video once per claim (isGetPassHb is
        // cleared here); otherwise the banner is reloaded and the dialog dismissed directly.
        if (hbAdView != null) {
            if (hbAdView.getParent() != null) {
                ((ViewGroup) hbAdView.getParent()).removeView(hbAdView);
            }
        }
        // Set before either branch so fullVideoDone closes the pass dialog if the video plays.
        fullVideoShowType = 3;
        if (isGetPassHb) {
            isGetPassHb = false;
            // The video is started through mHandler (case 9) rather than called directly.
            Message message = new Message();
            message.what = 9;
            mHandler.sendMessage(message);
        } else {
            mCommonBottomAdLayout.setVisibility(View.GONE);
            loadBannerExpressAd(commonBottomAd);
            if (passHongBaoDialog != null && passHongBaoDialog.isShowing()) {
                passHongBaoDialog.dismiss();
                passHongBaoDialog = null;
            }
        }
    }

    //全屏视频关闭后回调执行的事项
    public void fullVideoDone() {
        // Follow-up after any full-screen close, chosen by fullVideoShowType; values outside 1 to
        // 4 do nothing.
        if (fullVideoShowType == 1) {
            if (hongBaoDialog != null && hongBaoDialog.isShowing()) {
                hongBaoDialog.dismiss();
            }
        }
        if (fullVideoShowType == 2) {
            if (loginHongBaoDialog != null && loginHongBaoDialog.isShowing()) {
                loginHongBaoDialog.dismiss();
            }
            // The login dialog branch reloads the banner without hiding the layout first.
            loadBannerExpressAd(commonBottomAd);
        }
        if (fullVideoShowType == 3) {
            if (passHongBaoDialog != null && passHongBaoDialog.isShowing()) {
                passHongBaoDialog.dismiss();
            }
            mCommonBottomAdLayout.setVisibility(View.GONE);
            loadBannerExpressAd(commonBottomAd);
        }
        if (fullVideoShowType == 4) {
            // Type 4 restarts the game level through JavaScript.
            execJS(ycGameWebView, "window.replay();");
        }
    }


    //播放全屏视频，未加载时重新加载后播放
    public void seeFullVideo() {
        // Plays the preloaded ad and clears the field; without one it sets isReloadFullVideo,
        // shows the loading dialog and requests an ad that plays on arrival.
        if (mttFullVideoAd != null) {
            //在获取到广告后展示
            mttFullVideoAd.showFullScreenVideoAd(this);
            // Cleared because an ad object is shown once; the completion callback loads the next.
            mttFullVideoAd = null;
        } else {
            Logger.d("请先加载广告");
            if (loadDialog != null && !loadDialog.isShowing()) {
                loadDialog.show();
            }
            mttFullVideoAd = null;
            isReloadFullVideo = true;
            loadFullVideoAd(closeFullVideoAd, TTAdConstant.VERTICAL);
        }
    }

    /**
     * Empty override: the back key does nothing on this screen.
     */
    @Override
    public void onBackPressed() {
    }

    /**
     * Unregisters EventBus, drops the reward ads, destroys the express ads and stops the timer
     * service.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        org.greenrobot.eventbus.EventBus.getDefault().unregister(this);
        if (mttRewardVideoAd != null) {
            mttRewardVideoAd = null;
        }
        if (mttTipRewardVideoAd != null) {
            mttTipRewardVideoAd = null;
        }

        // Only express ads are destroyed; reward videos are just dropped.
        if (mBannerTTAd != null) {
            mBannerTTAd.destroy();
        }
        if (mSwitchTTAd != null) {
            mSwitchTTAd.destroy();
        }
        if (serverIntent != null) {
            stopService(serverIntent);
        }
        f_2.c().b();
    }

    /**
     * Delivered on the main thread; it shows the interstitial when the event text is "show_ad",
     * App.isRunBackground is set and none is showing.
     */
    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(MessageEvent messageEvent) {
        if (messageEvent.getMessage().equals("show_ad")) {
            if (App.isRunBackground && !isShowSwitchAd) {
                isShowSwitchAd = true;
                // Relies on loadSwitchExpressAd having stored an ad in mSwitchTTAd.
                mSwitchTTAd.showInteractionExpressAd(MainActivity.this);
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwards results so the permission chain can move to its next step.
        MainActivityPermissionsDispatcher.onRequestPermissionsResult(MainActivity.this, requestCode, grantResults);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // UMShareAPI needs the result forwarded to finish WeChat auth.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Tips dialog choice: 1 starts a WeChat bind with the progress dialog; any other value clears
     * isToBind and closes the tips dialog.
     */
    @Override
    public void challenge(int type) {
        if (type == 1) {
            //微信登录授权
            isToBind = true;
            if (progressDialog != null && !progressDialog.isShowing()) {
                progressDialog.show();
            }
            // The profile comes back in authListener.onComplete.
            mShareAPI.getPlatformInfo(MainActivity.this, SHARE_MEDIA.WEIXIN, authListener);
        } else {
            //不绑定提现
            isToBind = false;
            if (tipsDialog != null && tipsDialog.isShowing()) {
                tipsDialog.dismiss();
            }
        }
    }

    @Override
    public void versionUpdate() {
        // Starts the download only when the version response has a non-empty link.
        if (versionInfo != null && !StringUtils.isEmpty(versionInfo.getDownUrl())) {
            downAppFile(versionInfo.getDownUrl());
        }
    }

    /**
     * Declining leaves the dialog to handle itself; a forced update still blocks the back key.
     */
    @Override
    public void cancelUpdate() {

    }

    //下载APK文件
    public void downAppFile(String url) {
        // Downloads the APK to a fixed file name in app storage, overwriting the previous copy,
        // and asks to install it when done.
        Logger.d("down url --->" + url);
        final String filePath = com.blankj.utilcode.util.PathUtils.getInternalAppFilesPath() + "/new_first_line.apk";
        Logger.d("down app path --->" + filePath);
        // Listener callbacks report progress through mHandler codes 7 and 8.
        BaseDownloadTask task = FileDownloader.getImpl().create(url);
        task.setPath(filePath);
        task.setListener(new FileDownloadListener() {
            @Override
            protected void pending(BaseDownloadTask task, int soFarBytes, int totalBytes) {

            }

            @Override
            protected void progress(BaseDownloadTask task, int soFarBytes, int totalBytes) {
                // Percentage from bytes: 512,000 of 2,048,000 gives 25. A total of 0 or below
                // gives 0, which avoids dividing by zero.
                int progress = totalBytes > 0 ? (int) (soFarBytes * 1.0 / totalBytes * 100.0) : 0;
                Logger.d("progress--->" + soFarBytes + "---" + totalBytes + "---" + progress);
                Message message = new Message();
                message.what = 7;
                message.obj = progress;
                // The progress percent is boxed into msg.obj and unboxed by case 7.
                mHandler.sendMessage(message);
            }

            @Override
            protected void paused(BaseDownloadTask task, int soFarBytes, int totalBytes) {

            }

            @Override
            protected void completed(BaseDownloadTask task) {
                c.a.a.e_2.a(MainActivity.this, "下载完成").show();
                //展示完成布局
                Message message = new Message();
                message.what = 8;
                mHandler.sendMessage(message);
                // The finish view is posted first, then the installer is opened for the saved
                // file.
                com.blankj.utilcode.util.AppUtils.installApp(filePath);
            }

            @Override
            protected void error(BaseDownloadTask task, Throwable e) {
                c.a.a.e_2.a(MainActivity.this, "下载失败").show();
                // A failed download lets the dialog show its failure state.
                versionDialog.downFailed();
            }

            @Override
            protected void warn(BaseDownloadTask task) {

            }

            @Override
            protected void connected(BaseDownloadTask task, String etag, boolean isContinue, int soFarBytes, int totalBytes) {

            }

            @Override
            protected void blockComplete(BaseDownloadTask task) {

            }

            @Override
            protected void retry(BaseDownloadTask task, Throwable ex, int retryingTimes, int soFarBytes) {

            }
        });
        // The task is kept in downTask and started right away.
        downTask = task;
        downTask.start();
    }

    @Override
    public void balanceTiXian() {
        // Balance dialog withdrawal; tiXian runs the balance and bind checks.
        TX_TYPE = 3;
        tiXian();
    }

    @Override
    public void balanceClose() {
        // Balance dialog closed: the banner is detached and the bottom banner is requested again.
        if (hbAdView != null) {
            if (hbAdView.getParent() != null) {
                ((ViewGroup) hbAdView.getParent()).removeView(hbAdView);
            }
        }
        mCommonBottomAdLayout.setVisibility(View.GONE);
        loadBannerExpressAd(commonBottomAd);
    }

    //按用户配置上报广告事件
    private class AddLogInfoTask extends AsyncTask<String, Integer, String> {

        /**
         * Position name sent with the event, such as "hb_video_ad".
         */
        public String mPos;
        /**
         * Event kind: "show", "click", "down" or "install".
         */
        public String mType;
        /**
         * Ad slot code sent with the event.
         */
        private String adCodeId;

        /**
         * The three values are fixed at creation; execute() runs the upload in the background.
         */
        public AddLogInfoTask(String adCodeId, String mPos, String mType) {
            this.adCodeId = adCodeId;
            this.mPos = mPos;
            this.mType = mType;
        }

        /**
         * Sends the event only if the user's clickInfo enables its kind. Example: a "click" event
         * goes out only when getClick() is 1. With no user or no clickInfo nothing is sent.
         */
        public void upLoadDataByType() {
            boolean isNeedSend = false;
            if (App.mUserInfo != null && App.mUserInfo.getClickInfo() != null) {
                Logger.d("adLogPostType--->" + App.mUserInfo.getAdLogPostType());
                if (App.mUserInfo.getClickInfo().getShow() == 1 && mType.equals("show")) {
                    isNeedSend = true;
                }
                if (App.mUserInfo.getClickInfo().getClick() == 1 && mType.equals("click")) {
                    isNeedSend = true;
                }
                if (App.mUserInfo.getClickInfo().getDown() == 1 && mType.equals("down")) {
                    isNeedSend = true;
                }
                if (App.mUserInfo.getClickInfo().getInstall() == 1 && mType.equals("install")) {
                    isNeedSend = true;
                }
            }
            if (isNeedSend) {
                // adLogPostType "udp" sends through LogSDK; any other value goes through the log
                // presenter.
                if (App.mUserInfo.getAdLogPostType().equals("udp")) {
                    // Comma-separated line: user id, App.appId, position, ad code, event kind.
                    LogSDK.getInstance().send(App.mUserInfo.getId() + "," + App.appId + "," + mPos + "," + adCodeId + "," + mType);
                } else {
                    // Presenter route; the empty second argument is passed as is.
                    logInfoPresenterImp.addLogInfo((App.mUserInfo != null ? App.mUserInfo.getId() : ""), "", adCodeId, mPos, mType);
                }
            }
        }

        @Override
        protected void onPreExecute() {
        }

        /**
         * Runs on AsyncTask's background executor; exceptions are caught so a missing user field
         * does not crash the app.
         */
        @Override
        protected String doInBackground(String... strings) {
            try {
                upLoadDataByType();
            } catch (Exception e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPostExecute(String s) {
        }

        @Override
        protected void onCancelled() {
        }
    }

}
