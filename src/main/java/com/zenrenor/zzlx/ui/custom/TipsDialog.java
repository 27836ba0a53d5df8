/*
 * Shows a one-button tip whose text and action depend on type: 1 asks the user to bind an account,
 * and any other value invites another game challenge with the amount required. A tap on the bottom
 * bar hands the current type to the TipsListener and dismisses, so the caller branches on the same
 * value that chose the text.
 */
package com.zenrenor.zzlx.ui.custom;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenrenor.zzlx.R;

public class TipsDialog extends Dialog  {

    private Context mContext;
    public TipsListener tipsListener;
    LinearLayout mTipsLayout;
    TextView mTipsContentTv;
    TextView mTipsBtnShowTv;

    /**
     * Defaults to 1, so a tap before updateTipsInfo reports 1.
     */
    public int type = 1;//1 绑定微信 2挑战游戏


    public TipsDialog(Context context) {
        super(context);
        mContext = context;
    }

    public TipsDialog(Context context, int theme) {
        super(context, theme);
        mContext = context;
    }

    private void initView(){
        mTipsLayout = findViewById(R.id.layout_tips_bottom);
        mTipsContentTv = findViewById(R.id.tv_tips_content);
        mTipsBtnShowTv = findViewById(R.id.tv_btn_show);
        mTipsLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener receives type before dismiss runs; a listener must be set by then.
                tipsListener.challenge(type);
                dismiss();
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tips_dialog_view);
        setCanceledOnTouchOutside(false);
        initView();
    }

    //点击提示按钮监听
    public interface TipsListener{
        void challenge(int type);
    }

    public void setTipsListener(TipsListener listener){
        tipsListener = listener;
    }

    //更新提示信息
    public void updateTipsInfo(int type,double total){
        this.type = type;
        // Any value other than 1 gets the challenge text, where total is joined using Java's
        // double-to-string, so 20 appears as 20.0.
        if(type == 1){
            mTipsContentTv.setText("提现需绑定实名微信号~");
            mTipsBtnShowTv.setText("去绑定");
        }else{
            mTipsContentTv.setText("红包金额需要达到"+ total  + "元才能继续提现，继续挑战游戏吧!");
            mTipsBtnShowTv.setText("去挑战");
        }

    }

}
