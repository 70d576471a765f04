package app.net.task;

import android.content.Context;

import app.util.FileUtils;

import com.brivoro.android.paint.tablet.ui.activity.PaintActivity;
import com.simpledraw.tool.R;

/**
 * Opens the backup copy (cash.mdp) onto the canvas in the background. The parameters are the
 * Context, the file name and its folder (ending with a separator); the result is the file name,
 * or null with errorMessage set.
 */
public class CashFileTask extends FileResultTask {

    public CashFileTask(ResultListener listener) {
        super(listener);
    }

    @Override
    public String doInBackground(Object... params) {
        Context context = (Context) params[0];
        String fileName = (String) params[1];
        String dir = (String) params[2];
        if (!FileUtils.isSavedFileValid(dir, fileName)) {
            errorMessage = context.getString(R.string.message_cannot_get_data);
            return null;
        }
        PaintActivity.nSetTmpFolder(dir);
        PaintActivity.nOpenMDP(dir + fileName);
        return fileName;
    }
}
