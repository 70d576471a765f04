/*
 * Binds twelve views of the user-content pager screen into fields of a UserContentPagerActivity,
 * and later releases them. The constructor looks up each view by id inside the given source view
 * and assigns it to the matching target field. unbind nulls the same fields and drops its
 * reference to the target, so it may run only once per binding.
 */
package com.brivoro.android.paint.tablet.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brivoro.android.paint.tablet.ui.widget.HackyViewPager;
import com.simpledraw.tool.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class UserContentPagerActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind. After that it is null, which is how a second unbind
   * call is detected.
   */
  public UserContentPagerActivity target;

  @UiThread
  public UserContentPagerActivity_ViewBinding(UserContentPagerActivity target, View source) {
    // The source must be a view tree that contains all twelve ids, because every lookup below is a
    // required one.
    this.target = target;

    // ButterKnife's required lookup fails with an IllegalStateException whose message includes the
    // quoted field description when the id is missing or the view is of another type.
    target.mHackyViewPager = Utils.findRequiredViewAsType(source, R.id.hackyViewPager, "field 'mHackyViewPager'", HackyViewPager.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mTextViewName = Utils.findRequiredViewAsType(source, R.id.textViewName, "field 'mTextViewName'", TextView.class);
    target.mTextViewComment = Utils.findRequiredViewAsType(source, R.id.textViewComment, "field 'mTextViewComment'", TextView.class);
    target.mTextCommentCount = Utils.findRequiredViewAsType(source, R.id.text_comment_count, "field 'mTextCommentCount'", TextView.class);
    target.mImageViewComment = Utils.findRequiredViewAsType(source, R.id.imageViewComment, "field 'mImageViewComment'", ImageView.class);
    target.mImageViewShare = Utils.findRequiredViewAsType(source, R.id.imageViewShare, "field 'mImageViewShare'", ImageView.class);
    target.mToggleButtonStar = Utils.findRequiredViewAsType(source, R.id.toggleButtonStar, "field 'mToggleButtonStar'", ToggleButton.class);
    target.mUserIcon = Utils.findRequiredViewAsType(source, R.id.user_icon, "field 'mUserIcon'", CircleImageView.class);
    target.mImageViewMore = Utils.findRequiredViewAsType(source, R.id.imageViewMore, "field 'mImageViewMore'", ImageView.class);
    target.mImageViewBrowser = Utils.findRequiredViewAsType(source, R.id.imageViewBrowser, "field 'mImageViewBrowser'", ImageView.class);
    target.mAreaFooter = Utils.findRequiredViewAsType(source, R.id.area_footer, "field 'mAreaFooter'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // A local copy is taken so the fields can still be cleared after this.target is set to null.
    UserContentPagerActivity target = this.target;
    // A second unbind call throws here instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing each view field lets the activity keep no reference to views from its torn-down
    // layout.
    target.mHackyViewPager = null;
    target.mToolbar = null;
    target.mTextViewName = null;
    target.mTextViewComment = null;
    target.mTextCommentCount = null;
    target.mImageViewComment = null;
    target.mImageViewShare = null;
    target.mToggleButtonStar = null;
    target.mUserIcon = null;
    target.mImageViewMore = null;
    target.mImageViewBrowser = null;
    target.mAreaFooter = null;
  }
}
