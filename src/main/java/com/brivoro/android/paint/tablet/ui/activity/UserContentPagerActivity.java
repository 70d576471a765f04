/*
 * Shows a list of other users' artworks as swipeable pages. onCreate parses the list from the
 * intent's content_list JSON extra and fills the pager adapter with each item's resized image URL.
 * It then opens the page at the position extra and fills the toolbar and footer through
 * showContent. Listener objects built with this activity handle taps, page changes, menus and bar
 * animations. View history is posted when the window detaches, throttled by isHistoryDue, with
 * historyTask and lastHistoryTime as shared state.
 */
package com.brivoro.android.paint.tablet.ui.activity;

import android.os.AsyncTask;
import android.os.Bundle;
import android.view.MenuInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.appcompat.widget.Toolbar;

import app.api.state.HistoryResponse;
import app.paint.mobile.tablet.core.model.request.HistoryRequest;
import app.net.task.ApiClient;
import app.net.task.JsonRequestTask;
import app.paint.mobile.tablet.core.ui.activity.BrowserClickListener;
import app.paint.mobile.tablet.core.ui.activity.CommentClickListener;
import app.paint.mobile.tablet.core.ui.activity.CommentCountClickListener;
import app.paint.mobile.tablet.core.ui.activity.ContentAdapterListener;
import app.paint.mobile.tablet.core.ui.activity.ContentListTypeToken;
import app.paint.mobile.tablet.core.ui.activity.CreatorClickListener;
import app.paint.mobile.tablet.core.ui.activity.MenuDismissListener;
import app.paint.mobile.tablet.core.ui.activity.MenuItemClickListener;
import app.paint.mobile.tablet.core.ui.activity.MoreClickListener;
import app.paint.mobile.tablet.core.ui.activity.NavigationClickListener;
import app.paint.mobile.tablet.core.ui.activity.PageChangeListener;
import app.paint.mobile.tablet.core.ui.activity.ShareClickListener;
import app.paint.mobile.tablet.core.ui.activity.SlideDownFooterListener;
import app.paint.mobile.tablet.core.ui.activity.SlideDownListener;
import app.paint.mobile.tablet.core.ui.activity.SlideUpFooterListener;
import app.paint.mobile.tablet.core.ui.activity.SlideUpListener;
import app.paint.mobile.tablet.core.ui.activity.StarClickListener;
import app.cloud.adapter.ContentPagerAdapter;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.brivoro.android.paint.tablet.model.indevice.Content;
import com.brivoro.android.paint.tablet.ui.widget.HackyViewPager;
import com.simpledraw.tool.R;
import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang.StringUtils;

/**
 * 他ユーザーのコンテンツをリスト具合で閲覧できるActivity
 *
 */
public class UserContentPagerActivity extends BaseActivity {

    //region Attributes
    public static final String TAG = UserContentPagerActivity.class.getSimpleName();

    @BindView(R.id.hackyViewPager)
    public HackyViewPager mHackyViewPager;
    @BindView(R.id.toolbar)
    public Toolbar mToolbar;
    @BindView(R.id.area_footer)
    public LinearLayout mAreaFooter;
    @BindView(R.id.toggleButtonStar)
    public ToggleButton mToggleButtonStar;
    @BindView(R.id.imageViewComment)
    public ImageView mImageViewComment;
    @BindView(R.id.text_comment_count)
    public TextView mTextCommentCount;
    @BindView(R.id.imageViewShare)
    public ImageView mImageViewShare;
    @BindView(R.id.imageViewMore)
    public ImageView mImageViewMore;
    @BindView(R.id.imageViewBrowser)
    public ImageView mImageViewBrowser;
    @BindView(R.id.user_icon)
    public CircleImageView mUserIcon;
    @BindView(R.id.textViewName)
    public TextView mTextViewName;
    @BindView(R.id.textViewComment)
    public TextView mTextViewComment;

    /**
     * Holds the page image URLs; its listener is set in onCreate and cleared in onDestroy.
     */
    public ContentPagerAdapter pagerAdapter;
    public JsonRequestTask historyTask;
    /**
     * Starts at 0, so the first isHistoryDue check passes; both history callbacks set it when a
     * request finishes.
     */
    public Long lastHistoryTime = 0L;
    /**
     * The list sendHistory posts on window detach; it is a separate list from pagerAdapter.urls,
     * which holds the page images.
     */
    public List<String> urls = new ArrayList<>();
    public int pageIndex = 0;
    public List<Content> contents;

    public Animation slideUpAnimation;
    public Animation slideDownAnimation;
    public Animation slideUpFooterAnimation;
    public Animation slideDownFooterAnimation;
    //endregion

    //region Lifecycle
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_content_pager);
        ButterKnife.bind(this);

        String contentString = getIntent().getStringExtra("content_list");

        Gson gson = new Gson();
        Type type = new ContentListTypeToken(this).getType();
        // The generic Type from ContentListTypeToken lets Gson build a List of Content, because a
        // plain class literal would lose the element type to erasure.
        contents = gson.fromJson(contentString, type);

        pagerAdapter = new ContentPagerAdapter(getApplicationContext());
        mHackyViewPager.setAdapter(pagerAdapter);

        slideUpAnimation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.slide_up);
        slideDownAnimation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.slide_down);
        slideUpFooterAnimation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.slide_up_footer);
        slideDownFooterAnimation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.slide_down_footer);

        mToolbar.setNavigationOnClickListener(new NavigationClickListener(this));
        mHackyViewPager.addOnPageChangeListener(new PageChangeListener(this));
        mToggleButtonStar.setOnClickListener(new StarClickListener(this));
        mImageViewComment.setOnClickListener(new CommentClickListener(this));
        mTextCommentCount.setOnClickListener(new CommentCountClickListener(this));
        mImageViewShare.setOnClickListener(new ShareClickListener(this));
        mImageViewMore.setOnClickListener(new MoreClickListener(this));
        mImageViewBrowser.setOnClickListener(new BrowserClickListener(this));
        mUserIcon.setOnClickListener(new CreatorClickListener(this));

        // Lets the adapter call back into this activity until onDestroy clears the listener.
        pagerAdapter.listener = new ContentAdapterListener(this);

        slideUpAnimation.setAnimationListener(new SlideUpListener(this));
        slideDownAnimation.setAnimationListener(new SlideDownListener(this));
        slideUpFooterAnimation.setAnimationListener(new SlideUpFooterListener(this));
        slideDownFooterAnimation.setAnimationListener(new SlideDownFooterListener(this));

        int startPosition = getIntent().getIntExtra("position", 0);
        for (Content content : contents) {
            pagerAdapter.urls.add(content.getResizedImage().getUrl());
        }
        // The adapter is notified before setCurrentItem, so the pager knows it has a page at
        // startPosition; showContent then fills the bars for that page.
        pagerAdapter.notifyDataSetChanged();
        mHackyViewPager.setCurrentItem(startPosition, false);
        showContent(startPosition);
    }

    @Override
    public void onStart() {
        super.onStart();

    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();

        // Sends history when the window detaches, unless a request is still running or the last
        // one finished under a second ago.
        if (isHistoryDue()) {
            sendHistory(urls);
        }
    }

    @Override
    public void onDestroy() {
        // Cleared before super.onDestroy so the adapter stops calling back into this activity.
        pagerAdapter.listener = null;
        super.onDestroy();
    }
    //endregion

    //region Generic methods
    public static void showMoreMenu(UserContentPagerActivity activity, int anchorId) {
        // A static helper that callers holding the activity can use; the popup is anchored to the
        // view with the given id, and its click and dismiss listeners receive the activity.
        View v = activity.findViewById(anchorId);

        PopupMenu popup = new PopupMenu(activity, v);
        MenuInflater inflater = popup.getMenuInflater();
        inflater.inflate(R.menu.popup_content_more_menu, popup.getMenu());
        popup.show();

        // register popup menu click listener
        popup.setOnMenuItemClickListener(new MenuItemClickListener(activity));

        // register popup dismiss listener
        popup.setOnDismissListener(new MenuDismissListener(activity));
    }

    public final boolean isHistoryDue() {
        // Example: a request that finished at 5000 ms makes a check at 5600 ms return false,
        // because 600 is under 1000; the same check at 6200 ms returns true.
        if (historyTask != null && historyTask.getStatus().equals(AsyncTask.Status.RUNNING)) {
            return false;
        }

        if ((System.currentTimeMillis() - lastHistoryTime) < 1000) {
            return false;
        }

        return true;
    }

    public final void sendHistory(List<String> urls) {

        // Prepare async task
        historyTask = new JsonRequestTask<>(HistoryResponse.class, new JsonRequestTask.JsonRequestCallback() {
            @Override
            public void onFailure(String message) {
                lastHistoryTime = System.currentTimeMillis();
            }

            @Override
            public void onSuccess(Object result) {
                HistoryResponse response = (HistoryResponse) result;

                lastHistoryTime = System.currentTimeMillis();
            }
        });

        // The body is the given URL list wrapped in HistoryRequest and serialized by Gson.
        String jsonParam = new Gson().toJson(new HistoryRequest(urls));

        String url = ApiClient.getApiUrl(getApplicationContext()) + "/pub-api/v1/histories/";
        // Execute the AsyncTask
        historyTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, getApplicationContext(), url, jsonParam);
    }

    public final void showContent(int position) {
        // position indexes the list parsed in onCreate, and the same index is used for the pager
        // page.
        Content content = contents.get(position);

        // Without an author name, the name view is cleared.
        if (content.getAuthor() != null && !StringUtils.isEmpty(content.getAuthor().getName())) {
            mTextViewName.setText(content.getAuthor().getName());
        } else {
            mTextViewName.setText("");
        }

        if (!StringUtils.isEmpty(content.getTitle())) {
            mTextViewComment.setText(content.getTitle());
        } else {
            mTextViewComment.setText(R.string.no_title);
        }

        if (content.getStatistics() != null && !StringUtils.isEmpty(content.getStatistics().getCommentCount())) {
            // Example: a comment count of 12 shows as ( 12 ); a missing count shows ( 0 ).
            mTextCommentCount.setText("( " + content.getStatistics().getCommentCount() + " )");
        } else {
            mTextCommentCount.setText("( 0 )");
        }

        if (content.getPriv() != null && !StringUtils.isEmpty(content.getPriv().getFavoriteDate())) {
            // The star is checked when the item has a non-empty favorite date, and unchecked
            // otherwise.
            mToggleButtonStar.setChecked(true);
        } else {
            mToggleButtonStar.setChecked(false);
        }

        if (content.getAuthor() != null && content.getAuthor().getAvatarImage() != null
                && !StringUtils.isEmpty(content.getAuthor().getAvatarImage().getUrl())) {
            // fit and centerCrop scale the avatar to the circle view, and the placeholder shows
            // until the image loads.
            Picasso.get()
                    .load(content.getAuthor().getAvatarImage().getUrl())
                    .fit().centerCrop()
                    .placeholder(R.drawable.ic_no_avatar)
                    .into(mUserIcon);
        } else {
            // Cancelling first stops a still-running avatar load from an earlier page from
            // replacing the placeholder.
            Picasso.get().cancelRequest(mUserIcon);
            mUserIcon.setImageResource(R.drawable.ic_no_avatar);
        }
    }
    //endregion
}
