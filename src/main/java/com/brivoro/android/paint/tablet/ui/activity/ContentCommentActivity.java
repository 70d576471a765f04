/*
 * Shows the comment thread for one piece of content, whose id comes from the intent, and lets the
 * user post text or stamp comments, delete comments, open the content's web page, open a profile
 * URL and open a commenter's creator page. onCreate wires the views and then starts four jobs: a
 * profile-URL load, an illustration-detail request, the first comment load and the stamp-category
 * load. Their results arrive through callback objects that are given this activity. Every post or
 * delete disables the input row first, and on success calls loadComments(true). That reload
 * re-enables input, puts the comment count in the title and switches viewAnimatorMain between its
 * children. onDestroy detaches the listeners and cancels every job that is still running.
 */
package com.brivoro.android.paint.tablet.ui.activity;

import android.app.Fragment;
import android.app.FragmentManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import androidx.appcompat.view.menu.ActionMenuItemView;
import androidx.databinding.DataBindingUtil;
import androidx.legacy.app.FragmentStatePagerAdapter;

import app.net.task.ApiRequestTask3;
import app.net.task.CategoryLoader;
import app.net.task.CommentDeleter;
import app.net.task.CommentLoader;
import app.net.task.CommentPoster;
import app.net.task.ErrorInfo;
import app.net.task.IllustrationCallback;
import app.lib.paint.tablet.core.api.IllustrationDetailHolder;
import app.net.task.ProfileUrlLoader;
import app.databinding.CommentFragmentBinding;
import app.lib.paint.tablet.core.ui.activity.CategoryCallback;
import app.lib.paint.tablet.core.ui.activity.CommentProfileCallback;
import app.lib.paint.tablet.core.ui.activity.CommentPostCallback;
import app.lib.paint.tablet.core.ui.activity.CommentIllustDetailCallback;
import app.cloud.adapter.CommentAdapter;
import app.util.AnalyticsLogger;
import app.util.ToastHelper;
import app.util.UrlOpener;

import com.brivoro.android.paint.tablet.api.ProfileUrlGetTask;
import com.brivoro.android.paint.tablet.model.comment.Comment;
import com.brivoro.android.paint.tablet.model.comment.CommentStampCategory;
import com.brivoro.android.paint.tablet.model.comment.CommentStampInfo;
import com.brivoro.android.paint.tablet.model.illust.IllustrationDetailResponse;
import com.brivoro.android.paint.tablet.model.indevice.Content;
import com.brivoro.android.paint.tablet.model.profile.ProfileUrlResponse;
import com.brivoro.android.paint.tablet.ui.fragment.CommentStampFragment;
import com.simpledraw.tool.R;

import java.util.ArrayList;
import java.util.List;

/**
 * イラストへのコメント画面
 */
public class ContentCommentActivity extends BaseActivity implements CommentStampFragment.StampSelectListener,
        CommentAdapter.CommentListener {

    public static final String TAG = ContentCommentActivity.class.getSimpleName();

    /**
     * Extra key shared by createIntent, which writes the content id, and onCreate, which reads it
     * back.
     */
    private static final String KEY_CONTENT_ID = "key_content_id";

    public CommentFragmentBinding binding;
    public ActionMenuItemView webBrowserItem;
    public String contentId;

    public CommentStampPagerAdapter stampAdapter;
    public CommentAdapter commentAdapter;
    /**
     * Each of the loader, poster and deleter objects holds a listener and a task; onDestroy clears
     * both under that object's own lock.
     */
    public CommentLoader commentLoader = new CommentLoader();
    public CommentPoster commentPoster = new CommentPoster();
    public CommentDeleter commentDeleter = new CommentDeleter();
    public ProfileUrlGetTask profileUrlTask = new ProfileUrlGetTask();
    /**
     * Set to null in onCreate before the profile load starts; openCommenterInfo does nothing while
     * it is empty.
     */
    public String userId;
    public CategoryLoader categoryLoader = new CategoryLoader();
    public IllustrationDetailHolder illustDetailLoader  = new IllustrationDetailHolder();
    /**
     * Both web-page buttons return early while this is null.
     */
    public Content content;
    private ProfileUrlLoader profileUrlLoader;

    public static Intent createIntent(Context context, String contentId) {
        Intent intent = new Intent(context, ContentCommentActivity.class);
        intent.putExtra(KEY_CONTENT_ID, contentId);
        return intent;
    }

    /**
     * Builds every stamp page up front: one CommentStampFragment per category, in list order, each
     * given that category's id under "category_id".
     */
    public static class CommentStampPagerAdapter extends FragmentStatePagerAdapter {

        public List<Fragment> fragments = new ArrayList<>();

        public CommentStampPagerAdapter(FragmentManager fm, List<CommentStampCategory> categories) {
            super(fm);
            for (CommentStampCategory category: categories) {
                Fragment fragment = new CommentStampFragment();
                Bundle bundle = new Bundle();
                bundle.putString("category_id", category.getId());
                fragment.setArguments(bundle);
                fragments.add(fragment);
            }
        }

        @Override
        public Fragment getItem(int position) {
            // A position past the end of the list yields null instead of throwing.
            if (position >= fragments.size()) {
                return null;
            }
            return fragments.get(position);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Pages have no titles.
            return null;
        }

        @Override
        public int getCount() {
            return fragments.size();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run first, because every listener below reads views through binding.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_content_comment);

        contentId = getIntent().getStringExtra(KEY_CONTENT_ID);

        binding.toolbar.setTitle(R.string.content_comment_title);
        binding.toolbar.inflateMenu(R.menu.toolbar_content_comment_list);

        // The menu item view can only be found after inflateMenu has created it.
        webBrowserItem = (ActionMenuItemView) binding.toolbar.findViewById(R.id.action_web_browser);

        // コメントアダプタの作成
        CommentAdapter adapter = new CommentAdapter(this);
        commentAdapter = adapter;
        // Uses the same adapter lock that onDestroy takes when it clears this listener.
        synchronized (adapter) {
            adapter.listener = this;
        }
        binding.listViewContentComment.setAdapter(commentAdapter);

        webBrowserItem.setOnClickListener(v -> {
            if (content == null) {
                return;
            }

            // Opens nothing unless the content has a non-empty URL.
            if (TextUtils.isEmpty(content.getUrl())) {
                return;
            }
            AnalyticsLogger.sendContentsWebClick();
            AnalyticsLogger.sendWebPageOpenEvent(3);
            String url = content.getUrl() == null
                    ? "https://artshare.example/picture/" + content.getId()
                    : content.getUrl();
            UrlOpener.openUrl(this, url);
        });

        binding.toolbar.setNavigationOnClickListener(v -> {
            finish();
        });

        // Pull-to-refresh passes false, so the list stays visible instead of switching to the
        // loading child.
        binding.swipeRefreshLayout.setOnRefreshListener(() -> loadComments(false));

        binding.imageViewStamp.setOnClickListener(v -> toggleStampPanel());

        // Gaining focus closes the stamp panel, and losing focus hides the soft keyboard.
        binding.editTextComment.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                setStampPanelVisible(false);
            } else {
                InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(v.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }
        });

        binding.imageViewSend.setOnClickListener(v -> {

            String message = binding.editTextComment.getText().toString();
            // Empty text is ignored. Clearing focus before posting makes the focus listener hide
            // the keyboard, and the comment is posted with isSpoil false.
            if (!TextUtils.isEmpty(message)) {
                binding.editTextComment.setText("");
                binding.editTextComment.clearFocus();
                postComment(message, false);
            }
        });

        binding.networkErrorLayout.networkErrorButton.setOnClickListener(v -> {
            // The retry button passes true, so the loading child shows while the request runs.
            loadComments(true);
        });

        binding.buttonToWeb.setOnClickListener(v -> {
            if (content == null) {
                return;
            }

            if (TextUtils.isEmpty(content.getUrl())) {
                return;
            }
            AnalyticsLogger.sendContentsWebClick();
            AnalyticsLogger.sendWebPageOpenEvent(11);
            String url = content.getUrl() == null
                    ? "https://artshare.example/picture/" + content.getId()
                    : content.getUrl();
            UrlOpener.openUrl(this, url);
        });

        // Passes the child currently on screen, so openProfileUrl can bring it back after its
        // request finishes.
        binding.buttonGoToConfirmation.setOnClickListener(v -> openProfileUrl(binding.viewAnimatorMain.getDisplayedChild()));

        userId = null;
        profileUrlLoader = new ProfileUrlLoader(new CommentProfileCallback(this));
        profileUrlLoader.execute(getApplicationContext());

        // イラスト詳細情報の取得
        IllustrationDetailHolder detailTask = illustDetailLoader;
        String id = contentId;
        CommentIllustDetailCallback detailCallback = new CommentIllustDetailCallback(this);
        // Under the holder's lock, this refuses to start while a task is stored, and it rejects a
        // null id, which happens when the intent lacked the extra. For id "42" the request path is
        // "/pub-api/v1/illusts/42/". The task is stored afterwards so the guard and
        // illustDetailLoader.cancel() can find it.
        synchronized (detailTask) {
            if (detailTask.task != null) {
                throw new IllegalStateException("This task can't run concurrently.");
            }
            if (id == null) {
                throw new IllegalArgumentException("id must not be null.");
            }
            detailTask.listener = detailCallback;
            AsyncTask task = new ApiRequestTask3<>(IllustrationDetailResponse.class, new IllustrationCallback(detailTask));
            String path = "/pub-api/v1/illusts/" + id + "/";
            task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, this, path, "");
            detailTask.task = task;
        }

        // コメントの取得
        loadComments(true);

        // カテゴリーの取得
        try {
            categoryLoader.load(this, new CategoryCallback(this));
        } catch (IllegalArgumentException | IllegalStateException e) {
            String message = e.getMessage();
            // If the category load cannot start, the category area switches to child 1.
            binding.viewAnimatorCategory.setDisplayedChild(1);
        }
    }

    @Override
    public void onDestroy() {
        // Each job's listener is cleared before its task is cancelled. cancel(false) does not
        // interrupt work that is already running, and the task reference is dropped afterwards.
        CommentAdapter adapter = commentAdapter;
        synchronized (adapter) {
            adapter.listener = null;
        }
        CommentLoader loader = commentLoader;
        synchronized (loader) {
            loader.listener = null;
            if (loader.task != null) {
                loader.task.cancel(false);
            }
            loader.task = null;
        }
        CommentPoster poster = commentPoster;
        synchronized (poster) {
            poster.listener = null;
            if (poster.task != null) {
                poster.task.cancel(false);
            }
            poster.task = null;
        }
        CommentDeleter deleter = commentDeleter;
        synchronized (deleter) {
            deleter.listener = null;
            if (deleter.task != null) {
                deleter.task.cancel(false);
            }
            deleter.task = null;
        }
        categoryLoader.cancel();
        illustDetailLoader.cancel();
        profileUrlTask.cancelRequest();
        if (profileUrlLoader != null) {
            profileUrlLoader.cancel(false);
        }
        super.onDestroy();
    }

    @Override
    public void onStampSelected(CommentStampInfo commentStampInfo) {
        // Closes the panel, disables input, then posts the stamp; CommentPostCallback receives the
        // outcome.
        setStampPanelVisible(false);
        String stampId = commentStampInfo.getId();
        try {
            setInputEnabled(false);
            commentPoster.postStamp(this,
                    contentId, stampId, false,
                    new CommentPostCallback(this));
        } catch (IllegalStateException | IllegalArgumentException e) {
            // The post never started, so input is restored here and a generic failure toast is
            // shown.
            setInputEnabled(true);
            Toast.makeText(this, R.string.message_failed_to_add_comment, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Input stays disabled until the poster reports back. Success reloads the list with the
     * loading child, and failure shows the message the poster supplies.
     */
    public final void postComment(String comment, boolean isSpoil) {
        try {
            setInputEnabled(false);
            commentPoster.postComment(this, contentId, comment, isSpoil, new CommentPoster.CommentListener() {
                @Override
                public void onSuccess() {
                    setCommentInputEnabled(ContentCommentActivity.this, true);
                    loadComments(true);
                }

                @Override
                public void onFailure(String message) {
                    setCommentInputEnabled(ContentCommentActivity.this, true);
                    Toast.makeText(ContentCommentActivity.this, message, Toast.LENGTH_SHORT).show();
                }
            });
        } catch (IllegalStateException | IllegalArgumentException e) {
            setInputEnabled(true);
            Toast.makeText(this, R.string.message_failed_to_add_comment, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Follows the same flow as postComment, but for deletion: disable input, reload on success,
     * toast the supplied message on failure.
     */
    public final void deleteComment(String commentId) {
        try {
            setInputEnabled(false);
            commentDeleter.deleteComment(this, contentId, commentId, new CommentDeleter.DeleteListener() {
                @Override
                public void onSuccess() {
                    setCommentInputEnabled(ContentCommentActivity.this, true);
                    loadComments(true);
                }

                @Override
                public void onFailure(String message) {
                    setCommentInputEnabled(ContentCommentActivity.this, true);
                    Toast.makeText(ContentCommentActivity.this, message, Toast.LENGTH_SHORT).show();
                }
            });
        } catch (IllegalStateException | IllegalArgumentException e) {
            setInputEnabled(true);
            Toast.makeText(this, R.string.message_failed_to_delete_comment, Toast.LENGTH_SHORT).show();
        }
    }

    public final void setInputEnabled(boolean isEnabled) {
        binding.editTextComment.setEnabled(isEnabled);
        binding.imageViewSend.setEnabled(isEnabled);
    }

    /**
     * Same effect as setInputEnabled, written as a static method taking the activity so the
     * anonymous listeners can call it.
     */
    public static void setCommentInputEnabled(ContentCommentActivity activity, boolean isEnabled) {
        activity.binding.editTextComment.setEnabled(isEnabled);
        activity.binding.imageViewSend.setEnabled(isEnabled);
    }

    public final void setStampPanelVisible(boolean isVisible) {
        // Showing the panel clears the text field's focus, which makes the focus listener hide the
        // keyboard.
        if (isVisible) {
            // キーボードを隠す
            binding.editTextComment.clearFocus();
        }

        binding.layoutStamp.setVisibility(isVisible ? View.VISIBLE : View.GONE);
    }

    public final void toggleStampPanel() {
        // Any state other than VISIBLE counts as hidden, so a toggle from INVISIBLE or GONE shows
        // the panel.
        boolean isVisible = binding.layoutStamp.getVisibility() != View.VISIBLE;
        setStampPanelVisible(isVisible);
    }

    public final void loadComments(boolean isFirst) {
        try {
            setInputEnabled(false);
            // Only a first or full load switches to the loading child; a refresh keeps the current
            // child on screen.
            if(isFirst){
                binding.viewAnimatorMain.setDisplayedChild(0);
            }
            commentLoader.load(this, contentId, new CommentLoader.LoadListener() {
                @Override
                public void onLoaded(List<Comment> comments) {
                    binding.swipeRefreshLayout.setRefreshing(false);
                    setCommentInputEnabled(ContentCommentActivity.this, true);
                    // For three comments the title becomes the base title followed by " (3)".
                    binding.toolbar.setTitle( getString(R.string.content_comment_title)  + " (" + comments.size() + ")");
                    commentAdapter.clear();
                    // Child 2 is shown for an empty thread, and child 1 for a list of comments.
                    if (comments.isEmpty()) {
                        binding.viewAnimatorMain.setDisplayedChild(2);
                    } else {
                        binding.viewAnimatorMain.setDisplayedChild(1);
                        commentAdapter.addAll(comments);
                    }
                    commentAdapter.notifyDataSetChanged();

                }
            });
        } catch (IllegalStateException | IllegalArgumentException e) {
            binding.swipeRefreshLayout.setRefreshing(false);
            setInputEnabled(true);
            // If the load cannot start, refreshing stops, input is re-enabled and child 3 is
            // shown.
            binding.viewAnimatorMain.setDisplayedChild(3);
        }
    }

    /**
     * The dialog and button index are not used; only the comment's id is passed to deleteComment.
     */
    public void confirmDeleteComment(final Comment comment, DialogInterface dialog, int which) {
        deleteComment(comment.getId());
    }

    public final void openProfileUrl(final int childIndex) {
        // Shows the loading child while the request runs; both callbacks restore childIndex before
        // doing anything else.
        binding.viewAnimatorMain.setDisplayedChild(0);

        profileUrlTask.executeForLocation(this, "preferences", new ProfileUrlGetTask.Callback() {
            @Override
            public void onFailure(ErrorInfo info) {
                binding.viewAnimatorMain.setDisplayedChild(childIndex);
                String message = info.message;
                // Toasts use the helper's application context rather than this activity.
                Toast.makeText(ToastHelper.applicationContext, message, Toast.LENGTH_LONG).show();
            }

            @Override
            public void onSuccess(ProfileUrlResponse data) {
                binding.viewAnimatorMain.setDisplayedChild(childIndex);
                // A response can arrive without failing and still report no success; in that case
                // its message is toasted instead of opening the URL.
                if (data.isSuccess()) {
                    UrlOpener.openUrl(getApplicationContext(),
                            data.getBody().getUrl());
                } else {
                    String message = data.getMessage();
                    Toast.makeText(ToastHelper.applicationContext, message, Toast.LENGTH_LONG).show();
                }
            }
        });
    }

    public void openCommenterInfo(Comment mComment) {
        if (mComment.isAnonymity()) {
            // 匿名の場合はプロフィールを開かない
            return;
        }
        // Without the signed-in user's id no profile is opened, so this waits until the profile
        // load has set it.
        if (TextUtils.isEmpty(userId)) {
            return;
        }
        String myUserId = userId;

        if (mComment.getCommenter() != null) {
            // The third argument tells CreatorInfoActivity whether the commenter is the signed-in
            // user.
            Intent intent = CreatorInfoActivity.createIntent(this, mComment.getCommenter().getId(), myUserId.equals(mComment.getCommenter().getId()));
            startActivity(intent);
        }
    }
}
