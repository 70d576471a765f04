/*
 * Drives the posting flow end to end in Robolectric against a local ApiServer that each test
 * starts fresh. Each test reaches ArtworkPostActivity from the launcher, the paint screen or the
 * contest list, picks the canvas made in setUp through the gallery, fills the form and presses
 * post. It then checks the screen's view-animator page, dialogs and toasts, and what UploadApi
 * recorded on the server. The picked file path lives in ExportState.instance and is reset before
 * each test. Being signed in is the "token" preference that signIn writes, and click chains
 * screens so each step returns the activity that followed it.
 */
package com.brivoro.android.paint.tablet.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.view.View;
import android.widget.PopupMenu;
import android.widget.TextView;

import apiserver.ApiServer;
import apiserver.UploadApi;
import app.PostingData;
import app.StartApp;
import app.api.state.AppSession;
import app.api.state.ExportState;
import app.util.FileUtils;

import androidx.core.content.FileProvider;

import com.simpledraw.tool.R;

import java.io.File;
import java.io.InputStream;
import java.util.Arrays;
import java.util.Date;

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
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;

/** The post screen from the home screen's "publish" button: the form, posting, comics, sharing. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h800dp-land-mdpi")
public class PostingTest {

    Application app;
    ApiServer server;
    /**
     * Reads the same server's record of uploads, so a test can check the fields sent and set the
     * status the server answers with.
     */
    UploadApi upload;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        server = StartApp.startHost();
        upload = UploadApi.of(server);
        // Written before any screen is built, so the launcher already finds the preference set.
        FileUtils.putBoolean(app, "pref_do_not_show_tutorial_suggestion_again", true);
        // What is being posted outlives the screen in the process; each test starts afresh.
        ExportState.instance.reset();
        // The 300 by 400 canvas the gallery offers; the width 300 is what the post and share tests
        // later find on the upload and in the shared PNG.
        PostingData.canvas(new File(app.getFilesDir(), "canvas1.mdp"), 300, 400);
    }

    @After
    public void tearDown() {
        // setUp starts a new server for every test, so each one is stopped here.
        server.stop();
    }

    /**
     * Creates an account on the server, signs it in and stores the token; the post screen treats a
     * stored token as signed in and sends the user to WelcomeActivity without one.
     */
    void signIn() {
        FileUtils.putStringPref(app, "token",
                server.accounts.signIn(server.accounts.create("Ann", "ann@example.com", "pw", null)));
    }

    /**
     * Clicks the view with this id on the front activity; the tests use the result of
     * StartApp.follow as the screen in front after the click.
     */
    static Activity click(Activity front, int id) throws Exception {
        StartApp.click(front.findViewById(id));
        return StartApp.follow(front);
    }

    /** Home, "publish", then the destination button; the screen in front then. */
    @SuppressWarnings("unchecked")
    <T extends Activity> T postScreen(int destination) throws Exception {
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // The launcher is built and set up, then followed to the home screen it leads to.
        Activity home = StartApp.follow(Robolectric.buildActivity(LauncherActivity.class, launch).setup().get());
        // The first click, publish, opens the destination buttons; the second opens
        // ArtworkPostActivity, and the unchecked cast relies on the caller naming that type.
        return (T) click(click(home, R.id.buttonPublish), destination);
    }

    /** The canvas picked in the gallery's "in the app" tab. */
    static ArtworkPostActivity pickCanvas(ArtworkPostActivity post) throws Exception {
        // Tapping the artwork image opens the gallery, and the assertion stops the test at once if
        // some other screen came up.
        Activity gallery = click(post, R.id.image_artwork);
        assertTrue(gallery instanceof ArtworkListActivity);
        // Tapping a preview picks that canvas and returns to the post screen, with
        // ExportState.filePath now pointing at the canvas file.
        return (ArtworkPostActivity) click(gallery, R.id.image_preview);
    }

    static String dialogMessage(Activity front) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Null when no dialog was shown or the latest one is no longer showing, so a test can tell
        // an error dialog from none.
        return dialog == null || !dialog.isShowing() ? null
                : ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
    }

    @Test
    public void formTakesTheCanvasTitleTagsAndRating() throws Exception {
        ArtworkPostActivity post = postScreen(R.id.button_post_brivoro);
        // Page 1 of the view animator is the form; page 0 is the destination choice shown when
        // coming from the paint screen, and page 2 the completion page.
        assertEquals(1, post.mViewAnimator.getDisplayedChild());
        // Post stays disabled until a canvas has been picked.
        assertFalse(post.mButtonPost.isEnabled());

        post = pickCanvas(post);
        assertTrue(post.mButtonPost.isEnabled());
        // The pick is held in the shared ExportState, not only in the activity.
        assertEquals(new File(app.getFilesDir(), "canvas1.mdp").getPath(), ExportState.instance.filePath);
        assertNotNull(post.mImageArtwork.getDrawable());

        post.mButtonDetail.performClick();
        // The second "sunset" is dropped as a duplicate, so three additions leave two tags, sunset
        // then sea.
        for (String tag : new String[]{"sunset", "sea", "sunset"}) {
            post.mTextAddTag.setText(tag);
            post.mButtonAddTag.performClick();
        }
        assertEquals(2, post.tagAdapter.getItemCount());
        // Tapping a tag takes it off.
        StartApp.idle();
        // Tapping the button on row 0 removes sunset, which leaves sea first and one tag in all.
        StartApp.click(post.mListTag.getChildAt(0).findViewById(R.id.button));
        assertEquals("sea", post.tagAdapter.tags.get(0).getTag());
        assertEquals(1, post.tagAdapter.getItemCount());

        Activity preview = click(post, R.id.button_image_preview);
        assertTrue(preview instanceof ContentPreviewPagerActivity);

        // Deleting the image also clears ExportState.filePath, disables post and shows the
        // choose-content message again.
        post.mButtonImageDelete.performClick();
        assertFalse(post.mButtonPost.isEnabled());
        assertNull(ExportState.instance.filePath);
        assertEquals(View.VISIBLE, post.mTextMassageChoseContent.getVisibility());
    }

    @Test
    public void postGoesOnTheSiteAndIntoTheCommunityList() throws Exception {
        signIn();
        ArtworkPostActivity post = pickCanvas(postScreen(R.id.button_post_brivoro));
        post.mButtonDetail.performClick();
        post.mTextTitle.setText("Orange sky");
        post.mTextDescription.setText("An evening");
        post.mTextAddTag.setText("sunset");
        post.mButtonAddTag.performClick();
        // The semi-adult choice is sent as forAdults 1 on the uploaded illustration.
        post.mRadioSemiAdult.setChecked(true);

        click(post, R.id.button_post);
        // Page 2 shows right after the click, but the completion message only after the main
        // looper has been idled for five seconds.
        assertEquals(2, post.mViewAnimator.getDisplayedChild());
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(5));
        assertEquals(View.VISIBLE, post.mAreaCompleteMessage.getVisibility());

        // On a fresh server this is the only upload; title, description and first tag come back as
        // typed, and the width is the canvas's 300.
        UploadApi.Illustration work = upload.illustrations.get(0);
        assertEquals(Arrays.asList("Orange sky", "An evening", "sunset"), Arrays.asList(work.title, work.description, work.tags.get(0)));
        assertEquals(1, work.forAdults);
        assertEquals(Integer.valueOf(300), work.imageWidth);

        // Closing the completion page leads home, and the more-online list there is read from the
        // same server, so the new work heads it.
        Activity home = click(post, R.id.button_close);
        ContentListActivity list = (ContentListActivity) click(home, R.id.buttonMoreOnline);
        assertEquals("Orange sky", list.contentAdapter.getItem(0).getTitle());
    }

    @Test
    public void uploadStatusDecidesTheEnd() throws Exception {
        signIn();
        ArtworkPostActivity post = pickCanvas(postScreen(R.id.button_post_brivoro));
        // Each refusing status returns to page 1 with the publish error; the dialog is dismissed
        // so that the next pass does not read the previous one, since dialogMessage looks at the
        // latest dialog.
        for (String status : new String[]{"expired", "rejected", "process_rejected"}) {
            upload.postedStatus = status;
            click(post, R.id.button_post);
            // Back on the form with the publish error.
            assertEquals(status, 1, post.mViewAnimator.getDisplayedChild());
            assertEquals(app.getString(R.string.message_publish_error), dialogMessage(post));
            ShadowDialog.getLatestDialog().dismiss();
        }
        // Still processing counts as posted.
        upload.postedStatus = "uploaded";
        click(post, R.id.button_post);
        assertEquals(2, post.mViewAnimator.getDisplayedChild());
        // The works turned down stay out of the community list.
        assertEquals(4, upload.illustrations.size());
        assertEquals(1, upload.published().size());
    }

    @Test
    public void formRefusesWhatItCannotPost() throws Exception {
        // No content: nothing to post.
        ArtworkPostActivity post = postScreen(R.id.button_post_brivoro);
        assertFalse(post.mButtonPost.isEnabled());

        // Not signed in: the site asks for an account first.
        post = pickCanvas(post);
        // Without a token, post shows a login toast and the click leads to WelcomeActivity.
        Activity welcome = click(post, R.id.button_post);
        assertEquals(app.getString(R.string.message_login_to_post), ShadowToast.getTextOfLatestToast());
        assertTrue(welcome instanceof WelcomeActivity);

        // A canvas gone since it was picked can't be read.
        signIn();
        // The picked file is removed after the pick; post then fails to read it, stays on page 1
        // with the read error dialog and uploads nothing.
        new File(ExportState.instance.filePath).delete();
        click(post, R.id.button_post);
        assertEquals(1, post.mViewAnimator.getDisplayedChild());
        assertEquals(app.getString(R.string.message_post_read_error), dialogMessage(post));
        assertTrue(upload.uploads.isEmpty());
    }

    @Test
    public void shareSendsTheImageThroughTheFileProviderThenSuggestsPosting() throws Exception {
        ArtworkPostActivity post = pickCanvas(postScreen(R.id.button_post_twitter));
        // This destination shows the export-type area on the form.
        assertEquals(View.VISIBLE, post.mAreaExportType.getVisibility());
        post.mTextTitle.setText("Orange sky");
        click(post, R.id.button_post);

        // StartApp.sent holds the last intent sent out; here it is a send aimed at one app's
        // package, with a PNG as its stream.
        Intent share = StartApp.sent;
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("com.twitter.android", share.getPackage());
        assertEquals("image/png", share.getType());
        Uri uri = share.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("com.simpledraw.tool.fileprovider", uri.getAuthority());
        // The read grant is what lets the receiving app open the content URI.
        assertTrue((share.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        // FileProvider is created from its manifest entry so the test's content resolver can open
        // the URI; the decoded image is 300 pixels wide, the canvas width.
        Robolectric.buildContentProvider(FileProvider.class).create(
                app.getPackageManager().resolveContentProvider(uri.getAuthority(), PackageManager.GET_META_DATA));
        try (InputStream in = app.getContentResolver().openInputStream(uri)) {
            Bitmap image = BitmapFactory.decodeStream(in);
            assertEquals(300, image.getWidth());
        }

        // Back from the other app: no post on the site for two weeks, so posting there is suggested.
        assertNotNull(post.getFragmentManager().findFragmentByTag("art_street_post_suggestion"));
    }

    @Test
    public void shareToAnyAppAfterARecentPostSuggestsNothing() throws Exception {
        // Last post one day ago, 24 * 3600 * 1000 ms, which is inside the two weeks, so nothing
        // should be suggested.
        FileUtils.putLongPref(app, ExportState.PREF_LAST_POST_DATE, System.currentTimeMillis() - 24 * 3600 * 1000L);
        ArtworkPostActivity post = pickCanvas(postScreen(R.id.button_post_other));
        click(post, R.id.button_post);

        // The user picks the app.
        assertEquals(Intent.ACTION_CHOOSER, StartApp.sent.getAction());
        Intent share = StartApp.sent.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertNull(share.getPackage());
        assertEquals("com.simpledraw.tool.fileprovider", ((Uri) share.getParcelableExtra(Intent.EXTRA_STREAM)).getAuthority());
        assertNull(post.getFragmentManager().findFragmentByTag("art_street_post_suggestion"));
    }

    /**
     * Native graphics mode, so the paint screen draws and saves a real bitmap.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void paintScreenPostsTheCanvasInHand() throws Exception {
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity home = StartApp.follow(Robolectric.buildActivity(LauncherActivity.class, launch).setup().get());
        // A new canvas, then the base-complete button, opens the paint screen; the floating save
        // puts the canvas in the gallery.
        Activity paint = click(click(home, R.id.buttonCreateNewCanvas), R.id.buttonBaseComplete);
        click(paint, R.id.button_floating_save);

        // The file menu's "Publish".
        StartApp.click(paint.findViewById(R.id.button_command_file_menu));
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        assertTrue(menu.getMenu().findItem(R.id.popup_file_publish).isVisible());
        // The item click goes straight to the shadow's listener in place of a tap on the popup.
        shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().findItem(R.id.popup_file_publish));
        ArtworkPostActivity post = (ArtworkPostActivity) StartApp.follow(paint);
        // Opened from the paint screen without a preset type, the post screen starts on page 0,
        // the destination choice.
        assertFalse(post.getIntent().hasExtra("ARG_PRESET_INPUT_TYPE"));
        assertEquals(0, post.mViewAnimator.getDisplayedChild());

        // The canvas just saved is the newest in the gallery's "in the app" tab.
        post = pickCanvas((ArtworkPostActivity) click(post, R.id.button_post_brivoro));
        // The newest gallery entry is the file just saved, the one named in
        // AppSession.instance.artwork.
        assertEquals(AppSession.instance.artwork.fileName, new File(ExportState.instance.filePath).getName());
    }

    @Test
    public void contestEntryKeepsItsTagAndEntersTheContest() throws Exception {
        long now = System.currentTimeMillis();
        // The contest runs from one day before now to one day after, 86400000 ms on each side, and
        // is linked to the tag springcontest.
        server.community.addContest("spring", "Spring", "illustration", new Date(now - 86400000L), new Date(now + 86400000L), true)
                .tagId = server.community.addTag("springcontest");
        signIn();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity contests = click(StartApp.follow(Robolectric.buildActivity(LauncherActivity.class, launch).setup().get()), R.id.buttonContest);
        // Subscribing opens the form directly, skipping the destination choice.
        ArtworkPostActivity post = (ArtworkPostActivity) click(contests, R.id.buttonSubscribe);
        // Straight to the form, the contest's tag in it and locked.
        assertEquals(1, post.mViewAnimator.getDisplayedChild());
        assertEquals("springcontest", post.tagAdapter.tags.get(0).getTag());

        post = pickCanvas(post);
        post.mButtonDetail.performClick();
        StartApp.idle();
        // The contest tag's remove button is disabled, so the tag cannot be taken off.
        assertFalse(post.mListTag.getChildAt(0).findViewById(R.id.button).isEnabled());
        click(post, R.id.button_post);
        assertEquals(2, post.mViewAnimator.getDisplayedChild());
        UploadApi.Illustration entry = upload.illustrations.get(0);
        // The upload carries the contest's code and, since nothing else was added, only its tag.
        assertEquals("spring", entry.contestMasterCode);
        assertEquals(Arrays.asList("springcontest"), entry.tags);
    }
}
