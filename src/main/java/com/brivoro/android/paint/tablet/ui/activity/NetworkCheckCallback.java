/*
 * Middle step of the external-content chain, run after visitor allocation. It ignores the result
 * it is given and checks for an active network and a completed login. If either is missing, it
 * opens the content offline at once. Otherwise it starts a ProfileUrlLoader whose success, failure
 * or cancellation is mapped to SUCCESS or ERROR for LogoutCallback.
 */
package com.brivoro.android.paint.tablet.ui.activity;

import app.net.task.ApiClient;
import app.net.task.ProfileUrlLoader;

import com.brivoro.auth.api.json.profile.response.ProfileResponse;

public class NetworkCheckCallback implements ExternalLoadingActivity.ResultCallback {

    /**
     * The activity held here is the one every later step and LogoutCallback act on.
     */
    public NetworkCheckCallback(final ExternalLoadingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(ExternalLoadingActivity.LoadResult result) {
        // ネットワークへのアクセス可否の確認
        if (!ExternalLoadingActivity.isNetworkAvailable(activity)) {
            // オフラインモードの進行
            ExternalLoadingActivity.openContent(activity);
            return;
        }

        // ログインが完了しているかどうかの確認
        if (!ApiClient.isLoggedIn(activity.getApplicationContext())) {
            // オフラインモードの進行
            ExternalLoadingActivity.openContent(activity);
            return;
        }

        // プロフィールURL取得からのコンテンツ共有処理
        final LogoutCallback logoutCallback = new LogoutCallback(this);
        // The task is stored in the activity's profileTask so that the activity's onDestroy can
        // cancel it.
        activity.profileTask = new ProfileUrlLoader(new ProfileUrlLoader.ProfileUrlCallback() {
            @Override
            public void onSuccess(final ProfileResponse response) {
                logoutCallback.onResult(ExternalLoadingActivity.LoadResult.SUCCESS);
            }

            @Override
            public void onFailure(String errorMessage) {
                logoutCallback.onResult(ExternalLoadingActivity.LoadResult.ERROR);
            }

            @Override
            public void onCancelled() {
                logoutCallback.onResult(ExternalLoadingActivity.LoadResult.ERROR);
            }
        });
        activity.profileTask.execute(activity.getApplicationContext());
    }

    public final ExternalLoadingActivity activity;

}
