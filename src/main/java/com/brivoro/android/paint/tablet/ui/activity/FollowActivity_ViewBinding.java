/*
 * Assigns FollowActivity's seven view fields from a root view by id in the constructor, checking
 * each one's type, and clears them in unbind. The target is dropped on unbind, so a second call
 * throws.
 */
package com.brivoro.android.paint.tablet.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.ViewAnimator;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.simpledraw.tool.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class FollowActivity_ViewBinding implements Unbinder {
  public FollowActivity target;

  @UiThread
  public FollowActivity_ViewBinding(FollowActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view is not of the requested
    // class, and the quoted field name appears in that message.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mViewAnimator = Utils.findRequiredViewAsType(source, R.id.viewAnimator, "field 'mViewAnimator'", ViewAnimator.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.mListViewFollow = Utils.findRequiredViewAsType(source, R.id.listViewFollow, "field 'mListViewFollow'", ListView.class);
    target.mButtonNetworkError = Utils.findRequiredViewAsType(source, R.id.button_network_error, "field 'mButtonNetworkError'", Button.class);
    target.mUserIcon = Utils.findRequiredViewAsType(source, R.id.user_icon, "field 'mUserIcon'", CircleImageView.class);
    target.mTextTitle = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'mTextTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FollowActivity target = this.target;
    // Guards against a second unbind by failing once the target has been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.mViewAnimator = null;
    target.mSwipeRefreshLayout = null;
    target.mListViewFollow = null;
    target.mButtonNetworkError = null;
    target.mUserIcon = null;
    target.mTextTitle = null;
  }
}
