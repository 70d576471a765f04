/*
 * Shows the list of users followed by, or following, either the signed-in user or the user whose
 * id was passed in. The list is filled page by page from FollowListLoader into FollowAdapter.
 * onCreate reads the extras, binds the views and wires pull-to-refresh, scroll-to-end paging and a
 * retry button, all of which go through loadFollows. It then loads the first page and starts
 * loading the header user's info. onDestroy detaches the adapter and loader listeners under the
 * same locks used elsewhere and cancels their tasks.
 */
package com.brivoro.android.paint.tablet.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AbsListView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.ViewAnimator;

import androidx.appcompat.widget.Toolbar;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.net.task.FollowListLoader;
import app.net.task.FollowLoader;
import app.net.task.UserInfoLoader;
import app.net.task.ProfileUrlLoader;
import app.paint.android.tablet.core.cloud.listener.UserInfoListener;
import app.cloud.adapter.FollowAdapter;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brivoro.auth.api.json.profile.response.ProfileResponse;
import com.simpledraw.tool.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * フォロー一覧を表示するアクティビティ。
 */
public class FollowActivity extends BaseActivity implements FollowAdapter.FollowListener {

    @SuppressWarnings("WeakerAccess")
    @BindView(R.id.toolbar)
    public Toolbar mToolbar;

    @SuppressWarnings("WeakerAccess")
    @BindView(R.id.viewAnimator)
    public ViewAnimator mViewAnimator;

    @SuppressWarnings("WeakerAccess")
    @BindView(R.id.swipeRefreshLayout)
    public SwipeRefreshLayout mSwipeRefreshLayout;

    @SuppressWarnings("WeakerAccess")
    @BindView(R.id.listViewFollow)
    public ListView mListViewFollow;

    @SuppressWarnings("WeakerAccess")
    @BindView(R.id.button_network_error)
    public Button mButtonNetworkError;

    @SuppressWarnings("WeakerAccess")
    @BindView(R.id.user_icon)
    public CircleImageView mUserIcon;

    @SuppressWarnings("WeakerAccess")
    @BindView(R.id.text_title)
    public TextView mTextTitle;

    public FollowAdapter adapter;

    /**
     * Loads each page; onDestroy clears its listener and cancels its task under a lock on this
     * object.
     */
    public FollowListLoader followListLoader = new FollowListLoader();

    /**
     * Set by the scroll listener: true while the first row is visible, which suppresses paging.
     */
    public boolean isRefreshing;

    public boolean isFollowing;

    /**
     * onDestroy resets its callback to FollowLoader.defaultCallback and cancels its task.
     */
    public FollowLoader userListLoader = new FollowLoader();

    /**
     * Filled only when the profile request succeeds; null until then.
     */
    public String myUserId;

    /**
     * null or empty means the signed-in user's own list is shown.
     */
    public String targetUserId;

    public ProfileUrlLoader profileTask = null;

    /**
     * 他人のユーザIDを引数にしたインテントの作成用のAPI。
     * FllowerとFollowを同じ表示で共有するために使用する
     * @param context 使用するContext
     * @param targetUserId 他人のユーザID
     * @param isFollowing 表示したい情報　true: フォロー、false: フォロワー
     * @return このアクティビティの起動に使用するインテント
     */
    public static Intent createIntent(Context context, final String targetUserId, boolean isFollowing) {
        // isFollowing true requests the follow list and false the follower list; onCreate defaults
        // it to true when missing.
        Intent intent = new Intent(context, FollowActivity.class);
        intent.putExtra(INTENT_KEY_USER_ID, targetUserId);
        intent.putExtra(INTENT_KEY_IS_FOLLOWING, isFollowing);
        return intent;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_follow);

        ButterKnife.bind(this);

        // フォローかフォロワーかの判定
        isFollowing = getIntent().getBooleanExtra(INTENT_KEY_IS_FOLLOWING, true);
        // 他人の情報か判定
        targetUserId = getIntent().getStringExtra(INTENT_KEY_USER_ID);

        mTextTitle.setText((isFollowing) ? R.string.follow : R.string.follower);

        // The second argument is true only when no target user was given. The listener is set
        // under the adapter's lock, the same lock onDestroy uses to clear it.
        adapter = new FollowAdapter(this, targetUserId == null);
        synchronized (adapter) {
            adapter.listener = this;
        }

        mListViewFollow.setAdapter(adapter);

        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The adapter is cleared first, so loadFollows computes page 0 and starts from the
                // top.
                adapter.clear();
                loadFollows(false);
            }
        });

        // スクロール
        mListViewFollow.setOnScrollListener(new AbsListView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
            }

            @Override
            public void onScroll(
                    AbsListView view,
                    int firstVisibleItem,
                    int visibleItemCount,
                    int totalItemCount)
            {
                // Pull-to-refresh is allowed only while the first row is at the top. In that case
                // the method returns without paging. Otherwise, when the last row is visible, the
                // next page is loaded unless a swipe refresh is already running; e.g. with 50 rows
                // and the last visible position at 49, page 1 is requested.
                boolean enable = (firstVisibleItem == 0);
                mSwipeRefreshLayout.setEnabled(enable);
                // ロード中にスクロールが発生した場合の動作のキャンセル
                isRefreshing = enable;

                if (isRefreshing) return;

                if (view.getLastVisiblePosition() >= totalItemCount - 1) {
                    isRefreshing = false;

                    if (!mSwipeRefreshLayout.isRefreshing()) loadFollows(false);
                }
            }
        });

        mButtonNetworkError.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadFollows(true);
            }
        });
        // The first load shows the indicator, as does the retry button.
        loadFollows(true);

        // Another user's header info is loaded at once. The signed-in user's info waits for the
        // profile request below.
        if (!TextUtils.isEmpty(targetUserId)) {
            // 他人のユーザ情報の取得
            new UserInfoLoader().loadUserInfo(getApplicationContext(), targetUserId, new UserInfoListener(this));
        }

        // 自分のユーザIDの取得
        myUserId = null;
        // Profile success yields myUserId. That user's info is loaded only when no target user was
        // given. Failure and cancellation leave myUserId null.
        profileTask = new ProfileUrlLoader(new ProfileUrlLoader.ProfileUrlCallback() {
            @Override
            public void onSuccess(final ProfileResponse response) {
                myUserId = response.getBody().getId().toString();
                if (!TextUtils.isEmpty(myUserId) && TextUtils.isEmpty(targetUserId)) {
                    FollowActivity activity = FollowActivity.this;

                    new UserInfoLoader().loadUserInfo(activity.getApplicationContext(), myUserId,
                            new UserInfoListener(activity));
                }
            }

            @Override
            public void onFailure(String errorMessage) {
            }

            @Override
            public void onCancelled() {
            }
        });
        profileTask.execute(getApplicationContext());
    }

    @Override
    public void onDestroy() {
        // Listeners are cleared before tasks are cancelled so that no callback reaches the
        // destroyed activity. The same locks are taken as in onCreate.
        synchronized (adapter) {
            adapter.listener = null;
        }
        synchronized (followListLoader) {
            followListLoader.listener = null;
            if (followListLoader.task != null) {
                followListLoader.task.cancel(false);
            }
            followListLoader.task = null;
        }
        synchronized (userListLoader) {
            userListLoader.callback = FollowLoader.defaultCallback;
            if (userListLoader.task != null) {
                userListLoader.task.cancel(false);
            }
            userListLoader.task = null;
        }
        if (profileTask != null) profileTask.cancel(false);
        super.onDestroy();
    }

    public final void loadFollows(boolean showIndicator) {

        try {
            if (showIndicator) {
                mViewAnimator.setDisplayedChild(0); // インジケータの表示
            }

            // 読み込み済みの件数から次のページ番号を算出
            int pageNumber = adapter.getCount() / 50;
            followListLoader.load(this, pageNumber, 50, targetUserId, isFollowing, new FollowListCallback(this));


        } catch (IllegalStateException e) {
            // If load throws IllegalStateException or IllegalArgumentException, the refresh
            // spinner is stopped and the animator switches to its third child.
            mSwipeRefreshLayout.setRefreshing(
                    false);
            mViewAnimator.setDisplayedChild(2);
        } catch (IllegalArgumentException e) {
            mSwipeRefreshLayout.setRefreshing(
                    false);
            mViewAnimator.setDisplayedChild(2);
        }

    }

    /**
     * Receives a page of the list; FollowListLoader writes the result into activity.
     */
    public static class FollowListCallback implements FollowListLoader.FollowListener {
        /**
         * A new callback is created for each loadFollows call, bound to the activity that issued
         * it.
         */
        public final FollowActivity activity;

        public FollowListCallback(FollowActivity activity) {
            this.activity = activity;
        }
    }

    /**
     * 一覧の再読み込み
     * @param activity リロード対象
     * @param showIndicator インジケータを表示する
     */
    public static void reload(FollowActivity activity, boolean showIndicator) {
        // Delegates to loadFollows, so paging continues from the adapter's current row count.
        activity.loadFollows(showIndicator);
    }

    /**
     * Intent keys shared by createIntent and onCreate.
     */
    private static final String INTENT_KEY_IS_FOLLOWING = "key_is_following";
    private static final String INTENT_KEY_USER_ID = "key_user_id";
}
