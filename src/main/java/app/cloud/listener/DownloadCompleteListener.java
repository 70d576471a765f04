/*
 * Receives CloudStorageController's callbacks for one download and reports them on the cloud
 * storage fragment. Every callback except an unfinished onProgress first hides the progress
 * dialog. Requests that need the user go out from the fragment under codes 896, 1056 and 1280, so
 * the fragment's result handlers must check those same numbers.
 */
package app.cloud.listener;

import android.content.Intent;
import android.widget.Toast;

import app.cloud.service.CloudStorageController;

import com.brivoro.android.paint.tablet.ui.fragment.CloudStorageFragment;
import com.simpledraw.tool.R;

/**
 * The end of a download from the other cloud storage: the progress closes and the result is told.
 * The permission, account and sign-in requests come back through the fragment's
 * onRequestPermissionsResult / onActivityResult.
 */
public class DownloadCompleteListener implements CloudStorageController.ProgressCallback {

    public final CloudStorageFragment fragment;

    public DownloadCompleteListener(CloudStorageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onProgress(int index, int total, boolean isFinished) {
        // Intermediate steps are ignored: with total 3, index 2 returns here and index 3 closes
        // the dialog and shows the toast; a detached fragment has no context for either.
        if (fragment.getActivity() == null || index < total) {
            return;
        }
        fragment.hideProgressDialog();
        Toast.makeText(fragment.getActivity().getApplicationContext(), R.string.message_file_save_complete,
                Toast.LENGTH_SHORT).show();
    }

    @Override
    public void requestPermissions(String[] permissions) {
        fragment.hideProgressDialog();
        fragment.requestPermissions(permissions, 896);
    }

    @Override
    public void startAccountChooser(Intent intent) {
        fragment.hideProgressDialog();
        fragment.startActivityForResult(intent, 1056);
    }

    @Override
    public void startAuthRecovery(Intent intent) {
        fragment.hideProgressDialog();
        fragment.startActivityForResult(intent, 1280);
    }

    @Override
    public void onFailure(Throwable e) {
        fragment.hideProgressDialog();
        // The dialog is hidden even when the fragment is detached; only the toast needs the
        // activity.
        if (fragment.getActivity() != null) {
            Toast.makeText(fragment.getActivity().getApplicationContext(), R.string.message_download_error,
                    Toast.LENGTH_SHORT).show();
        }
    }
}
