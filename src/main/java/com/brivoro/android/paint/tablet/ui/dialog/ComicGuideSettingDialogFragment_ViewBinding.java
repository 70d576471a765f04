/*
 * Connects the nine @BindView fields of ComicGuideSettingDialogFragment to views under the dialog
 * layout and disconnects them again. The constructor resolves six EditTexts, one Button and two
 * CheckBoxes by id. unbind() nulls each of them along with target. The fragment's onDestroyView
 * calls unbind(); because target is cleared first, a second call throws IllegalStateException
 * instead of clearing the fields twice.
 */
package com.brivoro.android.paint.tablet.ui.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.simpledraw.tool.R;

public class ComicGuideSettingDialogFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind(). Whether it is null is the only record of whether
   * unbinding has already happened.
   */
  public ComicGuideSettingDialogFragment target;

  @UiThread
  public ComicGuideSettingDialogFragment_ViewBinding(ComicGuideSettingDialogFragment target,
      View source) {
    this.target = target;

    // Each lookup throws IllegalStateException, naming the quoted field, if the id is missing or
    // the view has a different type. The layout must therefore hold all nine views, including both
    // checkboxes.
    target.mEdittextOutsideSizeWidth = Utils.findRequiredViewAsType(source, R.id.edittext_outside_size_width, "field 'mEdittextOutsideSizeWidth'", EditText.class);
    target.mEdittextOutsideSizeHeight = Utils.findRequiredViewAsType(source, R.id.edittext_outside_size_height, "field 'mEdittextOutsideSizeHeight'", EditText.class);
    target.mEdittextInsideSizeWidth = Utils.findRequiredViewAsType(source, R.id.edittext_inside_size_width, "field 'mEdittextInsideSizeWidth'", EditText.class);
    target.mEdittextInsideSizeHeight = Utils.findRequiredViewAsType(source, R.id.edittext_inside_size_height, "field 'mEdittextInsideSizeHeight'", EditText.class);
    target.mEdittextBleed = Utils.findRequiredViewAsType(source, R.id.edittext_bleed, "field 'mEdittextBleed'", EditText.class);
    target.mEdittextSpineWidth = Utils.findRequiredViewAsType(source, R.id.edittext_spine_width, "field 'mEdittextSpineWidth'", EditText.class);
    target.mButtonTemplate = Utils.findRequiredViewAsType(source, R.id.buttonTemplate, "field 'mButtonTemplate'", Button.class);
    target.mCheckboxSpredCover = Utils.findRequiredViewAsType(source, R.id.checkboxSpredCover, "field 'mCheckboxSpredCover'", CheckBox.class);
    target.mCheckboxEnableComicGuide = Utils.findRequiredViewAsType(source, R.id.checkboxEnableComicGuide, "field 'mCheckboxEnableComicGuide'", CheckBox.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ComicGuideSettingDialogFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling drops the references to the dialog's views; the fragment must not read these fields
    // afterwards.
    target.mEdittextOutsideSizeWidth = null;
    target.mEdittextOutsideSizeHeight = null;
    target.mEdittextInsideSizeWidth = null;
    target.mEdittextInsideSizeHeight = null;
    target.mEdittextBleed = null;
    target.mEdittextSpineWidth = null;
    target.mButtonTemplate = null;
    target.mCheckboxSpredCover = null;
    target.mCheckboxEnableComicGuide = null;
  }
}
