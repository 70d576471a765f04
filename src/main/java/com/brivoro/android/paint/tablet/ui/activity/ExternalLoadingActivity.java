/*
 * Serves as the loading screen when another app hands over content by URI, and ends by opening
 * that content in PaintActivity. onCreate stores the URI and, on API 23 and later, first obtains
 * write-storage permission. startLoading then takes one of two paths. If there is no visitor key,
 * a VisitorAllocateTask runs first and hands off to NetworkCheckCallback. Otherwise it does the
 * network and login checks inline. Offline or logged-out devices go straight to openContent.
 * Otherwise a ProfileUrlLoader result goes to LogoutCallback, which calls openContent. onDestroy
 * cancels whichever task fields are still running.
 */
package com.brivoro.android.paint.tablet.ui.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import app.net.task.ApiClient;
import app.net.task.ProfileUrlLoader;
import app.net.task.VisitorAllocateTask;
import app.util.FileUtils;

import com.brivoro.auth.api.json.profile.response.ProfileResponse;
import com.brivoro.drive.api.interfaces.Responsible;
import com.brivoro.drive.api.json.resources.enums.Type;
import com.simpledraw.tool.R;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

import org.apache.commons.lang.StringUtils;

import app.common.text.util.StringUtils2;

/**
 * 外部アプリからの呼び出しで、最初にインジケータとして表示されるアクティビティ。
 */
public class ExternalLoadingActivity extends AppCompatActivity {

    /**
     * 外部アプリのデータ参照用URI
     */
    public Uri contentUri;

    /**
     * プロフィールURL取得タスク
     */
    public ProfileUrlLoader profileTask;

    /**
     * Visitor Idが無い場合の取得タスク
     */
    @Nullable
    public VisitorAllocateTask importTask;

    /**
     * インテントの作成（このアクティビティの立ち上げはこのAPIを通して行う
     * @param context このインテントを通して立ち上げるコンテキスト
     * @param contentUri 外部アプリからのデータ参照URI
     * @return このアクティビティの起動に使用するインテント
     */
    public static Intent createIntent(Context context, Uri contentUri) {
        // The URI is stored under INTENT_KEY_CONTENT_URI, the same key onCreate reads back with
        // getParcelableExtra.
        Intent intent = new Intent(context, ExternalLoadingActivity.class);
        intent.putExtra(INTENT_KEY_CONTENT_URI, contentUri);
        return intent;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_external_loading);

        // コンテントURIの取得
        contentUri = getIntent().getParcelableExtra(INTENT_KEY_CONTENT_URI);

        // From API 23 the permission is granted at run time. If it is missing, onCreate requests
        // it and returns without loading, and onRequestPermissionsResult resumes with
        // startLoading. On older versions loading starts at once.
        if (Build.VERSION.SDK_INT >= 23) {
            boolean granted = checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;

            if (!granted) {
                requestPermissions(new String[]{
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                }, REQUEST_PERMISSION_REQUEST_CODE);
                return;
            }
        }

        startLoading();
    }

    @Override
    public void onDestroy() {
        // 読み込みタスク中ならキャンセル
        if (importTask != null && importTask.getStatus().equals(AsyncTask.Status.RUNNING)) {
            // cancel(false) marks the task cancelled without interrupting its worker thread. Only
            // RUNNING tasks are cancelled, and the field is cleared either way.
            importTask.cancel(false);
        }
        importTask = null;
        // profileTask may have been set either by startLoading or by NetworkCheckCallback, since
        // both write to this same field.
        if (profileTask != null && profileTask.getStatus().equals(AsyncTask.Status.RUNNING)) {
            profileTask.cancel(false);
        }
        profileTask = null;
        super.onDestroy();
    }

    @Override
    public void onRequestPermissionsResult(
            int requestCode,
            @NonNull String[] permissions,
            @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Only the request code issued in onCreate is handled, and only the first result is read
        // because a single permission was requested. An empty result array counts as a denial: a
        // toast is shown and the activity finishes.
        if (requestCode == REQUEST_PERMISSION_REQUEST_CODE) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                startLoading();
            } else {
                Toast.makeText(this, R.string.permission_message_import, Toast.LENGTH_SHORT).show();
                finish();
            }
        }
    }

    /**
     * 処理の開始
     */
    public final void startLoading() {
        // One NetworkCheckCallback is built per call. Its activity field is what every later step
        // in either branch uses.
        final NetworkCheckCallback callback = new NetworkCheckCallback(this);

        // visitor idが無い場合は事前に発行
        if (StringUtils.isEmpty(FileUtils.getVisitorKey())) {
            // The task is kept in importTask so onDestroy can cancel it. Success and failure both
            // go to NetworkCheckCallback, which ignores the result and checks the network itself.
            // Cancellation calls nothing (the task drops its callback), so the chain stops there.
            importTask = new VisitorAllocateTask(new VisitorAllocateTask.AllocateCallback() {
                @Override
                public void onSuccess(Responsible response) {
                    callback.onResult(LoadResult.SUCCESS);
                }

                @Override
                public void onFailure(String errorMessage) {
                    callback.onResult(LoadResult.NETWORK_ERROR);
                }

                @Override
                public void onEmptyResponse() {
                    callback.onResult(LoadResult.NETWORK_ERROR);
                }
            });
            // The application context is passed rather than the activity.
            importTask.execute(getApplicationContext());

        } else {
            // ネットワークへのアクセス可否の確認
            if (!isNetworkAvailable(callback.activity)) {
                // オフラインモードの進行
                openContent(callback.activity);
                return;
            }

            // ログインが完了しているかどうかの確認
            if (!ApiClient.isLoggedIn(callback.activity.getApplicationContext())) {
                // オフラインモードの進行
                openContent(callback.activity);
                return;
            }

            // プロフィールURL取得からのコンテンツ共有処理
            final ExternalLoadingActivity activity = callback.activity;
            // LogoutCallback receives SUCCESS when the profile loads and ERROR on failure or
            // cancellation. Only ERROR makes it clear the login token before opening the content.
            final LogoutCallback logoutCallback = new LogoutCallback(callback);
            activity.profileTask = new ProfileUrlLoader(new ProfileUrlLoader.ProfileUrlCallback() {
                @Override
                public void onSuccess(final ProfileResponse response) {
                    logoutCallback.onResult(LoadResult.SUCCESS);
                }

                @Override
                public void onFailure(String errorMessage) {
                    logoutCallback.onResult(LoadResult.ERROR);
                }

                @Override
                public void onCancelled() {
                    logoutCallback.onResult(LoadResult.ERROR);
                }
            });
            // The task is stored in profileTask before execute so that onDestroy can find it and
            // cancel it.
            activity.profileTask.execute(activity.getApplicationContext());

        }
    }

    /**
     * インターネット接続の確認
     *
     * @param activity コンテキスト
     * @return ネットワークへのアクセスが成功した場合、true
     */
    public static boolean isNetworkAvailable(final ExternalLoadingActivity activity) {

        // Returns true only when a ConnectivityManager exists and reports an active network, which
        // says nothing about whether a server answers. Any exception leaves the result false.
        boolean isNetworkAvailable = false;

        try {
            final ConnectivityManager connectivityManager = (ConnectivityManager)
                    activity.getSystemService(Context.CONNECTIVITY_SERVICE);
            isNetworkAvailable = connectivityManager != null &&
                    connectivityManager.getActiveNetworkInfo() != null;

        } catch (Exception ignored) {
        }

        return isNetworkAvailable;
    }

    // 外部共有コンテンツを開く
    public static void openContent(ExternalLoadingActivity activity) {
        // The two isSupportedUri checks are tried in order. The first opens the file in place by its
        // path. The second copies the content through importImage into the files directory. If
        // neither matches, the failure toast is shown and the activity finishes.
        boolean result = FileUtils.isSupportedUri(activity, activity.contentUri, FileUtils.URI_TYPE_MDP);
        if (result) {
            // The resolved path is split into a parent directory with a trailing slash plus a file
            // name, e.g. "/a/b/pic.mdp" becomes dir "/a/b/" and name "pic.mdp", which is the form
            // createIntentInDirectory takes.
            String path = FileUtils.getPathFromUri(activity, activity.contentUri);
            File file = new File(path);
            String dir = file.getParent() + "/";
            String name = file.getName();

            // Posting to the UI thread lets openContent be called from any thread. The activity
            // finishes whether or not an intent could be built.
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Intent intent = PaintActivity.createIntentInDirectory(activity, name, true, null, null, Type.ILLUSTRATION, 0, 0, 0, dir);
                    if (intent != null) {
                        activity.startActivity(intent);
                    } else {
                        showMessage(activity, R.string.error_file_open);
                    }
                    activity.finish();
                }
            });
        } else {
            result = FileUtils.isSupportedUri(activity, activity.contentUri, FileUtils.URI_TYPE_IMAGE);
            if (result) {
                // Decoding and writing the file run on a plain worker thread. On failure,
                // showFailure posts its own toast and finish to the UI thread, and this thread
                // then calls finish as well.
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            String fileName = importImage(activity, activity.contentUri);
                            String dir = activity.getFilesDir().toString() + "/";
                            Intent intent = PaintActivity.createIntentInDirectory(activity, fileName, true, null, null, Type.ILLUSTRATION, 0, 0, 0, dir);

                            if (intent != null) {
                                activity.startActivity(intent);
                            } else {
                                showFailure(activity);
                            }
                        } catch (IOException e) {
                            showFailure(activity);
                        }
                        activity.finish();
                    }
                }).start();
            } else {
                // The content is neither an MDP file nor a supported image, so the user sees the
                // error toast and the activity closes.
                showFailure(activity);
            }
        }
    }

    /**
     * 外部アプリから来たデータをJNIの描画にインポートする
     *
     * @param context  コンテキスト
     * @param imageUri 外部アプリのurl
     * @return 書き出しを行ったmdpファイルの名前
     * @throws IOException アクセスに失敗した場合に発生する
     */
    public static String importImage(
            ExternalLoadingActivity context,
            Uri imageUri)
            throws IOException
    {
        // openInputStream may return null, which is why the close in the finally block is guarded.
        // The finally block closes the stream even if decoding throws.
        InputStream inputStream = context.getContentResolver().openInputStream(imageUri);

        // path設定
        String path = context.getFilesDir().toString();
        String name = StringUtils2.appendAndBuild(new StringBuilder(), ".mdp");

        Bitmap bitmap;
        try {
            bitmap = BitmapFactory.decodeStream(inputStream);
        } finally {
            if (inputStream != null) {
                inputStream.close();
            }
        }

        // The native calls run in this order: set the temporary folder, load the decoded bitmap,
        // reset the folder with a trailing slash, then save the MDP into the files directory.
        PaintActivity.nSetTmpFolder(path);
        PaintActivity.nOpenBitmap(bitmap);

        // エクスポート
        PaintActivity.nSetTmpFolder(path + "/");
        PaintActivity.nSaveMDP(path + "/" + name);
        // If the save produced no file, a FileNotFoundException is thrown. Because it is an
        // IOException, openContent catches it and shows the failure toast.
        if (!FileUtils.fileExists(path + "/" + name)) {
            throw new FileNotFoundException(StringUtils2.concat(name, " is not found."));
        }
        return name;
    }

    // ロードに失敗したときに呼び出される
    public static void showFailure(ExternalLoadingActivity activity) {
        // Shows the error_file_open toast and then finishes the activity, both on the UI thread.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(activity, R.string.error_file_open, Toast.LENGTH_SHORT).show();
                activity.finish();
            }
        });
    }

    // MessageID(文字列ではない)をもとに、toast Messageを出します.
    public static void showMessage(ExternalLoadingActivity activity, int messageId) {
        final int mId = messageId;
        final ExternalLoadingActivity ac = activity;

        // Unlike showFailure, this only shows the toast and leaves the activity open. The string
        // is resolved inside the runnable on the UI thread.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(ac, ac.getString(mId), Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * 読み込み結果
     */
    public enum LoadResult {
        /**
         * SUCCESS and NETWORK_ERROR come from the visitor allocation and are ignored by
         * NetworkCheckCallback. ERROR comes from the profile load and is the only value
         * LogoutCallback acts on.
         */
        SUCCESS,
        NETWORK_ERROR,
        ERROR
    }

    /**
     * コンテンツ読み込みログイン後を行うためのリスナー。
     */
    public interface ResultCallback {
        /**
         * Called once per stage, with the outcome of that stage's task.
         */
        void onResult(LoadResult result);
    }

    /**
     * The extra key shared by createIntent and onCreate.
     */
    static final String INTENT_KEY_CONTENT_URI = "key_content_uri";

    /**
     * 3 << 8 is 768, the code that identifies this activity's permission request in
     * onRequestPermissionsResult.
     */
    static final private int REQUEST_PERMISSION_REQUEST_CODE = 3 << 8;
}
