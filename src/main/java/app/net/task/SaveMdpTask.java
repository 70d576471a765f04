/*
 * Saves the drawing to an .mdp file on a worker thread and reports the saved name to a
 * SaveListener. The special name "cash.mdp" is saved under its own name without a thumbnail. Any
 * other name is saved under a newly built name. After that kind of save, the old file and any cash
 * file are deleted, and a download-history preference that pointed at the old path is updated. An
 * empty result means failure, and errorMessage then holds the reason.
 */
package app.net.task;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.preference.PreferenceManager;

import com.brivoro.android.paint.tablet.ui.activity.PaintActivity;
import com.simpledraw.tool.R;

import app.util.FileUtils;
import app.common.text.util.StringUtils2;

import java.io.File;
import java.util.Map;

import org.apache.commons.lang.StringUtils;

public class SaveMdpTask extends AsyncTask<Object, Integer, Object> {

    public String errorMessage;
    public SaveListener listener;

    public SaveMdpTask(SaveListener listener) {
        super();
        this.listener = listener;
    }

    @Override
    public Object doInBackground(Object... objects) {

        Context context = (Context)objects[0];
        // Stays true except for "cash.mdp", whose save skips the thumbnail.
        boolean needsThumbnail = true;
        final String mdpFileName = (String)objects[1];
        final String mdpDir = (String)objects[2];
        String fileName;

        // Any name other than "cash.mdp" is saved under a newly built name ending in ".mdp", not
        // the name passed in.
        if (!("cash.mdp".equals(mdpFileName))) {
            fileName = StringUtils2.appendAndBuild(new StringBuilder(), ".mdp");
        } else {
            needsThumbnail = false;
            fileName = mdpFileName;
        }

        PaintActivity.nSetTmpFolder(mdpDir);
        // mdpDir must end with a separator since it is concatenated directly with the file name.
        if (!PaintActivity.nSaveMDPWithOption(mdpDir + fileName, needsThumbnail)) {
            this.errorMessage = context.getString(R.string.message_warning_cannot_save_in_device);
        } else if (!FileUtils.isSavedFileValid(mdpDir + fileName)) {
            this.errorMessage = context.getString(R.string.message_warning_cannot_save_in_device);
        } else {
            // The saved file must also exist at the expected place, otherwise the save is reported
            // as failed.
            if (StringUtils2.fileExists(mdpDir, fileName)) {
                String tmpDir = StringUtils2.buildFilesDirPath(context, new StringBuilder(), "/tmp", "/");
                if (!("cash.mdp".equals(mdpFileName))) {
                    // The old file is deleted only after the new one is confirmed.
                    if (StringUtils2.fileExists(mdpDir, mdpFileName)) {
                        FileUtils.deleteFile(context, mdpFileName);
                    }
                    if (StringUtils2.fileExists(tmpDir, "cash.mdp")) {
                        FileUtils.deleteCashFile(context);
                    }
                    // 保存先が変わったファイルを指すダウンロード履歴を新しいパスに更新する
                    SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
                    // Only keys with the download-history prefix are checked; the first entry
                    // whose path equals the old file's path is rewritten and the method returns,
                    // so at most one entry is updated.
                    for (Map.Entry entry : preferences.getAll().entrySet()) {
                        String key = (String) entry.getKey();
                        if (!key.startsWith("MdbnLibraryLastDownloadMdp_")) {
                            continue;
                        }
                        String path = preferences.getString(key, "");
                        File oldFile = new File(mdpDir, mdpFileName);
                        File newFile = new File(mdpDir, fileName);
                        if (path.equals(oldFile.getPath())) {
                            preferences.edit().putString(key, newFile.getPath()).apply();
                            return fileName;
                        }
                    }
                    return fileName;
                }
                // For "cash.mdp" the name is returned unchanged, with no deletions and no
                // preference updates.
                return fileName;
            }
            this.errorMessage = context.getString(R.string.message_warning_cannot_save_in_device);
        }

        return "";
    }

    @Override
    public void onCancelled() {
        listener = null;
        super.onCancelled();
    }

    @Override
    public void onPostExecute(Object result) {
        String fileName = (String)result;

        if (listener != null) {
            if (!StringUtils.isEmpty(fileName)) {
                // The listener receives the bare file name, not a full path, even though the
                // parameter is named mdpFilePath.
                listener.onSuccess(fileName);
            } else {
                listener.onFailure(errorMessage);
            }
        }
    }

    public interface SaveListener {

        void onSuccess(String mdpFilePath);

        void onFailure(String errorMessage);

    }
}
