/*
 * Runs a red-packet dialog for a passed stage and forwards its four taps to a PassHBListener.
 * onCreate inflates the layout, and initView finds the views and starts a three-second countdown
 * whose end shows the close icon on the first layer. updatePassHBInfo swaps to the detail layer
 * and fills in the threshold, current amount and balance. shoAddAd adds a view to the ad frame,
 * and reShowAddAd hides the close icon and runs the countdown again. Tapping the detail close icon
 * notifies the listener and then dismisses.
 */
package com.zenrenor.zzlx.ui.custom;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.orhanobut.logger.Logger;

import com.zenrenor.zzlx.R;
import com.zenrenor.zzlx.util.MatrixUtils;

public class PassHongBaoDialog extends Dialog implements View.OnClickListener {

    private Context mContext;
    FrameLayout mHbAdLayout;
    TextView mTiXianDescTv;
    TextView mTiXianMoneyTv;
    TextView mBalanceTv;
    ImageView mDetailCloseIv;
    public PassHBListener passHBListener;
    FrameLayout mLoginHbShowLayout;
    FrameLayout mLoginHbDetailLayout;
    ImageView mShowCloseIv;
    ImageView mLoginHbOpenIv;

    TextView mCurrentShutMoneyTv;

    /**
     * Created in initView and restarted by reShowAddAd; it only ever makes the show-layer close
     * icon visible.
     */
    CountDownTimer countDownTimer;//关闭按钮延时显示


    public PassHongBaoDialog(Context context) {
        super(context);
        mContext = context;
    }

    public PassHongBaoDialog(Context context, int theme) {
        super(context, theme);
        mContext = context;
    }

    private void initView(){
        mHbAdLayout = findViewById(R.id.layout_hb_ad);
        mTiXianDescTv = findViewById(R.id.tv_tixian);
        mTiXianMoneyTv = findViewById(R.id.tv_tixian_money);
        // Because setFlags drops all other paint flags, anti-aliasing is restored right after.
        mTiXianMoneyTv.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        mTiXianMoneyTv.getPaint().setAntiAlias(true);
        mTiXianMoneyTv.setOnClickListener(this);
        mLoginHbShowLayout = findViewById(R.id.layout_login_hb_show);
        mLoginHbDetailLayout = findViewById(R.id.layout_login_hb_detail);
        mShowCloseIv = findViewById(R.id.iv_show_close);
        mLoginHbOpenIv = findViewById(R.id.iv_login_hb_open);
        mBalanceTv = findViewById(R.id.tv_user_balance);
        mDetailCloseIv = findViewById(R.id.iv_hb_detail_close);
        mCurrentShutMoneyTv = findViewById(R.id.tv_current_shut_money);
        mLoginHbOpenIv.setOnClickListener(this);
        mShowCloseIv.setOnClickListener(this);
        mDetailCloseIv.setOnClickListener(this);

        // Ticks about once a second for three seconds and logs the remaining time in whole seconds
        // by integer division, e.g. 2400 ms logs 2.
        countDownTimer = new CountDownTimer(3000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                Logger.d("广告倒计时--->" + millisUntilFinished / 1000);
            }

            @Override
            public void onFinish() {
                mShowCloseIv.setVisibility(View.VISIBLE);
            }
        };
        countDownTimer.start();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.iv_login_hb_open:
                passHBListener.openPassHB();
                break;
            case R.id.iv_show_close:
                // This close only notifies the listener and leaves the dialog open.
                passHBListener.showPassClose();
                break;
            case R.id.tv_tixian_money:
                passHBListener.passTiXian();
                break;
            case R.id.iv_hb_detail_close:
                // Notifying first, then dismissing, keeps the callback ahead of the dialog going
                // away.
                passHBListener.passInfoClose();
                dismiss();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pass_hongbao_dialog);
        setCanceledOnTouchOutside(false);
        initView();
    }

    //点击提现监听
    public interface PassHBListener{
        void passTiXian();
        void passInfoClose();
        void openPassHB();
        void showPassClose();
    }

    public void setPassHBListener(PassHBListener listener){
        passHBListener = listener;
    }

    /**
     * 展示dialog
     */
    public void showDialog() {
        // Calling show() first makes sure onCreate has run; the window is then set to match the
        // screen's width and height.
        this.show();
        Window window = this.getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(layoutParams);
    }

    //更新余额和提现文本信息
    public void updatePassHBInfo(double tixianPrice,double currentShutMoney,double balance, View adView){
        // The threshold is cast to int for display, so 20.99 reads as 20; values of zero or less
        // leave the text alone.
        if(tixianPrice>0){
            mTiXianDescTv.setText("满"+ (int)tixianPrice+"元才能提现");
        }

        // Only this method switches from the show layer to the detail layer.
        mLoginHbShowLayout.setVisibility(View.GONE);
        mLoginHbDetailLayout.setVisibility(View.VISIBLE);
        mCurrentShutMoneyTv.setText(""+ MatrixUtils.getPrecisionMoney(currentShutMoney));
        mBalanceTv.setText(""+ MatrixUtils.getPrecisionMoney(balance));
    }

    public void shoAddAd(View adView){
        // Each call adds one more child to the ad frame without removing earlier ones; the view
        // must not already have a parent.
        mHbAdLayout.addView(adView);
    }

    public void reShowAddAd(View adView){
        // Hiding the icon and starting the countdown again means it reappears only when this new
        // countdown finishes.
        mShowCloseIv.setVisibility(View.GONE);
        countDownTimer.start();
    }

}
