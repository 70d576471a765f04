package app.cloud.listener;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import app.api.state.ExportState;
import app.util.FileUtils;

import com.brivoro.android.paint.tablet.ui.activity.PaintActivity;
import com.brivoro.android.paint.tablet.ui.fragment.SdStorageFragment;
import com.brivoro.drive.api.json.resources.enums.Type;

import java.io.File;

/**
 * A tap in the device storage tab's list: a folder is opened; an artwork is handed back in the
 * gallery's pick mode (through ExportState, gallery tab 3) or else opened in the paint screen,
 * saved in that same folder. The blank row at the end of the list does nothing.
 */
public class SdStorageFileItemClickListener implements AdapterView.OnItemClickListener {

    public final SdStorageFragment fragment;

    public SdStorageFileItemClickListener(SdStorageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (fragment.getActivity() == null || position >= fragment.fileAdapter.getCount()) {
            return;
        }
        open(fragment, fragment.fileAdapter.getItem(position));
    }

    public static void open(SdStorageFragment fragment, File file) {
        Activity activity = fragment.getActivity();
        if (file == null || activity == null) {
            return;
        }
        if (file.isDirectory()) {
            fragment.loadDirectory(file.getPath() + "/");
            return;
        }
        String dir = file.getParent() + "/";
        if (fragment.isFromArtworkList()) {
            ExportState state = ExportState.instance;
            state.presetInputType = 3;
            state.filePath = file.getPath();
            Intent intent = new Intent();
            intent.putExtra("result_gallery_tab_index", 3);
            activity.setResult(Activity.RESULT_OK, intent);
            activity.finish();
            return;
        }
        FileUtils.putStringPref(activity.getApplicationContext(), "pref_external_storage_last_time", dir);
        fragment.startActivityForResult(PaintActivity.createIntentInDirectory(activity, file.getName(), true,
                null, null, Type.ILLUSTRATION, 0, 0, 0, dir), 400);
    }
}
