/*
 * Connects the views of an inflated layout to the fields of a ComicProjectCreateActivity, and
 * later releases them. The constructor looks up each view by resource ID, checks its type, and
 * writes it straight into the activity's fields, so those fields must be reachable from this
 * package. unbind drops the activity reference and sets the same fields to null. The calls come in
 * a fixed order: one construction, then at most one unbind, because a second unbind throws.
 */
package com.brivoro.android.paint.tablet.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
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

public class ComicProjectCreateActivity_ViewBinding implements Unbinder {
    /**
     * Holds the activity being bound. It is non-null from construction until unbind, and unbind
     * uses null as the sign that the bindings were already released.
     */
    public ComicProjectCreateActivity target;

    @UiThread
    public ComicProjectCreateActivity_ViewBinding(ComicProjectCreateActivity target, View source) {
        this.target = target;

        // Utils.findRequiredViewAsType throws IllegalStateException, naming the quoted field, when
        // the ID is absent from source or the view has another type. A layout that lacks any of
        // these IDs therefore fails here during binding, rather than later through a null field.
        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
        target.mTextCanvasSize = Utils.findRequiredViewAsType(source, R.id.textCanvasSize, "field 'mTextCanvasSize'", TextView.class);
        target.mButtonCanvasSizeEdit = Utils.findRequiredViewAsType(source, R.id.buttonCanvasSizeEdit, "field 'mButtonCanvasSizeEdit'", Button.class);
        target.mTextCanvasWidth = Utils.findRequiredViewAsType(source, R.id.textCanvasWidth, "field 'mTextCanvasWidth'", TextView.class);
        target.mTextCanvasHeight = Utils.findRequiredViewAsType(source, R.id.textCanvasHeight, "field 'mTextCanvasHeight'", TextView.class);
        target.mTextCanvasDpi = Utils.findRequiredViewAsType(source, R.id.textCanvasDpi, "field 'mTextCanvasDpi'", TextView.class);
        target.mButtonBaseComplete = Utils.findRequiredViewAsType(source, R.id.buttonBaseComplete, "field 'mButtonBaseComplete'", Button.class);
        target.mEdittextNameTitle = Utils.findRequiredViewAsType(source, R.id.edittext_name_title, "field 'mEdittextNameTitle'", EditText.class);
        target.mSpinnerNameList = Utils.findRequiredViewAsType(source, R.id.spinner_name_list, "field 'mSpinnerNameList'", Spinner.class);
        target.mViewAnimator = Utils.findRequiredViewAsType(source, R.id.viewAnimator, "field 'mViewAnimator'", ViewAnimator.class);
        target.mButtonPrintSetting = Utils.findRequiredViewAsType(source, R.id.buttonPrintSetting, "field 'mButtonPrintSetting'", Button.class);
        target.mSpinnerPrintBookbind = Utils.findRequiredViewAsType(source, R.id.spinner_print_bookbind, "field 'mSpinnerPrintBookbind'", Spinner.class);
        target.mSpinnerPrintCoverType = Utils.findRequiredViewAsType(source, R.id.spinner_print_cover_type, "field 'mSpinnerPrintCoverType'", Spinner.class);
        target.mLinearLayoutPrintSetting = Utils.findRequiredViewAsType(source, R.id.linearLayoutPrintSetting, "field 'mLinearLayoutPrintSetting'", LinearLayout.class);
        // The page count view is looked up as the app's own BrivoroSeekBar class, so the view
        // under R.id.seekBar_page_count must be that class or a subclass of it, or the type check
        // fails.
        target.mSeekBarPageCount = Utils.findRequiredViewAsType(source, R.id.seekBar_page_count, "field 'mSeekBarPageCount'", BrivoroSeekBar.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ComicProjectCreateActivity target = this.target;
        // Clearing this.target before touching the fields is what makes this check work: a second
        // call sees null and throws, instead of quietly clearing an activity that was already
        // released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mToolbar = null;
        target.mTextCanvasSize = null;
        target.mButtonCanvasSizeEdit = null;
        target.mTextCanvasWidth = null;
        target.mTextCanvasHeight = null;
        target.mTextCanvasDpi = null;
        target.mButtonBaseComplete = null;
        target.mEdittextNameTitle = null;
        target.mSpinnerNameList = null;
        target.mViewAnimator = null;
        target.mButtonPrintSetting = null;
        target.mSpinnerPrintBookbind = null;
        target.mSpinnerPrintCoverType = null;
        target.mLinearLayoutPrintSetting = null;
        target.mSeekBarPageCount = null;
    }
}
