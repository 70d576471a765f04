package app.paint.mobile.tablet.core.ui.activity;

import android.view.View;

import com.brivoro.android.paint.tablet.ui.activity.UrlSchemeActivity;

/** The URL scheme screen's close button, shown once a download result is on screen: closes it. */
public class CloseButtonClickListener implements View.OnClickListener {

    public final UrlSchemeActivity activity;

    public CloseButtonClickListener(UrlSchemeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
