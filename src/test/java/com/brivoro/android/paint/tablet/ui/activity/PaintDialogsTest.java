package com.brivoro.android.paint.tablet.ui.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.RectF;
import android.net.Uri;
import android.os.AsyncTask;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;

import apiserver.ApiData;
import apiserver.ApiServer;
import apiserver.TextApi;
import app.StartApp;
import app.api.state.ads.ProductId;
import app.dialog.TextToolDialog;
import app.paint.engine.PaintEngine;
import app.util.FileUtils;

import com.android.vending.billing.IInAppBillingService;
import com.brivoro.android.paint.tablet.model.Brush;
import com.github.suzukihr.smoothcolorpicker.SvView;
import com.jjoe64.graphview.GraphView;
import com.brivoro.android.paint.tablet.ui.fragment.PaintFragment;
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
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.concurrent.TimeUnit;

import static org.robolectric.Shadows.shadowOf;

/** The paint screen's dialogs, each opened from the paint screen through its own views. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h800dp-land-mdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PaintDialogsTest {

    Application app;
    ApiServer server;
    Activity paint;
    PaintFragment fragment;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        server = StartApp.startHost();
        FileUtils.putBoolean(app, "pref_do_not_show_tutorial_suggestion_again", true);
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity home = StartApp.follow(Robolectric.buildActivity(LauncherActivity.class, launch).setup().get());
        Activity create = click(home, "buttonCreateNewCanvas");
        paint = click(create, "buttonBaseComplete");
        fragment = ((PaintActivity) paint).paintFragment();
    }

    @After
    public void tearDown() {
        IInAppBillingService.Stub.setOwnedProducts();
        server.stop();
    }

    static Activity click(Activity front, String name) throws Exception {
        View view = StartApp.find(front, name);
        assertNotNull(name + " on screen", view);
        StartApp.click(view);
        return StartApp.follow(front);
    }

    /**
     * Clicks (or, with "=value", enters a value into) each view so named in the topmost window, as
     * the start command does, and lets the main thread run.
     */
    void clicks(String... names) throws Exception {
        for (String name : names) {
            if (StartApp.clickMenuItem(name)) {
                ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
                continue;
            }
            View view = StartApp.find(paint, name.replaceAll("=.*", ""));
            assertNotNull(name + " on screen", view);
            if (name.contains("=")) {
                StartApp.set(view, name.substring(name.indexOf('=') + 1));
            } else {
                StartApp.click(view);
            }
            ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
        }
    }

    /** A finger drawn across the view from (x1, y1) to (x2, y2). */
    static void drag(View view, float x1, float y1, float x2, float y2) {
        StartApp.drag(view, x1, y1, x2, y2);
        ShadowLooper.idleMainLooper();
    }

    /** The user picks this file in the picker the app opens (within 5 s). */
    void pick(File file) throws Exception {
        for (int i = 0; i < 100 && shadowOf(app).peekNextStartedActivity() == null; i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
        Intent picker = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_GET_CONTENT, picker.getAction());
        shadowOf(paint).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
    }

    /** The dialog shown last, once the app's tasks have opened one other than before and a progress dialog (within 5 s). */
    static Dialog newDialog(Dialog before) throws Exception {
        for (int i = 0; i < 100 && (ShadowDialog.getLatestDialog() == before || !ShadowDialog.getLatestDialog().isShowing()
                || ShadowDialog.getLatestDialog() instanceof ProgressDialog); i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
        return dialog();
    }

    static Dialog dialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        return dialog;
    }

    /**
     * Each kind of new brush from the brush panel's add button: its settings dialog changes the
     * brush (the preview's brush, in the engine), saves it, and the brush panel lists it.
     */
    @Test
    public void brushSettingsChangeAndSaveTheBrush() throws Exception {
        File image = new File(app.getCacheDir(), "stamp.png");
        try (FileOutputStream out = new FileOutputStream(image)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // the new brush's kind, the entry into its own setting, the brush field it sets and its value
        Object[][] kinds = {
                {"Pen", "checkbox_irinuki=true", "mIriNuki", true},
                {"Watercolour", "seekbar_wc_mix=30", "mOptionWcMix", 30},
                {"Airbrush", "seekbar_opaque=40", "mOpaque", 0.4f},
                {"Blur", "seekbar_blur_intensity=70", "mOptionBlur_Strong", 70},
                {"Finger", "seekbar_min_width=30", "mMinR", 0.3f},
                // the edge width is held at 5 or more
                {"Edge", "seekbar_edge_width=3", "mEdgeWidth", 5},
                {"Bitmap", "seekbar_bitmap_interval=40", "mOptionBmp0_Interval", 40},
                {"Scatter", "seekbar_scatter_size=40", "mOptionScat1_Size", 40},
                {"Watercolour scatter", "seekbar_scatter_wc_mix=40", "mOptionScatWc4_Mix", 40},
                {"Watercolour bitmap", "seekbar_wc_load=40", "mOptionWcLoad", 40},
                {"Pattern", "seekbar_pattern_direction=40", "mOptionPtn_Direction", 40},
        };
        // The image kinds open the picker first; the user picks this image.
        clicks("button_command_color_panel");
        for (Object[] kind : kinds) {
            clicks("imageButtonAddBrush");
            Dialog newBrush = dialog();
            clicks((String) kind[0]);
            if (ShadowDialog.getLatestDialog().findViewById(R.id.brushPreview) == null) {
                pick(image);
            }
            Dialog dialog = newDialog(newBrush);
            clicks("seekBarWidth=25", (String) kind[1], "edittext_brush_title=My " + kind[0], app.getString(R.string.fix));
            assertFalse(dialog.isShowing());
            Brush saved = fragment.mBrushPalette.brushAdapter.getItem(fragment.mBrushPalette.brushAdapter.getCount() - 1);
            assertEquals("My " + kind[0], saved.mName);
            assertEquals(25f, saved.mR, 0);
            assertEquals(kind[0] + " " + kind[2], kind[3], Brush.class.getField((String) kind[2]).get(saved));
            assertEquals(25f, PaintEngine.brush.size, 0);
        }

        // A brush saved wider than 300 px keeps its width when it is selected again in the panel.
        clicks("imageButtonAddBrush");
        Dialog wideBrush = dialog();
        clicks("Airbrush");
        newDialog(wideBrush);
        clicks("seekBarWidth=450", "edittext_brush_title=Soft Air", app.getString(R.string.fix), "My Pattern", "Soft Air");
        assertEquals(450, fragment.mBrushPalette.getBrushWidth());
        assertEquals(450f, fragment.mBrushPalette.getCurrentBrush().mR, 0);

        // The width, opacity and minimum width bars keep their bounds: width 1 to the largest
        // brush, opacity 1 to 100 %, minimum width 0 to 100 %.
        clicks("button_brush_settings", "seekBarWidth=0", "seekbar_opaque=0", "seekbar_min_width=-5");
        assertEquals(1f, PaintEngine.brush.size, 0);
        assertEquals(0.01f, PaintEngine.brush.opaque, 1e-6);
        assertEquals(0f, PaintEngine.brush.minR, 0);
        clicks("seekBarWidth=100000", "seekbar_opaque=1000", "seekbar_min_width=1000");
        assertEquals(app.getResources().getInteger(R.integer.max_brush_size), PaintEngine.brush.size, 0);
        assertEquals(1f, PaintEngine.brush.opaque, 0);
        assertEquals(1f, PaintEngine.brush.minR, 0);
        clicks(app.getString(R.string.cancel));

        // A script brush from the cloud tab: its script's options are set in BrushSettingsDialog.
        // It comes from a data folder as a run's -Dapidata: the brush's image and its settings beside it.
        File data = new File(app.getCacheDir(), "apidata/brushes");
        data.mkdirs();
        Files.copy(image.toPath(), new File(data, "Dots.png").toPath());
        Files.write(new File(data, "Dots.json").toPath(), ("{\"defaultSettings\":{\"type\":\"script\"},"
                + "\"scriptText\":\"option Spacing 1 100 50\\noption Round 0 1 0\\n\"}").getBytes("UTF-8"));
        ApiData.load(server, data.getParentFile());
        clicks("imageButtonAddBrush", app.getString(R.string.brush_cloud));
        Dialog newBrush = dialog();
        paint = StartApp.follow(paint);
        clicks("Dots");
        Dialog dialog = newDialog(newBrush);
        ViewGroup options = dialog.findViewById(R.id.linearLayoutBrushProperties);
        StartApp.set(options.getChildAt(0), "70");
        clicks("Round", "seekbar_opaque=40", app.getString(R.string.fix));
        assertFalse(dialog.isShowing());
        assertEquals(70, (int) PaintEngine.brush.options.get(0));
        assertEquals(1, (int) PaintEngine.brush.options.get(1));
        Brush script = fragment.mBrushPalette.brushAdapter.getItem(fragment.mBrushPalette.brushAdapter.getCount() - 1);
        assertEquals(Brush.SCRIPT, script.mType);
        assertEquals(Arrays.asList(70L, 1L), script.mOptions);
        assertEquals(0.4f, script.mOpaque, 0.001);
    }

    /**
     * The eraser's options, the selection border's fill options, and the snaps: each snap kind
     * saved, listed in the snap dialog with its kind, loaded back into the engine, deleted.
     */
    @Test
    public void eraserFillAndSnapDialogsReachTheEngine() throws Exception {
        // The eraser tool shows the eraser list; its first eraser's settings.
        clicks("button_command_color_panel", "radioButton_tool_eraser");
        StartApp.click(fragment.mBrushPalette.mListViewEraser.getChildAt(0).findViewById(R.id.button_brush_settings));
        ShadowLooper.idleMainLooper();
        Dialog dialog = dialog();
        clicks("checkbox_soft_edge=true", "seekBarWidth=50", app.getString(R.string.fix));
        assertFalse(dialog.isShowing());
        assertTrue(PaintEngine.brush.softEdge);
        assertEquals(Brush.ERASER, PaintEngine.brush.mode);
        Brush eraser = fragment.mBrushPalette.eraserAdapter.getItem(0);
        assertTrue(eraser.mSoftEdge);
        assertEquals(50f, eraser.mR, 0);

        clicks("button_command_select_menu", app.getString(R.string.select_all));
        clicks("button_command_select_menu", app.getString(R.string.draw_selection_border));
        dialog = dialog();
        clicks("radioButton_outside", "seekbar_line_width=5", app.getString(R.string.ok));
        assertEquals(1, PaintEngine.lastBorderFillType);
        assertEquals(5, PaintEngine.lastBorderFillFront);

        PaintEngine.savedSnaps.clear();
        clicks("radioButton_tool_pen");
        // parallel (with its line set on the canvas), radial, vanishing point, curve
        int[] kinds = {R.id.radioButton_snap_para, R.id.radioButton_snap_radial, R.id.radioButton_snap_four, R.id.radioButton_snap_curve};
        for (int kind : kinds) {
            clicks(app.getResources().getResourceEntryName(kind));
            if (kind == R.id.radioButton_snap_para) {
                clicks("button_snap_menu", app.getString(R.string.snap_setting));
                drag(paint.findViewById(R.id.canvasview), 100, 100, 300, 200);
            }
            clicks("button_snap_menu", app.getString(R.string.snap_save));
        }
        assertEquals(4, PaintEngine.savedSnaps.size());
        PaintEngine.initSnap();
        clicks("radioButton_snap_off", "button_snap_menu", app.getString(R.string.snap_load) + " (4)");
        dialog = dialog();
        ListView rows = (ListView) ((ViewGroup) dialog.findViewById(android.R.id.custom)).getChildAt(0);
        assertEquals(4, rows.getCount());
        for (int i = 0; i < kinds.length; i++) {
            if (i > 0) {
                clicks("button_snap_menu", app.getString(R.string.snap_load) + " (4)");
            }
            clicks(app.getString(R.string.snap) + (i + 1));
            assertEquals(PaintEngine.savedSnaps.get(i).mode, PaintEngine.snapMode);
            assertEquals(kinds[i], fragment.mToolMenu.snapGroup.getCheckedRadioButtonId());
            if (i == 0) {
                assertArrayEquals(new float[]{100, 100, 300, 200}, PaintEngine.snapPara, 0);
            }
        }
        clicks("button_snap_menu", app.getString(R.string.snap_delete) + " (4)", app.getString(R.string.snap) + 1);
        assertEquals(3, PaintEngine.savedSnaps.size());

        // Snapping turned off while another tool is in hand is off when the pen comes back.
        clicks("radioButton_snap_para", "radioButton_tool_move", "radioButton_snap_off", "radioButton_tool_pen");
        assertEquals(0, PaintEngine.snapMode);
    }

    /**
     * The canvas size dialog: the unit choice converts the typed size; OK resizes the canvas to it,
     * around the anchor picked.
     */
    @Test
    public void canvasSizeDialogConvertsUnitsAndResizes() throws Exception {
        clicks("button_command_file_menu", app.getString(R.string.canvas_setting));
        Dialog dialog = dialog();
        EditText width = dialog.findViewById(R.id.edittext_canvas_size_width);
        // Each inch (2.54 cm) is dpi pixels.
        int dpi = PaintEngine.dpi;
        clicks("edittext_canvas_size_width=" + dpi * 2, "radioButton_unit_cm");
        assertEquals(5.08, Double.parseDouble(width.getText().toString()), 0.01);
        clicks("edittext_canvas_size_width=2.54", "edittext_canvas_size_height=5.08", app.getString(R.string.ok));
        assertEquals(dpi, PaintEngine.width);
        assertEquals(dpi * 2, PaintEngine.height);

        // The anchor cell tapped in the position grid (bottom right) is where the picture stays.
        clicks("button_command_select_menu", app.getString(R.string.select_all));
        clicks("button_command_file_menu", app.getString(R.string.canvas_setting));
        GridView grid = dialog().findViewById(R.id.gridview_canvas_position);
        drag(grid, grid.getWidth() * 0.9f, grid.getHeight() * 0.9f, grid.getWidth() * 0.9f, grid.getHeight() * 0.9f);
        // the list takes the tap as a click once the tap's time has passed
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        clicks("edittext_canvas_size_width=" + (dpi + 100), "edittext_canvas_size_height=" + (dpi * 2 + 60), app.getString(R.string.ok));
        assertEquals(new RectF(100, 60, dpi + 100, dpi * 2 + 60), PaintEngine.selection);
    }

    /**
     * The colour dialog sets a layer's colour and name; the colour pickers set the foreground
     * colour: the brush panel's ring and box, the shortcut's hue bar; the colour list puts a palette
     * into the brush panel, whose colours are picked.
     */
    @Test
    public void colourPickersSetTheColour() throws Exception {
        // The colour dialog from the layer panel: its bars and the layer's name.
        clicks("button_command_layer_panel", "button_layer_edit");
        Dialog picker = dialog();
        clicks("seekbar_color_red=0", "seekbar_color_green=128", "seekbar_color_blue=255", "editText_layer_name=Sky", app.getString(R.string.ok));
        assertFalse(picker.isShowing());
        PaintEngine.Layer layer = PaintEngine.active();
        assertEquals("Sky", layer.name);
        assertEquals(0xFF0080FF, layer.color);

        clicks("button_command_color_panel");
        // Full saturation and value at the box's top right corner, then the ring's left edge: cyan (hue 180).
        View sv = paint.findViewById(R.id.svOverlayView);
        RectF box = SvView.box(sv.getWidth(), sv.getHeight());
        drag(sv, box.right - 1, box.top + 1, box.right - 1, box.top + 1);
        View ring = paint.findViewById(R.id.hueOverlayView);
        drag(ring, 2, ring.getHeight() / 2f, 2, ring.getHeight() / 2f);
        float[] hsv = new float[3];
        Color.colorToHSV(PaintEngine.color, hsv);
        assertEquals(180, hsv[0], 1);
        assertEquals(PaintEngine.color, fragment.mBrushPalette.foregroundColor);

        // The hue bar, a third of the way down: hue 120, green.
        View hueBar = paint.findViewById(R.id.hueBarView);
        drag(hueBar, 2, hueBar.getHeight() / 3f, 2, hueBar.getHeight() / 3f);
        Color.colorToHSV(PaintEngine.color, hsv);
        assertEquals(120, hsv[0], 2);
        // The saturation bar, half way: half saturated.
        View saturationBar = paint.findViewById(R.id.saturationBarView);
        drag(saturationBar, 2, saturationBar.getHeight() / 2f, 2, saturationBar.getHeight() / 2f);
        Color.colorToHSV(PaintEngine.color, hsv);
        assertEquals(0.5f, hsv[1], 0.02f);
        // The shortcut's width circle, dragged 20 dp up: the brush 20 px wider.
        float width = PaintEngine.brush.size;
        drag(paint.findViewById(R.id.circleSeekBar_brush_width), 10, 30, 10, 10);
        assertEquals(width + 20, PaintEngine.brush.size, 0);

        clicks("imageButtonColorPalette", "imageButtonPaletteChange");
        Dialog list = dialog();
        clicks(app.getString(R.string.color_title_light));
        assertFalse(list.isShowing());
        assertEquals(app.getString(R.string.color_title_light), fragment.mBrushPalette.mTextPaletteTitle.getText().toString());
        assertEquals(9, fragment.mBrushPalette.favoriteColorAdapter.getCount());
        assertEquals(0xFFFF7FBE, (int) fragment.mBrushPalette.favoriteColorAdapter.getItem(0));
        StartApp.click(fragment.mBrushPalette.mGridViewFavoriteColors.getChildAt(0));
        assertEquals(0xFFFF7FBE, PaintEngine.color);

    }

    /**
     * The text tool: the dialog takes text, font, size, style, vertical writing, a rotate choice and
     * its colours; the text API renders it and the bitmap goes onto a new text layer; the next text
     * starts from these settings. A refused render leaves the dialog open with its input.
     */
    @Test
    public void textToolRendersTheTextThroughTheTextApi() throws Exception {
        server.text.addFont("sans-serif", "Gothic", false);
        server.text.addFont("mincho", "Mincho", false);
        ByteArrayOutputStream previews = new ByteArrayOutputStream();
        Bitmap.createBitmap(TextApi.PREVIEW_WIDTH, 2 * TextApi.PREVIEW_HEIGHT, Bitmap.Config.ARGB_8888)
                .compress(Bitmap.CompressFormat.PNG, 100, previews);
        server.text.setPreviewImage(previews.toByteArray());
        View canvas = paint.findViewById(R.id.canvasview);
        clicks("radioButton_tool_text");
        drag(canvas, canvas.getWidth() / 2f, canvas.getHeight() / 2f, canvas.getWidth() / 2f, canvas.getHeight() / 2f);
        Dialog dialog = newDialog(null);
        TextToolDialog text = shown(TextToolDialog.class);
        // the fonts the text API lists
        for (int i = 0; i < 100 && text.fontAdapter.getCount() < 2; i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
        clicks("edittext_text=Hello", "spinner_fontfamily=1", "seekbar_text_size=30", "toggle_bold=true",
                "toggle_orientation_vertical=true");
        assertEquals(1, text.fontSpinner.getSelectedItemPosition());
        // the rotate choices
        clicks("button_text_rotate_180");
        assertEquals("180", text.rotateEdit.getText().toString());
        clicks("button_text_rotate_270");
        assertEquals("270", text.rotateEdit.getText().toString());
        clicks("button_text_rotate_reset");
        assertEquals("0", text.rotateEdit.getText().toString());
        clicks("button_text_rotate_90");
        // the text's colour, then its edge colour, each from the colour dialog
        clicks("view_text_color", "seekbar_color_red=255", app.getString(R.string.ok));
        clicks("view_text_edge_color", "seekbar_color_blue=255", app.getString(R.string.ok));
        assertEquals(0xFFFF0000, text.foregroundColor);
        assertEquals(0xFF0000FF, text.edgeColor);

        clicks(app.getString(R.string.fix));
        dialog = waitGone(dialog);
        assertEquals("Hello", server.text.lastRender.get("text"));
        assertEquals("mincho", server.text.lastRender.get("font"));
        assertEquals("bold", server.text.lastRender.get("fontweight"));
        assertEquals("true", server.text.lastRender.get("vertical"));
        assertEquals("30", server.text.lastRender.get("fontsize"));
        assertEquals("#ff0000", server.text.lastRender.get("fgcolor"));
        PaintEngine.Layer layer = PaintEngine.active();
        assertEquals(PaintEngine.LAYER_TEXT, layer.type);
        assertEquals("Hello", layer.text.lines[0]);
        assertEquals(Math.PI / 2, layer.text.rotate, 1e-6);
        assertEquals(0xFF0000FF, layer.text.edgeColor);
        // The rendered text is taller than wide (vertical writing) and red.
        assertTrue(layer.text.bitmap.getHeight() > layer.text.bitmap.getWidth());
        assertTrue(hasColour(layer.text.bitmap, Color.RED));

        // A second text starts from these settings; the server refuses a font it no longer has.
        drag(canvas, canvas.getWidth() / 2f + 100, canvas.getHeight() / 2f - 100, canvas.getWidth() / 2f + 100, canvas.getHeight() / 2f - 100);
        dialog = newDialog(dialog);
        text = shown(TextToolDialog.class);
        assertTrue(text.verticalToggle.isChecked());
        assertEquals(0xFFFF0000, text.foregroundColor);
        assertEquals("90", text.rotateEdit.getText().toString());
        server.text.fonts.clear();
        clicks("edittext_text=Again", app.getString(R.string.fix));
        for (int i = 0; i < 100 && text.task.getStatus() != AsyncTask.Status.FINISHED; i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
        ShadowLooper.idleMainLooper();
        assertTrue(dialog.isShowing());
        assertEquals("No such font: mincho(E4002)", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, text.loadingView.getVisibility());
    }

    /** The paint screen's dialog fragment of this class shown last. */
    <T> T shown(Class<T> type) {
        T found = null;
        for (android.app.Fragment shown : fragment.getFragmentManager().getFragments()) {
            if (type.isInstance(shown)) {
                found = type.cast(shown);
            }
        }
        assertNotNull(found);
        return found;
    }

    static boolean hasColour(Bitmap bitmap, int colour) {
        for (int y = 0; y < bitmap.getHeight(); y++) {
            for (int x = 0; x < bitmap.getWidth(); x++) {
                if (bitmap.getPixel(x, y) == colour) {
                    return true;
                }
            }
        }
        return false;
    }

    /** The dialog, once the app's tasks have closed it (within 5 s). */
    static Dialog waitGone(Dialog dialog) throws Exception {
        for (int i = 0; i < 100 && dialog.isShowing(); i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
        assertFalse(dialog.isShowing());
        return dialog;
    }

    /**
     * The tone curve: a point added and dragged on the red channel's curve reaches the filter's
     * preview; OK asks for the purchase the filter needs, and once it is owned the curve is applied.
     * The layer effect dialog sets the colour layer's effect; the halftone dialog adds a halftone
     * layer with its settings.
     */
    @Test
    public void toneCurveReachesTheFilterAndHalftoneLayerIsAdded() throws Exception {
        // The colour layer's effect: watercolour edge, its width and opacity.
        clicks("button_command_layer_panel", "button_edit_layer_effect", "radio_effect_water_edge",
                "seekbar_effect_px=8", "seekbar_effect_alpha=50", app.getString(R.string.fix));
        assertEquals(1, PaintEngine.active().effectType);
        assertEquals(8, PaintEngine.active().effectPx);
        assertEquals(127, PaintEngine.active().effectAlpha);
        // Opened again and saved as it shows, the effect keeps its width and opacity.
        clicks("button_edit_layer_effect", app.getString(R.string.fix));
        assertEquals(8, PaintEngine.active().effectPx);
        assertEquals(127, PaintEngine.active().effectAlpha);

        clicks("buttonAddLayer", app.getString(R.string.layer_add_half_tone));
        clicks("radio_halftone_vertical", "seekbar_halftone_line=60", "seekbar_halftone_angle=30", app.getString(R.string.fix));
        PaintEngine.Layer halftone = PaintEngine.active();
        assertEquals(2, halftone.halftoneShape);
        assertEquals(60, halftone.halftoneDensity);
        assertEquals(30, halftone.halftoneAngle);
        assertTrue(halftone.halftoneLine);
        clicks("button_edit_layer_effect", app.getString(R.string.fix));
        assertEquals(30, halftone.halftoneAngle);

        PaintEngine.lastFilter = null;
        clicks("buttonMenuMore", "textViewLayerFilterAll", app.getString(R.string.filter_tone_curve), "radioButton_red");
        GraphView graph = paint.findViewById(R.id.graphView_tone_curve);
        float x = graph.getGraphContentLeft() + graph.getGraphContentWidth() / 2f;
        float top = graph.getGraphContentTop();
        float height = graph.getGraphContentHeight();
        // A point added in the middle of the curve (127 on the graph's 0..255 scale) and dragged
        // up to 191; the red table (then green and blue, 256 values each) goes through it.
        drag(graph, x, top + height / 2, x, top + height / 4);
        assertEquals("tone", PaintEngine.filterPreview);
        assertEquals(191, PaintEngine.filterPreviewParams[127], 0);
        assertEquals(127, PaintEngine.filterPreviewParams[256 + 127], 0);
        // Dragged above the graph, the point stays at its top.
        drag(graph, x, top + height / 4, x, top - 50);
        assertEquals(255, PaintEngine.filterPreviewParams[127], 0);
        drag(graph, x, top, x, top + height / 4);

        // Looking at the green curve keeps the red one; OK needs the no-ad purchase.
        clicks("radioButton_green", "button_ok_filter_tone_curve");
        Intent billing = shadowOf(paint).getNextStartedActivityForResult().intent;
        assertEquals(BillingActivity.class.getName(), billing.getComponent().getClassName());
        assertEquals(null, PaintEngine.lastFilter);
        IInAppBillingService.Stub.setOwnedProducts(ProductId.NO_AD.sku());
        Activity buy = Robolectric.buildActivity(BillingActivity.class, billing).setup().get();
        StartApp.idle();
        buy.findViewById(R.id.button_restore_item).performClick();
        StartApp.idle();
        shadowOf(paint).receiveResult(billing, Activity.RESULT_OK, null);
        StartApp.idle();
        assertEquals("tone", PaintEngine.lastFilter);
        assertEquals(191, PaintEngine.lastFilterParams[127], 0);
        assertEquals(127, PaintEngine.lastFilterParams[512 + 127], 0);
    }
}
