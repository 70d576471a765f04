/*
 * Binds the comic creation screen's views into the fields of a ComicCreateActivity and later
 * clears them. The constructor stores the target, then looks up each view by id in source, casts
 * it to the field's widget class and writes it straight into the target's field; unbind empties
 * target first and then sets each of those fields to null. The constructor needs source to hold
 * the inflated layout already, and every field assigned in the constructor has a matching null
 * assignment in unbind, so a view added to one list needs the same line in the other.
 */
package com.brivoro.android.paint.tablet.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.ViewAnimator;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brivoro.android.paint.tablet.ui.widget.BrivoroSeekBar;
import com.simpledraw.tool.R;

/**
 * Connects the new comic screen's layout views to the activity's fields (ButterKnife.bind looks
 * this class up by name); unbind() clears them, and a second unbind throws.
 */
public class ComicCreateActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until the first unbind; unbind reads null here as a sign that the
     * bindings were already cleared.
     */
    public ComicCreateActivity target;

    @UiThread
    public ComicCreateActivity_ViewBinding(ComicCreateActivity target, View source) {
        this.target = target;

        // Each lookup throws when source has no view with that id or the view is not of the given
        // class; the quoted string names the field in that error. Lookups run in order, so a
        // failure partway leaves the earlier fields set and the later ones unchanged.
        target.mTextCanvasSize = Utils.findRequiredViewAsType(source, R.id.textCanvasSize, "field 'mTextCanvasSize'", TextView.class);
        target.mTextCanvasWidth = Utils.findRequiredViewAsType(source, R.id.textCanvasWidth, "field 'mTextCanvasWidth'", TextView.class);
        target.mTextCanvasHeight = Utils.findRequiredViewAsType(source, R.id.textCanvasHeight, "field 'mTextCanvasHeight'", TextView.class);
        target.mTextCanvasDpi = Utils.findRequiredViewAsType(source, R.id.textCanvasDpi, "field 'mTextCanvasDpi'", TextView.class);
        // These three must be EditText views; since EditText extends TextView, an EditText would
        // pass the TextView lookups above, but a plain TextView here fails the class check.
        target.mEdittextCanvasSizeWidth = Utils.findRequiredViewAsType(source, R.id.edittext_canvas_size_width, "field 'mEdittextCanvasSizeWidth'", EditText.class);
        target.mEdittextCanvasSizeHeight = Utils.findRequiredViewAsType(source, R.id.edittext_canvas_size_height, "field 'mEdittextCanvasSizeHeight'", EditText.class);
        target.mEdittextDpi = Utils.findRequiredViewAsType(source, R.id.edittext_dpi, "field 'mEdittextDpi'", EditText.class);
        // From here on, most sizes come as Spinner and EditText fields bound from matching ids:
        // the canvas size here, then the outside, inside, bleed, frame and spine values below.
        target.mSpinnerCanvasSizeWidthUnit = Utils.findRequiredViewAsType(source, R.id.spinner_canvas_size_width_unit, "field 'mSpinnerCanvasSizeWidthUnit'", Spinner.class);
        target.mSpinnerCanvasSizeHeightUnit = Utils.findRequiredViewAsType(source, R.id.spinner_canvas_size_height_unit, "field 'mSpinnerCanvasSizeHeightUnit'", Spinner.class);
        // The RadioGroup and its two RadioButtons are bound as three separate fields; the lookup
        // does not check that the buttons sit inside the group.
        target.mRadioGroupBackgroundColor = Utils.findRequiredViewAsType(source, R.id.radioGroup_background_color, "field 'mRadioGroupBackgroundColor'", RadioGroup.class);
        target.mRadioButtonBackgroundColorClear = Utils.findRequiredViewAsType(source, R.id.radioButton_background_color_clear, "field 'mRadioButtonBackgroundColorClear'", RadioButton.class);
        target.mRadioButtonBackgroundColorSpecification = Utils.findRequiredViewAsType(source, R.id.radioButton_background_color_specification, "field 'mRadioButtonBackgroundColorSpecification'", RadioButton.class);
        // Toolbar is the androidx.appcompat widget named in the imports, so a layout holding the
        // framework android.widget.Toolbar at this id fails the cast.
        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
        target.mButtonBaseComplete = Utils.findRequiredViewAsType(source, R.id.buttonBaseComplete, "field 'mButtonBaseComplete'", Button.class);
        target.mButtonDetail = Utils.findRequiredViewAsType(source, R.id.buttonDetail, "field 'mButtonDetail'", Button.class);
        target.mButtonDetailComplete = Utils.findRequiredViewAsType(source, R.id.buttonDetailComplete, "field 'mButtonDetailComplete'", Button.class);
        target.mButtonKomaComplete = Utils.findRequiredViewAsType(source, R.id.buttonKomaComplete, "field 'mButtonKomaComplete'", Button.class);
        target.mButtonCanvasSizeEdit = Utils.findRequiredViewAsType(source, R.id.buttonCanvasSizeEdit, "field 'mButtonCanvasSizeEdit'", Button.class);
        target.mGridViewKomaTemplate = Utils.findRequiredViewAsType(source, R.id.gridView_koma_template, "field 'mGridViewKomaTemplate'", GridView.class);
        // BrivoroSeekBar is the app's own widget class; the layout must declare it (or a subclass)
        // at this id, not a plain SeekBar.
        target.mSeekOptionAddKomaBorderWidth = Utils.findRequiredViewAsType(source, R.id.seek_option_add_koma_border_width, "field 'mSeekOptionAddKomaBorderWidth'", BrivoroSeekBar.class);
        target.mViewAnimator = Utils.findRequiredViewAsType(source, R.id.viewAnimator, "field 'mViewAnimator'", ViewAnimator.class);
        target.mCheckEdit = Utils.findRequiredViewAsType(source, R.id.checkEdit, "field 'mCheckEdit'", CheckBox.class);
        target.mSpinnerOutsideSizeWidthUnit = Utils.findRequiredViewAsType(source, R.id.spinner_outside_size_width_unit, "field 'mSpinnerOutsideSizeWidthUnit'", Spinner.class);
        target.mSpinnerOutsideSizeHeightUnit = Utils.findRequiredViewAsType(source, R.id.spinner_outside_size_height_unit, "field 'mSpinnerOutsideSizeHeightUnit'", Spinner.class);
        target.mEdittextOutsideSizeWidth = Utils.findRequiredViewAsType(source, R.id.edittext_outside_size_width, "field 'mEdittextOutsideSizeWidth'", EditText.class);
        target.mEdittextOutsideSizeHeight = Utils.findRequiredViewAsType(source, R.id.edittext_outside_size_height, "field 'mEdittextOutsideSizeHeight'", EditText.class);
        target.mSpinnerInsideSizeWidthUnit = Utils.findRequiredViewAsType(source, R.id.spinner_inside_size_width_unit, "field 'mSpinnerInsideSizeWidthUnit'", Spinner.class);
        target.mSpinnerInsideSizeHeightUnit = Utils.findRequiredViewAsType(source, R.id.spinner_inside_size_height_unit, "field 'mSpinnerInsideSizeHeightUnit'", Spinner.class);
        target.mEdittextInsideSizeWidth = Utils.findRequiredViewAsType(source, R.id.edittext_inside_size_width, "field 'mEdittextInsideSizeWidth'", EditText.class);
        target.mEdittextInsideSizeHeight = Utils.findRequiredViewAsType(source, R.id.edittext_inside_size_height, "field 'mEdittextInsideSizeHeight'", EditText.class);
        // Bleed, frame width and spine width each bind one unit Spinner and one EditText, unlike
        // the width and height pairs above that bind two of each.
        target.mSpinnerBleedUnit = Utils.findRequiredViewAsType(source, R.id.spinner_bleed_unit, "field 'mSpinnerBleedUnit'", Spinner.class);
        target.mEdittextBleed = Utils.findRequiredViewAsType(source, R.id.edittext_bleed, "field 'mEdittextBleed'", EditText.class);
        target.mSpinnerFrameWidthUnit = Utils.findRequiredViewAsType(source, R.id.spinner_frame_width_unit, "field 'mSpinnerFrameWidthUnit'", Spinner.class);
        target.mEdittextFrameWidth = Utils.findRequiredViewAsType(source, R.id.edittext_frame_width, "field 'mEdittextFrameWidth'", EditText.class);
        target.mSpinnerSpineWidthUnit = Utils.findRequiredViewAsType(source, R.id.spinner_spine_width_unit, "field 'mSpinnerSpineWidthUnit'", Spinner.class);
        target.mEdittextSpineWidth = Utils.findRequiredViewAsType(source, R.id.edittext_spine_width, "field 'mEdittextSpineWidth'", EditText.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        // Reading target into a local and nulling the field before clearing makes a second call
        // fail at the check instead of running again; the local keeps the activity reachable for
        // the null writes.
        ComicCreateActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clears exactly the fields the constructor set, in the same order; after this, code on
        // the activity that reads any of them gets null.
        target.mTextCanvasSize = null;
        target.mTextCanvasWidth = null;
        target.mTextCanvasHeight = null;
        target.mTextCanvasDpi = null;
        target.mEdittextCanvasSizeWidth = null;
        target.mEdittextCanvasSizeHeight = null;
        target.mEdittextDpi = null;
        target.mSpinnerCanvasSizeWidthUnit = null;
        target.mSpinnerCanvasSizeHeightUnit = null;
        target.mRadioGroupBackgroundColor = null;
        target.mRadioButtonBackgroundColorClear = null;
        target.mRadioButtonBackgroundColorSpecification = null;
        target.mToolbar = null;
        target.mButtonBaseComplete = null;
        target.mButtonDetail = null;
        target.mButtonDetailComplete = null;
        target.mButtonKomaComplete = null;
        target.mButtonCanvasSizeEdit = null;
        target.mGridViewKomaTemplate = null;
        target.mSeekOptionAddKomaBorderWidth = null;
        target.mViewAnimator = null;
        target.mCheckEdit = null;
        target.mSpinnerOutsideSizeWidthUnit = null;
        target.mSpinnerOutsideSizeHeightUnit = null;
        target.mEdittextOutsideSizeWidth = null;
        target.mEdittextOutsideSizeHeight = null;
        target.mSpinnerInsideSizeWidthUnit = null;
        target.mSpinnerInsideSizeHeightUnit = null;
        target.mEdittextInsideSizeWidth = null;
        target.mEdittextInsideSizeHeight = null;
        target.mSpinnerBleedUnit = null;
        target.mEdittextBleed = null;
        target.mSpinnerFrameWidthUnit = null;
        target.mEdittextFrameWidth = null;
        target.mSpinnerSpineWidthUnit = null;
        target.mEdittextSpineWidth = null;
    }
}
