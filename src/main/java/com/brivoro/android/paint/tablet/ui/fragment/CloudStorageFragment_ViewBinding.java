/*
 * Wires the fragment's view fields in the ButterKnife style: the constructor looks up each id
 * inside the inflated layout and assigns the typed view to the matching field of target, and
 * unbind sets the same fields back to null. CloudStorageFragment gets an instance through
 * ButterKnife.bind in onCreateView, keeps it as its Unbinder and calls unbind from onDestroyView,
 * so the two steps must each run once and in that order.
 */
package com.brivoro.android.paint.tablet.ui.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.ViewAnimator;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.simpledraw.tool.R;

public class CloudStorageFragment_ViewBinding implements Unbinder {
  /**
   * Holds the bound fragment until unbind; null afterwards marks the binding as spent.
   */
  public CloudStorageFragment target;

  @UiThread
  public CloudStorageFragment_ViewBinding(CloudStorageFragment target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field in the quoted string if the id is missing
    // from source or the view has another type, so a layout change shows up here.
    target.mListViewFile = Utils.findRequiredViewAsType(source, R.id.listViewComic, "field 'mListViewFile'", ListView.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.mViewAnimator = Utils.findRequiredViewAsType(source, R.id.viewAnimator, "field 'mViewAnimator'", ViewAnimator.class);
    target.mButtonNetworkError = Utils.findRequiredViewAsType(source, R.id.button_network_error, "field 'mButtonNetworkError'", Button.class);
    target.mButtonNoItem = Utils.findRequiredViewAsType(source, R.id.button_no_item, "field 'mButtonNoItem'", Button.class);
    target.mSpinner = Utils.findRequiredViewAsType(source, R.id.spin_team_list, "field 'mSpinner'", Spinner.class);
    target.mDirectoryBar = Utils.findRequiredViewAsType(source, R.id.layout_directory, "field 'mDirectoryBar'", LinearLayout.class);
    target.mButtonParentDirectory = Utils.findRequiredViewAsType(source, R.id.button_parent_directory, "field 'mButtonParentDirectory'", ImageButton.class);
    target.mTextDirectoryPath = Utils.findRequiredViewAsType(source, R.id.text_directory, "field 'mTextDirectoryPath'", TextView.class);
    target.mButtonCloudSettings = Utils.findRequiredViewAsType(source, R.id.button_cloud_settings, "field 'mButtonCloudSettings'", ImageButton.class);
    target.mButtonUnlockPay = Utils.findRequiredViewAsType(source, R.id.button_unlock_pay, "field 'mButtonUnlockPay'", Button.class);
    target.mButtonUnlockReward = Utils.findRequiredViewAsType(source, R.id.button_unlock_reward, "field 'mButtonUnlockReward'", Button.class);
    target.mTextFunctionDescription = Utils.findRequiredViewAsType(source, R.id.text_function_description, "field 'mTextFunctionDescription'", TextView.class);
    target.mTextPromptTitle = Utils.findRequiredViewAsType(source, R.id.text_prompt_title, "field 'mTextPromptTitle'", TextView.class);
    target.mTextMessage1 = Utils.findRequiredViewAsType(source, R.id.text_message_1, "field 'mTextMessage1'", TextView.class);
    target.mTextMessage2 = Utils.findRequiredViewAsType(source, R.id.text_message_2, "field 'mTextMessage2'", TextView.class);
    target.mTextViewMessageNoItem = Utils.findRequiredViewAsType(source, R.id.textView_message_no_item, "field 'mTextViewMessageNoItem'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CloudStorageFragment target = this.target;
    // A second unbind throws rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so the state check above fails on any later call.
    this.target = null;

    // Nulls the same seventeen fields, in the same order as the constructor, releasing the views.
    target.mListViewFile = null;
    target.mSwipeRefreshLayout = null;
    target.mViewAnimator = null;
    target.mButtonNetworkError = null;
    target.mButtonNoItem = null;
    target.mSpinner = null;
    target.mDirectoryBar = null;
    target.mButtonParentDirectory = null;
    target.mTextDirectoryPath = null;
    target.mButtonCloudSettings = null;
    target.mButtonUnlockPay = null;
    target.mButtonUnlockReward = null;
    target.mTextFunctionDescription = null;
    target.mTextPromptTitle = null;
    target.mTextMessage1 = null;
    target.mTextMessage2 = null;
    target.mTextViewMessageNoItem = null;
  }
}
