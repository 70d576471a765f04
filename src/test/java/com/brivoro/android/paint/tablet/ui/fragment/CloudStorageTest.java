/*
 * Robolectric tests for the gallery's tab 4, which lists files on Dropbox or Google Drive, run
 * against local replacements of both services plus the app's API host. openTab walks into the
 * gallery and unlocks the tab by restoring an owned purchase on the billing screen. Each test then
 * picks a service in the tab's spinner (1 Dropbox, 2 Google Drive), signs in, and browses,
 * downloads or uploads drafts. Static state shared across tests (AuthActivity.result, Google
 * consent, the paint engine's key and the billing stub's owned products) is set in setUp or reset
 * in tearDown, so one test's sign-in or purchase does not carry into the next.
 */
package com.brivoro.android.paint.tablet.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Fragment;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.widget.PopupMenu;

import apiserver.ApiServer;
import app.CloudData;
import app.StartApp;
import app.api.state.ads.ProductId;
import app.cloud.listener.ArtworkListFragment;
import app.cloud.listener.DraftListFragment;
import app.dialog.CloudUploadDialog;
import app.paint.engine.PaintEngine;
import app.util.FileUtils;

import com.android.vending.billing.IInAppBillingService;
import com.brivoro.android.paint.tablet.ui.activity.ArtworkListActivity;
import com.brivoro.android.paint.tablet.ui.activity.BillingActivity;
import com.brivoro.android.paint.tablet.ui.activity.LauncherActivity;
import com.dropbox.core.android.AuthActivity;
import com.google.android.gms.auth.GoogleAuthUtil;
import com.simpledraw.tool.R;

import dropboxapi.DropboxApiServer;
import googledriveapi.GoogleDriveApiServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

/** My gallery's other cloud tab: Dropbox and Google Drive, against their replacements. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h800dp-land-mdpi")
public class CloudStorageTest {

    /**
     * The redirect back from the sign-in page uses a scheme built from this key.
     */
    static final String DROPBOX_KEY = CloudData.DROPBOX_KEY;

    Application app;
    ApiServer server;
    ArtworkListActivity gallery;
    /**
     * Kept so signInToDropbox can pause and resume the gallery after the token arrives.
     */
    ActivityController<ArtworkListActivity> galleryController;
    DropboxApiServer dropbox;
    GoogleDriveApiServer google;
    byte[] canvas;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        server = StartApp.startHost();
        FileUtils.putBoolean(app, "pref_do_not_show_tutorial_suggestion_again", true);
        dropbox = DropboxApiServer.shared();
        google = GoogleDriveApiServer.shared();
        canvas = CloudData.canvasFile();
        CloudData.dropboxHost();
        // Cleared so a result left by an earlier test's sign-in is not picked up.
        AuthActivity.result = null;
        // The test account starts with no token, so Google sign-in asks for consent first, as
        // googleDriveAccountConsentBrowseAndSave expects.
        GoogleAuthUtil.consent("carol@example.com", null);
    }

    @After
    public void tearDown() {
        server.stop();
        // Restored after each test, together with the billing stub below, called with no products.
        PaintEngine.dropboxApiKey = "";
        IInAppBillingService.Stub.setOwnedProducts();
    }

    /** Home screen, my gallery, the other cloud tab, unlocked by the no-ad option the user owns. */
    CloudStorageFragment openTab() throws Exception {
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity main = StartApp.follow(Robolectric.buildActivity(LauncherActivity.class, launch).setup().get());
        main.findViewById(R.id.buttonMyGallery).performClick();
        // The gallery is built here with a kept controller so later steps can drive its lifecycle.
        galleryController = Robolectric.buildActivity(ArtworkListActivity.class, shadowOf(main).getNextStartedActivity()).setup();
        gallery = galleryController.get();
        StartApp.idle();
        ArtworkListFragment tabs = (ArtworkListFragment) gallery.getFragmentManager().findFragmentByTag("artworklist_fragment");
        // Tab 4 is the other cloud storage page.
        tabs.binding.tabs.getTabAt(4).select();
        StartApp.idle();
        CloudStorageFragment tab = page(CloudStorageFragment.class);
        // Locked: the user restores the purchase on the purchase screen.
        assertEquals(4, tab.mViewAnimator.getDisplayedChild());
        // The stub owns the no-ad product before restore is pressed, so the restore on the billing
        // screen finds it.
        IInAppBillingService.Stub.setOwnedProducts(ProductId.NO_AD.sku());
        tab.mButtonUnlockPay.performClick();
        // The billing screen is opened for a result, built by hand from its intent, and its
        // RESULT_OK is replayed into the gallery.
        Intent buy = shadowOf(gallery).getNextStartedActivityForResult().intent;
        ActivityController<BillingActivity> billing = Robolectric.buildActivity(BillingActivity.class, buy).setup();
        StartApp.idle();
        billing.get().findViewById(R.id.button_restore_item).performClick();
        StartApp.idle();
        shadowOf(gallery).receiveResult(buy, Activity.RESULT_OK, null);
        StartApp.idle();
        // Child 2 is the unlocked page with no service chosen yet, the same page unlinking returns
        // to.
        assertEquals(2, tab.mViewAnimator.getDisplayedChild());
        return tab;
    }

    <T extends Fragment> T page(Class<T> type) {
        // Pages are child fragments of the artwork list fragment; the first one of the asked type
        // is returned.
        ArtworkListFragment tabs = (ArtworkListFragment) gallery.getFragmentManager().findFragmentByTag("artworklist_fragment");
        for (Fragment page : tabs.getChildFragmentManager().getFragments()) {
            if (type.isInstance(page)) {
                return type.cast(page);
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    /** Dropbox's sign-in, as its web page would do it: the SDK's AuthActivity gets the token back. */
    void signInToDropbox(String name) throws Exception {
        // AuthActivity is started through the application, so its intent is read from the app's
        // shadow rather than the gallery's.
        Intent auth = shadowOf(app).getNextStartedActivity();
        assertEquals(AuthActivity.class.getName(), auth.getComponent().getClassName());
        ActivityController<AuthActivity> controller = Robolectric.buildActivity(AuthActivity.class, auth).setup();
        StartApp.idle();
        Intent browser = shadowOf(controller.get()).getNextStartedActivity();
        // AuthActivity opens the browser with a state value, and the answer carries the same state
        // back so the SDK accepts it.
        String state = browser.getData().getQueryParameter("state");
        // The redirect arrives as a new intent on AuthActivity, with the token the replacement
        // server issued for this name in oauth_token_secret.
        controller.newIntent(new Intent(Intent.ACTION_VIEW, Uri.parse("db-" + DROPBOX_KEY
                + "://1/connect?oauth_token=oauth2:&oauth_token_secret=" + dropbox.signIn(name)
                + "&uid=1&state=" + state)));
        StartApp.idle();
        // The gallery is paused and resumed so its resume step runs after the token has reached
        // AuthActivity.
        galleryController.pause().resume();
        StartApp.idle();
    }

    @Test
    public void dropboxSignInBrowseAndOpen() throws Exception {
        dropbox.signIn("ann");
        DropboxApiServer.Account ann = dropbox.account("ann");
        // Two files at the root and one in Art; notes.txt is not an .mdp file and the listing
        // below leaves it out.
        dropbox.put(ann, "/cat.mdp", canvas);
        dropbox.put(ann, "/notes.txt", new byte[]{1});
        dropbox.put(ann, "/Art/dog.mdp", canvas);
        CloudStorageFragment tab = openTab();
        tab.mSpinner.setSelection(1);
        StartApp.idle();
        signInToDropbox("ann");

        // Child 1 is the file list.
        assertEquals(1, tab.mViewAnimator.getDisplayedChild());
        assertEquals(2, tab.fileAdapter.getCount());
        // The folder comes before the file.
        assertEquals("Art", tab.fileAdapter.getItem(0).name);
        assertEquals("cat.mdp", tab.fileAdapter.getItem(1).name);

        // Into the folder, and its file into the app's drafts.
        tab.mListViewFile.performItemClick(null, 0, 0);
        StartApp.idle();
        // Row 0 was the Art folder, so the tap opened it and the path shows its name.
        assertEquals("Art", tab.mTextDirectoryPath.getText().toString());
        assertEquals("dog.mdp", tab.fileAdapter.getItem(0).name);
        // Tapping an .mdp file downloads it into the app's files directory under the same name.
        tab.mListViewFile.performItemClick(null, 0, 0);
        StartApp.idle();
        assertEquals(app.getString(R.string.message_file_save_complete), ShadowToast.getTextOfLatestToast());
        assertTrue(java.util.Arrays.equals(canvas, Files.readAllBytes(new File(app.getFilesDir(), "dog.mdp").toPath())));

        // Back up, and the whole folder (its .mdp files, found by a search) to the device storage.
        tab.mButtonParentDirectory.performClick();
        StartApp.idle();
        assertEquals(2, tab.fileAdapter.getCount());
        // The download button on the folder row fetches the folder's .mdp files to external
        // storage, keeping the folder name in the path.
        tab.fileAdapter.getView(0, null, tab.mListViewFile).findViewById(R.id.button_file_download).performClick();
        StartApp.idle();
        File external = new File(android.os.Environment.getExternalStorageDirectory(), "DrawStudio/Art/dog.mdp");
        assertTrue(java.util.Arrays.equals(canvas, Files.readAllBytes(external.toPath())));
    }

    @Test
    public void refusedDropboxTokenShowsTheErrorAndUnlinks() throws Exception {
        CloudStorageFragment tab = openTab();
        tab.mSpinner.setSelection(1);
        StartApp.idle();
        signInToDropbox("dan");
        // A new account with no files gives an empty list.
        assertEquals(0, tab.fileAdapter.getCount());

        // Dropbox no longer takes the token: the retry fails too, with the error page.
        dropbox.byToken.clear();
        // Emptying the token map just before makes the replacement refuse the token it issued, so
        // the retry fails as well.
        tab.mButtonNetworkError.performClick();
        StartApp.idle();
        // Child 3 is the error page.
        assertEquals(3, tab.mViewAnimator.getDisplayedChild());

        // Unlinking signs the app out of Dropbox and goes back to no service.
        tab.mButtonCloudSettings.performClick();
        // Unlinking asks for confirmation first.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        StartApp.idle();
        assertEquals(0, tab.mSpinner.getSelectedItemPosition());
        assertEquals(2, tab.mViewAnimator.getDisplayedChild());
        // The client reports no sign-in afterwards, and the spinner is back at entry 0.
        assertFalse(tab.cloudClient.isAuthenticated(app));
    }

    @Test
    public void googleDriveAccountConsentBrowseAndSave() throws Exception {
        GoogleDriveApiServer.Account carol = google.account("carol@example.com");
        // The inner add creates Art under root and returns its entry, whose id becomes the parent
        // of bird.mdp.
        google.add(carol, google.add(carol, "root", "Art", null).id, "bird.mdp", canvas);
        // A draft in the files directory, for uploadDraft to send later.
        Files.write(new File(app.getFilesDir(), "sketch.mdp").toPath(), canvas);
        shadowOf(app).grantPermissions(Manifest.permission.GET_ACCOUNTS);
        CloudStorageFragment tab = openTab();
        // Entry 2 of the tab's spinner is Google Drive.
        tab.mSpinner.setSelection(2);
        StartApp.idle();

        // The account chooser: the user picks the device's Google account.
        Intent chooser = shadowOf(gallery).getNextStartedActivityForResult().intent;
        // The device account is added before the chooser's result is returned, so the returned
        // name matches an account on the device.
        shadowOf(AccountManager.get(app)).addAccount(new Account("carol@example.com", "com.google"));
        shadowOf(gallery).receiveResult(chooser, Activity.RESULT_OK,
                new Intent().putExtra(AccountManager.KEY_ACCOUNT_NAME, "carol@example.com"));
        StartApp.idle();
        // Google's sign-in asks for the user's consent first.
        Intent consent = shadowOf(gallery).getNextStartedActivityForResult().intent;
        assertEquals(GoogleAuthUtil.CONSENT_ACTION, consent.getAction());
        // Consent is granted now with the token the replacement issued, and the consent screen's
        // result lets sign-in go on.
        GoogleAuthUtil.consent("carol@example.com", google.signIn("carol@example.com"));
        shadowOf(gallery).receiveResult(consent, Activity.RESULT_OK, null);
        StartApp.idle();

        // The root holds only the Art folder.
        assertEquals(1, tab.fileAdapter.getCount());
        tab.mListViewFile.performItemClick(null, 0, 0);
        StartApp.idle();
        // Paths inside a folder are given relative to the root.
        assertEquals("Art/bird.mdp", tab.fileAdapter.getItem(0).path);
        tab.mListViewFile.performItemClick(null, 0, 0);
        StartApp.idle();
        assertTrue(java.util.Arrays.equals(canvas, Files.readAllBytes(new File(app.getFilesDir(), "bird.mdp").toPath())));

        // A draft saved to Google Drive, into a folder of the name given.
        uploadDraft(1, "Art/sketch");
        GoogleDriveApiServer.DriveFile saved = null;
        for (GoogleDriveApiServer.DriveFile file : carol.files.values()) {
            if (file.title.equals("sketch.mdp")) {
                saved = file;
            }
        }
        // The folder part of the typed name put the file under a parent titled Art.
        assertEquals(carol.files.get(saved.parent).title, "Art");
        assertTrue(java.util.Arrays.equals(canvas, saved.data));
    }

    /** The drafts tab: the draft's menu uploads it to the service picked, under the name typed. */
    void uploadDraft(int service, String name) throws Exception {
        DraftListFragment drafts = page(DraftListFragment.class);
        // The first draft in the drafts grid; its row's more button opens the menu.
        drafts.adapter.getView(0, null, drafts.gridView).findViewById(R.id.button_more).performClick();
        PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
        shadowOf(popup).getOnMenuItemClickListener().onMenuItemClick(popup.getMenu().findItem(R.id.popup_upload_other_cloud_storage));
        StartApp.idle();
        CloudUploadDialog upload = (CloudUploadDialog) drafts.getFragmentManager().findFragmentByTag("");
        // The dialog suggests the draft's file name without the .mdp ending.
        assertEquals("sketch", upload.fileNameEdit.getText().toString());
        upload.fileNameEdit.setText(name);
        // Entry 0 of this spinner is Dropbox and 1 Google Drive, unlike the tab's spinner; the
        // dialog is an AndroidX AlertDialog, unlike the platform dialogs elsewhere in these tests.
        upload.cloudSpinner.setSelection(service);
        ((androidx.appcompat.app.AlertDialog) upload.getDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        StartApp.idle();
        assertEquals(app.getString(R.string.message_file_save_complete), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void draftSavedToDropbox() throws Exception {
        Files.write(new File(app.getFilesDir(), "sketch.mdp").toPath(), canvas);
        CloudStorageFragment tab = openTab();
        tab.mSpinner.setSelection(1);
        StartApp.idle();
        signInToDropbox("bob");

        uploadDraft(0, "sketch for Bob");
        // The file is found under a lower-case path with .mdp appended, even though the name was
        // typed with a capital.
        DropboxApiServer.Entry saved = dropbox.account("bob").files.get("/sketch for bob.mdp");
        assertTrue(java.util.Arrays.equals(canvas, saved.data));
    }
}
