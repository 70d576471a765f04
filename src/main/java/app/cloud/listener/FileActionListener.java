package app.cloud.listener;

import app.cloud.adapter.FileListAdapter;
import app.cloud.service.CloudFile;

import com.brivoro.android.paint.tablet.ui.fragment.CloudStorageFragment;

/**
 * A row's download button in the other cloud storage tab: copies the artwork to the device
 * storage.
 */
public class FileActionListener implements FileListAdapter.FileActionListener {

    public final CloudStorageFragment fragment;

    public FileActionListener(CloudStorageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onDownloadToExternal(CloudFile file) {
        if (fragment.getActivity() == null || fragment.cloudClient == null) {
            return;
        }
        CloudStorageFragment.downloadToExternal(fragment, file);
    }
}
