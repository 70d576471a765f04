/*
 * On a click, opens the guideline address from the string resources through UrlOpener, with the
 * post screen as context; the form and ExportState are left as they are.
 */
package lib.paint.app.core.impl.ui.listener;

import android.view.View;

import app.util.UrlOpener;

import com.brivoro.android.paint.tablet.ui.activity.ArtworkPostActivity;
import com.simpledraw.tool.R;

/**
 * Opens the posting guideline in the browser.
 */
public class GuidelineClickListener implements View.OnClickListener {

    public final ArtworkPostActivity activity;

    public GuidelineClickListener(ArtworkPostActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        UrlOpener.openUrl(activity, activity.getString(R.string.post_guideline_url));
    }
}
