package app.paint.android.base.core.ui.activity;

import android.view.View;

import app.net.task.ApiClient;
import app.util.AnalyticsLogger;
import app.util.UrlOpener;

import com.brivoro.android.paint.tablet.ui.activity.CreatorInfoActivity;
import com.simpledraw.tool.R;

/**
 * The browser item of a creator's page: opens the creator's page on the web site (the host of
 * the API URL setting).
 */
public class CreatorInfoWebBrowserClickListener implements View.OnClickListener {

    public final CreatorInfoActivity activity;

    public CreatorInfoWebBrowserClickListener(CreatorInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        AnalyticsLogger.sendCreatorWebClick();
        String url = ApiClient.getApiUrl(activity) + activity.getString(R.string.web_creator_page, activity.userId);
        UrlOpener.openUrl(activity, url);
    }
}
