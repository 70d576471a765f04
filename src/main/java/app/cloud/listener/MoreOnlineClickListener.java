/*
 * Logs the analytics click event first, then starts the content list activity with a freshly built
 * IllustrationParameter. No filters are set on it beforehand, so the list opens with the
 * parameter's defaults.
 */
package app.cloud.listener;

import android.view.View;

import app.util.AnalyticsLogger;

import com.brivoro.android.paint.tablet.model.IllustrationParameter;
import com.brivoro.android.paint.tablet.ui.activity.ContentListActivity;
import com.brivoro.android.paint.tablet.ui.fragment.HomeFragment;

/**
 * "More online": opens the list of published works.
 */
public class MoreOnlineClickListener implements View.OnClickListener {

    public final HomeFragment fragment;

    public MoreOnlineClickListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        AnalyticsLogger.sendContentsWebClick();
        fragment.startActivity(ContentListActivity.createIntent(fragment.getActivity(), new IllustrationParameter()));
    }
}
