/*
 * Exercises downloading materials from a local API server, along with the screens that read them
 * afterwards. setUp starts the server and resets the three loader singletons. openScreen builds
 * MaterialDownloadActivity and returns its pager fragment; list and download reach into a tab's
 * list and the Download button. StartApp.runServices then runs the queued download service, after
 * which tests check the result text, the stored material items and the material directory. Further
 * tests cover paging, a second batch, refresh, a broken file, a brush link, and the cloud lists in
 * the brush and text dialogs.
 */
package com.brivoro.android.paint.tablet.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import apiserver.ApiServer;
import app.StartApp;
import app.cloud.listener.MaterialDownloadFragment;
import app.cloud.listener.MaterialFragment;
import app.dialog.BrushDialogFragment;
import app.dialog.TextToolDialog;
import app.loader.ItemLoader;
import app.loader.TileLoader;
import app.loader.ToneLoader;
import app.util.FileUtils;

import com.brivoro.android.paint.tablet.model.Brush;
import com.brivoro.android.paint.tablet.model.Font;
import com.brivoro.android.paint.tablet.model.MaterialItem;
import com.brivoro.drive.api.json.resources.enums.MaterialType;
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
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.List;

/**
 * Materials from the drive: the material download screen (opened as the material palette's cloud
 * button opens it), its download service and what the palette then reads; a .mdp brush link; the
 * text tool's fonts.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h800dp-land-mdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MaterialDownloadTest {

    Application app;
    ApiServer server;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        server = StartApp.startHost();
        // The loaders keep their lists while the app runs; each test is a fresh start.
        TileLoader.INSTANCE.reset();
        ToneLoader.INSTANCE.reset();
        ItemLoader.INSTANCE.reset();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Returns a 16×16 image filled with one colour, encoded as PNG. PNG is lossless, so decoding
     * gives back exactly that colour at every pixel, which the tile test checks at (0, 0).
     * LibraryTest reuses it as model-file bytes.
     */
    static byte[] png(int color) {
        Bitmap bitmap = Bitmap.createBitmap(16, 16, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // The class runs in native graphics mode, so compress writes a real PNG that BitmapFactory
        // can decode.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        return out.toByteArray();
    }

    MaterialDownloadFragment openScreen() throws Exception {
        MaterialDownloadActivity activity = Robolectric.buildActivity(MaterialDownloadActivity.class,
                new Intent(app, MaterialDownloadActivity.class)).setup().get();
        // Lets the lists' loading from the server finish before any test reads them.
        StartApp.idle();
        // Returns null if the activity adds the fragment under another tag.
        return (MaterialDownloadFragment) activity.getFragmentManager().findFragmentByTag("material_download_pager");
    }

    static ListView list(MaterialDownloadFragment screen, int tab) {
        // Tab 0 holds tiles and tab 1 tones, as the tile test reads them. A tab past the end of
        // pages throws ArrayIndexOutOfBoundsException.
        return screen.pagerAdapter.pages[tab].findViewById(R.id.list_material_download);
    }

    /** Ticks the row showing title and presses Download. */
    static void download(MaterialDownloadFragment screen, String title) {
        // Clicking a row toggles its tick. batchStartedWhileOneRunsIsDropped clicks "Brick" a
        // second time to untick it before downloading "Grass".
        StartApp.click(StartApp.withText(list(screen, 0), title));
        screen.getView().findViewById(R.id.button_material_download).performClick();
    }

    @Test
    public void chosenTileIsDownloadedIntoTheMaterialPalette() throws Exception {
        server.materials.add("tile", "Brick", "image/png", png(Color.RED));
        server.materials.add("tile", "Grass", "image/png", png(Color.GREEN));
        MaterialDownloadFragment screen = openScreen();
        // One row for each tile added above.
        assertEquals(2, list(screen, 0).getAdapter().getCount());
        // No tones on the server: the tab says so.
        TextView toneStatus = screen.pagerAdapter.pages[1].findViewById(R.id.text_material_download_status);
        assertEquals(app.getString(R.string.message_no_materials), toneStatus.getText().toString());

        download(screen, "Brick");
        // The Download button only queues the service; nothing is written until it runs here.
        StartApp.runServices();
        // The result reads the completion message, a newline, then the type's label and the title
        // joined by a colon, e.g. tile label + ":Brick".
        assertEquals(app.getString(R.string.message_complete_downloading_materials) + "\n"
                + app.getString(R.string.tile) + ":Brick", screen.resultText.getText().toString());

        List<MaterialItem> kept = FileUtils.loadMaterialItems(app);
        assertEquals(1, kept.size());
        assertEquals(MaterialType.TILE, kept.get(0).getMaterialType());
        Bitmap file = BitmapFactory.decodeFile(FileUtils.getMaterialDir(app) + "/" + kept.get(0).getFileName());
        // Only Brick was red, so a red pixel shows the stored file holds Brick's image rather than
        // Grass's.
        assertEquals(Color.RED, file.getPixel(0, 0));

        // The palette's tile page lists it.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        MaterialFragment tiles = MaterialFragment.newInstance(MaterialType.TILE);
        // commitNow attaches the fragment synchronously, so getView on the next line is not null.
        host.getFragmentManager().beginTransaction().add(android.R.id.content, tiles).commitNow();
        assertEquals(1, ((GridView) tiles.getView().findViewById(R.id.grid_material)).getAdapter().getCount());
    }

    @Test
    public void scrollingToTheEndLoadsTheNextPage() throws Exception {
        // 360 tiles, but the screen first shows 350; the remaining 10 arrive only when the list
        // reaches its end.
        for (int i = 0; i < 360; i++) {
            server.materials.add("tile", "Tile " + i, "image/png", png(Color.BLUE));
        }
        MaterialDownloadFragment screen = openScreen();
        ListView list = list(screen, 0);
        assertEquals(350, list.getAdapter().getCount());
        // 349 is the last loaded row, which is what triggers the next page's load.
        list.setSelection(349);
        // The next frame lays the list out at its end.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        // idleFor runs the layout frame; idle then lets the next page's request finish.
        StartApp.idle();
        assertEquals(360, list.getAdapter().getCount());
        // The item at 359 is the title "Tile 359", so the second page is appended after the first
        // in the server's order.
        assertEquals("Tile 359", list.getAdapter().getItem(359));
    }

    @Test
    public void batchStartedWhileOneRunsIsDropped() throws Exception {
        server.materials.add("tile", "Brick", "image/png", png(Color.RED));
        server.materials.add("tile", "Grass", "image/png", png(Color.GREEN));
        MaterialDownloadFragment screen = openScreen();
        download(screen, "Brick");
        // Brick is still queued but not yet run, because runServices comes later. Unticking it
        // leaves only Grass ticked for the second Download.
        StartApp.click(StartApp.withText(list(screen, 0), "Brick"));
        download(screen, "Grass");
        StartApp.runServices();
        List<MaterialItem> kept = FileUtils.loadMaterialItems(app);
        // Only the first batch is stored, so the second Download, started while the first was
        // pending, wrote nothing.
        assertEquals(1, kept.size());
        assertEquals("Brick", kept.get(0).getLabel());
    }

    @Test
    public void refreshDropsTheTickedRows() throws Exception {
        server.materials.add("tile", "Brick", "image/png", png(Color.RED));
        MaterialDownloadFragment screen = openScreen();
        StartApp.click(StartApp.withText(list(screen, 0), "Brick"));
        // Refresh is pressed between the tick and Download, so Download finds no ticked row and
        // shows the "choose materials" toast instead of starting.
        screen.getView().findViewById(R.id.button_material_download_refresh).performClick();
        screen.getView().findViewById(R.id.button_material_download).performClick();
        assertEquals(app.getString(R.string.message_choose_materials), ShadowToast.getTextOfLatestToast());
        // The toast was checked first; this idle lets the refresh's reload finish before the rows
        // are counted.
        StartApp.idle();
        assertEquals(1, list(screen, 0).getAdapter().getCount());
        assertEquals(0, list(screen, 0).getCheckedItemCount());
    }

    @Test
    public void fileThatIsNoPictureFailsTheDownload() throws Exception {
        // Three bytes that no image decoder accepts.
        server.materials.add("tile", "Broken", "image/png", new byte[]{1, 2, 3});
        MaterialDownloadFragment screen = openScreen();
        download(screen, "Broken");
        StartApp.runServices();
        assertEquals(app.getString(R.string.message_publish_error), screen.resultText.getText().toString());
        assertEquals(0, FileUtils.loadMaterialItems(app).size());
        // File.list returns null for a missing directory, so this also requires the material
        // directory to exist, with nothing left in it.
        assertEquals(0, new File(FileUtils.getMaterialDir(app)).list().length);
    }

    @Test
    public void mdpBrushLinkKeepsTheBrushWithItsFile() throws Exception {
        byte[] mdp = png(Color.BLACK);
        // add returns the material's id, which the link below ends with.
        long id = server.materials.add("brush", "Ink", "image/vnd.firealpaca", mdp);
        // A token for a new, signed-in account is stored, so the link is followed as a signed-in
        // user.
        FileUtils.putStringPref(app, "token",
                server.accounts.signIn(server.accounts.create("Ann", "ann@example.com", "pw", null)));

        Intent link = new Intent(app, UrlSchemeActivity.class)
                .setData(Uri.parse(UrlSchemeActivity.LINK_PREFIX + "drive/materials/brush/" + id));
        Robolectric.buildActivity(UrlSchemeActivity.class, link).setup();
        StartApp.idle();
        // Idled twice, so work posted while the first pass ran also completes.
        StartApp.idle();
        List<Brush> brushes = FileUtils.loadBrushes(app, "brush_list");
        // The new brush is read from the end of the stored list.
        Brush brush = brushes.get(brushes.size() - 1);
        assertEquals("Ink", brush.mName);
        File[] files = new File(app.getFilesDir(), "mdp_brush").listFiles();
        assertEquals(1, files.length);
        // Only the length is compared with the served bytes.
        assertEquals(mdp.length, Files.readAllBytes(files[0].toPath()).length);
    }

    @Test
    public void newBrushDialogListsTheServersBrushes() throws Exception {
        server.materials.add("brush", "Soft pen", "image/png", png(Color.BLACK));
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        BrushDialogFragment dialog = new BrushDialogFragment();
        dialog.show(host.getFragmentManager(), "brush");
        StartApp.idle();
        // Page 1 of the pager lists the server's brushes; the 100 ms idle lets it lay out and
        // load.
        dialog.viewPager.setCurrentItem(1);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals(1, dialog.pagerAdapter.cloudBrushes.size());
        assertNotNull(StartApp.withText(dialog.viewPager, "Soft pen"));
    }

    @Test
    public void textToolOffersTheServersFonts() throws Exception {
        server.text.addFont("Sans Gothic", "Sans Gothic", false);
        // The third argument is false for the first font and true for the second; the second is
        // the members' font checked below.
        server.text.addFont("Brush Script", "Brush Script", true);
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        TextToolDialog dialog = new TextToolDialog();
        dialog.show(host.getFragmentManager(), "text");
        StartApp.idle();

        // Two fonts, in the order they were added, so index 1 is "Brush Script".
        assertEquals(2, dialog.fontAdapter.getCount());
        Font members = dialog.fontAdapter.getItem(1);
        assertEquals("Brush Script", members.getLabel());
        // Signed out, the members' font is listed but can't be chosen.
        assertFalse(members.getHasPermission());
        dialog.fontSpinner.setSelection(1);
        StartApp.idle();
        // Choosing the refused font is undone, and the spinner goes back to position 0.
        assertEquals(0, dialog.fontSpinner.getSelectedItemPosition());
    }
}
