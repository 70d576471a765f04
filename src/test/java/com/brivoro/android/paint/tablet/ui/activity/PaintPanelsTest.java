package com.brivoro.android.paint.tablet.ui.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.net.Uri;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.SeekBar;
import android.widget.ViewAnimator;

import apiserver.ApiServer;
import app.api.state.tonecurve.Channel;
import com.jjoe64.graphview.GraphView;
import app.cloud.listener.MaterialFragment;
import com.brivoro.drive.api.json.resources.enums.MaterialType;
import com.google.gson.Gson;
import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import app.StartApp;
import app.paint.core.ToolTarget;
import app.paint.engine.PaintEngine;
import app.util.FileUtils;

import com.brivoro.android.paint.tablet.ui.fragment.PaintFragment;
import com.brivoro.android.paint.tablet.model.Brush;
import com.brivoro.android.paint.tablet.model.MaterialItem;
import com.brivoro.android.paint.tablet.ui.widget.BreakingPanel;
import com.brivoro.android.paint.tablet.ui.widget.MaterialPalette;
import com.brivoro.android.paint.tablet.ui.widget.BrivoroSeekBar;
import com.brivoro.android.paint.tablet.ui.widget.BrushPalette;
import com.brivoro.android.paint.tablet.ui.widget.CommandMenu;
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
import org.robolectric.shadows.ShadowToast;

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
    }

    /** Home, new canvas, Create: the paint screen. */
    void open() throws Exception {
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
        open();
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
        open();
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
        open();
        click(R.id.button_command_color_panel);
        BrushPalette palette = fragment.mBrushPalette;
        assertEquals(View.VISIBLE, palette.getVisibility());
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        // Pick the second brush: the engine takes its width.
        Brush second = palette.brushAdapter.getItem(1);
        StartApp.click(palette.mListViewBrush.getChildAt(1));
        assertEquals(second.mR, PaintEngine.brush.size, 0);
        // Width and opacity sliders; the shortcut strip shows them.
        drag(palette.mSeekBarWidth, 100);
        assertEquals(100, PaintEngine.brush.size, 0);
        assertEquals("100 px", fragment.mBrushShortcut.mCircleSeekBarBrushWidth.progressText.getText().toString());
        drag(palette.mSeekBarAlpha, 40);
        assertEquals(0.4f, PaintEngine.brush.opaque, 0.001);
        assertEquals("40 %", fragment.mBrushShortcut.mCircleSeekBarBrushOpaque.progressText.getText().toString());
        // The strip's width circle: a finger moved 10 dp up widens the brush by 10 px.
        swipe(fragment.mBrushShortcut.mCircleSeekBarBrushWidth, 20, 60, 20, 50);
        assertEquals(110, PaintEngine.brush.size, 0);
        assertEquals(110, palette.getBrushWidth());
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
        open();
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

    /** A picture file of the app's, w x h in one colour. */
    File picture(File dir, String name, int w, int h, int color) throws Exception {
        dir.mkdirs();
        File file = new File(dir, name);
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    @Test
    public void materialPanelUsesTheAppsMaterials() throws Exception {
        // A tile, a tone and an item the app holds already.
        File dir = new File(FileUtils.getMaterialDir(app));
        List<MaterialItem> held = new ArrayList<>();
        MaterialType[] types = {MaterialType.TILE, MaterialType.TONE, MaterialType.ITEM};
        for (MaterialType type : types) {
            picture(dir, type.value + ".png", 40, 30, 0xFF336699);
            held.add(new MaterialItem(type, null, null, type.value + ".png", null));
        }
        FileUtils.putStringPref(app, "material_map", new Gson().toJson(held));
        open();
        click(R.id.button_command_material_panel);
        MaterialPalette palette = fragment.mMaterialPalette;
        assertEquals(View.VISIBLE, palette.getVisibility());
        // Tiles and tones fill: the fill tool takes them.
        for (int page = 0; page < 2; page++) {
            palette.viewPager.setCurrentItem(page);
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            GridView grid = ((MaterialFragment) palette.adapter.getItem(page)).gridView;
            assertEquals(1, grid.getAdapter().getCount());
            StartApp.click(grid.getChildAt(0));
            assertEquals(page == 1, PaintEngine.fillMaterialTone);
            assertTrue(PaintEngine.fillMaterialPath.endsWith(types[page].value + ".png"));
            assertEquals(ToolTarget.FILL_RECT_TOOL, fragment.mCanvasView.getCurrentToolType());
        }
        // An item becomes a material layer, to be placed with the operate tool.
        palette.viewPager.setCurrentItem(2);
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        StartApp.click(((MaterialFragment) palette.adapter.getItem(2)).gridView.getChildAt(0));
        assertEquals(2, PaintEngine.layers.size());
        assertTrue(PaintEngine.active().material != null);
        assertEquals(ToolTarget.CONTROL_TOOL, fragment.mCanvasView.getCurrentToolType());

        // A picture pasted as a new layer from the layer panel: its size slider zooms it.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        File photo = picture(app.getCacheDir(), "photo.png", 800, 600, 0xFFCC3333);
        click(R.id.button_command_layer_panel);
        click(R.id.buttonAddLayer);
        pick(R.id.popup_add_layer_picture);
        StartApp.idle();
        Intent gallery = shadowOf(paint).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, gallery.getAction());
        shadowOf(paint).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        StartApp.idle();
        BreakingPanel panel = fragment.mBreakingPanel;
        assertEquals(View.VISIBLE, panel.getVisibility());
        assertEquals(1, panel.getDisplayedChild());
        // The 800 x 600 picture starts at half size to fit the 400 x 300 canvas.
        assertEquals(50, panel.addPictureMaterialSizeSeekBar.getProgress());
        drag(panel.addPictureMaterialSizeSeekBar, 40);
        StartApp.idle();
        assertEquals(0.4, PaintEngine.pasteZoom, 0.001);
        click(R.id.button_add_picture_layer_material_fix);
        StartApp.idle();
        assertEquals(View.GONE, panel.getVisibility());
        assertEquals(View.VISIBLE, fragment.mCommandMenu.getVisibility());
    }

    /** Opens a grid menu of the command bar and taps its command with that title. */
    void command(int menuButton, int title) {
        click(menuButton);
        CommandMenu menu = fragment.mCommandMenu;
        assertTrue(menu.popupWindow.isShowing());
        GridView grid = menu.popupView.findViewById(R.id.gridview_grid_menu);
        for (int i = 0; i < menu.gridAdapter.getCount(); i++) {
            if (menu.gridAdapter.getItem(i).titleRes == title) {
                grid.performItemClick(null, i, i);
                return;
            }
        }
        throw new AssertionError("no command " + app.getString(title));
    }

    @Test
    public void commandBarAndMenusRunTheirCommands() throws Exception {
        open();
        // The canvas's one layer holds a picture red on its left half.
        Bitmap picture = Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888);
        Paint red = new Paint();
        red.setColor(0xFFFF0000);
        new Canvas(picture).drawRect(0, 0, 200, 300, red);
        PaintEngine.active().bitmap = picture;
        int undo = PaintEngine.undoCount();

        // A stroke, undone and redone.
        tap(500, 300);
        assertEquals(undo + 1, PaintEngine.undoCount());
        click(R.id.button_command_undo);
        assertEquals(undo, PaintEngine.undoCount());
        click(R.id.button_command_redo);
        assertEquals(undo + 1, PaintEngine.undoCount());

        // Display menu: the view turns, mirrors and comes back.
        command(R.id.button_command_display_menu, R.string.rotate_right);
        assertEquals(-Math.PI / 2, PaintEngine.rotation, 0.001);
        command(R.id.button_command_display_menu, R.string.reverse_leftandright);
        assertTrue(PaintEngine.mirror);
        command(R.id.button_command_display_menu, R.string.reset);
        assertEquals(0, PaintEngine.rotation, 0);
        assertFalse(PaintEngine.mirror);

        // Select menu, and the edit menu's clipboard on the selection.
        command(R.id.button_command_select_menu, R.string.select_all);
        assertEquals(new RectF(0, 0, 400, 300), PaintEngine.selection);
        command(R.id.button_command_select_menu, R.string.reverse);
        assertTrue(PaintEngine.selectionInverted);
        command(R.id.button_command_select_menu, R.string.reverse);
        command(R.id.button_command_edit_menu, R.string.copy);
        assertEquals(400, PaintEngine.clipboard.getWidth());
        command(R.id.button_command_edit_menu, R.string.paste);
        assertEquals(2, PaintEngine.layers.size());
        command(R.id.button_command_edit_menu, R.string.cut);
        assertEquals(0, PaintEngine.active().bitmap.getPixel(10, 10));

        // The canvas flips and turns, and is trimmed to a selection.
        PaintEngine.activeLayer = 0;
        command(R.id.button_command_edit_menu, R.string.canvas_reverse_leftandright);
        assertEquals(0xFFFF0000, PaintEngine.layers.get(0).bitmap.getPixel(390, 10));
        command(R.id.button_command_edit_menu, R.string.canvas_rotate_right);
        assertEquals(300, PaintEngine.width);
        assertEquals(400, PaintEngine.height);
        command(R.id.button_command_select_menu, R.string.select_clear);
        assertEquals(null, PaintEngine.selection);
        command(R.id.button_command_edit_menu, R.string.canvas_trim);
        assertEquals(app.getString(R.string.selection_no_select), ShadowToast.getTextOfLatestToast());
        command(R.id.button_command_edit_menu, R.string.canvas_setting);
        StartApp.idle();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().dismiss();

        // Free transform of the selection: its panel with the parse switch; fixing ends it.
        command(R.id.button_command_select_menu, R.string.select_all);
        command(R.id.button_command_select_menu, R.string.free_transform);
        BreakingPanel panel = fragment.mBreakingPanel;
        assertEquals(0, panel.getDisplayedChild());
        assertEquals(View.VISIBLE, panel.transformParseCheckBox.getVisibility());
        StartApp.click(panel.transformParseCheckBox);
        assertTrue(PaintEngine.transformParse);
        click(R.id.button_transform_fix);
        StartApp.idle();
        assertEquals(View.GONE, panel.getVisibility());
        // Mesh transform: its two links exclude each other.
        command(R.id.button_command_select_menu, R.string.mesh_transform);
        StartApp.click(panel.transformLinkVerticalCheckBox);
        StartApp.click(panel.transformLinkHorizontalCheckBox);
        assertTrue(PaintEngine.meshHorizontalLink);
        assertFalse(PaintEngine.meshVerticalLink);
        click(R.id.button_transform_cancel);

        // The eraser's clear button empties the layer (with a selection it clears the selection).
        click(R.id.radioButton_tool_eraser);
        click(R.id.button_awesome_shortcut);
        assertEquals(null, PaintEngine.selection);
        click(R.id.button_awesome_shortcut);
        assertEquals(null, PaintEngine.active().bitmap);

        // File menu: export a PNG, which opens in a viewer; save; close.
        click(R.id.button_command_file_menu);
        pick(R.id.popup_file_export);
        answer(DialogInterface.BUTTON_POSITIVE);
        Intent viewer = shadowOf(paint).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, viewer.getAction());
        click(R.id.button_command_file_menu);
        pick(R.id.popup_file_save);
        StartApp.idle();
        assertEquals(app.getString(R.string.message_file_save_complete), ShadowToast.getTextOfLatestToast());
        click(R.id.button_command_file_menu);
        pick(R.id.popup_file_close);
        StartApp.idle();
        assertTrue(paint.isFinishing());
    }

    /** Opens the list of all filters from the layer panel's menu. */
    BreakingPanel filters() {
        click(R.id.buttonMenuMore);
        fragment.mLayerPalette.popupView.findViewById(R.id.textViewLayerFilterAll).performClick();
        BreakingPanel panel = fragment.mBreakingPanel;
        assertEquals(View.VISIBLE, panel.getVisibility());
        assertEquals(10, panel.getDisplayedChild());
        return panel;
    }

    /** After a filter's OK: the engine applied it with these parameters and filter mode ended. */
    void applied(BreakingPanel panel, String filter, double... params) throws Exception {
        StartApp.idle();
        assertEquals(filter, PaintEngine.lastFilter);
        assertArrayEquals(params, PaintEngine.lastFilterParams, 0.001);
        assertEquals(null, PaintEngine.filterPreview);
        assertEquals(View.GONE, panel.getVisibility());
        assertEquals(View.VISIBLE, fragment.mCommandMenu.getVisibility());
    }

    @Test
    public void filtersPreviewAndApplyTheirParameters() throws Exception {
        open();
        click(R.id.button_command_layer_panel);
        // Gaussian blur: its panel previews the slider's level; OK applies level + 1.
        BreakingPanel panel = filters();
        panel.gaussPreviewLayout.performClick();
        assertEquals(4, panel.getDisplayedChild());
        drag(panel.gaussSeekBar, 6);
        assertEquals("gauss", PaintEngine.filterPreview);
        click(R.id.button_ok_filter_gauss);
        applied(panel, "gauss", 7);
        // Mosaic.
        filters().mosaicPreviewLayout.performClick();
        drag(panel.mosaicSeekBar, 8);
        click(R.id.button_ok_filter_mosaic);
        applied(panel, "mosaic", 10);
        // HSV: hue, saturation and value.
        filters().hsvPreviewLayout.performClick();
        assertEquals(3, panel.getDisplayedChild());
        drag(panel.hueHSeekBar, 30);
        assertEquals("hue", PaintEngine.filterPreview);
        drag(panel.hueSSeekBar, 80);
        click(R.id.button_ok_filter_hue);
        applied(panel, "hue", 30, 80, 100);
        // Line art with its middle preset.
        filters().lineartPreviewLayout.performClick();
        click(R.id.button_add_picture_layer_lineart_auto_low);
        assertEquals("line", PaintEngine.filterPreview);
        click(R.id.button_add_picture_layer_lineart_fix);
        applied(panel, "line", 32, 64, 96);
        // Monochrome and inverse preview from the list and apply with its OK.
        filters().monoPreviewLayout.performClick();
        assertEquals("mono", PaintEngine.filterPreview);
        click(R.id.button_layer_list_fix);
        applied(panel, "mono");
        filters().inversePreviewLayout.performClick();
        click(R.id.button_layer_list_fix);
        applied(panel, "inverse");
        // Cancel leaves the layer as it was.
        int undo = PaintEngine.undoCount();
        filters().gaussPreviewLayout.performClick();
        click(R.id.button_cancel_filter_gauss);
        assertEquals(10, panel.getDisplayedChild());
        click(R.id.button_layer_list_cancel);
        assertEquals(View.GONE, panel.getVisibility());
        assertEquals(undo, PaintEngine.undoCount());

        // The tone curve: a point dragged on its graph previews the curve; it is a paid filter,
        // so its OK opens the purchase screen and applies nothing.
        filters().toneCurvePreviewLayout.performClick();
        assertEquals(11, panel.getDisplayedChild());
        assertEquals(View.VISIBLE, panel.findViewById(R.id.image_tone_curve_lock).getVisibility());
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        GraphView graph = panel.toneCurveGraph;
        float x = graph.getGraphContentLeft() + graph.getGraphContentWidth() / 2f;
        float y = graph.getGraphContentTop() + graph.getGraphContentHeight() / 4f;
        swipe(graph, x, y, x, y);
        assertEquals("tone", PaintEngine.filterPreview);
        int[] green = panel.toneCurveManager.getCurveValues(Channel.G);
        assertTrue(green[128] > 150);
        click(R.id.button_ok_filter_tone_curve);
        Intent purchase = shadowOf(paint).getNextStartedActivityForResult().intent;
        assertEquals(BillingActivity.class.getName(), purchase.getComponent().getClassName());
        assertEquals("inverse", PaintEngine.lastFilter);
        assertEquals(View.VISIBLE, panel.getVisibility());
        click(R.id.button_cancel_filter_tone_curve);
        click(R.id.button_layer_list_cancel);
        assertEquals(View.GONE, panel.getVisibility());
    }

    @Test
    public void drawingIsRefusedOnHiddenOrLockedLayersAndWhileBusy() throws Exception {
        open();
        click(R.id.button_command_layer_panel);
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        int strokes = PaintEngine.strokeCount;
        // The pen on a hidden layer.
        View row = fragment.mLayerPalette.mDragSortListView.getChildAt(0);
        row.findViewById(R.id.button_layer_visible).performClick();
        swipe(fragment.mCanvasView, 300, 300, 400, 350);
        assertEquals(app.getString(R.string.message_warning_invisible_layer), ShadowToast.getTextOfLatestToast());
        assertEquals(strokes, PaintEngine.strokeCount);
        row.findViewById(R.id.button_layer_visible).performClick();
        // A straight line on a locked layer.
        StartApp.click(fragment.mLayerPalette.mCheckBoxLock);
        click(R.id.radioButton_tool_plane_figure);
        click(R.id.radioButton_draw_line);
        swipe(fragment.mCanvasView, 300, 300, 400, 350);
        assertEquals(app.getString(R.string.message_warning_locked_layer), ShadowToast.getTextOfLatestToast());
        assertEquals(strokes, PaintEngine.strokeCount);
        // Unlocked it draws, but not while the engine is busy writing a file.
        StartApp.click(fragment.mLayerPalette.mCheckBoxLock);
        PaintEngine.processing = true;
        swipe(fragment.mCanvasView, 300, 300, 400, 350);
        PaintEngine.processing = false;
        assertEquals(strokes, PaintEngine.strokeCount);
        swipe(fragment.mCanvasView, 300, 300, 400, 350);
        assertEquals(strokes + 1, PaintEngine.strokeCount);
    }
}
