package app.paint.client.shared.core.model;

import android.content.Context;

import app.net.task.ApiRequestTask;
import app.net.task.SaveToDriveTask;
import app.util.FileUtils;

import app.common.text.util.StringUtils2;

import com.brivoro.android.paint.tablet.ui.activity.PaintActivity;
import com.brivoro.drive.api.json.comics.items.create.response.ComicItemsCreateResponse;
import com.brivoro.drive.api.json.resources.enums.Type;

/**
 * The answer to a new page made from a draft (the draft import dialog's choice, a file in the
 * app's files): the draft becomes the page's first version, saved to the drive as a comic page
 * is, then the pages are listed again.
 */
public class ComicItemCreateCallback implements ApiRequestTask.ResponseCallback<ComicItemsCreateResponse>,
        SaveToDriveTask.SaveCallback {

    public final ComicItemsPresenter presenter;
    public final Context context;
    public final String draftName;
    public SaveToDriveTask saveTask;

    public ComicItemCreateCallback(ComicItemsPresenter presenter, Context context, String draftName) {
        this.presenter = presenter;
        this.context = context;
        this.draftName = draftName;
    }

    @Override
    public void onSuccess(ComicItemsCreateResponse response) {
        String tmpFolder = StringUtils2.buildFilesDirPath(context, new StringBuilder(), "/tmp", "/");
        FileUtils.ensureDirectory(tmpFolder);
        // The engine opens the draft; the save writes it to tmp.mdp, so the draft stays as it is.
        PaintActivity.nOpenMDP(context.getFilesDir() + "/" + draftName);
        saveTask = new SaveToDriveTask(this);
        saveTask.execute(context, "tmp.mdp", presenter.comicId, response.getBody().getId(), null, Type.COMIC,
                tmpFolder, true);
    }

    /** The draft was saved as the page's version. */
    @Override
    public void onSuccess(Long versionNumber) {
        presenter.refresh(context);
    }

    @Override
    public void onFailure(String errorMessage) {
        presenter.fail(errorMessage);
    }
}
