package app.cloud.listener;

import android.content.DialogInterface;

import com.brivoro.android.paint.tablet.ui.fragment.CloudStorageFragment;

/**
 * "Yes" on the unlink question: signs out of the storage service.
 */
public class CancelCollaborationListener implements DialogInterface.OnClickListener {

    public final CloudStorageFragment fragment;

    public CancelCollaborationListener(CloudStorageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (fragment.getActivity() == null || fragment.cloudClient == null) {
            return;
        }
        // Unlinks the account and goes back to "no service".
        fragment.cloudClient.storage.signOut(fragment.getActivity().getApplicationContext());
        fragment.mSpinner.setSelection(0);
    }
}
