package lib.paint.app.core.impl.ui.listener;

import android.view.View;

import app.util.UrlOpener;

import com.brivoro.android.paint.tablet.ui.activity.ArtworkPostActivity;
import com.simpledraw.tool.R;

/**
 * Posting to the partner publisher: opens its submission page in the browser.
 */
public class PartnerPostClickListener implements View.OnClickListener {

    public final ArtworkPostActivity activity;

    public PartnerPostClickListener(ArtworkPostActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        UrlOpener.openUrl(activity, activity.getString(R.string.partner_post_url));
    }
}
