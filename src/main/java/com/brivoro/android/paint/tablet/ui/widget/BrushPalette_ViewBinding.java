/*
 * Copies views out of an inflated brush palette layout into the fields of a BrushPalette, and
 * clears them again. The constructor looks up each id under the given root view and stores the
 * result on the palette. unbind nulls the same fields and drops the palette reference, so a
 * binding can be unbound once only. A field added to the palette layout has to be added in both
 * places, with the same class in the lookup as in the palette's field.
 */
package com.brivoro.android.paint.tablet.ui.widget;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.ViewAnimator;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.simpledraw.tool.R;

/**
 * Binding of BrushPalette
 */
public class BrushPalette_ViewBinding implements Unbinder {
    /**
     * The palette whose fields this binding fills. It becomes null once unbind has run, and that
     * is how a second unbind is detected.
     */
    public BrushPalette brushPalette;

    /**
     * Must run on the UI thread after the layout holding every id below has been inflated under
     * view. ButterKnife's findRequiredViewAsType throws IllegalStateException, naming the field,
     * when an id is missing or its view cannot be cast to the class given. A layout change that
     * drops or retypes one of these views therefore fails here rather than later through a null
     * field. The quoted field string is used only in that error message.
     */
    @UiThread
    public BrushPalette_ViewBinding(BrushPalette brushPalette, View view) {
        this.brushPalette = brushPalette;

        // Several of these ids must be declared in the layout as the project's own subclasses
        // (picker, CustomImageButton, BrivoroSeekBar), not as plain widgets. Otherwise the type
        // check fails at bind time.
        brushPalette.mCircleColorPickerView = Utils.findRequiredViewAsType(view, R.id.circleColorPickerView, "field 'mCircleColorPickerView'", NoSelfDetachCircleColorPickerView.class);
        brushPalette.mImageButtonAddColor = Utils.findRequiredViewAsType(view, R.id.imageButtonAddColor, "field 'mImageButtonAddColor'", CustomImageButton.class);
        brushPalette.mImageButtonRemoveColor = Utils.findRequiredViewAsType(view, R.id.imageButtonRemoveColor, "field 'mImageButtonRemoveColor'", CustomImageButton.class);
        // The GridView, ListView, ImageView, FrameLayout, TextView and ViewAnimator fields are
        // typed as platform classes, so the layout may declare those classes or any subclass of
        // them.
        brushPalette.mGridViewFavoriteColors = Utils.findRequiredViewAsType(view, R.id.gridViewFavoriteColors, "field 'mGridViewFavoriteColors'", GridView.class);
        brushPalette.mImageButtonRgb = Utils.findRequiredViewAsType(view, R.id.imageButtonRgb, "field 'mImageButtonRgb'", ImageButton.class);
        brushPalette.mImageViewColorBackground = Utils.findRequiredViewAsType(view, R.id.imageViewColorBackground, "field 'mImageViewColorBackground'", ImageView.class);
        brushPalette.mImageViewColorForeground = Utils.findRequiredViewAsType(view, R.id.imageViewColorForeground, "field 'mImageViewColorForeground'", ImageView.class);
        brushPalette.mFrameLayoutColorSelector = Utils.findRequiredViewAsType(view, R.id.frameLayoutColorSelector, "field 'mFrameLayoutColorSelector'", FrameLayout.class);
        brushPalette.mFrameLayoutCheckerPattern = Utils.findRequiredViewAsType(view, R.id.frameLayoutCheckerPattern, "field 'mFrameLayoutCheckerPattern'", FrameLayout.class);
        brushPalette.mSeekBarAlpha = Utils.findRequiredViewAsType(view, R.id.seekBarAlpha, "field 'mSeekBarAlpha'", BrivoroSeekBar.class);
        brushPalette.mSeekBarWidth = Utils.findRequiredViewAsType(view, R.id.seekBarWidth, "field 'mSeekBarWidth'", BrivoroSeekBar.class);
        brushPalette.mListViewBrush = Utils.findRequiredViewAsType(view, R.id.listViewBrush, "field 'mListViewBrush'", ListView.class);
        brushPalette.mListViewEraser = Utils.findRequiredViewAsType(view, R.id.listViewEraser, "field 'mListViewEraser'", ListView.class);
        brushPalette.mViewAnimatorBrushes = Utils.findRequiredViewAsType(view, R.id.viewAnimatorBrushes, "field 'mViewAnimatorBrushes'", ViewAnimator.class);
        brushPalette.mImageButtonAddBrush = Utils.findRequiredViewAsType(view, R.id.imageButtonAddBrush, "field 'mImageButtonAddBrush'", ImageButton.class);
        brushPalette.mImageButtonRemoveBrush = Utils.findRequiredViewAsType(view, R.id.imageButtonRemoveBrush, "field 'mImageButtonRemoveBrush'", ImageButton.class);
        brushPalette.mImageButtonUpperBrush = Utils.findRequiredViewAsType(view, R.id.imageButtonUpperBrush, "field 'mImageButtonUpperBrush'", CustomImageButton.class);
        brushPalette.mImageButtonLowerBrush = Utils.findRequiredViewAsType(view, R.id.imageButtonLowerBrush, "field 'mImageButtonLowerBrush'", CustomImageButton.class);
        brushPalette.mImageButtonColorCircle = Utils.findRequiredViewAsType(view, R.id.imageButtonColorCircle, "field 'mImageButtonColorCircle'", ImageButton.class);
        brushPalette.mImageButtonColorPalette = Utils.findRequiredViewAsType(view, R.id.imageButtonColorPalette, "field 'mImageButtonColorPalette'", ImageButton.class);
        brushPalette.mViewAnimatorColorMode = Utils.findRequiredViewAsType(view, R.id.viewAnimatorColorMode, "field 'mViewAnimatorColorMode'", ViewAnimator.class);
        brushPalette.mImageButtonPaletteChange = Utils.findRequiredViewAsType(view, R.id.imageButtonPaletteChange, "field 'mImageButtonPaletteChange'", ImageButton.class);
        brushPalette.mTextPaletteTitle = Utils.findRequiredViewAsType(view, R.id.textPaletteTitle, "field 'mTextPaletteTitle'", TextView.class);
    }

    /**
     * Releases the palette's references to its views, so the palette no longer holds them after
     * this returns.
     */
    @Override
    @CallSuper
    public void unbind() {
        BrushPalette target = this.brushPalette;
        // A second call throws instead of returning quietly. The palette reference is cleared
        // before the fields, so after the first call this check always sees null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.brushPalette = null;

        // Every field set in the constructor is nulled here. The palette must not touch them after
        // unbinding, or it will get a NullPointerException.
        target.mCircleColorPickerView = null;
        target.mImageButtonAddColor = null;
        target.mImageButtonRemoveColor = null;
        target.mGridViewFavoriteColors = null;
        target.mImageButtonRgb = null;
        target.mImageViewColorBackground = null;
        target.mImageViewColorForeground = null;
        target.mFrameLayoutColorSelector = null;
        target.mFrameLayoutCheckerPattern = null;
        target.mSeekBarAlpha = null;
        target.mSeekBarWidth = null;
        target.mListViewBrush = null;
        target.mListViewEraser = null;
        target.mViewAnimatorBrushes = null;
        target.mImageButtonAddBrush = null;
        target.mImageButtonRemoveBrush = null;
        target.mImageButtonUpperBrush = null;
        target.mImageButtonLowerBrush = null;
        target.mImageButtonColorCircle = null;
        target.mImageButtonColorPalette = null;
        target.mViewAnimatorColorMode = null;
        target.mImageButtonPaletteChange = null;
        target.mTextPaletteTitle = null;
    }
}
