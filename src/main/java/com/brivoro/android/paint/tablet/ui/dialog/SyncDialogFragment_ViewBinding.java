/*
 * Binds SyncDialogFragment's layout: the constructor finds three buttons and two check boxes in
 * source by id and assigns them to the fragment's public fields, and unbind nulls them again.
 */
package com.brivoro.android.paint.tablet.ui.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.simpledraw.tool.R;

public class SyncDialogFragment_ViewBinding implements Unbinder {
  public SyncDialogFragment target;

  @UiThread
  public SyncDialogFragment_ViewBinding(SyncDialogFragment target, View source) {
    // Held only so that unbind can find the fragment again.
    this.target = target;

    // Each lookup throws when its id is missing or the view is not of the given class, and the
    // field name appears in the message.
    target.mButtonSyncBrushes = Utils.findRequiredViewAsType(source, R.id.button_sync_brushes, "field 'mButtonSyncBrushes'", Button.class);
    target.mCheckBoxOverwriteBrushes = Utils.findRequiredViewAsType(source, R.id.checkBoxOverwriteBrushes, "field 'mCheckBoxOverwriteBrushes'", CheckBox.class);
    target.mButtonSyncPalettes = Utils.findRequiredViewAsType(source, R.id.button_sync_palettes, "field 'mButtonSyncPalettes'", Button.class);
    target.mCheckBoxOverwritePalettes = Utils.findRequiredViewAsType(source, R.id.checkBoxOverwritePalettes, "field 'mCheckBoxOverwritePalettes'", CheckBox.class);
    target.mButtonSyncMaterials = Utils.findRequiredViewAsType(source, R.id.button_sync_materials, "field 'mButtonSyncMaterials'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SyncDialogFragment target = this.target;
    // target is nulled first, so calling unbind twice throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mButtonSyncBrushes = null;
    target.mCheckBoxOverwriteBrushes = null;
    target.mButtonSyncPalettes = null;
    target.mCheckBoxOverwritePalettes = null;
    target.mButtonSyncMaterials = null;
  }
}
