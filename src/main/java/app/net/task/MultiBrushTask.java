package app.net.task;

import android.content.Context;

import app.util.FileUtils;

import com.brivoro.android.paint.tablet.ui.activity.PaintActivity;
import com.simpledraw.tool.R;

/**
 * Saves the current canvas as the picture of a multi brush: files/mdp_brush/b(time).mdp. The
 * parameter is the Context; the result is the new file's name, or null with errorMessage set.
 */
public class MultiBrushTask extends FileResultTask {

    public MultiBrushTask(ResultListener listener) {
        super(listener);
    }

    @Override
    public String doInBackground(Object... params) {
        Context context = (Context) params[0];
        String dir = context.getFilesDir().toString() + "/mdp_brush/";
        String fileName = "b" + System.currentTimeMillis() + ".mdp";
        if (!FileUtils.ensureDirectory(dir)
                || !PaintActivity.nSaveMDP(dir + fileName)
                || !FileUtils.isSavedFileValid(dir, fileName)) {
            errorMessage = context.getString(R.string.message_warning_cannot_save_in_device);
            return null;
        }
        return fileName;
    }
}
