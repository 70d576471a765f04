/*
 * Drives the community screens end to end under Robolectric in a landscape tablet configuration.
 * Each test gets a fresh ApiServer with its CommunityApi and accounts. setUp also stores the
 * tutorial-suggestion preference, creates the "Creator" account that owns the works, and resets
 * process-wide caches. Helpers open home through the launcher, click a view and follow the
 * activity it started, and drive the search dialog. Assertions read both the screens' views and
 * adapters and the server's stored state, and most server-bound actions are followed by
 * StartApp.idle before results are checked.
 */
package com.brivoro.android.paint.tablet.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import apiserver.ApiServer;
import apiserver.ApiServer.Accounts.Account;
import apiserver.CommunityApi;
import app.StartApp;
import app.api.state.TweetCache;
import app.dialog.SearchDialogFragment;
import app.util.FileUtils;

import com.brivoro.android.paint.tablet.model.search.SearchTagList;
import com.brivoro.android.paint.tablet.ui.fragment.CommentStampFragment;
import com.simpledraw.tool.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import twitterapi.TwitterApiServer;

/** The community: works list, search, preview pager, comments, creators, contests, movies, tweets. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h800dp-land-mdpi")
public class CommunityTest {

    Application app;
    ApiServer server;
    CommunityApi community;
    /**
     * Owns most works in the tests. It is only created, not signed in, so each test starts signed
     * out until signIn is called.
     */
    Account creator;

    @Before
    public void setUp() throws Exception {
        app = org.robolectric.RuntimeEnvironment.getApplication();
        server = StartApp.startHost();
        community = server.community;
        // Stored before any activity is built, so every screen reads it from its start.
        FileUtils.putBoolean(app, "pref_do_not_show_tutorial_suggestion_again", true);
        creator = server.accounts.create("Creator", "creator@example.com", "secret", null);
        // Process-wide caches of the app; each test has a server of its own.
        SearchTagList.mInstance = new SearchTagList();
        TweetCache.instance.statuses = new ArrayList<>();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Creates an account and stores its server token under the "token" preference, which the app
     * then treats as signed in. The account is returned so tests can match its id on the server.
     */
    Account signIn(String name) {
        Account account = server.accounts.create(name, name + "@example.com", "secret", null);
        FileUtils.putStringPref(app, "token", server.accounts.signIn(account));
        return account;
    }

    MainActivity home() throws Exception {
        // Launching through LauncherActivity with the launcher intent goes the way a real start
        // does. follow returns the activity it ends on, expected here to be MainActivity.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        return (MainActivity) StartApp.follow(Robolectric.buildActivity(LauncherActivity.class, launch).setup().get());
    }

    /**
     * Clicks the view with this id and returns whatever activity StartApp.follow finds the click
     * led to.
     */
    static Activity click(Activity front, int id) throws Exception {
        front.findViewById(id).performClick();
        return StartApp.follow(front);
    }

    /**
     * Reads titles from the adapter in display order, so whole lists can be compared at once.
     */
    static List<String> titles(ContentListActivity list) {
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < list.contentAdapter.getCount(); i++) {
            titles.add(list.contentAdapter.getItem(i).getTitle());
        }
        return titles;
    }

    static void scrollToEnd(ContentListActivity list) throws Exception {
        GridView grid = list.binding.gridViewWorks;
        // Selecting the last item scrolls the grid to its end, which makes the list ask for its
        // next page. idle lets that request finish.
        grid.setSelection(grid.getCount() - 1);
        StartApp.idle();
    }

    static SearchDialogFragment searchDialog(ContentListActivity list) {
        // Opens the dialog through the toolbar's search action. The pending fragment transaction
        // must run before the fragment can be found by its tag.
        list.binding.toolbar.getMenu().performIdentifierAction(R.id.action_search, 0);
        list.getFragmentManager().executePendingTransactions();
        return (SearchDialogFragment) list.getFragmentManager().findFragmentByTag("content_search");
    }

    static void search(SearchDialogFragment dialog) throws Exception {
        // button1 is the dialog's positive button. Clicking it runs the search, and idle waits for
        // the new list.
        dialog.getDialog().findViewById(android.R.id.button1).performClick();
        StartApp.idle();
    }

    @Test
    public void moreOnlinePagesThroughTheWorks() throws Exception {
        // 50 works against a first page of 48: the first load shows 48, and one scroll fetches the
        // last 2.
        for (int i = 1; i <= 50; i++) {
            community.addIllust(creator, "Work " + i);
        }
        ContentListActivity list = (ContentListActivity) click(home(), R.id.buttonMoreOnline);
        assertEquals(48, list.contentAdapter.getCount());
        // Newest first, so the last work added heads the list.
        assertEquals("Work 50", list.contentAdapter.getItem(0).getTitle());

        scrollToEnd(list);
        assertEquals(50, list.contentAdapter.getCount());
        assertEquals("Work 1", list.contentAdapter.getItem(49).getTitle());
        // Past the last page nothing more is asked for.
        assertTrue(list.contentListLoader.loading);
        scrollToEnd(list);
        assertEquals(50, list.contentAdapter.getCount());
        // Display child 1 is what a loaded list shows; an error shows 2 and an empty list 3, as
        // another test checks.
        assertEquals(1, list.binding.viewAnimatorMain.getDisplayedChild());
    }

    @Test
    public void searchByWordTagAndOrder() throws Exception {
        String nap = community.addIllust(creator, "Cat nap", "cat");
        community.addIllust(creator, "Dog run", "dog");
        community.addIllust(creator, "Breakfast", "cat");
        // One favourite lifts "Cat nap" above both other works in the order the list opens with.
        community.illust(nap).favoritedBy.add(creator.id);

        ContentListActivity list = (ContentListActivity) click(home(), R.id.buttonMoreOnline);
        // The list opens most favourited first.
        assertEquals(Arrays.asList("Cat nap", "Breakfast", "Dog run"), titles(list));

        SearchDialogFragment dialog = searchDialog(list);
        // With these positions the search is by keyword, as the info line checked below confirms.
        // The result puts Breakfast before Cat nap, the reverse of the order they were added.
        dialog.sortOrderSpinner.setSelection(1);
        dialog.filterSpinner.setSelection(1);
        dialog.keywordEdit.setText("cat");
        search(dialog);
        assertEquals(Arrays.asList("Breakfast", "Cat nap"), titles(list));
        assertEquals(app.getString(R.string.content_list_title_keyword, "cat"), list.binding.textSearchInfo.getText().toString());

        dialog = searchDialog(list);
        // Position 2 shows the tag list, filled from the server; idle lets the tags load before
        // one is tapped.
        dialog.filterSpinner.setSelection(2);
        StartApp.idle();
        assertEquals("dog", dialog.tagAdapter.tags.get(1).getLabel());
        // Tapping the label of row 1 picks "dog" as the search tag.
        dialog.tagList.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.text_tag_label).performClick();
        search(dialog);
        assertEquals(Arrays.asList("Dog run"), titles(list));

        // Favourites are a signed-in user's: a signed-out one is sent to log in.
        dialog = searchDialog(list);
        dialog.filterSpinner.setSelection(3);
        search(dialog);
        assertEquals(WelcomeActivity.class.getName(), shadowOf(list).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void previewPagerSwipesFavouritesSharesAndOpensTheCreator() throws Exception {
        String first = community.addIllust(creator, "First");
        community.addIllust(creator, "Second");
        ContentListActivity list = (ContentListActivity) click(home(), R.id.buttonMoreOnline);
        // The pager opens on the list's first work, the newer "Second", showing its text and its
        // creator's name.
        UserContentPagerActivity pager = (UserContentPagerActivity) click(list, R.id.layout_brivoro_work);
        assertEquals("Second", pager.mTextViewComment.getText().toString());
        assertEquals("Creator", pager.mTextViewName.getText().toString());

        // Page 1 is the older work.
        pager.mHackyViewPager.setCurrentItem(1);
        assertEquals("First", pager.mTextViewComment.getText().toString());

        // Signed out, the star sends the user to log in.
        pager.mToggleButtonStar.performClick();
        // The toggle stays unchecked when the tap is turned into a log-in request.
        assertFalse(pager.mToggleButtonStar.isChecked());
        assertEquals(WelcomeActivity.class.getName(), shadowOf(pager).getNextStartedActivity().getComponent().getClassName());
        Account viewer = signIn("Viewer");
        // After signIn, the same tap reaches the server. idle waits for it before the favourite is
        // checked there.
        pager.mToggleButtonStar.performClick();
        StartApp.idle();
        assertTrue(community.illust(first).favoritedBy.contains(viewer.id));

        pager.mImageViewShare.performClick();
        // The share goes through a chooser, whose wrapped intent is in EXTRA_INTENT. Its text is
        // the title followed by the work's web url.
        Intent share = shadowOf(pager).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("First " + server.url + "/web/illusts/" + first + "/", share.getStringExtra(Intent.EXTRA_TEXT));

        // The creator page lists both of the creator's works.
        CreatorInfoActivity page = (CreatorInfoActivity) click(pager, R.id.user_icon);
        assertEquals("Creator", page.mTextUserName.getText().toString());
        assertEquals(2, page.workAdapter.getItemCount());
    }

    @Test
    public void commentsArePostedWithTextOrStampAndOwnOnesDeleted() throws Exception {
        String work = community.addIllust(creator, "Work");
        community.addComment(creator, work, "Thanks");
        community.addStampCategory(3);
        Account viewer = signIn("Viewer");
        ContentListActivity list = (ContentListActivity) click(home(), R.id.buttonMoreOnline);
        Activity pager = click(list, R.id.layout_brivoro_work);
        ContentCommentActivity comments = (ContentCommentActivity) click(pager, R.id.imageViewComment);
        // Child 1 shows the loaded comments, here the creator's "Thanks".
        assertEquals(1, comments.binding.viewAnimatorMain.getDisplayedChild());

        comments.binding.editTextComment.setText("Nice colours");
        comments.binding.imageViewSend.performClick();
        StartApp.idle();
        assertEquals("Nice colours", community.illust(work).comments.get(1).text);
        assertEquals(viewer.id, community.illust(work).comments.get(1).commenterId);
        // The toolbar title carries the comment count, now 2.
        assertEquals(app.getString(R.string.content_comment_title) + " (2)", comments.binding.toolbar.getTitle().toString());

        comments.binding.imageViewStamp.performClick();
        StartApp.idle();
        // The stamp pager's first page. Its second stamp is tapped and posted as a comment
        // carrying that stamp's id.
        CommentStampFragment stamps = (CommentStampFragment) comments.stampAdapter.getItem(0);
        stamps.mGridView.getAdapter().getView(1, null, stamps.mGridView).findViewById(R.id.imageCommentStamp).performClick();
        StartApp.idle();
        assertEquals(3, community.illust(work).comments.size());
        assertEquals(stamps.stampAdapter.getItem(1).getId(), community.illust(work).comments.get(2).stampId);

        // Only the user's own comments have a delete button; deleting asks first.
        ListView rows = comments.binding.listViewContentComment;
        // Row 0 is the creator's comment, not the viewer's, so its delete button is hidden.
        assertEquals(View.INVISIBLE, rows.getAdapter().getView(0, null, rows).findViewById(R.id.imageDelete).getVisibility());
        View row = rows.getAdapter().getView(1, null, rows);
        assertEquals("Nice colours", ((TextView) row.findViewById(R.id.textCommentText)).getText().toString());
        row.findViewById(R.id.imageDelete).performClick();
        // button1 confirms the delete dialog. The comment is then gone from both the server and
        // the list.
        ShadowAlertDialog.getLatestDialog().findViewById(android.R.id.button1).performClick();
        StartApp.idle();
        assertEquals(2, community.illust(work).comments.size());
        assertEquals(2, rows.getAdapter().getCount());
    }

    @Test
    public void signedOutCommentIsRefusedAndAMissingWorkShowsTheError() throws Exception {
        String work = community.addIllust(creator, "Work");
        // Built straight from the intent with no token stored, so the user is signed out.
        ContentCommentActivity comments = Robolectric.buildActivity(ContentCommentActivity.class,
                ContentCommentActivity.createIntent(app, work)).setup().get();
        StartApp.idle();
        comments.binding.editTextComment.setText("Hello");
        comments.binding.imageViewSend.performClick();
        StartApp.idle();
        // The server's refusal reaches the user as a toast with its message and code.
        assertEquals("Please log in(E4010)", ShadowToast.getTextOfLatestToast());
        assertTrue(community.illust(work).comments.isEmpty());

        ContentCommentActivity missing = Robolectric.buildActivity(ContentCommentActivity.class,
                ContentCommentActivity.createIntent(app, "999")).setup().get();
        StartApp.idle();
        // Child 3 of this screen's animator is the error layout, holding the server's own message
        // rather than the network-error text.
        assertEquals(3, missing.binding.viewAnimatorMain.getDisplayedChild());
        assertEquals("No such illustration(E500001)", missing.binding.networkErrorLayout.errorDescription.getText().toString());
    }

    @Test
    public void creatorIsFollowedAndListedAndViewsGoToTheHistory() throws Exception {
        String work = community.addIllust(creator, "Work");
        community.addIllust(creator, "Newer work");
        Account viewer = signIn("Viewer");
        ContentListActivity list = (ContentListActivity) click(home(), R.id.buttonMoreOnline);
        UserContentPagerActivity pager = (UserContentPagerActivity) click(list, R.id.layout_brivoro_work);
        // Page 1 is the older "Work". Only this swiped-to work, not the one the pager opened on,
        // ends up in the history checked at the end.
        pager.mHackyViewPager.setCurrentItem(1);
        CreatorInfoActivity page = (CreatorInfoActivity) click(pager, R.id.user_icon);
        page.mButtonAddFollow.performClick();
        StartApp.idle();
        assertTrue(community.follows.get(viewer.id).contains(creator.id));
        // Following swaps the add button for the remove button.
        assertEquals(View.VISIBLE, page.mButtonRemoveFollow.getVisibility());

        FollowActivity followers = (FollowActivity) click(page, R.id.layout_follower);
        // The creator's follower list holds the viewer alone.
        assertEquals(1, followers.adapter.getCount());
        assertEquals("Viewer", followers.adapter.getItem(0).getHandleName());

        page.mButtonRemoveFollow.performClick();
        StartApp.idle();
        assertFalse(community.follows.get(viewer.id).contains(creator.id));

        // Closing the pager reports the works swiped to there.
        pager.onDetachedFromWindow();
        StartApp.idle();
        // The history is keyed by the viewer's id as a string, and the work's view count went up
        // once.
        assertEquals(Arrays.asList(server.url + "/web/illusts/" + work + "/"),
                community.histories.get(String.valueOf(viewer.id)));
        assertEquals(1, community.illust(work).viewCount);
    }

    @Test
    public void ownFollowListComesFromTheHomeUserIcon() throws Exception {
        Account viewer = signIn("Viewer");
        community.follow(viewer, creator);
        // Signed in, the home user icon opens the viewer's own page, whose follow count of 1 is
        // the creator.
        CreatorInfoActivity own = (CreatorInfoActivity) click(home(), R.id.image_user_icon);
        assertEquals("Viewer", own.mTextUserName.getText().toString());
        assertEquals("1", own.mTextFollow.getText().toString());

        // "Edit account" tapped again before the first answer: the second tap is told to wait,
        // and one web page opens.
        own.mToolbar.getMenu().performIdentifierAction(R.id.action_edit_account, 0);
        own.mToolbar.getMenu().performIdentifierAction(R.id.action_edit_account, 0);
        // Checked before idle, while the first request is still pending.
        assertEquals(app.getString(R.string.message_downloading), ShadowToast.getTextOfLatestToast());
        StartApp.idle();
        assertEquals(Intent.ACTION_VIEW, shadowOf(app).getNextStartedActivity().getAction());
        // Exactly one view intent was started: once it is taken, no next started activity is left.
        assertEquals(null, shadowOf(app).getNextStartedActivity());

        FollowActivity follows = (FollowActivity) click(own, R.id.layout_follow);
        assertEquals("Creator", follows.adapter.getItem(0).getHandleName());
        // Pulled down (the layout calls its listener once its spinner is down), the list is
        // loaded again from its first page.
        ((SwipeRefreshLayout.OnRefreshListener) ReflectionHelpers.getField(follows.mSwipeRefreshLayout, "mListener")).onRefresh();
        StartApp.idle();
        // The refresh replaces the list rather than appending to it, so the count stays 1.
        assertEquals(1, follows.adapter.getCount());
    }

    @Test
    public void contestsAreSortedAndWatched() throws Exception {
        // Dates are set relative to now so both contests are running: spring ends in 9 days,
        // summer in 5.
        long day = 24L * 3600 * 1000;
        long now = System.currentTimeMillis();
        community.addContest("spring", "Spring", "illustration", new Date(now - 2 * day), new Date(now + 9 * day), true);
        community.addContest("summer", "Summer", "manga", new Date(now - day), new Date(now + 5 * day), true);
        Account viewer = signIn("Viewer");
        ContestsActivity contests = (ContestsActivity) click(home(), R.id.buttonContest);
        // The default order puts spring first.
        assertEquals("spring", contests.adapter.getItem(0).getContestMasterCode());

        contests.mToolbar.getMenu().performIdentifierAction(R.id.action_sort, 0);
        // Sorting by end date ascending puts summer first, since it ends 4 days sooner.
        ShadowPopupMenu.getLatestPopupMenu().getMenu().performIdentifierAction(R.id.popup_sort_end_ascending, 0);
        assertEquals("summer", contests.adapter.getItem(0).getContestMasterCode());

        GridView grid = contests.mListContests;
        // The first card is now summer, the second contest added, which is why index 1 on the
        // server is the one checked as watched.
        grid.getAdapter().getView(0, null, grid).findViewById(R.id.buttonLater).performClick();
        StartApp.idle();
        assertTrue(community.contests.get(1).watchers.contains(viewer.id));
        assertTrue(contests.adapter.getItem(0).isWatched());
    }

    @Test
    public void emptyListAndApiErrorShowTheirViews() throws Exception {
        MainActivity home = home();
        ContentListActivity empty = (ContentListActivity) click(home, R.id.buttonMoreOnline);
        // With no works on the server, the list shows child 3, the empty view.
        assertEquals(3, empty.binding.viewAnimatorMain.getDisplayedChild());

        server.stop();
        // A new list opened from the same home after the server stops shows child 2 with the
        // network-error message.
        ContentListActivity failed = (ContentListActivity) click(home, R.id.buttonMoreOnline);
        assertEquals(2, failed.binding.viewAnimatorMain.getDisplayedChild());
        assertEquals(app.getString(R.string.message_network_error),
                failed.binding.networkErrorLayout.errorDescription.getText().toString());
    }

    /** The screen the Others screen's entry with this title opens. */
    static Activity othersEntry(int titleRes) throws Exception {
        OthersActivity others = Robolectric.buildActivity(OthersActivity.class).setup().get();
        // The title must be among the entries, since the loop stops only at a match.
        int position = 0;
        while (others.adapter.getItem(position).getTitleRes() != titleRes) {
            position++;
        }
        // No view is needed for the click, and the position also serves as the item id.
        others.binding.listViewOthers.performItemClick(null, position, position);
        return StartApp.follow(others);
    }

    @Test
    public void movieListOpensAMovie() throws Exception {
        MovieListActivity movies = (MovieListActivity) othersEntry(R.string.making_movie);
        // Clicking the first movie starts a view intent for that movie's url.
        movies.mListViewMovie.performItemClick(null, 0, 0);
        Intent movie = shadowOf(movies).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, movie.getAction());
        assertEquals(movies.adapter.getItem(0).url, movie.getDataString());
    }

    @Test
    public void tweetPagerShowsTheTweetsWithPictures() throws Exception {
        TwitterApiServer twitter = TwitterApiServer.shared();
        // The Twitter server is shared across tests, so its tweets are cleared first.
        twitter.tweets.clear();
        twitter.addTweet("ann", "My cat #paintapp", server.url + "/community-images/a.png");
        twitter.addTweet("bob", "No picture #paintapp", null);
        long id = twitter.addTweet("cy", "Sunset #paintapp", server.url + "/community-images/b.png");
        TweetPagerActivity tweets = (TweetPagerActivity) othersEntry(R.string.tweets_title);
        // Up to ten idle rounds for the tweets to load, stopping as soon as the adapter has any.
        for (int i = 0; i < 10 && tweets.adapter.getCount() == 0; i++) {
            StartApp.idle();
        }
        // Only the two tweets with pictures are shown, newest first: "cy" on page 0 and "ann" on
        // page 1.
        assertEquals(2, tweets.adapter.getCount());
        assertEquals("@cy", tweets.mTextViewName.getText().toString());
        tweets.mHackyViewPager.setCurrentItem(1);
        assertEquals("My cat #paintapp", tweets.mTextViewComment.getText().toString());

        tweets.mHackyViewPager.setCurrentItem(0);
        // The bottom menu opens the current tweet's url, built from the user name and the tweet
        // id.
        tweets.mLinearLayoutBottomMenu.performClick();
        assertEquals(app.getString(R.string.tweet_url, "cy", String.valueOf(id)),
                shadowOf(tweets).getNextStartedActivity().getDataString());
    }
}
