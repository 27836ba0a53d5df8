/*
 * Moves a red-packet dialog through two stages and reports each tap to a HongBaoListener. First
 * the show layer offers an open icon. updateHBState then switches layers, sets the close text and
 * records state, and that state decides what the double and close taps do. While state is 0, a
 * double tap asks the listener to double and a close tap asks for a new full-screen video without
 * closing; in any other state double taps are ignored and close just dismisses. The views exist
 * only after onCreate, so showDialog must come before either update method.
 */
package com.zenrenor.zzlx.ui.custom;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenrenor.zzlx.R;
import com.zenrenor.zzlx.util.MatrixUtils;

public class HongBaoDialog extends Dialog implements View.OnClickListener {

    private Context mContext;
    private ImageView mOpenHbIv;
    private FrameLayout mHbShowLayout;
    private FrameLayout mHbDetailLayout;
    private ImageView mDoubleMoneyIv;
    private TextView mCloseHbTv;
    private TextView mNewPerMoneyTv;
    private ImageView mDoubleNumIv;
    private TextView mDoubleNumTv;
    public HongBaoListener hongBaoListener;
    /**
     * Starts at 0 until updateHBState is first called, so any double or close tap before that
     * follows the state-0 rules.
     */
    private int state;//红包状态：
    // 0 可翻倍，点击关闭请求加载新的全屏视频
    // 1 不能再翻倍，点击关闭退出红包

    public HongBaoDialog(Context context) {
        super(context);
        mContext = context;
    }

    public HongBaoDialog(Context context, int theme) {
        super(context, theme);
        mContext = context;
    }

    private void initView(){
        mHbShowLayout = findViewById(R.id.layout_hb_show);
        mHbDetailLayout = findViewById(R.id.layout_hb_detail);
        mOpenHbIv = findViewById(R.id.iv_open_hb);
        mDoubleMoneyIv = findViewById(R.id.iv_double_money);
        mCloseHbTv = findViewById(R.id.tv_close_hb);
        mNewPerMoneyTv =  findViewById(R.id.tv_new_per_money);
        mDoubleNumIv = findViewById(R.id.iv_double_num);
        mDoubleNumTv = findViewById(R.id.tv_double_num);
        mOpenHbIv.setOnClickListener(this);
        mDoubleMoneyIv.setOnClickListener(this);
        mCloseHbTv.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.iv_open_hb:
                // The open tap reaches the listener whatever the state, and the dialog stays open
                // so the caller can follow it with updateHBState.
                hongBaoListener.openHB();
                break;
            case R.id.iv_double_money:
                if(state == 0){
                    hongBaoListener.doubleHB();
                }
                break;
            case R.id.tv_close_hb:
                // In state 0 the close tap does not dismiss; the listener decides what comes next.
                if(state == 0){
                    hongBaoListener.newFullVideo();
                }else{
                    dismiss();
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.hongbao_dialog);
        setCanceledOnTouchOutside(false);
        initView();
    }

    //点击功能监听
    public interface HongBaoListener{
        void openHB();
        void doubleHB();
        void newFullVideo();
    }

    public void setHongBaoListener(HongBaoListener listener){
        hongBaoListener = listener;
    }

    /**
     * 展示dialog
     */
    public void showDialog() {
        this.show();
        Window window = this.getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(layoutParams);
    }

    //更新红包状态
    public void updateHBState(int type , double money){
        // Any nonzero type, not only 1, takes the else branch and is stored, so onClick then
        // treats it the same as 1.
        this.state = type;
        // State 0 swaps the show layer for the detail layer but leaves the amount text as it is.
        // money is shown only in the other branch.
        if (type == 0) {
            mHbShowLayout.setVisibility(View.GONE);
            mHbDetailLayout.setVisibility(View.VISIBLE);
            mCloseHbTv.setText("直接领取");

        } else {
            // Swaps the double icon for its after-doubling image and hides both the double count
            // icon and its text.
            mDoubleMoneyIv.setImageResource(R.mipmap.new_double_after);
            mDoubleNumIv.setVisibility(View.GONE);
            mDoubleNumTv.setVisibility(View.GONE);
            mCloseHbTv.setText("点击关闭");

            mNewPerMoneyTv.setText(""+MatrixUtils.getPrecisionMoney(money));
        }

    }

    //更新红包金额
    public void updateNewPerInfo(double total){
        // Writes only the amount text and leaves the layers and state as they are.
        mNewPerMoneyTv.setText(""+MatrixUtils.getPrecisionMoney(total));
    }
}
