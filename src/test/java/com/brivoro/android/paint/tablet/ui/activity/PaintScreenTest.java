package com.brivoro.android.paint.tablet.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.TextView;

import apiserver.ApiServer;
import app.ShadowHostSurfaceView;
import app.StartApp;
import app.paint.engine.PaintEngine;
import app.util.FileUtils;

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
import org.robolectric.shadows.ShadowToast;

/** The paint screen opened from the home screen: a new canvas, and the previous canvas again. */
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
        StartApp.click(paint.findViewById(R.id.button_floating_save));
        StartApp.idle();
        assertEquals(app.getString(R.string.message_file_save_complete), ShadowToast.getTextOfLatestToast());
        paint.finish();
        // The engine forgets the canvas, as when the app starts afresh.
        PaintEngine.init(10, 10, 0);

        Activity reopened = clickAndFollow(home(), R.id.buttonPreviousCanvas);
        assertEquals(PaintActivity.class, reopened.getClass());
        assertEquals(1200, PaintActivity.nWidth());
        assertEquals(900, PaintActivity.nHeight());
    }
}
