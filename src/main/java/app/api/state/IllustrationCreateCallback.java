/*
 * Handles the server's reply to creating an illustration. A failure goes to the controller's
 * listener. A success writes the current canvas to a temporary MDP file and tags the native
 * painter with the new illustration id. It then records that id on the controller's artwork and
 * starts a SaveToDriveTask that uploads the file.
 */
package app.api.state;

import android.content.Context;

import app.cloud.listener.ArtworkErrorView;

import app.net.task.ApiRequestTask;
import app.net.task.SaveToDriveTask;

import com.brivoro.android.paint.tablet.ui.activity.PaintActivity;
import com.brivoro.drive.api.json.illustrations.create.response.IllustrationsCreateResponse;
import com.brivoro.drive.api.json.resources.enums.Permission;
import com.brivoro.drive.api.json.resources.enums.Type;

/**
 * イラストのレスポンス処理
 */
public class IllustrationCreateCallback implements ApiRequestTask.ResponseCallback {

    public final AppSession controller;
    public final Context context;

    /**
     * @param controller コントローラ
     * @param context Context
     */
    public IllustrationCreateCallback(AppSession controller, Context context) {
        this.controller = controller;
        this.context = context;
    }

    @Override
    public void onFailure(String message) {
        // With no listener the failure message is dropped, and the listener must be an
        // ArtworkErrorView or the cast throws.
        if (controller.listener != null) {
            ((ArtworkErrorView) controller.listener).showError(message);
        }
    }

    @Override
    public void onSuccess(Object result) {
        IllustrationsCreateResponse response = (IllustrationsCreateResponse) result;

        controller.saveTask = new SaveToDriveTask(new IllustrationCreateSaveCallback(this));
        // For example, a files dir of /x/files gives /x/files/tmp/, so the MDP below is written to
        // /x/files/tmp/tmp.mdp.
        String tmpFolderPath = context.getFilesDir().toString() + "/tmp/";
        PaintActivity.nSetTmpFolder(tmpFolderPath);
        // The file is written before the save task is executed, since that task is only given the
        // name tmp.mdp and the folder.
        PaintActivity.nSaveMDP(tmpFolderPath + "tmp.mdp");
        PaintActivity.nSetArtworkInfo(Type.ILLUSTRATION.toString(),
                response.getBody().getId().intValue(),
                response.getBody().getId().intValue(), -1, -1);

        controller.artwork.artworkId = response.getBody().getId();
        controller.saveTask.execute(context, "tmp.mdp", response.getBody().getId(),
                null,
                null,
                Type.ILLUSTRATION,
                tmpFolderPath,
                controller.artwork.hasPermission(Permission.MODERATOR)
        );
    }
}
