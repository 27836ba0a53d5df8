/*
 * Shows a loading dialog whose image plays a frame animation, started as soon as the layout is
 * inflated; touches outside do not close it.
 */
package com.zenrenor.zzlx.ui.custom;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.zenrenor.zzlx.R;

public class LoadDialog extends Dialog implements View.OnClickListener {

    private Context mContext;
    ImageView mLoadingIv;

    public LoadDialog(Context context) {
        super(context);
        mContext = context;
    }

    public LoadDialog(Context context, int theme) {
        super(context, theme);
        mContext = context;
    }

    private void initView(){
        mLoadingIv = findViewById(R.id.iv_loading);
        // The cast needs the image's background in the layout to be an AnimationDrawable, and
        // start() then plays it as that drawable defines, looping or once.
        AnimationDrawable animationDrawable = (AnimationDrawable) mLoadingIv.getBackground();
        animationDrawable.start();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.load_dialog_view);
        setCanceledOnTouchOutside(false);
        initView();
    }

}
