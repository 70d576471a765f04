/*
 * Assigns the nine bound view fields of IllustrationListFragment from an inflated layout and nulls
 * them again. It acts as the Unbinder that the fragment stores from ButterKnife.bind and calls in
 * onDestroyView. The constructor looks up each view by id in source and writes it straight into
 * the target's public fields.
 */
package com.brivoro.android.paint.tablet.ui.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.ViewAnimator;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.simpledraw.tool.R;

public class IllustrationListFragment_ViewBinding implements Unbinder {
  /**
   * Fragment whose fields are set; becomes null once unbind has run.
   */
  public IllustrationListFragment target;

  @UiThread
  public IllustrationListFragment_ViewBinding(IllustrationListFragment target, View source) {
    this.target = target;

    target.mListViewIllustration = Utils.findRequiredViewAsType(source, R.id.listViewIllustration, "field 'mListViewIllustration'", ListView.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.mViewAnimator = Utils.findRequiredViewAsType(source, R.id.viewAnimator, "field 'mViewAnimator'", ViewAnimator.class);
    target.mButtonNetworkError = Utils.findRequiredViewAsType(source, R.id.button_network_error, "field 'mButtonNetworkError'", Button.class);
    target.mButtonNoItem = Utils.findRequiredViewAsType(source, R.id.button_no_item, "field 'mButtonNoItem'", Button.class);
    target.mButtonLogin = Utils.findRequiredViewAsType(source, R.id.button_login, "field 'mButtonLogin'", Button.class);
    target.mSpinner = Utils.findRequiredViewAsType(source, R.id.spin_team_list, "field 'mSpinner'", Spinner.class);
    target.buttonAboutCloud = Utils.findRequiredViewAsType(source, R.id.text_button_about_cloud, "field 'buttonAboutCloud'", Button.class);
    target.buttonSignup = Utils.findRequiredViewAsType(source, R.id.text_button_signup, "field 'buttonSignup'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IllustrationListFragment target = this.target;
    // target is set to null on the first call, so a second unbind throws instead of clearing
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mListViewIllustration = null;
    target.mSwipeRefreshLayout = null;
    target.mViewAnimator = null;
    target.mButtonNetworkError = null;
    target.mButtonNoItem = null;
    target.mButtonLogin = null;
    target.mSpinner = null;
    target.buttonAboutCloud = null;
    target.buttonSignup = null;
  }
}
