package app.paint.main.common.core.ui.listener;

import android.app.Activity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import app.common.text.util.StringUtils2;
import app.util.FileUtils;

import com.brivoro.android.paint.tablet.ui.activity.ImportListActivity;
import com.simpledraw.tool.R;

import org.apache.commons.lang.StringUtils;

/**
 * A tap on an artwork of the import list: the artwork (an .mdp file in the device storage
 * folder) is copied into the app's storage under a new name, where the gallery's local tab lists
 * it, and the list closes. A file that can't be copied is reported and the list stays.
 */
public class ImportItemClickListener implements AdapterView.OnItemClickListener {

    public final ImportListActivity activity;

    public ImportItemClickListener(ImportListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        String name = activity.fileAdapter.getItem(position);
        String result = FileUtils.copyFile(FileUtils.getExportDirectoryPath(),
                activity.getFilesDir().toString() + "/", name,
                StringUtils2.appendAndBuild(new StringBuilder(), ".mdp"));
        if (StringUtils.isEmpty(result)) {
            Toast.makeText(activity, R.string.message_warning_cannot_save_in_device, Toast.LENGTH_SHORT).show();
            return;
        }
        Toast.makeText(activity, R.string.message_import_complete, Toast.LENGTH_SHORT).show();
        activity.setResult(Activity.RESULT_OK);
        activity.finish();
    }
}
