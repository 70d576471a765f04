/*
 * Binds the views of HomeFragment. The constructor looks up each view by id in the inflated layout
 * and writes it into the matching public field, failing if a view is missing or has another type.
 * unbind nulls those same fields. ButterKnife.bind creates this object in onCreateView, and the
 * fragment keeps it as its Unbinder until onDestroyView.
 */
package com.brivoro.android.paint.tablet.ui.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brivoro.android.paint.tablet.ui.widget.BannerAdFrameLayout;
import com.brivoro.android.paint.tablet.ui.widget.ObservableScrollView;
import com.brivoro.android.paint.tablet.ui.widget.ShueishaBannerView;
import com.simpledraw.tool.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Implements Unbinder so the fragment can hold it and release the views through one call.
 */
public class HomeFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind runs; null marks the bindings as cleared.
   */
  public HomeFragment target;

  @UiThread
  public HomeFragment_ViewBinding(HomeFragment target, View source) {
    this.target = target;

    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mImageUserIcon = Utils.findRequiredViewAsType(source, R.id.image_user_icon, "field 'mImageUserIcon'", CircleImageView.class);
    target.mButtonAnnounce = Utils.findRequiredViewAsType(source, R.id.button_announce, "field 'mButtonAnnounce'", ImageButton.class);
    target.mButtonCreateNewCanvas = Utils.findRequiredViewAsType(source, R.id.buttonCreateNewCanvas, "field 'mButtonCreateNewCanvas'", ImageButton.class);
    target.mButtonPreviousCanvas = Utils.findRequiredViewAsType(source, R.id.buttonPreviousCanvas, "field 'mButtonPreviousCanvas'", ImageButton.class);
    target.mButtonMyGallery = Utils.findRequiredViewAsType(source, R.id.buttonMyGallery, "field 'mButtonMyGallery'", ImageButton.class);
    target.mButtonPublish = Utils.findRequiredViewAsType(source, R.id.buttonPublish, "field 'mButtonPublish'", ImageButton.class);
    target.mButtonContest = Utils.findRequiredViewAsType(source, R.id.buttonContest, "field 'mButtonContest'", ImageButton.class);
    target.mButtonMoreOnline = Utils.findRequiredViewAsType(source, R.id.buttonMoreOnline, "field 'mButtonMoreOnline'", ImageButton.class);
    target.mObservableScrollView = Utils.findRequiredViewAsType(source, R.id.observableScrollView, "field 'mObservableScrollView'", ObservableScrollView.class);
    target.mProgressUser = Utils.findRequiredViewAsType(source, R.id.progress_user, "field 'mProgressUser'", ProgressBar.class);
    target.mImageAppLogo = Utils.findRequiredViewAsType(source, R.id.image_app_logo, "field 'mImageAppLogo'", ImageView.class);
    target.mShueishaBanner = Utils.findRequiredViewAsType(source, R.id.shueishaBanner, "field 'mShueishaBanner'", ShueishaBannerView.class);
    target.mLayoutAdFreeMessage = Utils.findRequiredViewAsType(source, R.id.layoutAdFreeMessage, "field 'mLayoutAdFreeMessage'", LinearLayout.class);
    target.mTextAdFreeMessageLink = Utils.findRequiredViewAsType(source, R.id.textAdFreeMessageLink, "field 'mTextAdFreeMessageLink'", TextView.class);
    target.mBannerFrame = Utils.findRequiredViewAsType(source, R.id.adViewBottom, "field 'mBannerFrame'", BannerAdFrameLayout.class);
    target.mButtonMdbnLibrary = Utils.findRequiredViewAsType(source, R.id.button_mdbn_library, "field 'mButtonMdbnLibrary'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeFragment target = this.target;
    // A second unbind throws IllegalStateException, so the fragment must call unbind exactly once
    // per bind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields so a repeated call is caught by the check above.
    this.target = null;

    // The fields cleared here must match those set in the constructor; a view added to one list
    // must be added to the other.
    target.mToolbar = null;
    target.mImageUserIcon = null;
    target.mButtonAnnounce = null;
    target.mButtonCreateNewCanvas = null;
    target.mButtonPreviousCanvas = null;
    target.mButtonMyGallery = null;
    target.mButtonPublish = null;
    target.mButtonContest = null;
    target.mButtonMoreOnline = null;
    target.mObservableScrollView = null;
    target.mProgressUser = null;
    target.mImageAppLogo = null;
    target.mShueishaBanner = null;
    target.mLayoutAdFreeMessage = null;
    target.mTextAdFreeMessageLink = null;
    target.mBannerFrame = null;
    target.mButtonMdbnLibrary = null;
  }
}
