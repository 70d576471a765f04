/*
 * Binds AutoSplitDialogFragment's two EditText fields to views under the inflated dialog layout
 * and clears them later. The constructor fills both fields from their ids. unbind() nulls them and
 * target, and a second call throws IllegalStateException.
 */
package com.brivoro.android.paint.tablet.ui.dialog;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.simpledraw.tool.R;

public class AutoSplitDialogFragment_ViewBinding implements Unbinder {
  public AutoSplitDialogFragment target;

  @UiThread
  public AutoSplitDialogFragment_ViewBinding(AutoSplitDialogFragment target, View source) {
    this.target = target;

    // A missing id, or a view that is not an EditText, throws IllegalStateException here, so the
    // layout must contain both fields.
    target.mEdittextSplitVertical = Utils.findRequiredViewAsType(source, R.id.edittext_split_vertical, "field 'mEdittextSplitVertical'", EditText.class);
    target.mEdittextSplitHorizontal = Utils.findRequiredViewAsType(source, R.id.edittext_split_horizontal, "field 'mEdittextSplitHorizontal'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AutoSplitDialogFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEdittextSplitVertical = null;
    target.mEdittextSplitHorizontal = null;
  }
}
