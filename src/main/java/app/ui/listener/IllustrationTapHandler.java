package app.ui.listener;

import app.util.ToastHelper;

import com.brivoro.android.paint.tablet.ui.activity.ContentPreviewPagerActivity;

/**
 * The preview's answer to a cloud illustration's page: a tap shows or hides the toolbar (through
 * the activity), and a page that can't be shown tells why.
 */
public class IllustrationTapHandler implements ContentPreviewPagerActivity.IllustrationTapListener {

    public final ContentPreviewPagerActivity activity;

    public IllustrationTapHandler(ContentPreviewPagerActivity activity) {
        this.activity = activity;
    }

    public void showError(String message) {
        ToastHelper.show(activity, message);
    }
}
