/*
 * Template for activities: onCreate inflates the layout given by getLayoutId, binds ButterKnife
 * views, then calls initData, initVars and initViews in that fixed order.
 */
package com.zenrenor.zzlx.ui.activity;

import android.app.Activity;
import android.os.Bundle;

import butterknife.ButterKnife;

public abstract class BaseActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        // Binding has to follow setContentView so the annotated views exist, and it has to come
        // before the init hooks so they see bound views.
        ButterKnife.bind(this);
        initData(savedInstanceState);
        initVars();
        initViews();
    }

    protected abstract int getLayoutId();

    protected abstract void initData(Bundle savedInstanceState);

    protected abstract void initVars();

    protected abstract void initViews();
}
