/*
 * Shows a full-screen dialog with the user's balance and a withdrawal threshold, and passes its
 * two taps to a listener supplied by the caller. onCreate inflates the layout and finds the views,
 * so showDialog has to run before updateBalanceInfo, which writes into those views. A tap on the
 * underlined money text asks the listener to withdraw. A tap on the close icon tells the listener
 * and then dismisses the dialog.
 */
package com.zenrenor.zzlx.ui.custom;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenrenor.zzlx.R;
import com.zenrenor.zzlx.util.MatrixUtils;

public class BalanceDialog extends Dialog implements View.OnClickListener {

    private Context mContext;
    FrameLayout mHbAdLayout;
    TextView mTiXianDescTv;
    TextView mTiXianMoneyTv;
    TextView mBalanceTv;
    ImageView mDetailCloseIv;
    /**
     * Receives the withdraw and close taps; it is set through setBalanceTiXianListener and must be
     * in place before either tap is handled.
     */
    public BalanceTiXianListener balanceTiXianListener;


    public BalanceDialog(Context context) {
        super(context);
        mContext = context;
    }

    public BalanceDialog(Context context, int theme) {
        super(context, theme);
        mContext = context;
    }

    private void initView(){
        mHbAdLayout = findViewById(R.id.layout_hb_ad);
        mTiXianDescTv = findViewById(R.id.tv_tixian);
        mTiXianMoneyTv = findViewById(R.id.tv_tixian_money);
        // setFlags replaces every paint flag with underline alone, which is why anti-aliasing is
        // switched back on in the next step.
        mTiXianMoneyTv.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        mTiXianMoneyTv.getPaint().setAntiAlias(true);
        mTiXianMoneyTv.setOnClickListener(this);
        mBalanceTv = findViewById(R.id.tv_user_balance);
        mDetailCloseIv = findViewById(R.id.iv_hb_detail_close);
        mDetailCloseIv.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.tv_tixian_money:
                balanceTiXianListener.balanceTiXian();
                break;
            case R.id.iv_hb_detail_close:
                balanceTiXianListener.balanceClose();
                // The listener is told before dismiss runs, so it still sees the dialog showing.
                dismiss();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.balance_dialog);
        // Touches outside the dialog do not close it.
        setCanceledOnTouchOutside(false);
        initView();
    }

    //点击提现监听
    public interface BalanceTiXianListener{
        void balanceTiXian();
        void balanceClose();
    }

    public void setBalanceTiXianListener(BalanceTiXianListener listener){
        balanceTiXianListener = listener;
    }

    /**
     * 展示dialog
     */
    public void showDialog() {
        // On the first call show() creates the dialog, which runs onCreate and initView; the
        // window is then resized to fill the screen both ways.
        this.show();
        Window window = this.getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(layoutParams);
    }

    //更新余额和提现文本信息
    public void updateBalanceInfo(double tixianPrice,double balance,View adView){
        // A threshold of zero or less keeps the layout's own text; otherwise it is cut to an int,
        // so 10.9 is shown as 10.
        if(tixianPrice>0){
            mTiXianDescTv.setText("满"+ (int)tixianPrice+"元才能提现");
        }

        // Joining with an empty string gives setText a String built from the formatted balance.
        mBalanceTv.setText(""+ MatrixUtils.getPrecisionMoney(balance));
    }

}
