/*
 * Walks the paint library from the home screen against a local API server started for each test.
 * setUp seeds one book, and openPage clicks from the launcher through the Library button and that
 * book to a page's detail screen. Each test adds its own page before opening it. One test follows
 * a page's model file through ExternalLoadingActivity into PaintActivity and compares the bytes;
 * the other checks that a members' page sends a signed-out user to WelcomeActivity. tearDown stops
 * the server so the next test starts its own.
 */
package com.brivoro.android.paint.tablet.ui.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.widget.TextView;

import apiserver.ApiServer;
import app.StartApp;
import app.util.FileUtils;

import com.fasterxml.jackson.databind.node.ObjectNode;
import com.simpledraw.tool.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.nio.file.Files;

/** The paint library from the home screen's Library button: books, a book's pages, a page and its model file. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h800dp-land-mdpi")
public class LibraryTest {

    Application app;
    ApiServer server;
    ObjectNode book;

    @Before
    public void setUp() throws Exception {
        // The preference and the permission are set here, before openPage builds the launcher, so
        // the first screen already sees them.
        app = RuntimeEnvironment.getApplication();
        server = StartApp.startHost();
        FileUtils.putBoolean(app, "pref_do_not_show_tutorial_suggestion_again", true);
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // openPage clicks this title as its second step, so it must match the title given there.
        book = server.library.addBook("Drawing basics");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** Home, Library, the book, then the page titled page. */
    MdbnLibraryPageDetailActivity openPage(String page) throws Exception {
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity front = StartApp.follow(Robolectric.buildActivity(LauncherActivity.class, launch).setup().get());
        for (String click : new String[]{"button_mdbn_library", "Drawing basics", page}) {
            // Each step is looked up first as a view id name, and getIdentifier returns 0 when no
            // id has that name. For example, "button_mdbn_library" resolves to an id, while
            // "Drawing basics" and the page title give 0 and are found by their shown text
            // instead.
            int id = app.getResources().getIdentifier(click, "id", app.getPackageName());
            StartApp.click(id != 0 ? front.findViewById(id) : StartApp.withText(front.getWindow().getDecorView(), click));
            front = StartApp.follow(front);
        }
        // The cast throws ClassCastException if the last click did not end on the page detail
        // screen.
        return (MdbnLibraryPageDetailActivity) front;
    }

    @Test
    public void pageModelFileOpensInThePaintScreen() throws Exception {
        // MaterialDownloadTest's 16×16 PNG serves as the model file; only its bytes are compared
        // below.
        byte[] mdp = MaterialDownloadTest.png(0xFF336699);
        server.library.addPage(book, "Lines", "Draw straight lines.", false, mdp);
        MdbnLibraryPageDetailActivity detail = openPage("Lines");
        assertEquals("Draw straight lines.", ((TextView) detail.findViewById(R.id.page_description)).getText().toString());

        detail.findViewById(R.id.mdp_download).performClick();
        StartApp.idle();
        // The detail screen starts the loading screen, and Robolectric only records that start, so
        // the loading activity is built by hand from the recorded intent.
        Intent loading = shadowOf(detail).getNextStartedActivity();
        assertEquals(ExternalLoadingActivity.class.getName(), loading.getComponent().getClassName());
        Robolectric.buildActivity(ExternalLoadingActivity.class, loading).setup();
        StartApp.idle();

        // This start is recorded on the application's shadow, not on the detail screen's.
        Intent paint = shadowOf(app).getNextStartedActivity();
        assertEquals(PaintActivity.class.getName(), paint.getComponent().getClassName());
        // The saved file's location comes from the "external_dir" and "file_name" extras.
        File file = new File(paint.getStringExtra("external_dir"), paint.getStringExtra("file_name"));
        assertArrayEquals(mdp, Files.readAllBytes(file.toPath()));
        assertTrue(file.getName().startsWith("lib_"));
    }

    @Test
    public void pageForMembersAsksSignedOutUsersToLogIn() throws Exception {
        // The description is null and the model file is a single byte; neither is read, because
        // the click stops at sign-in.
        server.library.addPage(book, "Colours", null, true, new byte[]{1});
        MdbnLibraryPageDetailActivity detail = openPage("Colours");
        detail.findViewById(R.id.mdp_download).performClick();
        // No token was stored in this test, so the user is signed out when Download is pressed.
        assertEquals(WelcomeActivity.class.getName(), shadowOf(detail).getNextStartedActivity().getComponent().getClassName());
    }
}
