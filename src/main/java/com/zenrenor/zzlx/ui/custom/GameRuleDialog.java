/*
 * Shows a fixed rules layout that closes only through its close icon, because touches outside are
 * turned off in onCreate.
 */
package com.zenrenor.zzlx.ui.custom;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.zenrenor.zzlx.R;

public class GameRuleDialog extends Dialog {

    private Context mContext;
    ImageView mCloseIv;


    public GameRuleDialog(Context context) {
        super(context);
        mContext = context;
    }

    public GameRuleDialog(Context context, int theme) {
        super(context, theme);
        mContext = context;
    }

    private void initView(){
        mCloseIv = findViewById(R.id.iv_game_close);
        // initView runs after setContentView in onCreate, so the icon can be found here; tapping
        // it only dismisses and sends no callback to the caller.
        mCloseIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.game_rule_view);
        setCanceledOnTouchOutside(false);
        initView();
    }

}
