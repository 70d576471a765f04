/*
 * Binds the views of an inflated storage-browser layout to the matching fields of
 * SdStorageFragment, and later clears those fields. The constructor looks up each id under the
 * given root view. Utils.findRequiredViewAsType fails if a view is missing or has another type,
 * and the quoted field name is used in that failure's message. unbind() drops the fragment
 * reference and nulls every bound field. It may run only once per binding, so the binding must be
 * created after the layout is inflated and unbound before its views are thrown away.
 */
package com.brivoro.android.paint.tablet.ui.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.ViewAnimator;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.simpledraw.tool.R;

public class SdStorageFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment until unbind(); once it is null, the binding counts as cleared, and a
   * second unbind() uses that to refuse.
   */
  public SdStorageFragment target;

  /**
   * Must run on the UI thread, with source as the root of the already inflated fragment layout.
   * The fragment's fields are written directly, so they must be visible to this class in the same
   * package.
   */
  @UiThread
  public SdStorageFragment_ViewBinding(SdStorageFragment target, View source) {
    this.target = target;

    // Each lookup is required. If any of these twenty ids is absent from the layout, or is a
    // different widget class, construction stops with an error naming the field, and later fields
    // stay unassigned.
    target.mListViewFile = Utils.findRequiredViewAsType(source, R.id.listViewFile, "field 'mListViewFile'", ListView.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.mViewAnimator = Utils.findRequiredViewAsType(source, R.id.viewAnimator, "field 'mViewAnimator'", ViewAnimator.class);
    target.mTextDirectory = Utils.findRequiredViewAsType(source, R.id.textDirectory, "field 'mTextDirectory'", TextView.class);
    target.mButtonBackDirectory = Utils.findRequiredViewAsType(source, R.id.buttonBackDirectory, "field 'mButtonBackDirectory'", ImageButton.class);
    target.mButtonDirectorySetting = Utils.findRequiredViewAsType(source, R.id.buttonDirectorySetting, "field 'mButtonDirectorySetting'", ImageButton.class);
    target.mButtonDirectorySort = Utils.findRequiredViewAsType(source, R.id.buttonDirectorySort, "field 'mButtonDirectorySort'", ImageButton.class);
    target.mButtonUnlockPay = Utils.findRequiredViewAsType(source, R.id.button_unlock_pay, "field 'mButtonUnlockPay'", Button.class);
    target.mButtonUnlockReward = Utils.findRequiredViewAsType(source, R.id.button_unlock_reward, "field 'mButtonUnlockReward'", Button.class);
    target.mTextFunctionDescription = Utils.findRequiredViewAsType(source, R.id.text_function_description, "field 'mTextFunctionDescription'", TextView.class);
    target.mAreaDirectory = Utils.findRequiredViewAsType(source, R.id.area_directory, "field 'mAreaDirectory'", LinearLayout.class);
    target.mTextPromptTitle = Utils.findRequiredViewAsType(source, R.id.text_prompt_title, "field 'mTextPromptTitle'", TextView.class);
    target.mTextMessage1 = Utils.findRequiredViewAsType(source, R.id.text_message_1, "field 'mTextMessage1'", TextView.class);
    target.mTextMessage2 = Utils.findRequiredViewAsType(source, R.id.text_message_2, "field 'mTextMessage2'", TextView.class);
    target.mButtonNoItemAddCanvas = Utils.findRequiredViewAsType(source, R.id.button_no_item_add_canvas, "field 'mButtonNoItemAddCanvas'", Button.class);
    target.mButtonNoItemAddFolder = Utils.findRequiredViewAsType(source, R.id.button_no_item_add_folder, "field 'mButtonNoItemAddFolder'", Button.class);
    target.mAreaFileListEmpty = Utils.findRequiredViewAsType(source, R.id.area_file_list_empty, "field 'mAreaFileListEmpty'", LinearLayout.class);
    target.mButtonDirectoryInternal = Utils.findRequiredViewAsType(source, R.id.buttonDirectoryInternal, "field 'mButtonDirectoryInternal'", Button.class);
    target.mButtonDirectoryExternal = Utils.findRequiredViewAsType(source, R.id.buttonDirectoryExternal, "field 'mButtonDirectoryExternal'", Button.class);
    target.mButtonAppSettings = Utils.findRequiredViewAsType(source, R.id.button_app_settings, "field 'mButtonAppSettings'", Button.class);
  }

  /**
   * Releases every view reference so the fragment does not keep a destroyed view tree alive after
   * its view is gone.
   */
  @Override
  @CallSuper
  public void unbind() {
    SdStorageFragment target = this.target;
    // A second call finds the reference already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields, so the binding is already marked as cleared when
    // the fields are nulled.
    this.target = null;

    // After this, the fragment's view fields are null, and code that touches them must not run
    // until a new binding is made.
    target.mListViewFile = null;
    target.mSwipeRefreshLayout = null;
    target.mViewAnimator = null;
    target.mTextDirectory = null;
    target.mButtonBackDirectory = null;
    target.mButtonDirectorySetting = null;
    target.mButtonDirectorySort = null;
    target.mButtonUnlockPay = null;
    target.mButtonUnlockReward = null;
    target.mTextFunctionDescription = null;
    target.mAreaDirectory = null;
    target.mTextPromptTitle = null;
    target.mTextMessage1 = null;
    target.mTextMessage2 = null;
    target.mButtonNoItemAddCanvas = null;
    target.mButtonNoItemAddFolder = null;
    target.mAreaFileListEmpty = null;
    target.mButtonDirectoryInternal = null;
    target.mButtonDirectoryExternal = null;
    target.mButtonAppSettings = null;
  }
}
