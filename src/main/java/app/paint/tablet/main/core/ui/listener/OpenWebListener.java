package app.paint.tablet.main.core.ui.listener;

import android.view.View;

import app.util.UrlOpener;

import com.brivoro.android.paint.tablet.ui.activity.MdbnLibraryPageDetailActivity;

/**
 * The library page's web button: opens the page's document on the web.
 */
public class OpenWebListener implements View.OnClickListener {

    public final MdbnLibraryPageDetailActivity activity;

    public OpenWebListener(MdbnLibraryPageDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        UrlOpener.openUrl(activity, activity.page.getDocumentPublicUrl());
    }
}
