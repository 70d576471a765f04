/*
 * Connects a WelcomeActivity's view fields to views found under a root view, and clears them
 * again. The constructor looks up six views by resource id and casts each to its field's type.
 * unbind() then nulls those same fields and the stored target, so it can succeed only once per
 * binding.
 */
package com.brivoro.android.paint.tablet.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brivoro.android.paint.tablet.ui.widget.BannerAdFrameLayout;
import com.simpledraw.tool.R;

public class WelcomeActivity_ViewBinding implements Unbinder {
  /**
   * Kept so that unbind() knows which activity to clear. It is null after unbind() runs.
   */
  public WelcomeActivity target;

  @UiThread
  public WelcomeActivity_ViewBinding(WelcomeActivity target, View source) {
    this.target = target;

    // Butter Knife's findRequiredViewAsType throws IllegalStateException, naming the quoted field,
    // if the id is absent under source or the view has a different type.
    target.mImageBackground = Utils.findRequiredViewAsType(source, R.id.image_background, "field 'mImageBackground'", ImageView.class);
    target.mButtonNewAccount = Utils.findRequiredViewAsType(source, R.id.button_new_account, "field 'mButtonNewAccount'", Button.class);
    target.mButtonLogin = Utils.findRequiredViewAsType(source, R.id.button_login, "field 'mButtonLogin'", Button.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mImageLogo = Utils.findRequiredViewAsType(source, R.id.image_logo, "field 'mImageLogo'", ImageView.class);
    target.mAdFrame = Utils.findRequiredViewAsType(source, R.id.adViewBottom, "field 'mAdFrame'", BannerAdFrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WelcomeActivity target = this.target;
    // A second unbind() call stops here, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImageBackground = null;
    target.mButtonNewAccount = null;
    target.mButtonLogin = null;
    target.mToolbar = null;
    target.mImageLogo = null;
    target.mAdFrame = null;
  }
}
