/*
 * Logs the logo tap through AnalyticsLogger, then opens the site address from the string resources
 * through UrlOpener.
 */
package lib.paint.app.core.impl.ui.listener;

import android.view.View;

import app.util.AnalyticsLogger;
import app.util.UrlOpener;

import com.brivoro.android.paint.tablet.ui.activity.ArtworkPostActivity;
import com.simpledraw.tool.R;

/**
 * The site's logo: opens the site in the browser.
 */
public class LogoClickListener implements View.OnClickListener {

    public final ArtworkPostActivity activity;

    public LogoClickListener(ArtworkPostActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The tap is logged before the page is opened, so it is counted whatever the opening does.
        AnalyticsLogger.sendBrivoRoLogoClick();
        UrlOpener.openUrl(activity, activity.getString(R.string.post_site_url));
    }
}
