package app.api.state;

import app.net.task.SaveToDriveTask;

import com.brivoro.drive.api.json.resources.enums.Permission;
import com.brivoro.drive.api.json.resources.enums.Type;
import com.simpledraw.tool.R;

/**
 * Ends "save as a new illustration on the cloud": once the canvas is the new illustration's first
 * version, the open artwork becomes that illustration (its working copy is files/tmp/tmp.mdp),
 * the session is stored and the screen tells it.
 */
public class IllustrationCreateSaveCallback implements SaveToDriveTask.SaveCallback {

    public final IllustrationCreateCallback owner;

    public IllustrationCreateSaveCallback(IllustrationCreateCallback owner) {
        this.owner = owner;
    }

    @Override
    public void onSuccess(Long versionNumber) {
        AppSession session = owner.controller;
        ArtworkInfo artwork = session.artwork;
        artwork.local = false;
        artwork.type = Type.ILLUSTRATION;
        artwork.workId = artwork.artworkId;
        artwork.itemId = null;
        artwork.versionNumber = versionNumber;
        artwork.permission = Permission.OWNER;
        artwork.tempFileName = "tmp.mdp";
        artwork.lastModified = System.currentTimeMillis();
        session.save(owner.context);
        if (session.listener != null) {
            session.listener.showContent();
            session.listener.showMessage(owner.context.getString(R.string.message_file_save_complete));
        }
    }

    @Override
    public void onFailure(String errorMessage) {
        if (owner.controller.listener != null) {
            owner.controller.listener.showError(errorMessage);
        }
    }
}
