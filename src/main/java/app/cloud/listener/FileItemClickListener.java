package app.cloud.listener;

import android.view.View;
import android.widget.AdapterView;

import app.cloud.service.CloudFile;

import com.brivoro.android.paint.tablet.ui.fragment.CloudStorageFragment;

/**
 * A tap in the other cloud storage tab's list: a folder opens, an artwork is copied into the app.
 */
public class FileItemClickListener implements AdapterView.OnItemClickListener {

    public final CloudStorageFragment fragment;

    public FileItemClickListener(CloudStorageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (fragment.getActivity() == null || position >= fragment.fileAdapter.getCount()) {
            return;
        }
        CloudFile file = fragment.fileAdapter.getItem(position);
        if (file.isDirectory) {
            CloudStorageFragment.setCurrentPath(fragment, file.path);
            fragment.reloadFileList();
        } else {
            // An artwork is copied into the app's drafts (the gallery's first tab).
            CloudStorageFragment.downloadToPrivate(fragment, file);
        }
    }
}
