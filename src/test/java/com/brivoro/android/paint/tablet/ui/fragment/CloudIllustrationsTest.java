/*
 * Robolectric tests that drive the gallery's cloud illustrations tab, its versions screen and the
 * paint screen's cloud file menu by clicks, against a local API server started for each test. Each
 * test then checks both the server's stored drive data and what the screens show. setUp starts the
 * host and tearDown stops it; putDrive seeds teams, illustrations and versions, and openTab walks
 * from the launcher into the gallery's tab 1. The versions helpers share versionsIntent, so
 * openVersions must run before closeVersions in a test. Background work only moves on through
 * StartApp.idle, which the helpers and waitFor call after acting.
 */
package com.brivoro.android.paint.tablet.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Fragment;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.PopupMenu;

import apiserver.ApiServer;
import apiserver.ApiServer.Accounts.Account;
import apiserver.DriveApi;
import app.CloudData;
import app.StartApp;
import app.cloud.listener.ArtworkListFragment;
import app.cloud.listener.VersionsFragment;
import app.dialog.AddProjectDialog;
import app.net.task.ApiClient;
import app.util.FileUtils;

import com.brivoro.android.paint.tablet.api.MaterialDownloadService;

import com.brivoro.android.paint.tablet.ui.activity.ArtworkListActivity;
import com.brivoro.android.paint.tablet.ui.activity.LauncherActivity;
import com.brivoro.android.paint.tablet.ui.activity.LoginActivity;
import com.brivoro.android.paint.tablet.ui.activity.PaintActivity;
import com.brivoro.android.paint.tablet.ui.activity.VersionActivity;
import com.brivoro.android.paint.tablet.ui.dialog.IllustrationInfoDialogFragment;
import com.brivoro.android.paint.tablet.ui.dialog.SyncDialogFragment;
import com.simpledraw.tool.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;

/** My gallery's cloud illustrations tab and the versions screen, against the API replacement. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h800dp-land-mdpi")
public class CloudIllustrationsTest {

    Application app;
    ApiServer server;
    /**
     * Set by putDrive or by a test that signs in itself; the test that stays signed out never sets
     * it.
     */
    Account owner;
    /**
     * Set by openTab; the tests read the gallery's shadow for the activities it started and feed
     * it the versions screen's result.
     */
    ArtworkListActivity gallery;
    /**
     * Written by openVersions and read by closeVersions, which hands the versions screen's result
     * back for this same intent.
     */
    Intent versionsIntent;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // Each test gets its own host, stopped again in tearDown.
        server = StartApp.startHost();
        // Stored before any activity is built, so the launcher already sees it on its first start.
        FileUtils.putBoolean(app, "pref_do_not_show_tutorial_suggestion_again", true);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** Signs in as the owner of a team "Owner" with two illustrations and a team "Studio" with one. */
    DriveApi.Illustration putDrive() throws Exception {
        // The returned account is passed as the creator of every team, illustration and version
        // made below.
        owner = CloudData.signIn(server, "Ann");
        long own = server.drive.addTeam("Owner", owner);
        byte[] canvas = CloudData.canvasFile();
        // Only Cat is kept in a variable; the Studio team and its Poster are built inline because
        // no test refers to them afterwards.
        DriveApi.Illustration first = server.drive.addIllustration(own, "Cat", owner);
        server.drive.addVersion(first, canvas, "First lines", owner);
        // Poster's single version gets a null description, unlike Cat's "First lines".
        server.drive.addVersion(server.drive.addIllustration(server.drive.addTeam("Studio", owner), "Poster", owner),
                canvas, null, owner);
        // Cat was worked on last, so it heads the list whatever the clock read between the two.
        first.node.put("updatedAt", System.currentTimeMillis() + 1000);
        return first;
    }

    /** Home screen, my gallery, the cloud illustrations tab. */
    IllustrationListFragment openTab() throws Exception {
        // The package's launch intent starts the launcher the way the home screen would.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // The launcher starts another activity at once, and follow hands that one back as the home
        // screen.
        Activity main = StartApp.follow(Robolectric.buildActivity(LauncherActivity.class, launch).setup().get());
        main.findViewById(R.id.buttonMyGallery).performClick();
        gallery = (ArtworkListActivity) StartApp.follow(main);
        ArtworkListFragment tabs = (ArtworkListFragment) gallery.getFragmentManager().findFragmentByTag("artworklist_fragment");
        // Tab index 1 is the cloud illustrations page; tab pages are child fragments of the
        // artwork list fragment, present once their tab is selected and idle has run.
        tabs.binding.tabs.getTabAt(1).select();
        StartApp.idle();
        // Pages are found by type rather than position, so their order in the child fragment
        // manager does not matter.
        for (Fragment page : tabs.getChildFragmentManager().getFragments()) {
            if (page instanceof IllustrationListFragment) {
                return (IllustrationListFragment) page;
            }
        }
        throw new AssertionError("no illustration tab");
    }

    void menu(IllustrationListFragment tab, int row, int item) {
        // A fresh row view is built from the adapter with no recycled view, so the click reaches
        // that row's own more button without the list being laid out.
        View rowView = tab.illustrationAdapter.getView(row, null, tab.mListViewIllustration);
        rowView.findViewById(R.id.button_more).performClick();
        PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
        // Robolectric does not show the popup, so the menu item's listener is called directly
        // through the shadow; callers run idle themselves afterwards.
        shadowOf(popup).getOnMenuItemClickListener().onMenuItemClick(popup.getMenu().findItem(item));
    }

    VersionsFragment openVersions(IllustrationListFragment tab) throws Exception {
        menu(tab, 0, R.id.popup_versions);
        // Robolectric does not start the versions screen, so its intent is taken from the gallery
        // and the activity is built from it by hand.
        versionsIntent = shadowOf(gallery).getNextStartedActivityForResult().intent;
        VersionActivity activity = Robolectric.buildActivity(VersionActivity.class, versionsIntent).setup().get();
        StartApp.idle();
        return (VersionsFragment) activity.getFragmentManager().findFragmentByTag("version_fragment");
    }

    /** Back from the versions screen to the gallery, with the result it set. */
    void closeVersions(VersionsFragment versions) throws Exception {
        // The result code the versions activity set is replayed into the gallery with no data, as
        // a real return from that screen would deliver it.
        shadowOf(gallery).receiveResult(versionsIntent, shadowOf(versions.getActivity()).getResultCode(), null);
        StartApp.idle();
    }

    void versionAction(VersionsFragment versions, int row, int action) throws Exception {
        ListView list = versions.getView().findViewById(R.id.listViewVersions);
        // A tap on a row brings up a dialog of actions; in these tests action 0 opens the version,
        // 1 makes it current and 2 deletes it after a confirmation.
        list.performItemClick(null, row, row);
        ShadowAlertDialog.getLatestAlertDialog().getListView().performItemClick(null, action, action);
        StartApp.idle();
    }

    @Test
    public void signedOutTabAsksToLogIn() throws Exception {
        IllustrationListFragment tab = openTab();
        // Child 3 of the view animator is the page holding the login button when nobody is signed
        // in.
        assertEquals(3, tab.mViewAnimator.getDisplayedChild());
        tab.mButtonLogin.performClick();
        assertEquals(LoginActivity.class.getName(),
                shadowOf(gallery).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void newIllustrationOpensInThePaintScreen() throws Exception {
        owner = CloudData.signIn(server, "Ann");
        IllustrationListFragment tab = openTab();
        // The new user has no illustrations, so the list is empty and its no-item button is used
        // to create one.
        assertEquals(0, tab.illustrationAdapter.getCount());
        tab.mButtonNoItem.performClick();
        StartApp.idle();
        AddProjectDialog dialog = (AddProjectDialog) tab.getFragmentManager().findFragmentByTag("");
        // With no team added, the only team offered is named after the user.
        assertEquals("Ann", dialog.teamAdapter.getItem(0).text);
        dialog.nameEdit.setText("Sketch");
        ((AlertDialog) dialog.getDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        StartApp.idle();

        // The server holds only this one illustration, so the first value is the one just created.
        DriveApi.Illustration made = server.drive.illustrations.values().iterator().next();
        assertEquals("Sketch", made.node.get("title").asText());
        Intent paint = shadowOf(gallery).getNextStartedActivity();
        assertEquals(PaintActivity.class.getName(), paint.getComponent().getClassName());
        // The paint screen receives the server's id as a serializable Long in the artwork_id
        // extra.
        assertEquals(made.node.get("id").asLong(), paint.getSerializableExtra("artwork_id"));
    }

    @Test
    public void listsTeamsOpensAndEditsIllustrations() throws Exception {
        DriveApi.Illustration cat = putDrive();
        IllustrationListFragment tab = openTab();
        assertEquals(2, tab.illustrationAdapter.getCount());
        // Cat heads the list because of the later updatedAt set in putDrive.
        assertEquals("Cat", tab.illustrationAdapter.getItem(0).getTitle());
        // Three spinner entries for two teams: entry 0, shown first, lists both illustrations as
        // counted above, and entry 2 is the Studio team.
        assertEquals(3, tab.spinnerAdapter.getCount());

        // Picking a team lists its illustrations only.
        tab.mSpinner.setSelection(2);
        StartApp.idle();
        assertEquals(1, tab.illustrationAdapter.getCount());
        assertEquals("Poster", tab.illustrationAdapter.getItem(0).getTitle());
        tab.mSpinner.setSelection(0);
        StartApp.idle();

        // A tap opens the illustration in the paint screen.
        tab.mListViewIllustration.performItemClick(null, 0, 0);
        Intent paint = shadowOf(gallery).getNextStartedActivity();
        assertEquals(PaintActivity.class.getName(), paint.getComponent().getClassName());
        assertEquals(cat.node.get("id").asLong(), paint.getSerializableExtra("artwork_id"));
        // The type extra marks an illustration; comic pages pass "comic" instead.
        assertEquals("illustration", paint.getStringExtra("type"));

        // The info dialog loads the title and saves a new one; the list shows it.
        menu(tab, 0, R.id.popup_edit_info);
        StartApp.idle();
        IllustrationInfoDialogFragment info = (IllustrationInfoDialogFragment)
                tab.getFragmentManager().findFragmentByTag("illustration_info");
        assertEquals("Cat", info.mEdittextTitle.getText().toString());
        // The team shown is the team the illustration was added to in putDrive.
        assertEquals("Owner", info.mTextTeamName.getText().toString());
        info.mEdittextTitle.setText("Black cat");
        ((AlertDialog) info.getDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        StartApp.idle();
        // The new title reaches both the server and the open list without reopening the tab.
        assertEquals("Black cat", cat.node.get("title").asText());
        assertEquals("Black cat", tab.illustrationAdapter.getItem(0).getTitle());
    }

    @Test
    public void versionsOpenApplyAndDelete() throws Exception {
        DriveApi.Illustration cat = putDrive();
        IllustrationListFragment tab = openTab();
        VersionsFragment versions = openVersions(tab);
        // putDrive gave Cat one version.
        assertEquals(1, versions.adapter.getCount());

        // Opening version 1 saves it again as version 2, which becomes the current one.
        versionAction(versions, 0, 0);
        // Opening a version finishes the versions screen, so closeVersions has to deliver its
        // result before the tab is used again.
        assertTrue(versions.getActivity().isFinishing());
        assertEquals(2, cat.versions.size());
        assertEquals(Long.valueOf(2), cat.applied);
        // The new version records version 1 as its parent.
        assertEquals(1, cat.versions.get(1).get("parentVersionNumber").asLong());
        closeVersions(versions);

        // The new version is still being processed at first: the list asks again (retry) until
        // it is ready.
        versions = openVersions(tab);
        // Version 2 is not ready yet, so the list starts empty; readiness needs real time to pass,
        // hence Thread.sleep in the loop, up to ten rounds of 400 ms.
        assertEquals(0, versions.adapter.getCount());
        for (int i = 0; i < 10 && versions.adapter.getCount() < 2; i++) {
            Thread.sleep(400);
            StartApp.idle();
        }
        assertEquals(2, versions.adapter.getCount());
        // The newest version comes first, so row 0 is version 2.
        assertEquals("ready", versions.adapter.getItem(0).getStatus().toString());

        // Version 1 is made current again, then version 2 is deleted.
        versionAction(versions, 1, 1);
        // Row 1 was version 1, since the list is newest first, and action 1 made it current.
        assertEquals(Long.valueOf(1), cat.applied);
        closeVersions(versions);
        versions = openVersions(tab);
        // Row 0 is version 2, no longer current after the step above, so this delete is accepted,
        // unlike the one in versionErrorsOfferRetry.
        versionAction(versions, 0, 2);
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        StartApp.idle();
        assertEquals(1, cat.versions.size());
        // The deleted version leaves the open list without reopening it.
        assertEquals(1, versions.adapter.getCount());
    }

    @Test
    public void versionErrorsOfferRetry() throws Exception {
        putDrive();
        IllustrationListFragment tab = openTab();

        // The current version can't be deleted: the API's error code is shown.
        VersionsFragment versions = openVersions(tab);
        // Row 0 is Cat's only version and therefore its current one.
        versionAction(versions, 0, 2);
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        StartApp.idle();
        // The toast joins the message with the API's error code in parentheses.
        assertEquals("The current version can't be deleted(E4094)", ShadowToast.getTextOfLatestToast());
        assertEquals(1, versions.adapter.getCount());

        // Without the network the list fails, and its retry loads it once the network is back.
        ApiClient.setApiUrl(app, "http://127.0.0.1:1");
        versions = openVersions(tab);
        // Child 2 is the network error page holding the retry button; child 1 below is the loaded
        // list.
        assertEquals(2, versions.viewAnimator.getDisplayedChild());
        // The address is restored before the retry, which then reaches the server.
        ApiClient.setApiUrl(app, server.url);
        versions.getView().findViewById(R.id.button_network_error).performClick();
        StartApp.idle();
        assertEquals(1, versions.viewAnimator.getDisplayedChild());
        assertEquals(1, versions.adapter.getCount());
    }

    /**
     * The paint screen's file menu: a new canvas saved to the cloud as a new illustration, then as
     * its next version; the sync dialog gets the brushes, palette and materials the user stored.
     */
    @Test
    public void paintScreenSavesToTheCloudAndSyncs() throws Exception {
        owner = CloudData.signIn(server, "Ann");
        server.drive.addTeam("Owner", owner);
        // The brushes, palette and materials the sync dialog later fetches are stored on the
        // server for this account first.
        CloudData.putPreferences(server, owner);
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity main = StartApp.follow(Robolectric.buildActivity(LauncherActivity.class, launch).setup().get());
        StartApp.click(main.findViewById(R.id.buttonCreateNewCanvas));
        Activity create = StartApp.follow(main);
        // The new canvas screen is completed with its defaults and leads into the paint screen.
        StartApp.click(create.findViewById(R.id.buttonBaseComplete));
        PaintActivity paint = (PaintActivity) StartApp.follow(create);
        PaintFragment fragment = paint.paintFragment();

        // Saving a new canvas to the cloud asks for a name through the same project dialog the
        // gallery uses.
        fileMenu(paint, R.id.popup_file_save_new_cloud);
        AddProjectDialog dialog = (AddProjectDialog) fragment.getFragmentManager().findFragmentByTag("");
        dialog.nameEdit.setText("Sky");
        ((AlertDialog) dialog.getDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // The save runs as app tasks over more than one idle round, so the toast is polled instead
        // of checked once.
        waitFor(() -> app.getString(R.string.message_file_save_complete).equals(ShadowToast.getTextOfLatestToast()));
        DriveApi.Illustration sky = server.drive.illustrations.values().iterator().next();
        assertEquals("Sky", sky.node.get("title").asText());
        assertEquals(1, sky.versions.size());

        // Saved again, the illustration gets its next version.
        ShadowToast.reset();
        // Toasts were cleared just before, so the wait below cannot match the first save's toast.
        fileMenu(paint, R.id.popup_file_save_cloud);
        waitFor(() -> app.getString(R.string.message_file_save_complete).equals(ShadowToast.getTextOfLatestToast()));
        // The second save adds version 2 to the illustration made above.
        assertEquals(2, sky.versions.size());

        fileMenu(paint, R.id.popup_file_sync);
        SyncDialogFragment sync = (SyncDialogFragment) fragment.getFragmentManager().findFragmentByTag("");
        // With both overwrite boxes checked, the brush list is waited on until it holds the two
        // stored brushes, Ink first.
        sync.mCheckBoxOverwriteBrushes.setChecked(true);
        sync.mCheckBoxOverwritePalettes.setChecked(true);
        sync.mButtonSyncBrushes.performClick();
        waitFor(() -> fragment.mBrushPalette.brushAdapter.getCount() == 2);
        assertEquals("Ink", fragment.mBrushPalette.brushAdapter.getItem(0).mName);
        // No eraser was stored: the eraser list keeps one eraser.
        assertEquals(1, fragment.mBrushPalette.eraserAdapter.getCount());
        sync.mButtonSyncPalettes.performClick();
        waitFor(() -> fragment.mBrushPalette.favoriteColorAdapter.getCount() == 2);
        // The cast unboxes the adapter's item so it is compared with the int colour value.
        assertEquals(0xFF336699, (int) fragment.mBrushPalette.favoriteColorAdapter.getItem(0));
        sync.mButtonSyncMaterials.performClick();
        // Peeking leaves the started service in place for the read on the next line.
        waitFor(() -> shadowOf(app).peekNextStartedService() != null);
        Intent download = shadowOf(app).getNextStartedService();
        assertEquals(MaterialDownloadService.class.getName(), download.getComponent().getClassName());
    }

    void fileMenu(PaintActivity paint, int item) throws Exception {
        // The file menu button opens a popup that Robolectric does not show, so its listener is
        // called directly, as in menu.
        StartApp.click(paint.findViewById(R.id.button_command_file_menu));
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().findItem(item));
        StartApp.idle();
    }

    /** Waits up to 10 s for the app's tasks to make the condition true. */
    static void waitFor(java.util.function.BooleanSupplier condition) throws Exception {
        // The condition is checked before each round, so nothing runs when it already holds; after
        // 100 rounds the assert reports the failure.
        for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) {
            StartApp.idle();
        }
        assertTrue(condition.getAsBoolean());
    }
}
