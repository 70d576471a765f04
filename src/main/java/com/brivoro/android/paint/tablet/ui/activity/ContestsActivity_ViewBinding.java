/*
 * Binds the activity's five view fields by looking each id up in the given source view and casting
 * it to the field's type. It fails with the field name in the message when a view is missing or
 * has the wrong type. unbind clears every field and the target, and a second call throws because
 * the target is already null. Once unbound, ContestsActivity's load callbacks see null fields and
 * stop.
 */
package com.brivoro.android.paint.tablet.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ViewAnimator;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.simpledraw.tool.R;

public class ContestsActivity_ViewBinding implements Unbinder {
  public ContestsActivity target;

  @UiThread
  public ContestsActivity_ViewBinding(ContestsActivity target, View source) {
    this.target = target;

    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mViewAnimator = Utils.findRequiredViewAsType(source, R.id.viewAnimator, "field 'mViewAnimator'", ViewAnimator.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.mListContests = Utils.findRequiredViewAsType(source, R.id.listContests, "field 'mListContests'", GridView.class);
    target.mButtonNetworkError = Utils.findRequiredViewAsType(source, R.id.button_network_error, "field 'mButtonNetworkError'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ContestsActivity target = this.target;
    // Guards against a second unbind, because the first call clears the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.mViewAnimator = null;
    target.mSwipeRefreshLayout = null;
    target.mListContests = null;
    target.mButtonNetworkError = null;
  }
}
