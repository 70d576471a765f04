/*
 * Passes the progress and outcome of an image save task to the DraftExportDialog that started it,
 * updating and then dismissing that dialog's progress dialog. On success it marks the fragment as
 * saved, then opens the saved files or shows a completion toast, as openOnSuccess chose at
 * construction. On failure it shows the task's message.
 */
package app.dialog;

import android.net.Uri;
import android.widget.Toast;

import app.net.task.ImageSaveTask;
import app.util.UrlOpener;

import com.simpledraw.tool.R;

import java.util.ArrayList;

/**
 * callback class for the image save task
 */

public class DownloadResultCallback implements ImageSaveTask.SaveCallback {

    public final DraftExportDialog fragment;
    public final boolean           openOnSuccess;

    public DownloadResultCallback(DraftExportDialog fragment, boolean openOnSuccess) {
        this.fragment = fragment;
        this.openOnSuccess = openOnSuccess;
    }

    @Override
    public void onProgress(String value) {
        fragment.progressDialog.setMessage(value);
    }

    @Override
    public void onComplete(Boolean isNoAdvertising, ArrayList<Uri> filePaths) {
        fragment.progressDialog.dismiss();

        // Set on every success, before either the open or the toast path runs.
        fragment.saved = true;

        // open the saved files if openOnSuccess is true, otherwise just a toast.
        if (openOnSuccess) {
            UrlOpener.open(fragment.getActivity(), filePaths);
        } else {
            Toast.makeText(
                    fragment.getActivity().getApplicationContext(),
                    R.string.message_finished_processing,
                    Toast.LENGTH_LONG)
                    .show();
        }
    }

    @Override
    public void onFailure(String message) {
        fragment.progressDialog.dismiss();
        // show an error message
        Toast.makeText(fragment.getActivity(), message, Toast.LENGTH_LONG).show();
    }
}
