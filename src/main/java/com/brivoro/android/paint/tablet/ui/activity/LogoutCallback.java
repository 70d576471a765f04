/*
 * Final step of the external-content chain, receiving the profile-load result. On ERROR it clears
 * the stored "token" preference and shows the logged-out message. In every case it then opens the
 * shared content.
 */
package com.brivoro.android.paint.tablet.ui.activity;

import app.util.FileUtils;

import com.simpledraw.tool.R;

public class LogoutCallback implements ExternalLoadingActivity.ResultCallback {

    public LogoutCallback(final NetworkCheckCallback callback) {
        networkCheckCallback = callback;
    }

    @Override
    public void onResult(ExternalLoadingActivity.LoadResult result) {
        // Only ERROR is handled here, and SUCCESS goes straight to opening the content.
        if (result == ExternalLoadingActivity.LoadResult.ERROR) {
            // ログイン後、プロフィールURL取得のみに失敗した場合のケア
            FileUtils.putStringPref(networkCheckCallback.activity.getApplicationContext(), "token", "");

            ExternalLoadingActivity.showMessage(networkCheckCallback.activity, R.string.message_complete_logout);
        }

        // コンテンツを開く
        ExternalLoadingActivity.openContent(networkCheckCallback.activity);
    }

    public final NetworkCheckCallback networkCheckCallback;

}
