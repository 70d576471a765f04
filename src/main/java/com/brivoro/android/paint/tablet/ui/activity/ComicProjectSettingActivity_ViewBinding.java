/*
 * Connects the views of a ComicProjectSettingActivity layout to that activity's public fields, and
 * releases them again. ButterKnife.bind(activity) builds this class with the activity's window
 * decor view as source. The constructor then looks up each view by resource ID, checks its type,
 * and assigns it directly to the matching field. This covers the toolbar, text fields, spinners,
 * checkbox, radio buttons, step buttons and the ViewAnimator. unbind first drops the activity
 * reference, then sets the fields it lists to null. The object allows one construction followed by
 * at most one unbind.
 */
package com.brivoro.android.paint.tablet.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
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

import com.simpledraw.tool.R;

public class ComicProjectSettingActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind. Null marks that the bindings were already released,
     * which unbind checks before doing anything else.
     */
    public ComicProjectSettingActivity target;

    /**
     * Must run on the main thread. Every lookup below searches source, so source has to contain
     * the inflated activity layout, or the lookups fail.
     */
    @UiThread
    public ComicProjectSettingActivity_ViewBinding(ComicProjectSettingActivity target, View source) {
        this.target = target;

        // Each findRequiredViewAsType call throws IllegalStateException, with the quoted field
        // description in its message, when the ID is missing from source or the found view is not
        // of the given class. One missing view therefore stops the whole binding.
        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
        target.mTextTeamName = Utils.findRequiredViewAsType(source, R.id.text_team_name, "field 'mTextTeamName'", TextView.class);
        target.mEdittextTitle = Utils.findRequiredViewAsType(source, R.id.edittext_title, "field 'mEdittextTitle'", EditText.class);
        target.mEdittextDescription = Utils.findRequiredViewAsType(source, R.id.edittext_description, "field 'mEdittextDescription'", EditText.class);
        target.mButtonBaseComplete = Utils.findRequiredViewAsType(source, R.id.buttonBaseComplete, "field 'mButtonBaseComplete'", Button.class);
        // Each field is written as soon as its view is found. If a later lookup throws, the
        // assignments made before it stay on the activity while the rest remain unset.
        target.mCheckboxEnableComicGuide = Utils.findRequiredViewAsType(source, R.id.checkboxEnableComicGuide, "field 'mCheckboxEnableComicGuide'", CheckBox.class);
        target.mEdittextPageResolution = Utils.findRequiredViewAsType(source, R.id.edittext_page_resolution, "field 'mEdittextPageResolution'", EditText.class);
        target.mEdittextCoverResolution = Utils.findRequiredViewAsType(source, R.id.edittext_cover_resolution, "field 'mEdittextCoverResolution'", EditText.class);
        // EditText is a subclass of TextView, so an EditText in the layout would also satisfy a
        // TextView lookup. A plain TextView under an ID bound as EditText fails the type check.
        target.mLinearLayoutSizeBase = Utils.findRequiredViewAsType(source, R.id.linearLayout_size_base, "field 'mLinearLayoutSizeBase'", LinearLayout.class);
        target.mTextWidth = Utils.findRequiredViewAsType(source, R.id.text_width, "field 'mTextWidth'", TextView.class);
        target.mEdittextPageWidth = Utils.findRequiredViewAsType(source, R.id.edittext_page_width, "field 'mEdittextPageWidth'", EditText.class);
        target.mTextHeight = Utils.findRequiredViewAsType(source, R.id.text_height, "field 'mTextHeight'", TextView.class);
        target.mEdittextPageHeight = Utils.findRequiredViewAsType(source, R.id.edittext_page_height, "field 'mEdittextPageHeight'", EditText.class);
        target.mLinearLayoutSizeDefault = Utils.findRequiredViewAsType(source, R.id.linearLayout_size_default, "field 'mLinearLayoutSizeDefault'", LinearLayout.class);
        target.mEdittextOutsideSizeWidth = Utils.findRequiredViewAsType(source, R.id.edittext_outside_size_width, "field 'mEdittextOutsideSizeWidth'", EditText.class);
        target.mEdittextOutsideSizeHeight = Utils.findRequiredViewAsType(source, R.id.edittext_outside_size_height, "field 'mEdittextOutsideSizeHeight'", EditText.class);
        target.mEdittextInsideSizeWidth = Utils.findRequiredViewAsType(source, R.id.edittext_inside_size_width, "field 'mEdittextInsideSizeWidth'", EditText.class);
        target.mEdittextInsideSizeHeight = Utils.findRequiredViewAsType(source, R.id.edittext_inside_size_height, "field 'mEdittextInsideSizeHeight'", EditText.class);
        target.mEdittextBleed = Utils.findRequiredViewAsType(source, R.id.edittext_bleed, "field 'mEdittextBleed'", EditText.class);
        target.mEdittextSpineWidth = Utils.findRequiredViewAsType(source, R.id.edittext_spine_width, "field 'mEdittextSpineWidth'", EditText.class);
        target.mLinearLayoutSizeComicGuide = Utils.findRequiredViewAsType(source, R.id.linearLayout_size_comic_guide, "field 'mLinearLayoutSizeComicGuide'", LinearLayout.class);
        target.mButtonSizeComplete = Utils.findRequiredViewAsType(source, R.id.buttonSizeComplete, "field 'mButtonSizeComplete'", Button.class);
        // The colour spinners, the background RadioGroup and its two RadioButtons are each looked
        // up separately. Each button is therefore reachable as its own field, in addition to the
        // group.
        target.mSpinnerPageColor = Utils.findRequiredViewAsType(source, R.id.spinner_page_color, "field 'mSpinnerPageColor'", Spinner.class);
        target.mSpinnerCoverColor = Utils.findRequiredViewAsType(source, R.id.spinner_cover_color, "field 'mSpinnerCoverColor'", Spinner.class);
        target.mRadioButtonBackgroundColorWhite = Utils.findRequiredViewAsType(source, R.id.radioButton_background_color_white, "field 'mRadioButtonBackgroundColorWhite'", RadioButton.class);
        target.mRadioButtonBackgroundColorClear = Utils.findRequiredViewAsType(source, R.id.radioButton_background_color_clear, "field 'mRadioButtonBackgroundColorClear'", RadioButton.class);
        target.mRadioGroupBackgroundColor = Utils.findRequiredViewAsType(source, R.id.radioGroup_background_color, "field 'mRadioGroupBackgroundColor'", RadioGroup.class);
        target.mButtonColorComplete = Utils.findRequiredViewAsType(source, R.id.buttonColorComplete, "field 'mButtonColorComplete'", Button.class);
        target.mSpinnerPageFeedDirection = Utils.findRequiredViewAsType(source, R.id.spinner_page_feed_direction, "field 'mSpinnerPageFeedDirection'", Spinner.class);
        target.mSpinnerPageDirection = Utils.findRequiredViewAsType(source, R.id.spinner_page_direction, "field 'mSpinnerPageDirection'", Spinner.class);
        target.mSpinnerRenditionSpread = Utils.findRequiredViewAsType(source, R.id.spinner_renditionSpread, "field 'mSpinnerRenditionSpread'", Spinner.class);
        target.mSpinnerDefaultRenditionFirstPageSpread = Utils.findRequiredViewAsType(source, R.id.spinner_defaultRenditionFirstPageSpread, "field 'mSpinnerDefaultRenditionFirstPageSpread'", Spinner.class);
        target.mButtonPageComplete = Utils.findRequiredViewAsType(source, R.id.buttonPageComplete, "field 'mButtonPageComplete'", Button.class);
        // These two spinners receive item-selected listeners in onCreate, which only works because
        // this constructor has already bound them.
        target.mSpinnerPrintBookbind = Utils.findRequiredViewAsType(source, R.id.spinner_print_bookbind, "field 'mSpinnerPrintBookbind'", Spinner.class);
        target.mSpinnerPrintCoverType = Utils.findRequiredViewAsType(source, R.id.spinner_print_cover_type, "field 'mSpinnerPrintCoverType'", Spinner.class);
        target.mButtonPrintComplete = Utils.findRequiredViewAsType(source, R.id.buttonPrintComplete, "field 'mButtonPrintComplete'", Button.class);
        // goToPreviousStep reads this view's displayed child and initViews sets it. A missing
        // R.id.viewAnimator is reported here with a named error rather than later as a null
        // dereference.
        target.mViewAnimator = Utils.findRequiredViewAsType(source, R.id.viewAnimator, "field 'mViewAnimator'", ViewAnimator.class);
        target.mRadioButtonSizePx = Utils.findRequiredViewAsType(source, R.id.radioButton_size_px, "field 'mRadioButtonSizePx'", RadioButton.class);
        target.mRadioButtonSizeCm = Utils.findRequiredViewAsType(source, R.id.radioButton_size_cm, "field 'mRadioButtonSizeCm'", RadioButton.class);
        target.mRadioButtonSizeInch = Utils.findRequiredViewAsType(source, R.id.radioButton_size_inch, "field 'mRadioButtonSizeInch'", RadioButton.class);
        // Bound last. onCreate attaches SizeUnitCheckListener to this group after ButterKnife.bind
        // has returned.
        target.mRadioGroupSizeUnit = Utils.findRequiredViewAsType(source, R.id.radioGroup_size_unit, "field 'mRadioGroupSizeUnit'", RadioGroup.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ComicProjectSettingActivity target = this.target;
        // The field is copied to a local and nulled before any view is cleared, so a repeated
        // unbind throws instead of running again. @CallSuper requires any overriding subclass to
        // call this method.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Fields are cleared on the activity captured above. After unbind, the activity no longer
        // points at the views listed here.
        target.mToolbar = null;
        target.mTextTeamName = null;
        target.mEdittextTitle = null;
        target.mEdittextDescription = null;
        target.mButtonBaseComplete = null;
        target.mCheckboxEnableComicGuide = null;
        target.mEdittextPageResolution = null;
        target.mEdittextCoverResolution = null;
        target.mEdittextPageWidth = null;
        target.mEdittextPageHeight = null;
        target.mLinearLayoutSizeDefault = null;
        target.mEdittextOutsideSizeWidth = null;
        target.mEdittextOutsideSizeHeight = null;
        target.mEdittextInsideSizeWidth = null;
        target.mEdittextInsideSizeHeight = null;
        target.mEdittextBleed = null;
        target.mEdittextSpineWidth = null;
        target.mLinearLayoutSizeComicGuide = null;
        target.mButtonSizeComplete = null;
        target.mSpinnerPageColor = null;
        target.mSpinnerCoverColor = null;
        target.mRadioGroupBackgroundColor = null;
        target.mButtonColorComplete = null;
        target.mSpinnerPageFeedDirection = null;
        target.mSpinnerPageDirection = null;
        target.mSpinnerRenditionSpread = null;
        target.mSpinnerDefaultRenditionFirstPageSpread = null;
        target.mButtonPageComplete = null;
        target.mSpinnerPrintBookbind = null;
        target.mSpinnerPrintCoverType = null;
        target.mButtonPrintComplete = null;
        // Once this is null, goToPreviousStep and initViews must not run on the activity, since
        // both read mViewAnimator.
        target.mViewAnimator = null;
        target.mRadioGroupSizeUnit = null;
    }
}
