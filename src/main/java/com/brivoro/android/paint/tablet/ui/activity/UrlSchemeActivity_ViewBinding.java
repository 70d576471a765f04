/*
 * Fills UrlSchemeActivity's four view fields from a source view by id and sets them back to null
 * on unbind. Each lookup is required, so a layout missing any of these ids fails in the
 * constructor rather than leaving a null field.
 */
package com.brivoro.android.paint.tablet.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.simpledraw.tool.R;

public class UrlSchemeActivity_ViewBinding implements Unbinder {
  public UrlSchemeActivity target;

  @UiThread
  public UrlSchemeActivity_ViewBinding(UrlSchemeActivity target, View source) {
    this.target = target;

    target.mProgressLoading = Utils.findRequiredViewAsType(source, R.id.progress_loading, "field 'mProgressLoading'", ProgressBar.class);
    target.mTextMessage = Utils.findRequiredViewAsType(source, R.id.text_message, "field 'mTextMessage'", TextView.class);
    target.mTextDownloadItem = Utils.findRequiredViewAsType(source, R.id.text_download_item, "field 'mTextDownloadItem'", TextView.class);
    target.mButtonClose = Utils.findRequiredViewAsType(source, R.id.buttonClose, "field 'mButtonClose'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UrlSchemeActivity target = this.target;
    // A second unbind finds target null and throws, so each binding can be released only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mProgressLoading = null;
    target.mTextMessage = null;
    target.mTextDownloadItem = null;
    target.mButtonClose = null;
  }
}
