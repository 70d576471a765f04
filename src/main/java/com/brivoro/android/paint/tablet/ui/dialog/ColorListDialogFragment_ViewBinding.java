/*
 * Fills ColorListDialogFragment's single ListView field from the view tree at construction and
 * nulls it in unbind(). unbind() can run only once, because it clears target first.
 */
package com.brivoro.android.paint.tablet.ui.dialog;

import android.view.View;
import android.widget.ListView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.simpledraw.tool.R;

public class ColorListDialogFragment_ViewBinding implements Unbinder {
  public ColorListDialogFragment target;

  @UiThread
  public ColorListDialogFragment_ViewBinding(ColorListDialogFragment target, View source) {
    this.target = target;

    // Throws IllegalStateException if list_color_palette is missing under source or is not a
    // ListView.
    target.mListColorPalette = Utils.findRequiredViewAsType(source, R.id.list_color_palette, "field 'mListColorPalette'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ColorListDialogFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mListColorPalette = null;
  }
}
