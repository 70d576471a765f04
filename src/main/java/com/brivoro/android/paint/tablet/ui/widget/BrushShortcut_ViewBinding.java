/*
 * Copies the shortcut layout's views into BrushShortcut's fields and clears them again.
 * ButterKnife.bind, called in BrushShortcut's constructor, reaches this class by its name and
 * passes the shortcut as both target and root view. This runs before the constructor reads any
 * field. unbind nulls each field and the shortcut reference, and a second call throws.
 */
package com.brivoro.android.paint.tablet.ui.widget;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.simpledraw.tool.R;

/**
 * Binding of BrushShortcut
 */
public class BrushShortcut_ViewBinding implements Unbinder {
    public BrushShortcut brushShortcut;

    /**
     * Each lookup throws IllegalStateException if its id is missing under view or has a different
     * type, so the inflated layout must hold all seven views.
     */
    @UiThread
    public BrushShortcut_ViewBinding(BrushShortcut brushShortcut, View view) {
        this.brushShortcut = brushShortcut;

        brushShortcut.mImageButtonCloseBrushShortcut = Utils.findRequiredViewAsType(view, R.id.imageButtonCloseBrushShortcut, "field 'mImageButtonCloseBrushShortcut'", ImageButton.class);
        brushShortcut.mSmartColorPicker = Utils.findRequiredViewAsType(view, R.id.smartColorPicker, "field 'mSmartColorPicker'", SmartColorPicker.class);
        brushShortcut.mCircleSeekBarBrushWidth = Utils.findRequiredViewAsType(view, R.id.circleSeekBar_brush_width, "field 'mCircleSeekBarBrushWidth'", CircleSeekBar.class);
        brushShortcut.mCircleSeekBarBrushOpaque = Utils.findRequiredViewAsType(view, R.id.circleSeekBar_brush_opaque, "field 'mCircleSeekBarBrushOpaque'", CircleSeekBar.class);
        brushShortcut.mLinearLayoutBrushShortcutContainer = Utils.findRequiredViewAsType(view, R.id.linearLayout_brush_shortcut_container, "field 'mLinearLayoutBrushShortcutContainer'", LinearLayout.class);
        // mViewHsvColor is a plain View, so only the view's presence is checked, not its type.
        brushShortcut.mViewHsvColor = Utils.findRequiredView(view, R.id.view_hsv_color, "field 'mViewHsvColor'");
        brushShortcut.mFrameLayoutHsvColor = Utils.findRequiredViewAsType(view, R.id.frameLayout_hsv_color, "field 'mFrameLayoutHsvColor'", FrameLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BrushShortcut target = this.brushShortcut;
        // The shortcut reference is cleared before the fields, which makes any repeat call fail at
        // this check.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.brushShortcut = null;

        target.mImageButtonCloseBrushShortcut = null;
        target.mSmartColorPicker = null;
        target.mCircleSeekBarBrushWidth = null;
        target.mCircleSeekBarBrushOpaque = null;
        target.mLinearLayoutBrushShortcutContainer = null;
        target.mViewHsvColor = null;
        target.mFrameLayoutHsvColor = null;
    }
}
