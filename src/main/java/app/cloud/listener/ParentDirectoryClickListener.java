package app.cloud.listener;

import android.view.View;

import com.brivoro.android.paint.tablet.ui.fragment.CloudStorageFragment;

/**
 * The other cloud storage tab's "up" button: lists the parent folder.
 */
public class ParentDirectoryClickListener implements View.OnClickListener {

    public final CloudStorageFragment fragment;

    public ParentDirectoryClickListener(CloudStorageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        if (fragment.getActivity() == null) {
            return;
        }
        String path = fragment.currentPath;
        if (fragment.cloudClient == null || path == null || path.isEmpty()) {
            return;
        }
        // "/a/b" goes to "/a", "/a" to the root "".
        int slash = path.lastIndexOf("/");
        CloudStorageFragment.setCurrentPath(fragment, slash > 0 ? path.substring(0, slash) : "");
        fragment.reloadFileList();
    }
}
