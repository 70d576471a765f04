package app.ui.listener;

import com.brivoro.android.paint.tablet.ui.activity.ContentPreviewPagerActivity;

/**
 * The preview's answer to a tap on a local file's page: the adapter reaches the activity through
 * it to show or hide the toolbar.
 */
public class FileTapHandler implements ContentPreviewPagerActivity.FileTapListener {

    public final ContentPreviewPagerActivity activity;

    public FileTapHandler(ContentPreviewPagerActivity activity) {
        this.activity = activity;
    }
}
