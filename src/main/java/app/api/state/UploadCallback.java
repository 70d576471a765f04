package app.api.state;

import android.content.Context;

import app.net.task.ApiRequestTask;
import app.net.task.SaveToDriveTask;

import com.brivoro.android.paint.tablet.ui.activity.PaintActivity;
import com.brivoro.drive.api.json.illustrations.create.response.IllustrationsCreateResponse;
import com.brivoro.drive.api.json.resources.enums.Type;

/**
 * Handles the answer to "make a new illustration from a draft": once the illustration exists, the
 * file (filePath: a draft's name in the app's files folder, or a full path) is opened and saved
 * to it as its first version; then the list screen is told the new id, or the error.
 */
public class UploadCallback implements ApiRequestTask.ResponseCallback<IllustrationsCreateResponse> {

    public final IllustrationRepository repository;
    public final Context context;
    public final String filePath;

    public UploadCallback(IllustrationRepository repository, Context context, String filePath) {
        this.repository = repository;
        this.context = context;
        this.filePath = filePath;
    }

    @Override
    public void onSuccess(IllustrationsCreateResponse response) {
        final Long id = response.getBody().getId();
        String tmpFolderPath = context.getFilesDir().toString() + "/tmp/";
        new java.io.File(tmpFolderPath).mkdirs();
        PaintActivity.nSetTmpFolder(tmpFolderPath);
        // A draft is named by its file name in the app's files folder; other files by their path.
        PaintActivity.nOpenMDP(filePath.startsWith("/") ? filePath : context.getFilesDir() + "/" + filePath);
        SaveToDriveTask saveTask = new SaveToDriveTask(new SaveToDriveTask.SaveCallback() {
            @Override
            public void onSuccess(Long versionNumber) {
                if (repository.listener != null) {
                    repository.listener.onIllustrationCreated(id);
                }
            }

            @Override
            public void onFailure(String errorMessage) {
                if (repository.listener != null) {
                    repository.listener.onLoadFailed(errorMessage);
                }
            }
        });
        saveTask.execute(context, "tmp.mdp", id, null, null, Type.ILLUSTRATION, tmpFolderPath, true);
    }

    @Override
    public void onFailure(String errorMessage) {
        if (repository.listener != null) {
            repository.listener.onLoadFailed(errorMessage);
        }
    }
}
