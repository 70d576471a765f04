package app.cloud.listener;

import android.Manifest;
import android.app.Activity;
import android.app.Fragment;
import android.content.Intent;
import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;

import app.dialog.DraftExportDialog;
import app.util.FileUtils;

import com.brivoro.android.paint.tablet.ui.activity.ImportListActivity;
import com.simpledraw.tool.R;

/**
 * The gallery toolbar's items: "Export images" opens the export dialog of the local tab's drafts
 * (after the storage permission, whose grant the local tab answers under 768); "Import from the
 * device" opens the import list of the device storage folder.
 */
public class GalleryMenuClickListener implements Toolbar.OnMenuItemClickListener {

    public final ArtworkListFragment fragment;

    public GalleryMenuClickListener(ArtworkListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        Activity activity = fragment.getActivity();
        if (activity == null) {
            return false;
        }
        if (item.getItemId() == R.id.menu_import_device_storage) {
            activity.startActivity(new Intent(activity, ImportListActivity.class));
            return true;
        }
        for (Fragment page : fragment.getChildFragmentManager().getFragments()) {
            if (page instanceof DraftListFragment) {
                if (FileUtils.hasStoragePermission(activity)) {
                    new DraftExportDialog().show(page.getFragmentManager(), null);
                } else {
                    page.requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 768);
                }
                return true;
            }
        }
        return false;
    }
}
