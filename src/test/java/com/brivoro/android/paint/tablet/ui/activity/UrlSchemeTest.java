/*
 * Opens UrlSchemeActivity with LINK_PREFIX plus a path as its intent data and checks where each
 * link leads: the paint screen with ids in its extras, a stored brush, a started material
 * download, new-canvas settings in AppSession, an error message, or the sign-in screen. setUp
 * signs an account in on a fresh ApiServer so that links needing an account go through; the last
 * test clears the token to see the signed-out path.
 */
package com.brivoro.android.paint.tablet.ui.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;

import apiserver.ApiServer;
import app.StartApp;
import app.api.state.AppSession;
import app.util.FileUtils;

import com.brivoro.android.paint.tablet.api.MaterialDownloadService;
import com.brivoro.android.paint.tablet.model.Brush;
import com.brivoro.android.paint.tablet.model.MaterialItem;
import com.simpledraw.tool.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

/** Links into the app: UrlSchemeActivity started by its explicit intent with the link as data. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h800dp-land-mdpi")
public class UrlSchemeTest {

    Application app;
    ApiServer server;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        server = StartApp.startHost();
        FileUtils.putStringPref(app, "token",
                server.accounts.signIn(server.accounts.create("Ann", "ann@example.com", "pw", null)));
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Idles the main looper twice after setup so the work the link starts has finished before the
     * test reads its result.
     */
    UrlSchemeActivity open(String link) throws Exception {
        Intent intent = new Intent(app, UrlSchemeActivity.class).setData(Uri.parse(UrlSchemeActivity.LINK_PREFIX + link));
        UrlSchemeActivity activity = Robolectric.buildActivity(UrlSchemeActivity.class, intent).setup().get();
        StartApp.idle();
        StartApp.idle();
        return activity;
    }

    static Intent started(UrlSchemeActivity activity) {
        // Null when the link started no activity, which the refusing cases check for.
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void illustrationLinkOpensItInThePaintScreen() throws Exception {
        Intent paint = started(open("drive/illustrations/12"));
        assertEquals(PaintActivity.class.getName(), paint.getComponent().getClassName());
        // The number in the path comes back as a Long extra, 12 for illustrations/12.
        assertEquals(12L, paint.getSerializableExtra("artwork_id"));
    }

    @Test
    public void versionLinkDownloadsTheVersionIntoThePaintScreen() throws Exception {
        byte[] mdp = {1, 2, 3, 4};
        // Stores version 9 of item 7 in comic 5 with four bytes of content.
        server.versions.add("comics/5/7", 9, mdp);
        // The paint screen makes its work folders the first time it opens.
        FileUtils.initPaintEnvironment(app);
        // Comic 5 and item 7 become artwork_id and item_id, and the file named by external_dir and
        // file_name must hold exactly the stored bytes.
        Intent paint = started(open("drive/comics/5/items/7/versions/9/open"));
        assertEquals(PaintActivity.class.getName(), paint.getComponent().getClassName());
        assertEquals(5L, paint.getSerializableExtra("artwork_id"));
        assertEquals(7L, paint.getSerializableExtra("item_id"));
        File file = new File(paint.getStringExtra("external_dir"), paint.getStringExtra("file_name"));
        assertArrayEquals(mdp, Files.readAllBytes(file.toPath()));
    }

    @Test
    public void brushLinkDownloadsAndKeepsTheBrush() throws Exception {
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        // An 8 by 8 PNG made in memory is the brush image kept on the server.
        Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
        long id = server.materials.add("brush", "Soft pen", "image/png", png.toByteArray());

        UrlSchemeActivity activity = open("drive/materials/brush/" + id);
        // The brush is added at the end of the stored list (before the paint screen's first start,
        // the list loadBrushes gives for none stored).
        List<Brush> brushes = FileUtils.loadBrushes(app, "brush_list");
        assertEquals("Soft pen", brushes.get(brushes.size() - 1).mName);
        // The download label joins the brush type's name and the material's name with a colon.
        assertEquals(app.getString(R.string.brush) + ":Soft pen", activity.mTextDownloadItem.getText().toString());
    }

    @Test
    public void tileLinkStartsTheMaterialDownload() throws Exception {
        open("drive/materials/tile/4");
        // A tile link starts MaterialDownloadService, with the id 4 inside material_list.
        Intent service = shadowOf(app).getNextStartedService();
        assertEquals(MaterialDownloadService.class.getName(), service.getComponent().getClassName());
        ArrayList<MaterialItem> items = service.getParcelableArrayListExtra("material_list");
        assertEquals(4L, (long) items.get(0).getId());
    }

    @Test
    public void newCanvasLinkReadsItsParameters() throws Exception {
        // Width, height and dpi go into the paint intent; the comic guide values go to
        // AppSession.instance.comicInfo, where layerType 8 reads back as initial layer 1 and
        // innerW 800 as the inside width.
        Intent paint = started(open("local/artworks/_new/?w=1000&h=1500&dpi=350&bgColor=%23ffffff&layerType=8"
                + "&hasComicGuide=1&outerW=900&outerH=1400&innerW=800&innerH=1300&bleed=20"));
        assertEquals(1000, paint.getIntExtra("width", 0));
        assertEquals(350, paint.getIntExtra("dpi", 0));
        assertEquals(1, AppSession.instance.comicInfo.getInitLayer());
        assertEquals(800, AppSession.instance.comicInfo.getInSideWidth());

        // Past the size limit, or with a parameter missing, nothing opens.
        assertEquals(null, started(open("local/artworks/_new/?w=30000&h=1500&dpi=350&bgColor=red&layerType=1")));
        assertEquals(null, started(open("local/artworks/_new/?w=1000&dpi=350&bgColor=red&layerType=1")));
    }

    @Test
    public void unknownLinkShowsTheError() throws Exception {
        UrlSchemeActivity activity = open("drive/unknown/1");
        assertEquals(app.getString(R.string.message_publish_error), activity.mTextMessage.getText().toString());
        assertEquals(null, started(activity));
    }

    @Test
    public void signedOutLinkAsksToLogInFirst() throws Exception {
        // With the token cleared, the same illustration link starts WelcomeActivity instead of the
        // paint screen.
        FileUtils.putStringPref(app, "token", "");
        assertEquals(WelcomeActivity.class.getName(), started(open("drive/illustrations/12")).getComponent().getClassName());
    }
}
