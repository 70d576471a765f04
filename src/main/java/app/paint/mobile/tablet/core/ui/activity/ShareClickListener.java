/*
 * Reads the work at the pager's current index from the activity's shared contents list and hands
 * one text, the optional title followed by the URL, to UrlOpener.shareText, logging the click
 * first.
 */
package app.paint.mobile.tablet.core.ui.activity;

import android.text.TextUtils;
import android.view.View;

import app.util.AnalyticsLogger;
import app.util.UrlOpener;

import com.brivoro.android.paint.tablet.model.indevice.Content;
import com.brivoro.android.paint.tablet.ui.activity.UserContentPagerActivity;

/**
 * The preview pager's share button: offers the shown work's title and page to other apps.
 */
public class ShareClickListener implements View.OnClickListener {

    public final UserContentPagerActivity activity;

    public ShareClickListener(UserContentPagerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Content content = activity.contents.get(activity.pageIndex);
        // A work with no URL shares nothing and logs no click.
        if (TextUtils.isEmpty(content.getUrl())) {
            return;
        }
        AnalyticsLogger.sendContentsShareClick();
        // The title gets a trailing space as separator, so title "Cat" and URL u give "Cat u"; an
        // empty title gives just the URL.
        String title = TextUtils.isEmpty(content.getTitle()) ? "" : content.getTitle() + " ";
        UrlOpener.shareText(activity, title + content.getUrl());
    }
}
