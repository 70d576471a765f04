package app.api.state;

import android.content.Context;

import app.model.PublishStatus;
import app.net.task.IllustrationUploadTask;
import app.net.task.UploadStatusTask;

import com.simpledraw.tool.R;

/**
 * Posts an illustration file to the site for the post screen. The file is uploaded and published
 * (IllustrationUploadTask); then the upload's status is read once more (UploadStatusTask), and
 * when the site kept the file the post is finished (ExportState.publish). The state's export
 * dialog hears how it went.
 */
public class MdbnExporter implements IllustrationUploadTask.UploadCallback {

    public final Context context;
    public final ExportState state;

    public MdbnExporter(Context context, ExportState state) {
        this.context = context;
        this.state = state;
    }

    /**
     * Uploads the file dir + fileName (dir ends with a separator) as an illustration with the
     * state's form, entered in the contest contestMasterCode, or in none when it is null.
     */
    public void export(String dir, String fileName, String contestMasterCode) {
        new IllustrationUploadTask(this).execute(context, fileName, dir, contestMasterCode);
    }

    /**
     * The upload ended: published as contentId from the upload contentUploadId, or turned down by
     * the site with status (the ids are null then).
     */
    public void onUploadFinished(String contentId, String contentUploadId, PublishStatus status) {
        if (status != null || contentId == null) {
            if (state.exportDialog != null) {
                state.exportDialog.showError(context.getString(R.string.message_post_rejected));
            }
            return;
        }
        new UploadListener(this, contentId).checkStatus(contentUploadId);
    }

    /** The published content contentId, waiting for its upload's last status. */
    public static class UploadListener {

        public final MdbnExporter exporter;
        public final String contentId;

        public UploadListener(MdbnExporter exporter, String contentId) {
            this.exporter = exporter;
            this.contentId = contentId;
        }

        /** Reads the status of the upload uploadId; StatusListener gets it. */
        public void checkStatus(String uploadId) {
            new UploadStatusTask(new StatusListener(this)).execute(exporter.context, uploadId);
        }

        /** Where UploadStatusTask reports the status (see its onPostExecute). */
        public static class StatusListener implements UploadStatusTask.UploadStatusCallback {

            public final UploadListener uploadListener;

            public StatusListener(UploadListener uploadListener) {
                this.uploadListener = uploadListener;
            }
        }
    }
}
