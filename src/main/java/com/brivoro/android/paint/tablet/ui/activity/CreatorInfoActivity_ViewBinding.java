/*
 * Attaches the creator profile layout to the seventeen @BindView fields of CreatorInfoActivity
 * through ButterKnife. The constructor assigns each field from the given root view, and unbind
 * clears the same fields and the target reference. The views are therefore reachable through these
 * fields only between the two calls, and unbind can succeed once. The toolbar action-item views
 * are not bound here; the activity looks them up itself after binding.
 */
package com.brivoro.android.paint.tablet.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.simpledraw.tool.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class CreatorInfoActivity_ViewBinding implements Unbinder {
  public CreatorInfoActivity target;

  /**
   * Marked for the UI thread. Each required lookup throws if its id is absent or its view has
   * another type, naming the field in the message. A layout change that drops or retypes one of
   * these views therefore fails at bind time, before onCreate reads the fields that follow
   * binding.
   */
  @UiThread
  public CreatorInfoActivity_ViewBinding(CreatorInfoActivity target, View source) {
    this.target = target;

    target.mImageHeader = Utils.findRequiredViewAsType(source, R.id.image_header, "field 'mImageHeader'", ImageView.class);
    target.mImageUserIcon = Utils.findRequiredViewAsType(source, R.id.image_user_icon, "field 'mImageUserIcon'", CircleImageView.class);
    target.mTextUserName = Utils.findRequiredViewAsType(source, R.id.text_user_name, "field 'mTextUserName'", TextView.class);
    target.mTextProfile = Utils.findRequiredViewAsType(source, R.id.text_profile, "field 'mTextProfile'", TextView.class);
    target.mGridViewWorks = Utils.findRequiredViewAsType(source, R.id.gridViewWorks, "field 'mGridViewWorks'", RecyclerView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mCollapsingToolbarLayout = Utils.findRequiredViewAsType(source, R.id.collapsingToolbarLayout, "field 'mCollapsingToolbarLayout'", CollapsingToolbarLayout.class);
    target.mAppBarLayout = Utils.findRequiredViewAsType(source, R.id.appBarLayout, "field 'mAppBarLayout'", AppBarLayout.class);
    target.mLayoutFollow = Utils.findRequiredViewAsType(source, R.id.layout_follow, "field 'mLayoutFollow'", FrameLayout.class);
    target.mTextFollow = Utils.findRequiredViewAsType(source, R.id.text_follow, "field 'mTextFollow'", TextView.class);
    target.mLayoutFollower = Utils.findRequiredViewAsType(source, R.id.layout_follower, "field 'mLayoutFollower'", FrameLayout.class);
    target.mTextFollower = Utils.findRequiredViewAsType(source, R.id.text_follower, "field 'mTextFollower'", TextView.class);
    target.mButtonAddFollow = Utils.findRequiredViewAsType(source, R.id.button_add_follow, "field 'mButtonAddFollow'", Button.class);
    target.mButtonRemoveFollow = Utils.findRequiredViewAsType(source, R.id.button_remove_follow, "field 'mButtonRemoveFollow'", Button.class);
    target.mToolbarUserIcon = Utils.findRequiredViewAsType(source, R.id.toolbar_user_icon, "field 'mToolbarUserIcon'", CircleImageView.class);
    target.mToolbarUserName = Utils.findRequiredViewAsType(source, R.id.toolbar_user_name, "field 'mToolbarUserName'", TextView.class);
    target.mButtonPublishSetting = Utils.findRequiredViewAsType(source, R.id.button_publish_setting, "field 'mButtonPublishSetting'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is taken and cleared before the fields, so a second call finds null and throws
    // IllegalStateException. Nulling each field means the activity no longer holds these views
    // once unbound.
    CreatorInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImageHeader = null;
    target.mImageUserIcon = null;
    target.mTextUserName = null;
    target.mTextProfile = null;
    target.mGridViewWorks = null;
    target.mToolbar = null;
    target.mCollapsingToolbarLayout = null;
    target.mAppBarLayout = null;
    target.mLayoutFollow = null;
    target.mTextFollow = null;
    target.mLayoutFollower = null;
    target.mTextFollower = null;
    target.mButtonAddFollow = null;
    target.mButtonRemoveFollow = null;
    target.mToolbarUserIcon = null;
    target.mToolbarUserName = null;
    target.mButtonPublishSetting = null;
  }
}
