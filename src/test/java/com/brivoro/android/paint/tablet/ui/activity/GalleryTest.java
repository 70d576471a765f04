/*
 * Robolectric tests that drive the gallery screens by real clicks, starting from the launcher,
 * against an API host started for each test. Each test first writes canvases with staggered
 * modification times, either into the app's files directory (the drafts tab) or under a
 * BrivoRoPaint folder on external storage (the device tab). The click helpers follow the activity
 * that a click brings up and then drain the main looper, so lists, dialogs and toasts have settled
 * before a check. Several statics (ExternalStorageState, BrivoroPaintApp.initialized, ExportState)
 * are shared across screens, so setUp and tearDown put them back. The tests then check adapters,
 * files on disk, toasts, dialogs and the intents that were started.
 */
package com.brivoro.android.paint.tablet.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Fragment;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;

import apiserver.ApiServer;
import app.GalleryData;
import app.StartApp;
import app.api.state.ExportState;
import app.api.state.ExternalStorageState;
import app.cloud.listener.ArtworkListFragment;
import app.cloud.listener.DraftListFragment;
import app.util.FileUtils;

import com.brivoro.android.paint.tablet.BrivoroPaintApp;
import com.brivoro.android.paint.tablet.ui.fragment.SdStorageFragment;
import com.simpledraw.tool.R;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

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
import org.robolectric.shadows.ShadowToast;

/** My gallery on the device: the app's drafts, the device storage folder, export and import, files from outside, pick mode. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h800dp-land-mdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class GalleryTest {

    Application app;
    ApiServer server;
    /**
     * The app's internal files directory, where the drafts tab reads its canvases.
     */
    File files;
    /**
     * The folder on external storage that the device tab opens on and that image export writes
     * into.
     */
    File device;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // The host starts before any activity is built, so the API calls made on start reach it.
        // tearDown stops it.
        server = StartApp.startHost();
        // Without this preference, the tutorial suggestion could cover the home screen and take
        // the clicks meant for the gallery button.
        FileUtils.putBoolean(app, "pref_do_not_show_tutorial_suggestion_again", true);
        files = app.getFilesDir();
        device = new File(Environment.getExternalStorageDirectory(), "BrivoRoPaint");
        // The singleton's flag is set to false so that each test starts with it inactive, whatever
        // an earlier test left behind.
        ExternalStorageState.instance.active = false;
    }

    @After
    public void tearDown() {
        server.stop();
        // One test sets this flag to simulate an open canvas. Clearing it keeps the next test's
        // launcher from refusing files.
        BrivoroPaintApp.initialized = false;
    }

    /** Home screen, then "My gallery". */
    ArtworkListActivity gallery() throws Exception {
        // Starts the way a user does: the package's launch intent, then whatever StartApp.follow
        // lands on, then the My gallery button. The cast fails if some other screen comes up.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity home = StartApp.follow(Robolectric.buildActivity(LauncherActivity.class, launch).setup().get());
        return (ArtworkListActivity) click(home, home.findViewById(R.id.buttonMyGallery));
    }

    /**
     * Clicks the view, then returns what StartApp.follow gives for the front activity. Callers
     * treat that as the screen now in front, which may be the same activity.
     */
    static Activity click(Activity front, View view) throws Exception {
        StartApp.click(view);
        Activity next = StartApp.follow(front);
        // a frame passes: lists lay out their new rows
        shadowOf(Looper.getMainLooper()).runToEndOfTasks();
        return next;
    }

    static Activity click(Activity front, String text) throws Exception {
        // The looper is drained before the search, so rows laid out by the previous step can be
        // found by their text. assertNotNull names the missing label if none is found.
        shadowOf(Looper.getMainLooper()).runToEndOfTasks();
        View view = StartApp.withText(front.getWindow().getDecorView(), text);
        assertNotNull(text, view);
        return click(front, view);
    }

    static void ok(AlertDialog dialog) {
        // After the positive button, the looper is drained so the dialog's work and the list
        // refresh it triggers finish before the caller asserts.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).runToEndOfTasks();
    }

    /** The user allowed the storage and watched the reward ad that unlocks the device storage tab. */
    void deviceStorageAllowed() {
        // The tab needs both the storage permission and a reward timestamp of now. Without the
        // timestamp, the copy-to-device action shows the unlock message, as
        // itemActionsChangeTheFilesAndTheList checks.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        FileUtils.putLongPref(app, "pref_reward_external_storage_date", System.currentTimeMillis());
    }

    /** The next intent the app started (an activity, or the system's permission request). */
    Intent started(Activity front) {
        // Each call consumes one intent. The application's queue is checked first and the
        // activity's shadow second, so calling this once without using the result discards an
        // intent.
        Intent next = shadowOf(app).getNextStartedActivity();
        return next != null ? next : shadowOf(front).getNextStartedActivity();
    }

    static <T extends Fragment> T tab(ArtworkListActivity gallery, Class<T> type) {
        // The tabs are children of the fragment tagged artworklist_fragment. This returns the
        // first child of the requested class, or null if that tab was never created.
        ArtworkListFragment list = (ArtworkListFragment) gallery.getFragmentManager().findFragmentByTag("artworklist_fragment");
        for (Fragment page : list.getChildFragmentManager().getFragments()) {
            if (type.isInstance(page)) {
                return type.cast(page);
            }
        }
        return null;
    }

    /** The device storage tab, opened on the device's folder. */
    SdStorageFragment deviceTab(ArtworkListActivity gallery) throws Exception {
        click(gallery, app.getString(R.string.gallery_tab_device));
        SdStorageFragment tab = tab(gallery, SdStorageFragment.class);
        // Child 4 of the animator must be showing before the internal-directory button is pressed.
        // In the pick test, child 5 shows when the tab cannot be used.
        assertEquals(4, tab.mViewAnimator.getDisplayedChild());
        click(gallery, tab.mButtonDirectoryInternal);
        return tab;
    }

    static List<String> names(SdStorageFragment tab) {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < tab.fileAdapter.getCount(); i++) {
            // Null items are kept as null, so each list that has files ends in a null entry, while
            // an empty folder has no rows at all.
            names.add(tab.fileAdapter.getItem(i) == null ? null : tab.fileAdapter.getItem(i).getName());
        }
        return names;
    }

    void canvases(String... names) {
        for (int i = 0; i < names.length; i++) {
            // A name with a slash is placed under the external storage root, and any other name
            // goes into the files directory.
            File file = new File(names[i].contains("/") ? Environment.getExternalStorageDirectory().getPath() : files.getPath(), names[i]);
            file.getParentFile().mkdirs();
            // Canvas i is dated i minutes before now, so earlier names are newer. For example, in
            // the next test sky.mdp is 2 minutes old and apple.mdp is 4 minutes old, which is why
            // sky comes before apple until the list is sorted by name.
            GalleryData.canvas(file, i + 1).setLastModified(System.currentTimeMillis() - i * 60000L);
        }
    }

    @Test
    public void localTabsListTheCanvasesInFoldersByEachOrder() throws Exception {
        canvases("a.mdp", "b.mdp", "BrivoRoPaint/sky.mdp", "BrivoRoPaint/art/rose.mdp", "BrivoRoPaint/apple.mdp");
        new File(device, "empty").mkdirs();
        deviceStorageAllowed();
        ArtworkListActivity gallery = gallery();

        DraftListFragment drafts = tab(gallery, DraftListFragment.class);
        // a.mdp comes first whether drafts are ordered by name or by newest, since it is also the
        // newest.
        assertEquals(Arrays.asList("a.mdp", "b.mdp"), Arrays.asList(drafts.adapter.getItem(0), drafts.adapter.getItem(1)));
        View first = drafts.gridView.getChildAt(0);
        ImageView thumbnail = first.findViewById(R.id.image_preview);
        // The first row's thumbnail is read back as a bitmap to check that the preview really
        // shows a.mdp's content.
        assertEquals(Color.RED, ((BitmapDrawable) thumbnail.getDrawable()).getBitmap().getPixel(5, 5));

        SdStorageFragment tab = deviceTab(gallery);
        // Folders come before files. The empty folder was made after art, and sky.mdp is newer
        // than apple.mdp.
        assertEquals(Arrays.asList("empty", "art", "sky.mdp", "apple.mdp", null), names(tab));
        click(gallery, tab.mButtonDirectorySort);
        assertTrue(StartApp.clickMenuItem(app.getString(R.string.gallery_sort_by_name)));
        assertEquals(Arrays.asList("art", "empty", "apple.mdp", "sky.mdp", null), names(tab));

        click(gallery, "art");
        assertEquals(Arrays.asList("rose.mdp", null), names(tab));
        // The header shows the device label followed by the path relative to the BrivoRoPaint
        // folder.
        assertEquals(app.getString(R.string.device) + "/art/", tab.mTextDirectory.getText().toString());
        click(gallery, tab.mButtonBackDirectory);
        click(gallery, "empty");
        // An empty folder gives an adapter with no rows, not even the trailing null, and shows the
        // empty-area view.
        assertEquals(0, tab.fileAdapter.getCount());
        assertEquals(View.VISIBLE, tab.mAreaFileListEmpty.getVisibility());
    }

    @Test
    public void listedCanvasOpensAndNewCanvasGoesIntoTheFolder() throws Exception {
        canvases("a.mdp");
        new File(device, "art").mkdirs();
        deviceStorageAllowed();
        ArtworkListActivity gallery = gallery();

        StartApp.click(tab(gallery, DraftListFragment.class).gridView.getChildAt(0));
        // The draft is opened by file name only. The new canvas below also carries external_dir.
        Intent paint = started(gallery);
        assertEquals(PaintActivity.class.getName(), paint.getComponent().getClassName());
        assertEquals("a.mdp", paint.getStringExtra("file_name"));

        SdStorageFragment tab = deviceTab(gallery);
        click(gallery, "art");
        // In an empty folder, the add button sits in the no-item area. The dialog is accepted with
        // its defaults.
        StartApp.click(tab.mButtonNoItemAddCanvas);
        StartApp.idle();
        ok(ShadowAlertDialog.getLatestAlertDialog());
        paint = started(gallery);
        assertEquals(PaintActivity.class.getName(), paint.getComponent().getClassName());
        // The folder path is passed with a trailing slash, and a positive width shows that the
        // dialog's size reached the paint screen.
        assertEquals(new File(device, "art").getPath() + "/", paint.getStringExtra("external_dir"));
        assertTrue(paint.getIntExtra("width", 0) > 0);
    }

    @Test
    public void itemActionsChangeTheFilesAndTheList() throws Exception {
        canvases("a.mdp");
        ArtworkListActivity gallery = gallery();
        DraftListFragment drafts = tab(gallery, DraftListFragment.class);

        click(gallery, drafts.gridView.getChildAt(0).findViewById(R.id.button_more));
        assertTrue(StartApp.clickMenuItem(app.getString(R.string.gallery_menu_copy)));
        // The copy appears both in the stored artwork count and in the adapter, so the list
        // refreshes without a reload.
        assertEquals(2, FileUtils.getArtworkCount(app));
        assertEquals(2, drafts.adapter.getCount());

        // Copying to the device storage is locked until a reward ad was watched.
        click(gallery, drafts.gridView.getChildAt(0).findViewById(R.id.button_more));
        assertTrue(StartApp.clickMenuItem(app.getString(R.string.gallery_menu_copy_device)));
        assertEquals(app.getString(R.string.message_unlock_function), shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
        deviceStorageAllowed();
        click(gallery, drafts.gridView.getChildAt(0).findViewById(R.id.button_more));
        assertTrue(StartApp.clickMenuItem(app.getString(R.string.gallery_menu_copy_device)));
        // Once unlocked, the copy writes one file into the device folder, and the dialog reports
        // that folder's path.
        assertEquals(1, device.list().length);
        assertTrue(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString().endsWith("/BrivoRoPaint/"));

        click(gallery, drafts.gridView.getChildAt(0).findViewById(R.id.button_delete));
        // Deleting needs the confirmation dialog. Both counts drop back to 1.
        ok(ShadowAlertDialog.getLatestAlertDialog());
        assertEquals(1, FileUtils.getArtworkCount(app));
        assertEquals(1, drafts.adapter.getCount());

        // In the device tab, a new folder takes a name that is free; one that exists is refused.
        new File(device, "empty").mkdirs();
        SdStorageFragment tab = deviceTab(gallery);
        click(gallery, "empty");
        // The same name is entered twice. The first time creates empty/art. The second is refused
        // with the rename-error toast, and the list still shows a single art entry plus the
        // trailing null.
        for (String name : new String[]{"art", "art"}) {
            click(gallery, tab.mButtonNoItemAddFolder);
            AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
            ((EditText) dialog.findViewById(R.id.edit_text_input)).setText(name);
            ok(dialog);
        }
        assertTrue(new File(device, "empty/art").isDirectory());
        assertEquals(Arrays.asList("art", null), names(tab));
        assertEquals(app.getString(R.string.message_error_rename), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void draftsExportAsImagesAndImportBackFromTheDevice() throws Exception {
        canvases("a.mdp", "b.mdp");
        // a has a second, empty layer on top.
        GalleryData.canvas(new File(files, "a.mdp"), 1);
        PaintActivity.nAddLayer();
        PaintActivity.nSaveMDP(new File(files, "a.mdp").getPath());
        ArtworkListActivity gallery = gallery();
        DraftListFragment drafts = tab(gallery, DraftListFragment.class);

        // Export asks for the storage permission first; its grant opens the dialog.
        StartApp.click(StartApp.withText(gallery.getWindow().getDecorView(), app.getString(R.string.gallery_export_images)));
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                started(gallery).getStringArrayExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES")[0]);
        // A grant result of 0 (PackageManager.PERMISSION_GRANTED) is handed to the drafts fragment
        // directly. That alone must open the export dialog.
        drafts.onRequestPermissionsResult(768, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, new int[]{0});
        StartApp.idle();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        click(gallery, dialog.findViewById(R.id.button_save));
        // Saving with nothing selected only shows the select-file toast. After select all, both
        // drafts are written as PNGs into the device folder.
        assertEquals(app.getString(R.string.message_select_file), ShadowToast.getTextOfLatestToast());
        StartApp.click(StartApp.withText(dialog.getWindow().getDecorView(), app.getString(R.string.select_all)));
        click(gallery, dialog.findViewById(R.id.button_save));
        assertEquals(app.getString(R.string.message_finished_processing), ShadowToast.getTextOfLatestToast());
        // The flattened image of a.mdp keeps the red of its bottom layer, because the added layer
        // is empty.
        assertEquals(Color.RED, android.graphics.BitmapFactory.decodeFile(new File(device, "a.png").getPath()).getPixel(0, 0));
        assertTrue(new File(device, "b.png").isFile());
        // Layers as PNG: a folder with a picture of each layer alone.
        ((Spinner) dialog.findViewById(R.id.spinner_file_type)).setSelection(4);
        click(gallery, dialog.findViewById(R.id.button_save));
        assertEquals(Color.RED, android.graphics.BitmapFactory.decodeFile(new File(device, "a_layers/layer_1.png").getPath()).getPixel(0, 0));
        // The added top layer was never drawn on, so its own picture is transparent at the same
        // pixel.
        assertEquals(Color.TRANSPARENT, android.graphics.BitmapFactory.decodeFile(new File(device, "a_layers/layer_2.png").getPath()).getPixel(0, 0));

        // Import back: the device folder's artworks are listed; the one tapped is added.
        canvases("BrivoRoPaint/c.mdp", "BrivoRoPaint/gone.mdp");
        ImportListActivity list = (ImportListActivity) click(gallery, app.getString(R.string.gallery_import_device_storage));
        assertEquals(device.getPath() + "/", list.textExportFilePath.getText().toString());
        assertEquals(2, list.fileAdapter.getCount());
        // The file is deleted after the list was built. Tapping its row must then warn and keep
        // the import screen open, not crash or return.
        new File(device, "gone.mdp").delete();
        click(list, "gone.mdp");
        assertEquals(app.getString(R.string.message_warning_cannot_save_in_device), ShadowToast.getTextOfLatestToast());
        assertFalse(list.isFinishing());
        // Tapping a readable file returns to the gallery activity, and both the stored count and
        // the drafts adapter reach 3.
        assertEquals(gallery, click(list, "c.mdp"));
        assertEquals(3, FileUtils.getArtworkCount(app));
        assertEquals(3, drafts.adapter.getCount());
    }

    @Test
    public void fileFromOutsideIsImportedAndOpenedWhileNoCanvasIs() throws Exception {
        File photo = new File(Environment.getExternalStorageDirectory(), "Download/photo.png");
        photo.getParentFile().mkdirs();
        // An ACTION_VIEW intent with a file URI, aimed at the launcher, stands in for another app
        // opening a picture with this one.
        Intent view = new Intent(Intent.ACTION_VIEW, Uri.fromFile(GalleryData.picture(photo, Color.BLUE)))
                .setClass(app, LauncherActivity.class);
        String[] storage = {Manifest.permission.WRITE_EXTERNAL_STORAGE};

        // The launcher asks for the storage permission; a refusal imports nothing.
        LauncherActivity launcher = Robolectric.buildActivity(LauncherActivity.class, view).setup().get();
        assertEquals(storage[0], started(launcher).getStringArrayExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES")[0]);
        // A result of -1 (PERMISSION_DENIED) gives the import message and starts no activity.
        launcher.onRequestPermissionsResult(768, storage, new int[]{-1});
        assertEquals(app.getString(R.string.permission_message_import), ShadowToast.getTextOfLatestToast());
        assertEquals(null, started(launcher));

        // Allowed: the file is copied in, handed to the home screen and on to the loading screen,
        // which saves it as a canvas of the app and opens that in the paint screen.
        launcher = Robolectric.buildActivity(LauncherActivity.class, view).setup().get();
        // Discards the permission request intent, so the following started call returns the screen
        // opened after the grant.
        started(launcher);
        shadowOf(app).grantPermissions(storage);
        launcher.onRequestPermissionsResult(768, storage, new int[]{0});
        // Each screen is built from the intent its predecessor started: the launcher leads to the
        // home screen, the home screen to the loading screen, and the loading screen to the paint
        // screen.
        MainActivity home = Robolectric.buildActivity(MainActivity.class, started(launcher)).setup().get();
        ExternalLoadingActivity loading = Robolectric.buildActivity(ExternalLoadingActivity.class, started(home)).setup().get();
        StartApp.idle();
        Intent paint = started(loading);
        assertEquals(PaintActivity.class.getName(), paint.getComponent().getClassName());
        File canvas = new File(paint.getStringExtra("external_dir"), paint.getStringExtra("file_name"));
        // The imported picture becomes a canvas in the app's files directory, and its thumbnail
        // keeps the photo's blue.
        assertEquals(files, canvas.getParentFile());
        assertEquals(Color.BLUE, FileUtils.loadThumbnail(app, canvas.getName()).getPixel(0, 0));
        assertTrue(loading.isFinishing());

        // A picture that can't be read is reported.
        File broken = new File(photo.getParentFile(), "broken.png");
        // Three arbitrary bytes are not a decodable image, so loading must report the error and
        // start nothing.
        java.nio.file.Files.write(broken.toPath(), new byte[]{1, 2, 3});
        loading = Robolectric.buildActivity(ExternalLoadingActivity.class,
                ExternalLoadingActivity.createIntent(app, Uri.fromFile(broken))).setup().get();
        StartApp.idle();
        assertEquals(app.getString(R.string.error_file_open), ShadowToast.getTextOfLatestToast());
        assertEquals(null, started(loading));

        // While a canvas is open (the paint screen sets the flag), a second file shows the app's message.
        BrivoroPaintApp.initialized = true;
        // With the flag set, the launcher only shows the canvas-opened toast and starts no
        // activity.
        launcher = Robolectric.buildActivity(LauncherActivity.class, view).setup().get();
        assertEquals(app.getString(R.string.message_canvas_opened), ShadowToast.getTextOfLatestToast());
        assertEquals(null, started(launcher));
    }

    @Test
    public void pickModeHandsTheChosenArtworkBack() throws Exception {
        canvases("a.mdp", "BrivoRoPaint/b.mdp");
        deviceStorageAllowed();

        // Another screen (the posting screen) asks the gallery for an artwork.
        ArtworkListActivity pick = Robolectric.buildActivity(ArtworkListActivity.class,
                ArtworkListActivity.createIntentWithOptions(app, "", true, 0, 0)).setup().get();
        ArtworkListFragment list = (ArtworkListFragment) pick.getFragmentManager().findFragmentByTag("artworklist_fragment");
        assertEquals(app.getString(R.string.gallery_title_pick), list.binding.toolbar.getTitle().toString());
        assertEquals(0, list.binding.toolbar.getMenu().size());
        View item = tab(pick, DraftListFragment.class).gridView.getChildAt(0);
        assertEquals(View.GONE, item.findViewById(R.id.button_more).getVisibility());
        StartApp.click(item);
        // Choosing a draft finishes the gallery with RESULT_OK. The tab index travels in the
        // result intent, while the file path is placed in the ExportState singleton.
        assertTrue(pick.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(pick).getResultCode());
        assertEquals(0, shadowOf(pick).getResultIntent().getIntExtra("result_gallery_tab_index", -1));
        assertEquals(new File(files, "a.mdp").getPath(), ExportState.instance.filePath);

        // A comic page (type 1) can't come from the device storage tab.
        pick = Robolectric.buildActivity(ArtworkListActivity.class,
                ArtworkListActivity.createIntentWithOptions(app, "", true, 1, 3)).setup().get();
        // With the comic-page options, the device tab's animator shows child 5 instead of child 4.
        assertEquals(5, tab(pick, SdStorageFragment.class).mViewAnimator.getDisplayedChild());

        pick = Robolectric.buildActivity(ArtworkListActivity.class,
                ArtworkListActivity.createIntentWithOptions(app, "", true, 0, 0)).setup().get();
        SdStorageFragment tab = deviceTab(pick);
        // In pick mode, the device list has only b.mdp and no trailing null entry.
        assertEquals(Arrays.asList("b.mdp"), names(tab));
        click(pick, "b.mdp");
        // A device file is reported with tab index 3 and its full path on external storage.
        assertEquals(3, shadowOf(pick).getResultIntent().getIntExtra("result_gallery_tab_index", -1));
        assertEquals(new File(device, "b.mdp").getPath(), ExportState.instance.filePath);

    }
}
