/*
 * Receives a folder listing for the cloud browser screen. It keeps directories and .mdp files,
 * sorts them by full path and replaces the fragment adapter's contents, then switches the view
 * animator to child 1 and stops the refresh spinner. Failures go to auth recovery when the error
 * carries a recovery intent, and otherwise to the fragment's callback. Both methods do nothing
 * once the controller is inactive, and both require the view to be a
 * CloudStorageFragment.ControllerCallback.
 */
package app.cloud.service;

import com.google.api.client.googleapis.extensions.android.gms.auth.UserRecoverableAuthIOException;
import com.brivoro.android.paint.tablet.ui.fragment.CloudStorageFragment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * クラウドストレージのファイルリスト取得のコールバック
 */
public class FileListCallback implements CloudStorage.ListCallback {
    public final CloudStorageController controller;
    public final CloudStorageController.FragmentCallback view;

    /**
     * 初期化を行う
     *
     * @param callback コールバック
     */
    public FileListCallback(CloudStorageController controller, CloudStorageController.FragmentCallback callback) {
        this.controller = controller;
        this.view = callback;
    }

    @Override
    public void onSuccess(List<CloudFile> items) {
        if (!controller.active) {
            return;
        }

        ArrayList<CloudFile> supportedItems = new ArrayList<>();
        for (CloudFile item : items) {
            // Only folders and names ending in .mdp are kept.
            if (item.isDirectory || item.name.endsWith(".mdp")) {
                supportedItems.add(item);
            }
        }

        // The sort uses String.compareTo on the full path, which is case-sensitive (so "B.mdp"
        // precedes "a.mdp") and interleaves folders with files.
        Collections.sort(supportedItems, new Comparator<Object>() {
            @Override
            public int compare(Object o1, Object o2) {
                CloudFile l = (CloudFile) o1;
                CloudFile r = (CloudFile) o2;
                return l.path.compareTo(r.path);
            }
        });

        // 取得したリストをフラグメントに反映する
        CloudStorageFragment.ControllerCallback fragmentCallback = (CloudStorageFragment.ControllerCallback) view;
        // Clearing first replaces the previous listing instead of appending to it.
        fragmentCallback.fragment.fileAdapter.clear();
        fragmentCallback.fragment.fileAdapter.addAll(supportedItems);
        fragmentCallback.fragment.mViewAnimator.setDisplayedChild(1);
        fragmentCallback.fragment.mSwipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public void onFailure(Throwable throwable) {
        if (!controller.active) {
            return;
        }

        if (throwable instanceof UserRecoverableAuthIOException) {
            view.startAuthRecovery(((UserRecoverableAuthIOException) throwable).getIntent());
        } else {
            ((CloudStorageFragment.ControllerCallback) view).onFailure(throwable);
        }
    }
}
