package app.paint.mobile.tablet.core.ui.activity;

import android.text.TextUtils;
import android.view.View;

import app.util.AnalyticsLogger;
import app.util.UrlOpener;

import com.brivoro.android.paint.tablet.model.indevice.Content;
import com.brivoro.android.paint.tablet.ui.activity.UserContentPagerActivity;

/**
 * The preview pager's browser button: opens the shown work's page on the web, with the same
 * suffix a work in the lists opens with.
 */
public class BrowserClickListener implements View.OnClickListener {

    public final UserContentPagerActivity activity;

    public BrowserClickListener(UserContentPagerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Content content = activity.contents.get(activity.pageIndex);
        if (TextUtils.isEmpty(content.getUrl())) {
            return;
        }
        AnalyticsLogger.sendContentsWebClick();
        UrlOpener.openUrl(activity, content.getUrl() + "?mdp_Android");
    }
}
