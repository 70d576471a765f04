package app.ui.listener;

import app.util.ToastHelper;

import com.brivoro.android.paint.tablet.ui.activity.ContentPreviewPagerActivity;

/**
 * The preview's answer to a cloud comic's page: a tap shows or hides the toolbar (through the
 * activity), and a page that can't be shown tells why.
 */
public class ComicTapHandler implements ContentPreviewPagerActivity.ComicTapListener {

    public final ContentPreviewPagerActivity activity;

    public ComicTapHandler(ContentPreviewPagerActivity activity) {
        this.activity = activity;
    }

    public void showError(String message) {
        ToastHelper.show(activity, message);
    }
}
