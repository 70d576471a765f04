package com.brivoro.android.paint.tablet.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupMenu;
import android.widget.Spinner;
import android.widget.TextView;

import apiserver.ApiServer;
import app.ShadowHostSurfaceView;
import app.api.state.AppSession;
import app.StartApp;
import app.paint.engine.PaintEngine;
import app.util.FileUtils;

import com.brivoro.android.paint.tablet.model.Brush;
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
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

/**
 * The paint screen opened from the home screen: a new canvas (and what the new canvas screen
 * refuses), drawing on it, undo and redo, saving and the previous canvas again, export.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h800dp-land-mdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PaintScreenTest {

    Application app;
    ApiServer server;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        server = StartApp.startHost();
        // The tutorial offer is another job; keep it from covering the home screen here.
        FileUtils.putBoolean(app, "pref_do_not_show_tutorial_suggestion_again", true);
        // The new canvas screen's size as the user last entered it.
        FileUtils.putStringPref(app, "pref_create_canvas_width", "1200");
        FileUtils.putStringPref(app, "pref_create_canvas_height", "900");
        FileUtils.putStringPref(app, "pref_create_canvas_dpi", "300");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    Activity home() throws Exception {
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        return StartApp.follow(Robolectric.buildActivity(LauncherActivity.class, launch).setup().get());
    }

    static Activity clickAndFollow(Activity front, int id) throws Exception {
        StartApp.click(front.findViewById(id));
        return StartApp.follow(front);
    }

    /** Home, new canvas, Create: the paint screen shows a canvas of the size the new canvas screen showed. */
    Activity newCanvas() throws Exception {
        Activity create = clickAndFollow(home(), R.id.buttonCreateNewCanvas);
        assertEquals(CreateNewCanvasActivity.class, create.getClass());
        assertEquals("1200", ((TextView) create.findViewById(R.id.textCanvasWidth)).getText().toString().replaceAll("\\D", ""));
        assertEquals("900", ((TextView) create.findViewById(R.id.textCanvasHeight)).getText().toString().replaceAll("\\D", ""));
        return clickAndFollow(create, R.id.buttonBaseComplete);
    }

    @Test
    public void newCanvasOpensThePaintScreen() throws Exception {
        Activity paint = newCanvas();
        assertEquals(PaintActivity.class, paint.getClass());
        PaintFragment fragment = ((PaintActivity) paint).paintFragment();
        assertNotNull(fragment);
        assertEquals(1200, PaintActivity.nWidth());
        assertEquals(900, PaintActivity.nHeight());

        // The canvas is on the screen: the view's surface shows the white paper at its centre.
        View canvasView = paint.findViewById(R.id.canvasview);
        Bitmap frame = ((ShadowHostSurfaceView) Shadow.extract(canvasView)).frame();
        assertNotNull(frame);
        assertEquals(0xFFFFFFFF, frame.getPixel(frame.getWidth() / 2, frame.getHeight() / 2));
        // The command bar and the tool menu are shown.
        assertEquals(View.VISIBLE, paint.findViewById(R.id.commandMenu).getVisibility());
        assertEquals(View.VISIBLE, paint.findViewById(R.id.toolMenu).getVisibility());

        // On the first start the brush palette takes the default set the drive API serves.
        assertEquals(server.preferences.defaultBrushes.get("brushes").size(), fragment.mBrushPalette.brushAdapter.getCount());
        assertEquals("Pen", fragment.mBrushPalette.brushAdapter.getItem(0).mName);
        assertEquals(server.preferences.defaultBrushes.get("erasers").size(), fragment.mBrushPalette.eraserAdapter.getCount());
    }

    @Test
    public void previousCanvasReopensTheSavedCanvas() throws Exception {
        Activity paint = newCanvas();
        // A second layer, an 8-bit one, from the layer palette's add menu.
        StartApp.click(paint.findViewById(R.id.buttonAddLayer));
        PopupMenu add = ShadowPopupMenu.getLatestPopupMenu();
        shadowOf(add).getOnMenuItemClickListener().onMenuItemClick(add.getMenu().findItem(R.id.popup_add_layer_8));
        assertEquals(2, PaintEngine.layers.size());
        String name = PaintEngine.layers.get(1).name;

        StartApp.click(paint.findViewById(R.id.button_floating_save));
        StartApp.idle();
        assertEquals(app.getString(R.string.message_file_save_complete), ShadowToast.getTextOfLatestToast());
        // The canvas went into the app's storage.
        assertTrue(new File(app.getFilesDir(), AppSession.instance.artwork.fileName).isFile());
        paint.finish();
        // The engine forgets the canvas, as when the app starts afresh.
        PaintEngine.init(10, 10, 0);

        Activity reopened = clickAndFollow(home(), R.id.buttonPreviousCanvas);
        assertEquals(PaintActivity.class, reopened.getClass());
        assertEquals(1200, PaintActivity.nWidth());
        assertEquals(900, PaintActivity.nHeight());
        assertEquals(2, PaintEngine.layers.size());
        assertEquals(name, PaintEngine.layers.get(1).name);
        assertEquals(PaintEngine.LAYER_8BIT, PaintEngine.layers.get(1).type);
    }

    @Test
    public void newCanvasRefusesWhatItsChecksReject() throws Exception {
        Activity create = clickAndFollow(home(), R.id.buttonCreateNewCanvas);
        AlertDialog dialog = sizeDialog(create);
        ((EditText) dialog.findViewById(R.id.edittext_canvas_dpi)).setText("700");
        ok(dialog);
        assertEquals(app.getString(R.string.message_over_dpi), ShadowToast.getTextOfLatestToast());

        dialog = sizeDialog(create);
        ((EditText) dialog.findViewById(R.id.edittext_canvas_width)).setText("8000");
        ok(dialog);
        assertEquals(app.getString(R.string.message_over_width_height), ShadowToast.getTextOfLatestToast());
        // Nothing refused reached the screen or the stored input.
        assertEquals("300", ((TextView) create.findViewById(R.id.textCanvasDpi)).getText().toString());
        assertEquals("1200", FileUtils.getStringPref(app, "pref_create_canvas_width", ""));

        // In centimetres the size is converted at the dpi; the screen shows the pixels it makes.
        dialog = sizeDialog(create);
        ((Spinner) dialog.findViewById(R.id.spinner_width_unit)).setSelection(1);
        StartApp.idle();
        assertEquals("10.16", ((EditText) dialog.findViewById(R.id.edittext_canvas_width)).getText().toString());
        ok(dialog);
        assertEquals("1200px * 900px", ((TextView) create.findViewById(R.id.textPixelSize)).getText().toString());
    }

    static void ok(AlertDialog dialog) throws Exception {
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        StartApp.idle();
    }

    /** The new canvas screen's size dialog, opened with its edit button. */
    AlertDialog sizeDialog(Activity create) throws Exception {
        StartApp.click(create.findViewById(R.id.buttonCanvasSizeEdit));
        StartApp.idle();
        return (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
    }

    @Test
    public void strokesReachTheEngineAsTheSelectedToolInCanvasCoordinates() throws Exception {
        Activity paint = newCanvas();
        View canvas = paint.findViewById(R.id.canvasview);
        float w = canvas.getWidth();
        float h = canvas.getHeight();
        // The canvas is fitted into the view, centred.
        float zoom = Math.min(w / 1200, h / 900);

        StartApp.click(paint.findViewById(R.id.radioButton_tool_eraser));
        stroke(canvas, w / 2 - 100, h / 2 - 50, w / 2 + 100, h / 2 + 50);
        PaintEngine.Stroke stroke = PaintEngine.lastStroke;
        assertTrue(stroke.ended);
        assertEquals(Brush.ERASER, stroke.brushMode);
        assertPoint(600 - 100 / zoom, 450 - 50 / zoom, stroke.points.get(0));
        assertPoint(600 + 100 / zoom, 450 + 50 / zoom, stroke.points.get(stroke.points.size() - 1));

        // Two fingers spread about the centre to twice their distance: the view zooms in twice.
        pinch(canvas, w / 2, h / 2, 100, 200);
        assertEquals(2 * zoom, PaintActivity.nViewZoom(), 0.001);

        StartApp.click(paint.findViewById(R.id.radioButton_tool_pen));
        stroke(canvas, w / 2 - 100, h / 2 - 50, w / 2 + 100, h / 2 + 50);
        stroke = PaintEngine.lastStroke;
        assertEquals(Brush.PEN, stroke.brushMode);
        assertPoint(600 - 50 / zoom, 450 - 25 / zoom, stroke.points.get(0));
        assertPoint(600 + 50 / zoom, 450 + 25 / zoom, stroke.points.get(stroke.points.size() - 1));
    }

    static void assertPoint(float x, float y, float[] point) {
        assertEquals(x, point[0], 0.01);
        assertEquals(y, point[1], 0.01);
    }

    /** A finger put down at (x0, y0), moved to the middle and to (x1, y1), and lifted. */
    static void stroke(View view, float x0, float y0, float x1, float y1) throws Exception {
        long t = SystemClock.uptimeMillis();
        float[][] points = {{x0, y0}, {(x0 + x1) / 2, (y0 + y1) / 2}, {x1, y1}};
        int[] actions = {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP};
        for (int i = 0; i < 3; i++) {
            MotionEvent event = MotionEvent.obtain(t, t + 20 * i, actions[i], points[i][0], points[i][1], 0);
            view.dispatchTouchEvent(event);
            event.recycle();
        }
        StartApp.idle();
    }

    /** Two fingers about (x, y), from half apart each side of it to half to each side. */
    static void pinch(View view, float x, float y, float from, float to) throws Exception {
        long t = SystemClock.uptimeMillis();
        float[][] apart = {{from}, {from, from}, {to, to}, {to, to}, {to}};
        int second = 1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT;
        int[] actions = {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_POINTER_DOWN | second, MotionEvent.ACTION_MOVE,
                MotionEvent.ACTION_POINTER_UP | second, MotionEvent.ACTION_UP};
        for (int i = 0; i < actions.length; i++) {
            int n = apart[i].length;
            MotionEvent.PointerProperties[] properties = new MotionEvent.PointerProperties[n];
            MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[n];
            for (int p = 0; p < n; p++) {
                properties[p] = new MotionEvent.PointerProperties();
                properties[p].id = p;
                properties[p].toolType = MotionEvent.TOOL_TYPE_FINGER;
                coords[p] = new MotionEvent.PointerCoords();
                coords[p].x = p == 0 ? x - apart[i][p] : x + apart[i][p];
                coords[p].y = y;
                coords[p].pressure = 1;
            }
            // far enough apart in time that lifting the fingers is no two-finger tap (undo)
            MotionEvent event = MotionEvent.obtain(t, t + 400 * i, actions[i], n, properties, coords, 0, 0, 1, 1, 0, 0, 0, 0);
            view.dispatchTouchEvent(event);
            event.recycle();
        }
        StartApp.idle();
    }

    @Test
    public void undoAndRedoFromTheCommandBar() throws Exception {
        Activity paint = newCanvas();
        View canvas = paint.findViewById(R.id.canvasview);
        stroke(canvas, 300, 200, 400, 300);
        stroke(canvas, 500, 200, 600, 300);
        assertEquals(2, PaintEngine.undoCount());

        StartApp.click(paint.findViewById(R.id.button_command_undo));
        assertEquals(1, PaintEngine.undoCount());
        assertEquals(1, PaintEngine.redoCount());
        StartApp.click(paint.findViewById(R.id.button_command_redo));
        assertEquals(2, PaintEngine.undoCount());
        assertEquals(0, PaintEngine.redoCount());
    }

    @Test
    public void exportWritesTheCanvasAsAnImage() throws Exception {
        Activity paint = newCanvas();
        StartApp.click(paint.findViewById(R.id.button_command_file_menu));
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().findItem(R.id.popup_file_export));
        // The output type dialog: PNG is checked first.
        AlertDialog types = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        ok(types);

        // The image viewer is asked to show the file the export wrote.
        Intent view = shadowOf(paint).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        File file = new File(FileUtils.getExportDirectoryPath(), view.getData().getLastPathSegment());
        Bitmap image = BitmapFactory.decodeFile(file.getPath());
        assertEquals(1200, image.getWidth());
        assertEquals(900, image.getHeight());
    }
}
