package lib.paint.app.core.impl.ui.listener;

import app.api.state.ExportKind;
import app.api.state.ExportState;
import app.net.task.ComicsPublisher;

import com.brivoro.android.paint.tablet.ui.activity.ArtworkPostActivity;

/**
 * The result of publishing the comic picked in the artwork list: the "posted" page, or the
 * message why not.
 */
public class SubmitCallback implements ComicsPublisher.PublishCallback {

    public final ArtworkPostActivity activity;

    public SubmitCallback(ArtworkPostActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(String message) {
        ExportState.ExportListener dialog = ExportState.instance.exportDialog;
        if (dialog != null) {
            dialog.showError(message);
        }
    }

    @Override
    public void onPublished(String url, String contentId) {
        ExportState.publish(ExportState.instance, activity, ExportKind.COMIC, contentId);
    }
}
