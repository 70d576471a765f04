/*
 * Binds the views of the layer palette layout to the fields of a LayerPalette and later clears
 * them again, following the Butter Knife Unbinder contract. The constructor looks up each view by
 * id inside the given source view and assigns it to the matching field, and unbind sets the same
 * fields back to null. Both methods must list the same fields: a field bound in one but not
 * cleared in the other would keep a view reachable after unbinding. unbind works once; a second
 * call throws because the stored target has already been cleared.
 */
package com.brivoro.android.paint.tablet.ui.widget;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mobeta.android.dslv.DragSortListView;
import com.simpledraw.tool.R;

public class LayerPalette_ViewBinding implements Unbinder {
  /**
   * Kept only so unbind knows which palette to clear; null once unbind has run.
   */
  public LayerPalette target;

  /**
   * Must run on the UI thread. Each lookup uses Utils.findRequiredViewAsType, which throws if the
   * id is absent from source or the view is not of the given class, naming the quoted field in its
   * message.
   */
  @UiThread
  public LayerPalette_ViewBinding(LayerPalette target, View source) {
    this.target = target;

    // The layout must declare the app's BrivoroSeekBar for this id, not a plain SeekBar.
    target.mSeekBarLayerAlpha = Utils.findRequiredViewAsType(source, R.id.seekBarLayerAlpha, "field 'mSeekBarLayerAlpha'", BrivoroSeekBar.class);
    target.mSpinnerBlend = Utils.findRequiredViewAsType(source, R.id.spinnerBlend, "field 'mSpinnerBlend'", Spinner.class);
    target.mCheckBoxLockAlpha = Utils.findRequiredViewAsType(source, R.id.checkBoxLockAlpha, "field 'mCheckBoxLockAlpha'", CheckBox.class);
    target.mCheckBoxClipping = Utils.findRequiredViewAsType(source, R.id.checkBoxClipping, "field 'mCheckBoxClipping'", CheckBox.class);
    target.mCheckBoxDraftLayer = Utils.findRequiredViewAsType(source, R.id.checkBoxDraftLayer, "field 'mCheckBoxDraftLayer'", CheckBox.class);
    target.mCheckBoxLock = Utils.findRequiredViewAsType(source, R.id.checkBoxLock, "field 'mCheckBoxLock'", CheckBox.class);
    // The layer list must be a DragSortListView so the palette can reorder layers by dragging.
    target.mDragSortListView = Utils.findRequiredViewAsType(source, R.id.dragSortListView, "field 'mDragSortListView'", DragSortListView.class);
    // The five layer action buttons must be CustomImageButton instances in the layout; only the
    // menu button below uses the platform ImageButton.
    target.mButtonAddLayer = Utils.findRequiredViewAsType(source, R.id.buttonAddLayer, "field 'mButtonAddLayer'", CustomImageButton.class);
    target.mButtonDeleteLayer = Utils.findRequiredViewAsType(source, R.id.buttonDeleteLayer, "field 'mButtonDeleteLayer'", CustomImageButton.class);
    target.mButtonUpperLayer = Utils.findRequiredViewAsType(source, R.id.buttonUpperLayer, "field 'mButtonUpperLayer'", CustomImageButton.class);
    target.mButtonLowerLayer = Utils.findRequiredViewAsType(source, R.id.buttonLowerLayer, "field 'mButtonLowerLayer'", CustomImageButton.class);
    target.mButtonMoveInNewFolder = Utils.findRequiredViewAsType(source, R.id.buttonMoveInNewFolder, "field 'mButtonMoveInNewFolder'", CustomImageButton.class);
    target.mButtonMoveInExistingFolder = Utils.findRequiredViewAsType(source, R.id.buttonMoveInExistingFolder, "field 'mButtonMoveInExistingFolder'", CustomImageButton.class);
    target.mButtonMenuMore = Utils.findRequiredViewAsType(source, R.id.buttonMenuMore, "field 'mButtonMenuMore'", ImageButton.class);
    target.mTextLayerAlpha = Utils.findRequiredViewAsType(source, R.id.textLayerAlpha, "field 'mTextLayerAlpha'", TextView.class);
    target.mButtonLayerAlphaEdit = Utils.findRequiredViewAsType(source, R.id.buttonLayerAlphaEdit, "field 'mButtonLayerAlphaEdit'", Button.class);
    target.mTextLayerBlend = Utils.findRequiredViewAsType(source, R.id.textLayerBlend, "field 'mTextLayerBlend'", TextView.class);
    target.mButtonLayerBlendEdit = Utils.findRequiredViewAsType(source, R.id.buttonLayerBlendEdit, "field 'mButtonLayerBlendEdit'", Button.class);
    target.buttonEditLayerEffect = Utils.findRequiredViewAsType(source, R.id.button_edit_layer_effect, "field 'buttonEditLayerEffect'", Button.class);
    target.mToggleButtonMulti = Utils.findRequiredViewAsType(source, R.id.toggleButtonMulti, "field 'mToggleButtonMulti'", ToggleButton.class);
    // The multi-select lock is bound as a plain ImageView, so the layout may use any ImageView
    // subclass for it.
    target.mButtonMultiSelectLock = Utils.findRequiredViewAsType(source, R.id.buttonMultiSelectLock, "field 'mButtonMultiSelectLock'", ImageView.class);
  }

  /**
   * Subclasses that override unbind must call this version so the fields are still cleared.
   */
  @Override
  @CallSuper
  public void unbind() {
    // The target is copied to a local before the field is cleared so the rest of the method can
    // still reach the palette.
    LayerPalette target = this.target;
    // A repeated unbind fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so a second call hits the check above even if a field assignment
    // below throws.
    this.target = null;

    // Dropping the view references lets the view tree be released; the palette must not use these
    // fields after unbinding.
    target.mSeekBarLayerAlpha = null;
    target.mSpinnerBlend = null;
    target.mCheckBoxLockAlpha = null;
    target.mCheckBoxClipping = null;
    target.mCheckBoxDraftLayer = null;
    target.mCheckBoxLock = null;
    target.mDragSortListView = null;
    target.mButtonAddLayer = null;
    target.mButtonDeleteLayer = null;
    target.mButtonUpperLayer = null;
    target.mButtonLowerLayer = null;
    target.mButtonMoveInNewFolder = null;
    target.mButtonMoveInExistingFolder = null;
    target.mButtonMenuMore = null;
    target.mTextLayerAlpha = null;
    target.mButtonLayerAlphaEdit = null;
    target.mTextLayerBlend = null;
    target.mButtonLayerBlendEdit = null;
    target.buttonEditLayerEffect = null;
    target.mToggleButtonMulti = null;
    target.mButtonMultiSelectLock = null;
  }
}
