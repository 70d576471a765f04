package app;

import apiserver.ApiServer;
import apiserver.ApiServer.Accounts.Account;
import apiserver.ComicsApi;
import apiserver.DriveApi;
import apiserver.PreferencesApi;
import app.paint.engine.PaintEngine;
import app.util.FileUtils;
import dropboxapi.DropboxApiServer;
import googledriveapi.GoogleDriveApiServer;

import com.fasterxml.jackson.databind.node.ObjectNode;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.Color;

import com.dropbox.core.android.AuthActivity;

import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayOutputStream;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

import static org.robolectric.Shadows.shadowOf;

/**
 * The cloud storage replacements' settings, and cloud data a start-command run puts in: -Ddrive=N signs the app in as "Owner", whose own team
 * holds N illustrations (each with one version, a small canvas), and who is also in a team
 * "Studio" with one illustration, and who stored a brush set, a palette and a tile for the paint
 * screen's sync; -Dcomic=N (signed in the same way) gives the own team a comic
 * "Story" of N pages, and the app a draft to add as a page.
 */
public class CloudData {

    public static void put(ApiServer server) throws Exception {
        int illustrations = Integer.getInteger("drive", 0);
        int pages = Integer.getInteger("comic", 0);
        if (illustrations <= 0 && pages <= 0) {
            return;
        }
        Account owner = signIn(server, "Owner");
        long own = server.drive.addTeam("Owner", owner);
        if (pages > 0) {
            putComic(server, own, "Story", pages, owner);
            // A draft in the app, for a new page.
            Files.write(new File(RuntimeEnvironment.getApplication().getFilesDir(), "draft.mdp").toPath(), canvasFile());
        }
        if (illustrations <= 0) {
            return;
        }
        long studio = server.drive.addTeam("Studio", owner);
        byte[] canvas = canvasFile();
        for (int i = 1; i <= illustrations; i++) {
            DriveApi.Illustration illustration = server.drive.addIllustration(own, "Illustration " + i, owner);
            server.drive.addVersion(illustration, canvas, "First version", owner);
        }
        server.drive.addVersion(server.drive.addIllustration(studio, "Team poster", owner), canvas, "Draft", owner);
        putPreferences(server, owner);
    }

    /**
     * What the user stored from the web front for the paint screen's sync: brushes "Ink" and
     * "Marker" (and no eraser), a palette of two colours, and a tile "Bricks" of the materials.
     */
    public static void putPreferences(ApiServer server, Account owner) throws IOException {
        ObjectNode brushes = ApiServer.object();
        brushes.putArray("brushes").add(PreferencesApi.brush(0, "Ink", 6, 1f)).add(PreferencesApi.brush(2, "Marker", 24, 1f));
        brushes.putArray("erasers");
        server.drive.putPreference("alpacabrushes", owner, brushes);
        ObjectNode palette = ApiServer.object();
        palette.putArray("colors").add(ApiServer.object().put("color", "#336699")).add(ApiServer.object().put("color", "#ffcc00"));
        server.drive.putPreference("palettes", owner, palette);
        Bitmap tile = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        tile.eraseColor(Color.RED);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        tile.compress(Bitmap.CompressFormat.PNG, 100, png);
        long id = server.materials.add("tile", "Bricks", "image/png", png.toByteArray());
        ObjectNode materials = ApiServer.object();
        materials.putObject("tiles").putArray("materials").add(ApiServer.object().put("id", id).put("label", "Bricks"));
        materials.putObject("tones").putArray("materials");
        materials.putObject("items").putArray("materials");
        server.drive.putPreference("materials", owner, materials);
    }

    /**
     * A comic of the team, 960 x 1280 pages at 350 dpi read right to left, with pages "Page 1"..,
     * each a small canvas saved once.
     */
    public static ComicsApi.Comic putComic(ApiServer server, long team, String title, int pages, Account owner)
            throws IOException {
        ObjectNode settings = ApiServer.object();
        settings.put("defaultWidth", 960);
        settings.put("defaultHeight", 1280);
        settings.put("defaultDPI", 350);
        settings.put("defaultDPICover", 350);
        settings.put("defaultColorMode", "rgba32");
        settings.put("pageProgressionDirection", "rtl");
        ComicsApi.Comic comic = server.comics.addComic(team, title, settings, owner);
        byte[] canvas = canvasFile();
        for (int i = 1; i <= pages; i++) {
            server.drive.addVersion(server.comics.addItem(comic, "Page " + i, owner), canvas, "First lines", owner);
        }
        return comic;
    }

    /**
     * Starts the Dropbox and Google Drive replacements (one each a process) and points the app's
     * settings for them at them.
     */
    public static void storageHosts() throws IOException {
        FileUtils.putStringPref(RuntimeEnvironment.getApplication(), "pref_dropbox_api_url", DropboxApiServer.shared().url);
        FileUtils.putStringPref(RuntimeEnvironment.getApplication(), "pref_google_drive_api_url",
                GoogleDriveApiServer.shared().url);
    }

    public static final String DROPBOX_KEY = "local-app-key";

    /**
     * The host's Dropbox set-up: the app key the engine library holds, and its sign-in's return
     * address (db-KEY) for the SDK's AuthActivity.
     */
    public static void dropboxHost() {
        Application app = RuntimeEnvironment.getApplication();
        PaintEngine.dropboxApiKey = DROPBOX_KEY;
        IntentFilter filter = new IntentFilter(Intent.ACTION_VIEW);
        filter.addCategory(Intent.CATEGORY_BROWSABLE);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addDataScheme("db-" + DROPBOX_KEY);
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(new ComponentName(app, AuthActivity.class), filter);
    }

    /** A new account, which the app is signed in as. */
    public static Account signIn(ApiServer server, String name) {
        Account account = server.accounts.create(name, name.toLowerCase() + "@example.com", "secret", null);
        FileUtils.putStringPref(RuntimeEnvironment.getApplication(), "token", server.accounts.signIn(account));
        return account;
    }

    /** A small canvas as the paint engine writes it. */
    public static byte[] canvasFile() throws IOException {
        PaintEngine.init(64, 48, PaintEngine.LAYER_COLOR);
        File file = File.createTempFile("canvas", ".mdp");
        PaintEngine.save(file.getPath());
        byte[] data = Files.readAllBytes(file.toPath());
        file.delete();
        return data;
    }
}
