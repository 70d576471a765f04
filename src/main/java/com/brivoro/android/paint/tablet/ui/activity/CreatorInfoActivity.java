/*
 * Shows a creator's profile page: a collapsing header with the user's details above a paged grid
 * of that user's public illustrations. onCreate binds the views and hides both toolbar actions. It
 * builds the grid and gives the follow, follower, publish and browser controls to listener objects
 * built with the activity, then starts the user-info load and the first page of works.
 * loadContents appends each fetched page to contents and copies the whole list into
 * WorkAdapter.items, which the grid renders. onDestroy detaches the adapter and loader listeners
 * and cancels pending tasks, so late results do not reach a finished activity.
 */
package com.brivoro.android.paint.tablet.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.view.menu.ActionMenuItemView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.net.task.ErrorInfo;
import app.net.task.ApiRequestTask3;
import app.net.task.UserInfoLoader;
import app.paint.android.base.core.ui.activity.CreatorInfoAddFollowClickListener;
import app.paint.android.base.core.ui.activity.CreatorInfoFollowListClickListener;
import app.paint.android.base.core.ui.activity.CreatorInfoFollowerListClickListener;
import app.paint.android.base.core.ui.activity.CreatorInfoProfileEditCallback;
import app.paint.android.base.core.ui.activity.CreatorInfoPublishSettingClickListener;
import app.paint.android.base.core.ui.activity.CreatorInfoRemoveFollowClickListener;
import app.paint.android.base.core.ui.activity.CreatorInfoScrollListener;
import app.paint.android.base.core.ui.activity.CreatorInfoUserInfoListener;
import app.paint.android.base.core.ui.activity.CreatorInfoWebBrowserClickListener;
import app.util.AnalyticsLogger;
import app.util.UrlOpener;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.brivoro.android.paint.tablet.api.ProfileUrlGetTask;
import com.brivoro.android.paint.tablet.model.indevice.Body;
import com.brivoro.android.paint.tablet.model.indevice.Content;
import com.brivoro.android.paint.tablet.model.indevice.PublicIllustrationListResponse;
import com.brivoro.android.paint.tablet.model.indevice.Statics;
import com.brivoro.android.paint.tablet.model.user.UserInfo;
import com.simpledraw.tool.R;
import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang.StringUtils;

public class CreatorInfoActivity extends BaseAdActivity {

    /**
     * Extra keys written by createIntent and read back in onCreate; both sides must use the same
     * strings.
     */
    private static final String KEY_USER_ID = "user_id";
    private static final String KEY_IS_MYPAGE = "is_mypage";

    /**
     * Builds the launch intent. onCreate reads isMyPage with false as the default, and it decides
     * whether the publish-setting button is enabled and shown.
     */
    public static Intent createIntent(Context context, String userId, boolean isMyPage) {
        Intent intent = new Intent(context, CreatorInfoActivity.class);
        intent.putExtra(KEY_USER_ID, userId);
        intent.putExtra(KEY_IS_MYPAGE, isMyPage);
        return intent;
    }

    @BindView(R.id.gridViewWorks)
    public RecyclerView mGridViewWorks;
    @BindView(R.id.toolbar)
    public Toolbar mToolbar;
    @BindView(R.id.collapsingToolbarLayout)
    public CollapsingToolbarLayout mCollapsingToolbarLayout;
    @BindView(R.id.appBarLayout)
    public AppBarLayout mAppBarLayout;
    @BindView(R.id.layout_follow)
    public FrameLayout mLayoutFollow;
    @BindView(R.id.text_follow)
    public TextView mTextFollow;
    @BindView(R.id.layout_follower)
    public FrameLayout mLayoutFollower;
    @BindView(R.id.text_follower)
    public TextView mTextFollower;
    @BindView(R.id.button_add_follow)
    public Button mButtonAddFollow;
    @BindView(R.id.button_remove_follow)
    public Button mButtonRemoveFollow;
    @BindView(R.id.image_header)
    public ImageView mImageHeader;
    @BindView(R.id.image_user_icon)
    public CircleImageView mImageUserIcon;
    @BindView(R.id.text_user_name)
    public TextView mTextUserName;
    @BindView(R.id.text_profile)
    public TextView mTextProfile;
    @BindView(R.id.toolbar_user_icon)
    public CircleImageView mToolbarUserIcon;
    @BindView(R.id.toolbar_user_name)
    public TextView mToolbarUserName;
    @BindView(R.id.button_publish_setting)
    public Button mButtonPublishSetting;
    /**
     * These are not ButterKnife bindings. They are looked up by id in the toolbar after its menu
     * is inflated in onCreate, and both start hidden.
     */
    public ActionMenuItemView editAccountItem;
    public ActionMenuItemView webBrowserItem;
    public boolean isMyPage;
    public String userId;
    public UserInfoLoader userInfoLoader;
    public AsyncTask profileLoadTask;
    public AsyncTask imageLoadTask;
    public UserInfo userInfo;
    public GridLayoutManager gridLayoutManager;
    public WorkAdapter workAdapter;
    /**
     * Every illustration fetched so far, in arrival order. Its size also decides which page
     * loadContents requests next.
     */
    public List<Content> contents = new ArrayList<>();
    public ApiRequestTask3 contentRequestTask;
    public ProfileUrlGetTask profileUrlTask = new ProfileUrlGetTask();
    /**
     * This instance is the one the toolbar menu click uses for the profile-edit lookup.
     */
    public ProfileUrlGetTask profileEditTask = new ProfileUrlGetTask();
    public boolean hasNextPage;

    /**
     * Requests the next page of this user's illustrations. If a request is already RUNNING, it
     * returns at once, so repeated triggers while one is in flight are dropped. A PENDING or
     * FINISHED task is replaced by a new one.
     */
    public void loadContents(Context context) {
        if (contentRequestTask != null && contentRequestTask.getStatus() == AsyncTask.Status.RUNNING) {
            return;
        }

        int maxResults = 48;
        // The page number comes from how many items are held. With 96 items and 48 per page, 96 /
        // 48 = 2 is requested; with none, page 0.
        int pageToken = contents.size() / maxResults;

        // userId comes from the launch intent and is set in onCreate before the first call, so it
        // must not be read earlier.
        String url = "/pub-api/v1/illusts/?" +
                "page=" + pageToken +
                "&per_page=" + maxResults +
                "&f=us" +
                "&id=" + userId;

        contentRequestTask = new ApiRequestTask3<>(
                PublicIllustrationListResponse.class,
                new ApiRequestTask3.ResponseCallback() {
                    @Override
                    public void onSuccess(Object response) {
                        // The new page is appended to the running list, then the adapter's items
                        // are replaced with a full copy. The grid therefore shows every page
                        // loaded, not just the latest, and notifyDataSetChanged redraws all rows.
                        Body body = ((PublicIllustrationListResponse) response).getBody();
                        contents.addAll(body.getContents());
                        hasNextPage = body.getNumPages() == body.getPage() + 1 || contents.size() >= 500;
                        workAdapter.items.clear();
                        workAdapter.items.addAll(contents);
                        workAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onFailure(ErrorInfo errorInfo) {

                    }
                }
        );

        // Runs on the shared thread pool instead of the default serial executor, so this request
        // does not queue behind other AsyncTasks.
        contentRequestTask.executeOnExecutor(
                AsyncTask.THREAD_POOL_EXECUTOR,
                context,
                url,
                "");
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_creator_info);
        // Binding has to happen before any @BindView field below is read; until then those fields
        // are null.
        ButterKnife.bind(this);

        boolean isMyPage = getIntent().getBooleanExtra(KEY_IS_MYPAGE, false);
        this.isMyPage = isMyPage;
        // Inflating the menu creates the action views that the next two lookups cast to
        // ActionMenuItemView. Both are then hidden.
        mToolbar.inflateMenu(R.menu.toolbar_creator_info);
        editAccountItem = (ActionMenuItemView) mToolbar.findViewById(R.id.action_edit_account);
        webBrowserItem = (ActionMenuItemView) mToolbar.findViewById(R.id.action_web_browser);
        editAccountItem.setVisibility(View.GONE);
        webBrowserItem.setVisibility(View.GONE);

        // 作品一覧
        mGridViewWorks.setHasFixedSize(true);
        // The column count comes from an integer resource. WorkAdapter reads the same resource to
        // size each cell, so the grid and the cell width stay in step.
        gridLayoutManager = new GridLayoutManager(
                getApplicationContext(),
                getApplicationContext().getResources().getInteger(R.integer.num_columns_brivoro_works)
        );
        mGridViewWorks.setLayoutManager(gridLayoutManager);
        workAdapter = new WorkAdapter(getApplicationContext(), new WorkAdapter.OnWorkClickListener() {
            @Override
            public void onItemClick(String url) {
                // Opens the tapped work's URL with a fixed query suffix appended.
                UrlOpener.openUrl(getApplicationContext(), url + "?mdp_Android");
            }
        });
        mGridViewWorks.setAdapter(workAdapter);
        // 自分のページなら公開ボタンを表示する
        if (isMyPage) {
            mButtonPublishSetting.setEnabled(true);
            mButtonPublishSetting.setVisibility(View.VISIBLE);
        }

        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Any menu click, whichever item, logs the analytics event and starts the profile-edit
        // lookup through profileEditTask. Returning false reports the click as not consumed. The
        // browser item also has its own view click listener, set further down.
        mToolbar.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                AnalyticsLogger.sendWebPageOpenEvent(2);
                profileEditTask.executeForLocation(
                        CreatorInfoActivity.this,
                        "profile_edit",
                        new CreatorInfoProfileEditCallback(CreatorInfoActivity.this)
                );

                return false;
            }
        });

        // プロフィールを表示スクロールする際にツールバーに情報を表示する
        mAppBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // verticalOffset is 0 with the app bar fully expanded and grows negative as it
                // collapses, so offset is the header height still on screen. The toolbar icon and
                // name appear once that drops below twice the minimum height. With a 600px layout
                // and a 112px minimum, offset must fall under 224, which happens at verticalOffset
                // -377 or lower.
                int offset = mCollapsingToolbarLayout.getHeight() + verticalOffset;
                int minHeight = ViewCompat.getMinimumHeight(mCollapsingToolbarLayout) * 2;
                boolean isShow = offset < minHeight;
                mToolbarUserIcon.setVisibility(isShow ? View.VISIBLE : View.GONE);
                // The name stays laid out and only switches between opaque and fully transparent
                // white, so toggling it never shifts the toolbar contents.
                mToolbarUserName.setTextColor(isShow ? 0xffffffff : 0x00ffffff);
            }
        });

        mGridViewWorks.addOnScrollListener(new CreatorInfoScrollListener(this));

        mButtonAddFollow.setOnClickListener(new CreatorInfoAddFollowClickListener(this));

        mButtonRemoveFollow.setOnClickListener(new CreatorInfoRemoveFollowClickListener(this));

        mLayoutFollow.setOnClickListener(new CreatorInfoFollowListClickListener(this));

        mLayoutFollower.setOnClickListener(new CreatorInfoFollowerListClickListener(this));

        webBrowserItem.setOnClickListener(new CreatorInfoWebBrowserClickListener(this));

        mButtonPublishSetting.setOnClickListener(new CreatorInfoPublishSettingClickListener(this));

        // userId must be read here, before loadUserInfo and loadContents below, since both use it.
        userId = getIntent().getStringExtra(KEY_USER_ID);

        // If creating or starting the loader throws one of these exceptions, the screen carries on
        // without user info and the works grid still loads.
        try {
            userInfoLoader = new UserInfoLoader();
            userInfoLoader.loadUserInfo(
                    getApplicationContext(),
                    userId,
                    new CreatorInfoUserInfoListener(this)
            );
        } catch (IllegalStateException | IllegalArgumentException e) {
            // do nothing
        }

        // First page request; contents is still empty, so page 0 is asked for.
        loadContents(getApplicationContext());
    }

    @Override
    public void onDestroy() {
        // With the listener nulled, any later item tap does nothing, because onClick checks it,
        // instead of opening a URL from a destroyed activity.
        workAdapter.listener = null;
        UserInfoLoader loader = userInfoLoader;
        // Holding the loader's own lock, the code clears the listener and cancels the task without
        // interrupting it, so a late result finds no listener to call.
        synchronized (loader) {
            loader.listener = null;
            if (loader.task != null) {
                loader.task.cancel(false);
            }
            loader.task = null;
        }
        // Cancels the content request without interrupting a running thread.
        contentRequestTask.cancel(false);
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Grid adapter over a list of Content that reports taps with the item's URL. loadContents
     * fills items wholesale. itemWidth is computed when a holder is created and applied as the
     * thumbnail height when binding.
     */
    public static class WorkAdapter extends RecyclerView.Adapter {

        public interface OnWorkClickListener {
            void onItemClick(String url);
        }

        public LayoutInflater inflater;
        public List<Content> items = new ArrayList<>();
        public OnWorkClickListener listener;
        /**
         * Pixel width of one column, set in onCreateViewHolder. RecyclerView creates a holder
         * before binding it, so this is set before any bind reads it.
         */
        public int itemWidth;


        public WorkAdapter(Context context, OnWorkClickListener listener) {
            inflater = LayoutInflater.from(context);
            this.listener = listener;
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            // The cast holds because onCreateViewHolder only ever creates WorkViewHolder.
            WorkViewHolder viewHolder = (WorkViewHolder) holder;
            Context context = viewHolder.itemView.getContext();

            final Content content = items.get(position);

            String imageUrl = null;

            // The more button is hidden for every item in this grid.
            viewHolder.moreButton.setVisibility(View.GONE);

            // Uses the thumbnail image when present and falls back to the resized image otherwise.
            if (content.getThumbnailImage() == null) {
                imageUrl = content.getResizedImage().getUrl();
            } else {
                imageUrl = content.getThumbnailImage().getUrl();
            }

            // アイコン画像が存在すれば設定
            if (content.getAuthor() != null && content.getAuthor().getAvatarImage() != null) {
                if (!StringUtils.isEmpty(content.getAuthor().getAvatarImage().getUrl())) {
                    Picasso.get()
                           .load(content.getAuthor().getAvatarImage().getUrl())
                           .fit().centerCrop()
                           .placeholder(R.drawable.ic_no_avatar)
                           .into(viewHolder.userIconView);
                }
            }

            //クリックリスナーを登録
            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onItemClick(content.getUrl());
                    }
                }
            });

            // The null checks let the item layout leave out these views. titleView is only set
            // when authorView exists.
            if (viewHolder.authorView != null) {
                if (content.getAuthor() != null && !StringUtils.isEmpty(content.getAuthor().getName())) {
                    viewHolder.authorView.setText(content.getAuthor().getName());
                } else {
                    viewHolder.authorView.setText("");
                }

                // A null or empty title shows the no_title string instead.
                if (!StringUtils.isEmpty(content.getTitle())) {
                    viewHolder.titleView.setText(content.getTitle());
                } else {
                    viewHolder.titleView.setText(context.getString(R.string.no_title));
                }
            }

            // With no statistics object, both count views are left as they were.
            Statics statics = content.getStatistics();
            if (statics != null) {
                if (viewHolder.favoriteCountView != null) {
                    if (statics.getFavoriteCount() != null) {
                        viewHolder.favoriteCountView.setText(statics.getFavoriteCount());
                    } else {
                        viewHolder.favoriteCountView.setText("");
                    }
                }

                if (viewHolder.viewCountView != null) {
                    if (statics.getViewCount() != null) {
                        viewHolder.viewCountView.setText(statics.getViewCount());
                    } else {
                        viewHolder.viewCountView.setText("");
                    }
                }
            }

            if (viewHolder.thumbnailView != null) {
                // The height is set to the column width so each thumbnail cell is square; the
                // layout params are changed only when they differ.
                if (viewHolder.thumbnailView.getLayoutParams().height != itemWidth) {
                    viewHolder.thumbnailView.getLayoutParams().height = itemWidth;
                }

                if (imageUrl != null) {
                    Picasso.get()
                           .load(imageUrl)
                           .fit().centerCrop()
                           .placeholder(R.drawable.ic_placeholder_white_large)
                           .into(viewHolder.thumbnailView);
                } else {
                    // With no URL, a transparent color resource is loaded so Picasso replaces
                    // whatever image the recycled view last showed.
                    Picasso.get()
                           .load(android.R.color.transparent)
                           .into(viewHolder.thumbnailView);
                }
            }
        }

        /**
         * Inflates the item without attaching it, then recomputes itemWidth from the screen width,
         * the column count and 4dp gaps. On a 1080px screen at density 3 with 3 columns, spacing
         * is 2 * 4 * 3 = 24, and (1080 - 24) / 3 = 352px.
         */
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View v = inflater.inflate(R.layout.list_item_brivoro_work, parent, false);
            Context context = v.getContext();
            Resources resources = context.getResources();
            int numColumns = resources.getInteger(R.integer.num_columns_brivoro_works);
            int width = resources.getDisplayMetrics().widthPixels;
            // 4dp spacing between columns
            float spacing = (numColumns - 1) * 4 * context.getResources().getDisplayMetrics().density;
            // The float is truncated to int before the division, so the division itself is integer
            // division and drops any remainder.
            itemWidth = (int) (width - spacing) / numColumns;

            return new WorkViewHolder(v);
        }

        /**
         * Holds an item's views, found once by id. Views absent from the layout stay null, and
         * onBindViewHolder checks some of them for that.
         */
        public static class WorkViewHolder extends RecyclerView.ViewHolder {
            public ImageView thumbnailView;
            public CircleImageView userIconView;
            public TextView authorView;
            public TextView titleView;
            public TextView favoriteCountView;
            public TextView viewCountView;
            public ImageButton moreButton;

            public WorkViewHolder(View itemView) {
                super(itemView);
                thumbnailView = (ImageView) itemView.findViewById(R.id.imageViewBrivoroWork);
                userIconView = (CircleImageView) itemView.findViewById(R.id.user_icon);
                authorView = (TextView) itemView.findViewById(R.id.text_BrivoroWork_author);
                titleView = (TextView) itemView.findViewById(R.id.text_BrivoroWork_title);
                favoriteCountView = (TextView) itemView.findViewById(R.id.text_BrivoroWork_favorite);
                viewCountView = (TextView) itemView.findViewById(R.id.text_BrivoroWork_view);
                moreButton = (ImageButton) itemView.findViewById(R.id.button_more);
            }
        }
    }
}
