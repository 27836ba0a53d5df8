/*
 * Fills five MainActivity view fields by looking up each one by id beneath a source view. The
 * lookup fails if a view is missing or has the wrong type. unbind nulls those fields again and can
 * be called only once.
 */
package com.zenrenor.zzlx.ui.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenrenor.zzlx.R;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  public MainActivity_ViewBinding(MainActivity target) {
    // Searches from the window's decor view, so the activity's content must already be set when
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  public MainActivity_ViewBinding(MainActivity target, View source) {
    this.target = target;

    // Throws if the id is absent or the view is of another type. The quoted field name appears in
    // that error message.
    target.mGameLayout = Utils.findRequiredViewAsType(source, R.id.layout_game_content, "field 'mGameLayout'", FrameLayout.class);
    target.mPassAdLayout = Utils.findRequiredViewAsType(source, R.id.layout_pass_ad, "field 'mPassAdLayout'", FrameLayout.class);
    target.mCommonBottomAdLayout = Utils.findRequiredViewAsType(source, R.id.banner_express_container, "field 'mCommonBottomAdLayout'", FrameLayout.class);
    target.mSplashContainer = Utils.findRequiredViewAsType(source, R.id.splash_container, "field 'mSplashContainer'", FrameLayout.class);
    target.mPassGuangIv = Utils.findRequiredViewAsType(source, R.id.iv_pass_bg, "field 'mPassGuangIv'", ImageView.class);
  }

  @Override
  public void unbind() {
    MainActivity target = this.target;
    // A second unbind throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mGameLayout = null;
    target.mPassAdLayout = null;
    target.mCommonBottomAdLayout = null;
    target.mSplashContainer = null;
    target.mPassGuangIv = null;
  }
}
