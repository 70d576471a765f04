package app.paint.tablet.main.core.ui.listener;

import android.content.Intent;
import android.view.View;

import app.net.task.ApiClient;

import com.brivoro.android.paint.tablet.ui.activity.MdbnLibraryPageDetailActivity;
import com.brivoro.android.paint.tablet.ui.activity.WelcomeActivity;

/**
 * The library page's download button: downloads the page's MDP file. A page that needs a login
 * asks for one first; the screen's onActivityResult (request code 256) resumes the download of
 * the page kept in pendingPage once the user is logged in.
 */
public class DownloadListener implements View.OnClickListener {

    public final MdbnLibraryPageDetailActivity activity;

    public DownloadListener(MdbnLibraryPageDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.page.isRequireLoggedIn() && !ApiClient.isLoggedIn(activity)) {
            activity.pendingPage = activity.page;
            activity.startActivityForResult(new Intent(activity, WelcomeActivity.class), 256);
            return;
        }
        activity.downloadMdp();
    }
}
