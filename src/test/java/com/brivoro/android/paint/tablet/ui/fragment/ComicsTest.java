/*
 * Robolectric tests for comics, driven by clicks against a local API server: creating a comic, its
 * pages, their order, details, copies and versions, its settings, publishing it, and a comic
 * canvas from the new canvas screen. The helpers build on each other: home opens the home screen,
 * openTab goes on to the gallery and comicsTab selects its tab 2, openPages opens the first
 * comic's pages, and toolbar, pageMenu and confirm act on those pages and idle afterwards. Pages
 * are held on the server as drive illustrations with their versions and applied version, so tests
 * check both those objects and the adapters. A failing network is made by pointing the API client
 * at port 1 of the loopback address.
 */
package com.brivoro.android.paint.tablet.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.DialogFragment;
import android.app.Fragment;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.PopupMenu;

import apiserver.ApiServer;
import apiserver.ApiServer.Accounts.Account;
import apiserver.ComicsApi;
import apiserver.DriveApi;
import app.CloudData;
import app.StartApp;
import app.api.state.AppSession;
import app.api.state.ExportState;
import app.cloud.listener.ArtworkListFragment;
import app.cloud.listener.VersionsFragment;
import app.dialog.ComicItemsDetailDialog;
import app.dialog.DraftImportDialog;
import app.dialog.PageOrderDialog;
import app.net.task.ApiClient;
import app.paint.client.shared.core.model.ComicListState;
import app.paint.engine.PaintEngine;
import app.util.FileUtils;

import com.brivoro.android.paint.tablet.model.ComicInfo;
import com.brivoro.android.paint.tablet.ui.activity.ArtworkListActivity;
import com.brivoro.android.paint.tablet.ui.activity.ArtworkPostActivity;
import com.brivoro.android.paint.tablet.ui.activity.ComicCreateActivity;
import com.brivoro.android.paint.tablet.ui.activity.ComicProjectCreateActivity;
import com.brivoro.android.paint.tablet.ui.activity.ComicProjectSettingActivity;
import com.brivoro.android.paint.tablet.ui.activity.LauncherActivity;
import com.brivoro.android.paint.tablet.ui.activity.PaintActivity;
import com.brivoro.android.paint.tablet.ui.activity.VersionActivity;
import com.mobeta.android.dslv.DragSortListView;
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
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

/** Comics: the gallery's comics tab, a comic's pages, its settings, the new canvas screen's comic, against the API replacement. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h800dp-land-mdpi")
public class ComicsTest {

    Application app;
    ApiServer server;
    Account owner;
    ArtworkListActivity gallery;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        server = StartApp.startHost();
        FileUtils.putBoolean(app, "pref_do_not_show_tutorial_suggestion_again", true);
        // The comic list's state lives as long as the app; each test is a new app run.
        ComicListState.instance = new ComicListState();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** Signed in as Ann, whose team holds the comic "Story" of this many pages. */
    ComicsApi.Comic putComic(int pages) throws Exception {
        // The team is named like the user, and CloudData.putComic adds the comic "Story" with the
        // given number of pages to it.
        owner = CloudData.signIn(server, "Ann");
        return CloudData.putComic(server, server.drive.addTeam("Ann", owner), "Story", pages, owner);
    }

    Activity home() throws Exception {
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // The launcher starts another activity at once, and follow returns it as the home screen.
        return StartApp.follow(Robolectric.buildActivity(LauncherActivity.class, launch).setup().get());
    }

    /** The comics tab of the gallery in front (its tab 2). */
    ComicListFragment comicsTab(Activity front) throws Exception {
        // The caller must pass the gallery activity; it is stored for later lookups and
        // started-activity checks.
        gallery = (ArtworkListActivity) front;
        ArtworkListFragment tabs = (ArtworkListFragment) gallery.getFragmentManager().findFragmentByTag("artworklist_fragment");
        // Tab pages are child fragments, present once their tab is selected and idle has run.
        tabs.binding.tabs.getTabAt(2).select();
        StartApp.idle();
        for (Fragment page : tabs.getChildFragmentManager().getFragments()) {
            if (page instanceof ComicListFragment) {
                return (ComicListFragment) page;
            }
        }
        throw new AssertionError("no comics tab");
    }

    /** Home screen, my gallery, the comics tab. */
    ComicListFragment openTab() throws Exception {
        Activity main = home();
        main.findViewById(R.id.buttonMyGallery).performClick();
        return comicsTab(StartApp.follow(main));
    }

    /** The comics tab's first comic, opened: its pages. */
    ComicItemListFragment openPages() throws Exception {
        openTab().mListViewComic.performItemClick(null, 0, 0);
        StartApp.idle();
        // Opening a comic adds its pages fragment to the gallery's own fragment manager under this
        // tag.
        return (ComicItemListFragment) gallery.getFragmentManager().findFragmentByTag("comic_item_list");
    }

    void toolbar(ComicItemListFragment pages, int item) throws Exception {
        // The toolbar item's action runs as a tap would, without a visible menu.
        pages.mToolbar.getMenu().performIdentifierAction(item, 0);
        StartApp.idle();
    }

    void pageMenu(ComicItemListFragment pages, int row, int item) throws Exception {
        // A fresh row view with no recycled view lets the click reach that row's more button; the
        // popup's listener is then called directly through the shadow.
        View rowView = pages.itemAdapter.getView(row, null, pages.mGridviewComicItemList);
        rowView.findViewById(R.id.button_more).performClick();
        PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
        shadowOf(popup).getOnMenuItemClickListener().onMenuItemClick(popup.getMenu().findItem(item));
        StartApp.idle();
    }

    /**
     * Presses the positive button of the dialog the fragment shows, then lets the resulting work
     * run.
     */
    static void confirm(DialogFragment dialog) throws Exception {
        ((AlertDialog) dialog.getDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        StartApp.idle();
    }

    static long id(DriveApi.Illustration item) {
        // A page's server id, read from its stored node.
        return item.node.get("id").asLong();
    }

    @Test
    public void newComicIsMadeWithTheChosenPaper() throws Exception {
        owner = CloudData.signIn(server, "Ann");
        ComicListFragment tab = openTab();
        // The new user has no comics, so the no-item button is used.
        assertEquals(0, tab.comicListAdapter.getCount());
        tab.mButtonNoItem.performClick();
        // follow hands back the comic create screen the gallery started.
        ComicProjectCreateActivity create = (ComicProjectCreateActivity) StartApp.follow(gallery);
        assertEquals("Ann", create.nameAdapter.getItem(0).text);
        create.mEdittextNameTitle.setText("Moon");
        create.mButtonCanvasSizeEdit.performClick();
        // Item 3 of the paper list is the A5 monochrome paper at 600 dpi.
        ShadowAlertDialog.getLatestAlertDialog().getListView().performItemClick(null, 3, 3);
        assertEquals("A5 monochrome (600 dpi)", create.mTextCanvasSize.getText().toString());

        // Without the network the comic can't be made: the message, and the form again.
        ApiClient.setApiUrl(app, "http://127.0.0.1:1");
        create.mButtonBaseComplete.performClick();
        StartApp.idle();
        assertEquals(app.getString(R.string.message_network_error), ShadowToast.getTextOfLatestToast());
        // Child 0 of the create screen is the form.
        assertEquals(0, create.mViewAnimator.getDisplayedChild());

        ApiClient.setApiUrl(app, server.url);
        create.mButtonBaseComplete.performClick();
        // follow lets the screen's next step run before the server is inspected.
        StartApp.follow(create);
        // The server holds only this comic, so the first value is the one just made.
        ComicsApi.Comic made = server.comics.comics.values().iterator().next();
        assertEquals("Moon", made.node.get("title").asText());
        assertEquals(3638, made.node.get("defaultWidth").asLong());
        assertEquals(600, made.node.get("defaultDPI").asLong());
        // The monochrome paper gives the comic an 8-bit grayscale colour mode.
        assertEquals("grayscale8", made.node.get("defaultColorMode").asText());
        // The tab opened at the start already lists the new comic.
        assertEquals(1, tab.comicListAdapter.getCount());
        assertEquals("Moon", tab.comicListAdapter.getItem(0).getTitle());
    }

    @Test
    public void comicOpensToItsPages() throws Exception {
        ComicsApi.Comic story = putComic(3);
        ComicListFragment tab = openTab();
        assertEquals("Story", tab.comicListAdapter.getItem(0).getTitle());

        // Without the network the pages can't be read; retry reads them.
        ApiClient.setApiUrl(app, "http://127.0.0.1:1");
        tab.mListViewComic.performItemClick(null, 0, 0);
        StartApp.idle();
        ComicItemListFragment pages = (ComicItemListFragment) gallery.getFragmentManager().findFragmentByTag("comic_item_list");
        // Child 2 is the network error page; child 1 below is the page grid.
        assertEquals(2, pages.mViewAnimator.getDisplayedChild());
        ApiClient.setApiUrl(app, server.url);
        pages.mButtonNetworkError.performClick();
        StartApp.idle();

        assertEquals(1, pages.mViewAnimator.getDisplayedChild());
        assertEquals(3, pages.itemAdapter.getCount());
        // Page titles count from 1, so row 1 is "Page 2"; each thumbnail is the URL of the source
        // file of its page's first version.
        assertEquals("Page 2", pages.itemAdapter.getItem(1).getTitle());
        // Each page shows its current picture.
        assertEquals(story.items.get(0).versions.get(0).get("sourceFile").get("url").asText(),
                pages.itemAdapter.getItem(0).getThumbnail().getUrl().toString());
    }

    @Test
    public void pagesAreAddedReorderedEditedAndDeleted() throws Exception {
        ComicsApi.Comic story = putComic(2);
        // The draft the add-page dialog offers.
        Files.write(new File(app.getFilesDir(), "draft.mdp").toPath(), CloudData.canvasFile());
        ComicItemListFragment pages = openPages();

        // A new page from a draft: the draft is its first version.
        toolbar(pages, R.id.menu_comic_add_page);
        // The add-page dialog lists drafts; tapping the first one creates the page from it.
        DraftImportDialog drafts = (DraftImportDialog) pages.getFragmentManager().findFragmentByTag("comic_items_menu");
        drafts.draftGrid.performItemClick(null, 0, 0);
        StartApp.idle();
        assertEquals(3, story.items.size());
        // The new page is appended third, with version 1 applied.
        assertEquals(Long.valueOf(1), story.items.get(2).applied);
        assertEquals(3, pages.itemAdapter.getCount());

        // The new page is moved to the front: the order sent is the one on the screen.
        long first = id(story.items.get(0));
        // Ids are read before the reorder because the server's item list changes its order with
        // it.
        long second = id(story.items.get(1));
        long added = id(story.items.get(2));
        toolbar(pages, R.id.menu_comic_page_order);
        PageOrderDialog order = (PageOrderDialog) pages.getFragmentManager().findFragmentByTag("comic_items_menu");
        ((DragSortListView) order.getDialog().findViewById(R.id.drag_sort_listview)).moveItem(2, 0);
        // The drag just before moved row 2, the new page, to the top; confirming sends that order.
        confirm(order);
        assertEquals(added, id(story.items.get(0)));
        assertEquals(first, id(story.items.get(1)));
        // The adapter follows the new order as well.
        assertEquals(added, (long) pages.itemAdapter.getItem(0).getId());

        // A page's details: its description is stored.
        pageMenu(pages, 1, R.id.popup_comic_item_detail);
        ComicItemsDetailDialog detail = (ComicItemsDetailDialog) pages.getFragmentManager().findFragmentByTag("comic_item");
        // Row 1 is now the former first page, titled "Page 1".
        assertEquals("Page 1", detail.titleEdit.getText().toString());
        detail.descriptionEdit.setText("Opening scene");
        confirm(detail);
        assertEquals("Opening scene", story.items.get(1).node.get("description").asText());

        // Deleting a page.
        pageMenu(pages, 2, R.id.popup_comic_item_delete);
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        StartApp.idle();
        // Row 2 was the former second page; the new page and the former first page are left.
        assertEquals(2, story.items.size());
        assertEquals(2, pages.itemAdapter.getCount());

        // An order that no longer names every page (one was deleted meanwhile) is refused.
        toolbar(pages, R.id.menu_comic_page_order);
        order = (PageOrderDialog) pages.getFragmentManager().findFragmentByTag("comic_items_menu");
        // The dialog is already open, so the order it sends still names a page the comic no longer
        // has.
        story.items.remove(0);
        confirm(order);
        assertEquals("ordered must name each item of the comic once(E4008)", ShadowToast.getTextOfLatestToast());
        // The refused order changes nothing; after the removal the former first page is the only
        // item left.
        assertEquals(first, id(story.items.get(0)));
        assertTrue(second != first);
    }

    /** The settings screen of the comic, from its pages' toolbar. */
    ComicProjectSettingActivity openSettings(ComicItemListFragment pages) throws Exception {
        toolbar(pages, R.id.menu_comic_project_setting);
        // The toolbar item starts the settings screen, which follow returns.
        return (ComicProjectSettingActivity) StartApp.follow(gallery);
    }

    @Test
    public void settingsAreStoredAndShownAgain() throws Exception {
        ComicsApi.Comic story = putComic(1);
        ComicItemListFragment pages = openPages();
        ComicProjectSettingActivity settings = openSettings(pages);
        assertEquals("Ann", settings.mTextTeamName.getText().toString());
        assertEquals("Story", settings.mEdittextTitle.getText().toString());
        settings.mEdittextTitle.setText("Night story");
        // Each complete button moves the settings screen on to its next page: base, size, colour,
        // page and print.
        settings.mButtonBaseComplete.performClick();

        // In centimetres at 350 dpi; a resolution over 600 is refused with its message.
        settings.mRadioButtonSizeCm.performClick();
        // 6.97 is the comic's stored width in centimetres, the length carried over to 600 dpi
        // below.
        assertEquals("6.97", settings.mEdittextPageWidth.getText().toString());
        settings.mEdittextPageResolution.setText("700");
        settings.mButtonSizeComplete.performClick();
        assertEquals(app.getString(R.string.message_over_dpi), ShadowToast.getTextOfLatestToast());
        // Child 1, the size page, stays up after the refusal.
        assertEquals(1, settings.mViewAnimator.getDisplayedChild());
        settings.mEdittextPageResolution.setText("600");
        settings.mButtonSizeComplete.performClick();
        settings.mButtonColorComplete.performClick();
        settings.mSpinnerPageFeedDirection.setSelection(1);
        settings.mButtonPageComplete.performClick();
        settings.mButtonPrintComplete.performClick();
        // The last step sends the settings; follow runs what the screen starts next.
        StartApp.follow(settings);

        assertEquals("Night story", story.node.get("title").asText());
        assertEquals(600, story.node.get("defaultDPI").asLong());
        // The width kept its 6.97 cm while the resolution rose to 600: 6.97 / 2.54 × 600 ≈
        // 1646.46, stored as 1646.
        assertEquals(1646, story.node.get("defaultWidth").asLong());
        // Spinner position 1 is stored as "ltr".
        assertEquals("ltr", story.node.get("pageProgressionDirection").asText());

        settings = openSettings(pages);
        assertEquals("Night story", settings.mEdittextTitle.getText().toString());
        assertEquals("600", settings.mEdittextPageResolution.getText().toString());
        // Reopened, the width field shows pixels, not centimetres.
        assertEquals("1646", settings.mEdittextPageWidth.getText().toString());
        assertEquals(1, settings.mSpinnerPageFeedDirection.getSelectedItemPosition());
    }

    /**
     * Native graphics mode makes Robolectric use real Android graphics, so the stroke below is
     * drawn into real pixels before the save.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void pageOpensInThePaintScreenAndIsSavedAsANewVersion() throws Exception {
        ComicsApi.Comic story = putComic(2);
        DriveApi.Illustration page = story.items.get(1);
        ComicItemListFragment pages = openPages();
        // Row 1 is the second page, the one held in page.
        pages.mGridviewComicItemList.performItemClick(null, 1, 1);
        // Peeked, not taken, so follow can still start the paint screen from it.
        Intent intent = shadowOf(gallery).peekNextStartedActivity();
        assertEquals("comic", intent.getStringExtra("type"));
        assertEquals(story.node.get("id").asLong(), intent.getSerializableExtra("artwork_id"));
        // A comic page opens with the comic's id as artwork_id and the page's own id as item_id.
        assertEquals(id(page), intent.getSerializableExtra("item_id"));

        PaintActivity paint = (PaintActivity) StartApp.follow(gallery);
        // The page's canvas opens at 64 by 48 pixels.
        assertEquals(64, PaintActivity.nWidth());
        assertEquals(48, PaintActivity.nHeight());
        View canvas = paint.findViewById(R.id.canvasview);
        long now = SystemClock.uptimeMillis();
        // One stroke: down, a move 50 ms later and up, all with the same down time so they form
        // one gesture.
        canvas.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 600, 400, 0));
        canvas.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_MOVE, 680, 420, 0));
        canvas.dispatchTouchEvent(MotionEvent.obtain(now, now + 100, MotionEvent.ACTION_UP, 680, 420, 0));
        assertTrue(PaintEngine.lastStroke.ended);
        // Saving uploads the canvas as the page's version 2 and makes it current.
        StartApp.click(paint.findViewById(R.id.button_floating_save));
        StartApp.idle();
        assertEquals(2, page.versions.size());
        assertEquals(Long.valueOf(2), page.applied);

        // A failed save tells why.
        ApiClient.setApiUrl(app, "http://127.0.0.1:1");
        StartApp.click(paint.findViewById(R.id.button_floating_save));
        StartApp.idle();
        // The failed save is reported in a dialog, not a toast.
        assertEquals(app.getString(R.string.message_network_error),
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        // The failed save adds no version.
        assertEquals(2, page.versions.size());
    }

    VersionsFragment openVersions(ComicItemListFragment pages) throws Exception {
        // As in the illustration tests, the versions screen is opened for a result and built by
        // hand from its intent; row 0 picks the first page.
        pageMenu(pages, 0, R.id.popup_versions);
        Intent intent = shadowOf(gallery).getNextStartedActivityForResult().intent;
        VersionActivity activity = Robolectric.buildActivity(VersionActivity.class, intent).setup().get();
        StartApp.idle();
        return (VersionsFragment) activity.getFragmentManager().findFragmentByTag("version_fragment");
    }

    @Test
    public void pageVersionOpensAsTheNewestAndTheListWaitsForIt() throws Exception {
        ComicsApi.Comic story = putComic(1);
        DriveApi.Illustration page = story.items.get(0);
        ComicItemListFragment pages = openPages();
        VersionsFragment versions = openVersions(pages);
        assertEquals(1, versions.adapter.getCount());

        // Opening version 1 saves it again as version 2, the current one.
        ListView list = versions.getView().findViewById(R.id.listViewVersions);
        list.performItemClick(null, 0, 0);
        // Action 0 of the dialog opens the version.
        ShadowAlertDialog.getLatestAlertDialog().getListView().performItemClick(null, 0, 0);
        StartApp.idle();
        assertEquals(2, page.versions.size());
        assertEquals(Long.valueOf(2), page.applied);

        // Version 2 is still being processed: the list asks again until it is ready.
        versions = openVersions(pages);
        assertEquals(0, versions.adapter.getCount());
        // Readiness needs real time to pass, so the test sleeps before the next idle.
        Thread.sleep(1200);
        StartApp.idle();
        assertEquals(2, versions.adapter.getCount());
    }

    @Test
    public void pageIsCopiedAsANewPage() throws Exception {
        ComicsApi.Comic story = putComic(1);
        ComicItemListFragment pages = openPages();
        // The copy asks for confirmation in a dialog tagged comic_item.
        pageMenu(pages, 0, R.id.popup_comic_item_copy);
        confirm((DialogFragment) pages.getFragmentManager().findFragmentByTag("comic_item"));
        // The copy is made at once; the screen waits for it to be ready (5 s), then lists it.
        for (int i = 0; i < 15 && pages.itemAdapter.getCount() < 2; i++) {
            StartApp.idle();
        }
        assertEquals(app.getString(R.string.comic_page_copied), ShadowToast.getTextOfLatestToast());
        assertEquals(2, story.items.size());
        // The copy's first version points to the same source file as the original's.
        assertEquals(story.items.get(0).versions.get(0).get("sourceFile"), story.items.get(1).versions.get(0).get("sourceFile"));
        assertEquals(2, pages.itemAdapter.getCount());
    }

    @Test
    public void comicIsPublishedFromThePostScreen() throws Exception {
        ComicsApi.Comic story = putComic(1);
        // A second comic with no pages, in the same team as Story through its ownerId.
        server.comics.addComic(story.node.get("ownerId").asLong(), "Empty", null, owner);
        Activity main = home();
        main.findViewById(R.id.buttonPublish).performClick();
        // The post screen's comic button leads to the gallery's comics tab.
        ArtworkPostActivity post = (ArtworkPostActivity) StartApp.follow(main);
        post.findViewById(R.id.button_post_brivoro_comic).performClick();
        ComicListFragment tab = comicsTab(StartApp.follow(post));
        assertEquals(2, tab.comicListAdapter.getCount());
        // The list order of the two comics is not fixed, so the empty one's row is found by title.
        int empty = "Empty".equals(tab.comicListAdapter.getItem(0).getTitle()) ? 0 : 1;

        // A comic with no saved page can't be posted.
        tab.mListViewComic.performItemClick(null, empty, empty);
        // The empty comic is refused with a dialog message.
        assertEquals(app.getString(R.string.message_error_no_save_artwork),
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        assertNull(story.published);

        // 1 - empty is the other row, Story.
        tab.mListViewComic.performItemClick(null, 1 - empty, 1 - empty);
        StartApp.follow(gallery);
        assertNotNull(story.published);
        // The content id the server gave the post is kept in ExportState.
        assertEquals(story.published.get("contentId").asText(), ExportState.instance.publishedContentId);
    }

    @Test
    public void newCanvasComicOpensThePaintScreenOnThePaperSize() throws Exception {
        Activity main = home();
        main.findViewById(R.id.buttonCreateNewCanvas).performClick();
        Activity canvas = StartApp.follow(main);
        canvas.findViewById(R.id.buttonCreateComic).performClick();
        ComicCreateActivity comic = (ComicCreateActivity) StartApp.follow(canvas);
        comic.mButtonCanvasSizeEdit.performClick();
        // Item 2 of this screen's paper list is A5 colour at 350 dpi.
        ShadowAlertDialog.getLatestAlertDialog().getListView().performItemClick(null, 2, 2);
        assertEquals("A5 color (350 dpi)", comic.mTextCanvasSize.getText().toString());

        // Sizes: the width in pixels and back in centimetres; a resolution over 600 is refused.
        comic.mButtonDetail.performClick();
        StartApp.idle();
        // Unit entry 0 is pixels and entry 1 centimetres.
        comic.mSpinnerCanvasSizeWidthUnit.setSelection(0);
        StartApp.idle();
        // 14.8 cm / 2.54 × 350 dpi ≈ 2039.3701 px, and back to 14.8 cm below.
        assertEquals("2039.3701", comic.mEdittextCanvasSizeWidth.getText().toString());
        comic.mSpinnerCanvasSizeWidthUnit.setSelection(1);
        StartApp.idle();
        assertEquals("14.8", comic.mEdittextCanvasSizeWidth.getText().toString());
        comic.mEdittextDpi.setText("700");
        comic.mButtonDetailComplete.performClick();
        comic.mButtonBaseComplete.performClick();
        comic.mButtonKomaComplete.performClick();
        assertEquals(app.getString(R.string.message_over_dpi), ShadowToast.getTextOfLatestToast());
        // The refusal starts no activity, so the paint screen is not opened at 700 dpi.
        assertNull(shadowOf(comic).getNextStartedActivity());

        // The canvas is the paper with its bleed on each side, in pixels at 350 dpi.
        comic.mEdittextDpi.setText("350");
        // At 350 dpi the last step now starts the paint screen.
        comic.mButtonKomaComplete.performClick();
        Intent paint = shadowOf(comic).getNextStartedActivity();
        assertEquals(PaintActivity.class.getName(), paint.getComponent().getClassName());
        // 2039 + 82 = 2121 pixels wide.
        assertEquals(2039 + 2 * 41, paint.getIntExtra("width", 0));
        // 2893 + 82 = 2975 pixels high.
        assertEquals(2893 + 2 * 41, paint.getIntExtra("height", 0));
        assertEquals(350, paint.getIntExtra("dpi", 0));
        // The comic's layout is kept in AppSession for the paint screen.
        ComicInfo info = AppSession.instance.comicInfo;
        // The outside width is the paper width without the bleed, the same 2039 pixels.
        assertEquals(2039, info.getOutSideWidth());
        assertEquals(1681, info.getInSideWidth());
        assertEquals(15, info.getFrameWidth());
        assertTrue(info.isTombo());
    }
}
