/*
 * Shows one library page with its thumbnail and description, offers buttons for the page's video
 * and document links, and downloads the page's MDP file. downloadMdp first asks the API for the
 * model file's download URL through ApiRequestTask3 and a PageDetailHolder. On success it starts a
 * PageDownloadTask that receives this activity and the open progress dialog. The holder's task
 * field and the downloadTask field together keep a new download from starting while either step is
 * running. onActivityResult restarts the download for pendingPage after a login, and updateViews
 * sets which buttons are visible from the page data and the last downloaded file.
 */
package com.brivoro.android.paint.tablet.ui.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import app.net.task.ApiRequestTask3;
import app.net.task.ApiClient;
import app.net.task.ErrorInfo;
import app.net.task.PageDetailHolder;
import app.net.task.PageDetailResultHandler;
import app.net.task.PageDownloadTask;
import app.paint.tablet.main.core.ui.listener.DownloadListener;
import app.paint.tablet.main.core.ui.listener.OpenVideoListener;
import app.paint.tablet.main.core.ui.listener.OpenWebListener;
import app.paint.tablet.main.core.ui.listener.RecentListener;
import app.paint.tablet.main.core.ui.listener.ToolbarBackListener;
import app.util.FileUtils;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.brivoro.android.paint.tablet.model.Image;
import com.brivoro.android.paint.tablet.model.mdbnlibrary.MdbnLibraryMdpFile;
import com.brivoro.android.paint.tablet.model.mdbnlibrary.MdbnLibraryModelFileDetailResponse;
import com.brivoro.android.paint.tablet.model.mdbnlibrary.MdbnLibraryPage;
import com.simpledraw.tool.R;
import com.squareup.picasso.Picasso;

public class MdbnLibraryPageDetailActivity extends AppCompatActivity {
    /**
     * ログタグ
     */
    public static final String TAG = MdbnLibraryPageDetailActivity.class.getSimpleName();

    @BindView(R.id.toolbar)
    public Toolbar mToolbar;

    @BindView(R.id.page_thumbnail)
    public ImageView mThumbnail;

    @BindView(R.id.page_description)
    public TextView mDescription;

    @BindView(R.id.open_web_url)
    public Button mOpenWebUrl;

    @BindView(R.id.open_video_url)
    public Button mOpenVideoUrl;

    @BindView(R.id.mdp_download)
    public Button mDownload;

    @BindView(R.id.mdp_recent)
    public Button mRecent;

    public Unbinder unbinder;

    /**
     * The page being shown. It comes from the "page" intent extra and is replaced by pendingPage
     * when a download is resumed.
     */
    public MdbnLibraryPage page;
    // onActivityResultでMDP取得処理をやり直す対象ページ
    public MdbnLibraryPage pendingPage;
    // MDPのダウンロード処理を再開するためのリクエストコード
    private static final int REQUEST_CODE_SHARED_TOKEN = 256;

    public int bookId;
    /**
     * Path of the last MDP downloaded for this model file, read from preferences. It is empty when
     * none was stored, which hides the Recent button.
     */
    public String lastDownloadMdp;
    /**
     * Kept so the next downloadMdp call can check whether the previous file download has finished.
     */
    public AsyncTask downloadTask;
    // MDP取得リクエストの実行状態 (同じリクエストを並行して実行しない)
    private final PageDetailHolder holder = new PageDetailHolder();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mdbn_library_page_detail);
        unbinder = ButterKnife.bind(this);

        Intent intent = getIntent();
        pendingPage = null;
        // The extra must be present: a missing extra leaves page null, and the next use of page
        // would throw.
        page = (MdbnLibraryPage) intent.getSerializableExtra("page");
        // Defaults to 0 when the extra is absent.
        bookId = intent.getIntExtra("bookId", 0);
        mToolbar.setTitle(page.getTitle());

        // The key is per model file, for example "MdbnLibraryLastDownloadMdp_34" for model file
        // 34, with an empty default.
        lastDownloadMdp = FileUtils.getStringPref(this,
                "MdbnLibraryLastDownloadMdp_" + page.getModelFileId(), "");

        Image thumbnail = page.getThumbnailImage();
        // Without a thumbnail URL the placeholder itself is loaded. Otherwise the image is scaled
        // to fit inside the view, with a white placeholder shown while it loads.
        if (thumbnail == null || thumbnail.getUrl().isEmpty()) {
            Picasso.get()
                    .load(R.drawable.ic_placeholder)
                    .placeholder(R.drawable.ic_placeholder)
                    .into(mThumbnail);
        } else {
            String url = thumbnail.getUrl();
            Picasso.get()
                    .load(url)
                    .placeholder(R.drawable.ic_placeholder_white)
                    .fit()
                    .centerInside()
                    .into(mThumbnail);
        }

        // Runs after binding and after lastDownloadMdp is read, since updateViews uses both.
        updateViews();

        mToolbar.setNavigationOnClickListener(new ToolbarBackListener(this));
        mOpenVideoUrl.setOnClickListener(new OpenVideoListener(this));
        mOpenWebUrl.setOnClickListener(new OpenWebListener(this));
        mDownload.setOnClickListener(new DownloadListener(MdbnLibraryPageDetailActivity.this));
        mRecent.setOnClickListener(new RecentListener(MdbnLibraryPageDetailActivity.this));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // After unbind the view fields are null, and updateViews checks for that before using
        // them.
        unbinder.unbind();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only this request code resumes a download, and only when the user is now logged in and a
        // page was set aside in pendingPage.
        if (requestCode == REQUEST_CODE_SHARED_TOKEN) {
            if (!ApiClient.isLoggedIn(this)) {
                return;
            }

            if (pendingPage == null) {
                return;
            }

            pendingPage.getTitle();
            // page is switched before downloadMdp because downloadMdp reads the ids and file name
            // parts from page. pendingPage is cleared afterwards so a later result does not repeat
            // the download.
            page = pendingPage;
            downloadMdp();
            pendingPage = null;
        }
    }

    /**
     * Returns without doing anything while a URL request is held in holder.task or the previous
     * PageDownloadTask has not reached FINISHED. Otherwise it shows a progress dialog and requests
     * the model file details; the file download itself starts only from the success callback.
     */
    public final void downloadMdp() {
        synchronized (holder) {
            if (holder.task != null || (downloadTask != null
                    && downloadTask.getStatus() != AsyncTask.Status.FINISHED)) {
                return;
            }
        }
        final ProgressDialog dialog = new ProgressDialog(MdbnLibraryPageDetailActivity.this);
        dialog.setMessage(getString(R.string.message_processing));
        dialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        dialog.show();

        // Captured now to build the request path. The file name in onSuccess reads page again when
        // the response arrives.
        int id = page.getId();
        int modelFileId = page.getModelFileId();
        PageDetailHolder.PageDetailCallback callback = new PageDetailHolder.PageDetailCallback() {
            @Override
            public void onFailure(ErrorInfo errorInfo) {
                // Clearing the task under the same lock lets the next downloadMdp call go ahead.
                synchronized (holder) {
                    holder.task = null;
                }
                Toast toast = Toast.makeText(
                        getApplicationContext(),
                        "Failure:" + errorInfo.message + "\n" + errorInfo.getMessage(),
                        Toast.LENGTH_LONG);
                toast.show();
                // Refreshes the button visibility; updateViews returns early if the views are
                // already unbound.
                refreshViews(MdbnLibraryPageDetailActivity.this);

                // On failure the dialog is dismissed here. On success it is passed on to
                // PageDownloadTask through getDialog instead.
                dialog.dismiss();
            }

            @Override
            public void onSuccess(MdbnLibraryMdpFile mdp) {
                synchronized (holder) {
                    holder.task = null;
                }
                String url = mdp.getUrl();
                // Passes the MIME type, the URL from the response and "/", plus the name parts
                // "lib_12_34_" and ".mdp" for page 12 with model file 34.
                downloadTask = new PageDownloadTask(
                        "image/vnd.firealpaca",
                        url,
                        "/",
                        "lib_" + page.getId() + "_" + page.getModelFileId() + "_",
                        ".mdp",
                        new PageDownloadTask.DownloadCallback() {
                            @Override
                            public MdbnLibraryPageDetailActivity getActivity() {
                                return MdbnLibraryPageDetailActivity.this;
                            }

                            @Override
                            public ProgressDialog getDialog() {
                                return dialog;
                            }
                        });
                // execute runs on AsyncTask's default serial executor, unlike the URL request.
                downloadTask.execute(MdbnLibraryPageDetailActivity.this);
            }
        };

        // 同じリクエストを並行して実行しない
        synchronized (holder) {
            if (holder.task != null) {
                throw new IllegalStateException("This task can't run concurrently.");
            }
            // The callback is set on the holder before the task starts, because PageDetailResultHandler is
            // given the holder.
            holder.callback = callback;
            AsyncTask task = new ApiRequestTask3<>(MdbnLibraryModelFileDetailResponse.class,
                    new PageDetailResultHandler(holder));
            // For page 12 and model file 34 the path is
            // "/pub-api/v1/paint_libraries/pages/12/model_files/34/".
            String path = "/pub-api/v1/paint_libraries/pages/" + id + "/model_files/" + modelFileId + "/";
            task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, this, path, "");
            // Set after the task has started; both callbacks clear it under the same lock.
            holder.task = task;
        }
    }

    /**
     * Starts ExternalLoadingActivity for uri when FileUtils accepts it as an MDP or as an image,
     * and returns true only when that activity was started. An IllegalStateException from the
     * checks or from the start gives false.
     */
    public static boolean tryOpenExternal(MdbnLibraryPageDetailActivity activity, Uri uri) {
        boolean opened = false;
        try {
            if (FileUtils.isSupportedUri(activity, uri, FileUtils.URI_TYPE_MDP)
                    || FileUtils.isSupportedUri(activity, uri, FileUtils.URI_TYPE_IMAGE)) {
                activity.startActivity(ExternalLoadingActivity.createIntent(activity, uri));
                opened = true;
            }
        } catch (IllegalStateException e) {
            // 開けない場合はfalseを返す
        }

        return opened;
    }

    /**
     * Returns early if page is null or if any of the views it sets is null, as happens after
     * unbind.
     */
    public final void updateViews() {
        if (page == null) {
            return;
        }

        if (mDescription == null || mOpenVideoUrl == null
                || mOpenWebUrl == null || mRecent == null) {
            return;
        }

        // Each text or link field hides its view when it is null or empty. Only the description's
        // text is copied; the two link buttons only change visibility.
        if (page.getDescription() == null || page.getDescription().isEmpty()) {
            mDescription.setVisibility(View.GONE);
        } else {
            mDescription.setText(page.getDescription());
            mDescription.setVisibility(View.VISIBLE);
        }

        if (page.getVideoPublicUrl() == null || page.getVideoPublicUrl().isEmpty()) {
            mOpenVideoUrl.setVisibility(View.GONE);
        } else {
            mOpenVideoUrl.setVisibility(View.VISIBLE);
        }

        if (page.getDocumentPublicUrl() == null || page.getDocumentPublicUrl().isEmpty()) {
            mOpenWebUrl.setVisibility(View.GONE);
        } else {
            mOpenWebUrl.setVisibility(View.VISIBLE);
        }

        // The Recent button appears only when a stored path exists and that file is still on disk.
        if (lastDownloadMdp.isEmpty() || !FileUtils.fileExists(lastDownloadMdp)) {
            mRecent.setVisibility(View.GONE);
        } else {
            mRecent.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Activityの表示更新処理を外部から呼び出す
     *
     * @param activity 対象のActivity
     */
    public static void refreshViews(MdbnLibraryPageDetailActivity activity) {
        activity.updateViews();
    }

}
