package com.brivoro.android.paint.tablet.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.SeekBar;
import android.widget.ViewAnimator;

import apiserver.ApiServer;
import java.util.concurrent.TimeUnit;
import app.StartApp;
import app.paint.core.ToolTarget;
import app.paint.engine.PaintEngine;
import app.util.FileUtils;

import com.brivoro.android.paint.tablet.ui.fragment.PaintFragment;
import com.brivoro.android.paint.tablet.model.Brush;
import com.brivoro.android.paint.tablet.ui.widget.BrivoroSeekBar;
import com.brivoro.android.paint.tablet.ui.widget.BrushPalette;
import com.brivoro.android.paint.tablet.ui.widget.HsvShortcut;
import com.brivoro.android.paint.tablet.ui.widget.LayerPalette;
import com.simpledraw.tool.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPopupMenu;

/** The paint screen's panels and menus, each used through its own views on a new canvas. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h800dp-land-mdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PaintPanelsTest {

    Application app;
    ApiServer server;
    PaintActivity paint;
    PaintFragment fragment;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        server = StartApp.startHost();
        FileUtils.putBoolean(app, "pref_do_not_show_tutorial_suggestion_again", true);
        FileUtils.putStringPref(app, "pref_create_canvas_width", "400");
        FileUtils.putStringPref(app, "pref_create_canvas_height", "300");
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity front = StartApp.follow(Robolectric.buildActivity(LauncherActivity.class, launch).setup().get());
        front = clickAndFollow(front, R.id.buttonCreateNewCanvas);
        paint = (PaintActivity) clickAndFollow(front, R.id.buttonBaseComplete);
        fragment = paint.paintFragment();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    static Activity clickAndFollow(Activity front, int id) throws Exception {
        StartApp.click(front.findViewById(id));
        return StartApp.follow(front);
    }

    void click(int id) {
        StartApp.click(paint.findViewById(id));
    }

    /** A finger's tap on the canvas at (x, y) of the view. */
    void tap(float x, float y) {
        swipe(fragment.mCanvasView, x, y, x, y);
    }

    /** A finger put on view at (x0, y0), moved to (x1, y1) and lifted. */
    static void swipe(View view, float x0, float y0, float x1, float y1) {
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x0, y0, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(0, 5, MotionEvent.ACTION_MOVE, x1, y1, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, x1, y1, 0));
    }

    /** A user's drag of a slider's thumb to progress (as the bar shows it). */
    static void drag(BrivoroSeekBar bar, int progress) {
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        SeekBar seek = bar.seekBar;
        int width = seek.getWidth() - seek.getPaddingLeft() - seek.getPaddingRight();
        float x = seek.getPaddingLeft() + width * (progress - bar.minValue) / (float) seek.getMax();
        seek.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, 1, 0));
        seek.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, x, 1, 0));
    }

    @Test
    public void toolButtonsSelectTheirTools() throws Exception {
        int[][] tools = {
                // button, engine tool, detail options shown (-1 none)
                {R.id.radioButton_tool_eraser, 0, 0},
                {R.id.radioButton_tool_move, 2, 1},
                {R.id.radioButton_tool_fill, 3, 2},
                {R.id.radioButton_tool_bucket, 4, 3},
                {R.id.radioButton_tool_gradation, 5, 4},
                {R.id.radioButton_tool_select, 6, 5},
                {R.id.radioButton_tool_wand, 6, 6},
                {R.id.radioButton_tool_split, 7, 7},
                {R.id.radioButton_tool_control, 8, -1},
                {R.id.radioButton_tool_text, 9, -1},
                {R.id.radioButton_tool_plane_figure, 0, 8},
                {R.id.radioButton_tool_pen, 0, 0},
        };
        ToolTarget[] targets = {ToolTarget.ERASER_TOOL, ToolTarget.MOVE_TOOL, ToolTarget.FILL_RECT_TOOL,
                ToolTarget.BUCKET_TOOL, ToolTarget.GRAD_TOOL, ToolTarget.SELECT_RECT_TOOL,
                ToolTarget.SELECT_WAND_TOOL, ToolTarget.DIV_TOOL, ToolTarget.CONTROL_TOOL, ToolTarget.TEXT_TOOL,
                ToolTarget.DRAW_RECT_TOOL, ToolTarget.PEN_TOOL};
        ViewAnimator options = paint.findViewById(R.id.animator_detail_option);
        for (int i = 0; i < tools.length; i++) {
            click(tools[i][0]);
            assertEquals(targets[i], fragment.mCanvasView.getCurrentToolType());
            assertEquals(tools[i][1], PaintEngine.tool);
            if (tools[i][2] < 0) {
                assertEquals(View.GONE, options.getVisibility());
            } else {
                assertEquals(View.VISIBLE, options.getVisibility());
                assertEquals(tools[i][2], options.getDisplayedChild());
            }
        }

        // Bucket options: the expansion slider and its decrease choice, the leak slider.
        click(R.id.radioButton_tool_bucket);
        click(R.id.button_popup_bucket_expansion);
        drag(fragment.mToolMenu.bucketExpansionSeekBar, 4);
        assertEquals(4, PaintEngine.bucketExtend);
        StartApp.click(fragment.mToolMenu.bucketExpansionView.findViewById(R.id.radioButton_expansion_type_decrease));
        assertEquals(-4, PaintEngine.bucketExtend);
        // Magic wand options: expansion and leak (a tap outside closes each option's popup).
        fragment.mToolMenu.popupWindow.dismiss();
        click(R.id.radioButton_tool_wand);
        assertEquals(PaintEngine.SELECT_WAND, PaintEngine.selectMode);
        click(R.id.button_popup_wand_expansion);
        drag(fragment.mToolMenu.wandExpansionSeekBar, 3);
        assertEquals(3, PaintEngine.wandExtend);
        fragment.mToolMenu.popupWindow.dismiss();
        click(R.id.button_popup_wand_leak);
        drag(fragment.mToolMenu.wandLeakSeekBar, 5);
        assertEquals(FileUtils.toLeakValue(5), PaintEngine.wandLeak);
        assertTrue(fragment.mToolMenu.wandLeakButton.getText().toString().endsWith("\n5"));

        // A polyline: three taps, undo line takes the last point back, fix line draws the rest.
        click(R.id.radioButton_tool_plane_figure);
        click(R.id.radioButton_draw_polyline);
        assertEquals(ToolTarget.DRAW_POLYLINE_TOOL, fragment.mCanvasView.getCurrentToolType());
        int strokes = PaintEngine.strokeCount;
        tap(300, 300);
        tap(500, 300);
        tap(500, 500);
        assertEquals(View.VISIBLE, paint.findViewById(R.id.button_awesome_fix_line).getVisibility());
        click(R.id.button_awesome_undo_line);
        click(R.id.button_awesome_fix_line);
        assertEquals(strokes + 1, PaintEngine.strokeCount);
        assertEquals(2, PaintEngine.lastStroke.points.size());
        assertEquals(View.GONE, paint.findViewById(R.id.button_awesome_fix_line).getVisibility());
    }

    /** Picks an item of the popup menu shown last. */
    static void pick(int itemId) {
        ShadowPopupMenu.getLatestPopupMenu().getMenu().performIdentifierAction(itemId, 0);
    }

    /** Presses a button of the dialog shown last. */
    static void answer(int button) {
        ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick();
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void layerPanelEditsTheEnginesLayers() throws Exception {
        click(R.id.button_command_layer_panel);
        LayerPalette palette = fragment.mLayerPalette;
        assertEquals(View.VISIBLE, palette.getVisibility());
        // Each kind of layer from the add menu; a mask and a stencil explain themselves first.
        int[][] kinds = {
                {R.id.popup_add_layer_32, PaintEngine.LAYER_COLOR, PaintEngine.MASK_NONE},
                {R.id.popup_add_layer_8, PaintEngine.LAYER_8BIT, PaintEngine.MASK_NONE},
                {R.id.popup_add_layer_1, PaintEngine.LAYER_1BIT, PaintEngine.MASK_NONE},
                {R.id.popup_add_layer_mask, PaintEngine.LAYER_8BIT, PaintEngine.MASK_MASK},
                {R.id.popup_add_layer_stencil, PaintEngine.LAYER_8BIT, PaintEngine.MASK_STENCIL},
                {R.id.popup_add_layer_folder, PaintEngine.LAYER_FOLDER, PaintEngine.MASK_NONE},
        };
        for (int[] kind : kinds) {
            click(R.id.buttonAddLayer);
            pick(kind[0]);
            if (kind[2] != PaintEngine.MASK_NONE) {
                answer(DialogInterface.BUTTON_POSITIVE);
            }
            assertEquals(kind[1], PaintEngine.active().type);
            assertEquals(kind[2], PaintEngine.active().maskType);
        }
        // The list shows the engine's layers, the top one first and checked.
        assertEquals(7, PaintEngine.layers.size());
        assertEquals(7, palette.adapter.getCount());
        assertEquals(PaintEngine.layers.get(6).name, palette.adapter.getItem(0).name);
        assertEquals(0, palette.mDragSortListView.getCheckedItemPosition());

        // Rename the stencil layer (second row) through its edit button.
        StartApp.idle();
        palette.mDragSortListView.getChildAt(1).findViewById(R.id.button_layer_edit).performClick();
        StartApp.idle();
        Dialog rename = ShadowDialog.getLatestDialog();
        ((EditText) rename.findViewById(R.id.editText_layer_name)).setText("Shade");
        answer(DialogInterface.BUTTON_POSITIVE);
        assertEquals(5, PaintEngine.activeLayer);
        assertEquals("Shade", PaintEngine.active().name);
        assertEquals("Shade", palette.adapter.getItem(1).name);

        // Opacity, blend mode, hide, lock.
        drag(palette.mSeekBarLayerAlpha, 50);
        assertEquals(128, PaintEngine.active().alpha);
        palette.mSpinnerBlend.setSelection(3);
        StartApp.idle();
        assertEquals(5, PaintEngine.active().blend);
        palette.mDragSortListView.getChildAt(1).findViewById(R.id.button_layer_visible).performClick();
        assertFalse(PaintEngine.active().visible);
        StartApp.click(palette.mCheckBoxLock);
        assertTrue(PaintEngine.active().locked);

        // Drag the stencil layer (row 1) under the 8-bit layer (row 4).
        palette.mDragSortListView.moveItem(1, 4);
        assertEquals("Shade", palette.adapter.getItem(4).name);
        assertEquals("Shade", PaintEngine.layers.get(2).name);

        // A tap on the folder row closes it; delete takes the folder away after asking.
        StartApp.click(palette.mDragSortListView.getChildAt(0));
        assertFalse(PaintEngine.layers.get(6).opened);
        click(R.id.buttonDeleteLayer);
        answer(DialogInterface.BUTTON_POSITIVE);
        assertEquals(6, PaintEngine.layers.size());
        assertEquals(6, palette.adapter.getCount());

        // Several layers at once is a paid function: its lock opens the function's page.
        assertFalse(palette.mToggleButtonMulti.isEnabled());
        StartApp.click(palette.mButtonMultiSelectLock);
        assertEquals(PaidFunctionDetailActivity.class.getName(),
                shadowOf(paint).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void brushPanelSetsTheEnginesBrush() throws Exception {
        click(R.id.button_command_color_panel);
        BrushPalette palette = fragment.mBrushPalette;
        assertEquals(View.VISIBLE, palette.getVisibility());
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        // Pick the second brush: the engine takes its width.
        Brush second = palette.brushAdapter.getItem(1);
        StartApp.click(palette.mListViewBrush.getChildAt(1));
        assertEquals(second.mR, PaintEngine.brush.size, 0);
        // Width and opacity sliders; the shortcut strip shows them.
        drag(palette.mSeekBarWidth, 20);
        assertEquals(20, PaintEngine.brush.size, 0);
        assertEquals("20 px", fragment.mBrushShortcut.mCircleSeekBarBrushWidth.progressText.getText().toString());
        drag(palette.mSeekBarAlpha, 40);
        assertEquals(0.4f, PaintEngine.brush.opaque, 0.001);
        assertEquals("40 %", fragment.mBrushShortcut.mCircleSeekBarBrushOpaque.progressText.getText().toString());
        // The strip's width circle: a finger moved 10 dp up widens the brush by 10 px.
        swipe(fragment.mBrushShortcut.mCircleSeekBarBrushWidth, 20, 60, 20, 50);
        assertEquals(30, PaintEngine.brush.size, 0);
        assertEquals(30, palette.getBrushWidth());
        // Move the brush down and back up the list.
        click(R.id.imageButtonLowerBrush);
        assertEquals(second, palette.brushAdapter.getItem(2));
        assertEquals(2, palette.mListViewBrush.getCheckedItemPosition());
        click(R.id.imageButtonUpperBrush);
        assertEquals(second, palette.brushAdapter.getItem(1));
        // Delete it after the question.
        int count = palette.brushAdapter.getCount();
        click(R.id.imageButtonRemoveBrush);
        answer(DialogInterface.BUTTON_POSITIVE);
        assertEquals(count - 1, palette.brushAdapter.getCount());
        assertEquals(palette.getCurrentBrush().mR, PaintEngine.brush.size, 0);
        for (int i = 0; i < palette.brushAdapter.getCount(); i++) {
            assertTrue(palette.brushAdapter.getItem(i) != second);
        }
    }

    @Test
    public void colourPanelAndShortcutsSetTheEnginesColour() throws Exception {
        click(R.id.button_command_color_panel);
        BrushPalette palette = fragment.mBrushPalette;
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        // The picker's saturation/value box: a tap at its top right corner takes the pure hue.
        View box = palette.mCircleColorPickerView.svOverlayView;
        swipe(box, box.getWidth() - 1, 0, box.getWidth() - 1, 0);
        int picked = palette.mCircleColorPickerView.getColor();
        assertEquals(picked, palette.getColor());
        assertEquals(picked | 0xFF000000, PaintEngine.color | 0xFF000000);
        assertEquals(picked & 0xFFFFFF, PaintEngine.color & 0xFFFFFF);

        // Add it to my palette: it comes first there and in the shortcut's palette list.
        click(R.id.imageButtonAddColor);
        assertEquals(picked, (int) palette.favoriteColorAdapter.getItem(0));
        assertEquals(picked, (int) fragment.mBrushShortcut.mSmartColorPicker.paletteAdapter.getItem(0));
        assertEquals(picked, (int) FileUtils.loadFavoriteColors(app).get(0));

        // The shortcut's HSV bars: a drag on the hue bar gives the brush that hue when let go.
        HsvShortcut hsv = fragment.mBrushShortcut.mSmartColorPicker.hsvShortcut;
        View hue = hsv.hueBarView;
        swipe(hue, 5, 0, 5, hue.getHeight() / 3f);
        float[] hsvColor = new float[3];
        Color.colorToHSV(palette.getColor(), hsvColor);
        assertEquals(120, hsvColor[0], 2);
        assertEquals(palette.getColor() & 0xFFFFFF, PaintEngine.color & 0xFFFFFF);

        // A favourite colour takes the brush back to the picked colour; then it is removed.
        click(R.id.imageButtonColorPalette);
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        StartApp.click(palette.mGridViewFavoriteColors.getChildAt(0));
        assertEquals(picked & 0xFFFFFF, PaintEngine.color & 0xFFFFFF);
        click(R.id.imageButtonRemoveColor);
        assertEquals(0, palette.favoriteColorAdapter.getCount());
        assertEquals(0, fragment.mBrushShortcut.mSmartColorPicker.paletteAdapter.getCount());

        // The transparent (checker) button makes the brush clear; the colour button draws again.
        click(R.id.frameLayoutCheckerPattern);
        assertEquals(1, PaintEngine.brush.draw);
        click(R.id.frameLayoutColorSelector);
        assertEquals(0, PaintEngine.brush.draw);
    }
}
