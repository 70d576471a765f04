package app.api.state;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;

import app.cloud.listener.ArtworkErrorView;
import app.net.task.ApiRequestTask;
import app.net.task.CashFileTask;
import app.net.task.FileDownloadTask;
import app.net.task.MultiBrushTask;
import app.net.task.SaveFileTask;
import app.net.task.SaveMdpTask;
import app.net.task.SaveToDriveTask;
import app.common.text.util.StringUtils2;
import app.util.FileUtils;

import com.google.gson.Gson;
import com.brivoro.android.paint.tablet.model.ComicInfo;
import com.brivoro.android.paint.tablet.ui.activity.PaintActivity;
import com.brivoro.android.paint.tablet.ui.fragment.PaintFragment;
import com.brivoro.drive.api.json.resources.AbstractArtwork;
import com.brivoro.drive.api.json.resources.AbstractVersion;
import com.brivoro.drive.api.json.resources.enums.Permission;
import com.simpledraw.tool.R;

import org.apache.commons.lang.StringUtils;

import java.io.File;
import java.util.Map;

/**
 * The paint screen's session: the artwork open on the canvas, the tasks that load and back it up,
 * and the view (the attached paint screen) they report to. One instance lives for the process;
 * the artwork is kept as JSON under "pref_last_paint_info" so that the screen and the home
 * screen's "previous canvas" can find it again.
 */
public class AppSession {

    public static final AppSession instance = new AppSession();

    /**
     * What the session reports to. The paint screen sets an ArtworkErrorView while it is attached
     * and clears it in onDetach, so every report checks for null.
     */
    public interface ArtworkView {
        void showContent();

        void showMessage(String message);

        void showError(String message);
    }

    public ArtworkInfo artwork;
    public ArtworkView listener;

    /** The full settings of a comic created from another screen, handed to the paint screen. */
    public ComicInfo comicInfo;
    public boolean isPublished;
    public boolean sonarPenEnabled;

    public ApiRequestTask comicTask;
    public ApiRequestTask illustrationTask;
    public ApiRequestTask createTask;
    public FileDownloadTask downloadTask;
    public AsyncTask uploadTask;
    public CashFileTask cashTask;
    public MultiBrushTask importTask;
    public SaveToDriveTask saveTask;
    public SaveMdpTask backupTask;

    /**
     * Stores the artwork as JSON under "pref_last_paint_info".
     */
    public void save(Context context) {
        FileUtils.putStringPref(context, "pref_last_paint_info", new Gson().toJson(artwork));
    }

    /**
     * Writes the canvas to files/tmp/cash.mdp in the background, the copy a restart reopens.
     * When startAfterSave is set, intent is started for requestCode from the paint screen once
     * the copy is written.
     */
    public void save(final Context context, final boolean startAfterSave, final Intent intent,
                     final int requestCode) {
        String tmpDir = context.getFilesDir().toString() + "/tmp/";
        FileUtils.ensureDirectory(tmpDir);
        backupTask = new SaveMdpTask(new SaveMdpTask.SaveListener() {
            @Override
            public void onSuccess(String mdpFilePath) {
                artwork.savedTime = System.currentTimeMillis();
                save(context);
                if (listener == null) {
                    return;
                }
                PaintFragment fragment = ((ArtworkErrorView) listener).fragment;
                if (fragment.mCanvasView != null) {
                    fragment.mCanvasView.setLastSaveTime(System.currentTimeMillis());
                    PaintFragment.restoreAfterConnect(fragment);
                }
                if (startAfterSave && intent != null) {
                    fragment.startActivityForResult(intent, requestCode);
                }
            }

            @Override
            public void onFailure(String errorMessage) {
                if (listener != null) {
                    listener.showError(errorMessage);
                }
            }
        });
        backupTask.execute(context, "cash.mdp", tmpDir);
    }

    /**
     * true while the backup copy is being written.
     */
    public boolean isSaving() {
        return backupTask != null && backupTask.getStatus() == AsyncTask.Status.RUNNING;
    }

    /**
     * true while the artwork is still being loaded or sent.
     */
    public boolean isLoading() {
        return isRunning(comicTask) || isRunning(illustrationTask) || isRunning(downloadTask)
                || isRunning(uploadTask) || isRunning(cashTask) || isRunning(createTask);
    }

    public static boolean isRunning(AsyncTask task) {
        return task != null && task.getStatus() == AsyncTask.Status.RUNNING;
    }

    /**
     * Starts a blank canvas of the artwork's width x height at its dpi.
     */
    public void createNewArtwork(Context context) {
        PaintActivity.initCanvas(artwork.width, artwork.height, 2);
        FileUtils.initPaintEnvironment(context);
        PaintActivity.nSetTmpFolder(context.getFilesDir().toString() + "/tmp/");
        PaintActivity.nClearArtworkInfo();
        PaintActivity.nNew(artwork.width, artwork.height);
        PaintActivity.nSetDpi(artwork.dpi);
        artwork.restored = true;
        save(context);
        if (listener != null) {
            listener.showContent();
        }
    }

    /**
     * Opens the artwork's file onto the canvas: the working copy files/tmp/tempFileName when
     * fromTemp is set (a server artwork), otherwise the local file tempFileName in the external
     * folder or in the app's files. A .png is opened as a picture, anything else as .mdp.
     */
    public void openArtwork(Context context, boolean fromTemp) {
        String tmpDir = context.getFilesDir().toString() + "/tmp/";
        PaintActivity.initCanvas(0, 0, 2);
        FileUtils.initPaintEnvironment(context);
        PaintActivity.nSetTmpFolder(tmpDir);
        String dir;
        if (fromTemp) {
            dir = tmpDir;
        } else if (artwork.isExternal) {
            dir = artwork.externalDir;
        } else {
            dir = context.getFilesDir().toString() + "/";
        }
        String path = dir + artwork.tempFileName;
        if (StringUtils.isEmpty(artwork.tempFileName) || !new File(path).isFile()) {
            if (listener != null) {
                listener.showError(context.getString(R.string.message_file_not_found));
            }
            return;
        }
        if (path.toLowerCase().endsWith(".png")) {
            Bitmap bitmap = BitmapFactory.decodeFile(path);
            if (bitmap == null) {
                if (listener != null) {
                    listener.showError(context.getString(R.string.message_cannot_get_data));
                }
                return;
            }
            PaintActivity.nOpenBitmap(bitmap);
        } else {
            PaintActivity.nOpenMDP(path);
        }
        if (artwork.local) {
            PaintActivity.nClearArtworkInfo();
        }
        PaintActivity.nPushEmptyUndo();
        artwork.restored = true;
        save(context);
        if (listener != null) {
            listener.showContent();
        }
    }

    /**
     * Opens an artwork of the server: its details (owner, permission, lock) go into the artwork,
     * then the file of version is downloaded as the working copy files/tmp/tmp.mdp (tmp.png for a
     * reader) and opened.
     */
    public void openServerArtwork(final Context context, AbstractArtwork body, AbstractVersion version) {
        Map<String, Object> extra = body.getAdditionalProperties();
        artwork.artworkId = body.getId();
        artwork.ownerId = body.getOwnerId();
        Object permission = extra.get("requesterPermission");
        artwork.permission = permission != null ? Permission.fromValue(permission.toString()) : Permission.OWNER;
        artwork.isLocked = extra.get("lockedAt") != null;
        String url = null;
        if (version != null) {
            artwork.versionNumber = version.getVersionNumber();
            Object source = version.getAdditionalProperties().get("sourceFile");
            if (source instanceof Map && ((Map) source).get("url") != null) {
                url = ((Map) source).get("url").toString();
            } else if (version.getExportFile() != null && version.getExportFile().getUrl() != null) {
                url = version.getExportFile().getUrl().toString();
            }
        }
        if (url == null) {
            if (listener != null) {
                listener.showError(context.getString(R.string.message_cannot_get_data));
            }
            return;
        }
        downloadTask = new FileDownloadTask(new FileDownloadTask.DownloadCallback() {
            @Override
            public void onSuccess(String filename) {
                artwork.tempFileName = filename;
                openArtwork(context, true);
            }

            @Override
            public void onFailure(String errorMessage) {
                if (listener != null) {
                    listener.showError(errorMessage);
                }
            }
        });
        downloadTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, context, url,
                artwork.permission.toString());
    }

    /**
     * Saves the artwork where it belongs: a local one to its file (a new canvas gets a new name in
     * the app's files), a server one as a new version of it. With closeAfterSave the paint
     * screen closes once the save is done.
     */
    public void saveArtwork(final Context context, final boolean closeAfterSave) {
        if (artwork.local) {
            String dir = artwork.isExternal ? artwork.externalDir : context.getFilesDir().toString() + "/";
            String name = StringUtils.isEmpty(artwork.fileName)
                    ? StringUtils2.appendAndBuild(new StringBuilder(), ".mdp") : artwork.fileName;
            artwork.tempFileName = name;
            uploadTask = new SaveFileTask(new SaveFileCallback(this, context, closeAfterSave));
            uploadTask.execute(context, name, dir);
            return;
        }
        String tmpDir = context.getFilesDir().toString() + "/tmp/";
        FileUtils.ensureDirectory(tmpDir);
        uploadTask = new SaveToDriveTask(new SaveToDriveTask.SaveCallback() {
            @Override
            public void onSuccess(Long versionNumber) {
                artwork.versionNumber = versionNumber;
                artwork.lastModified = System.currentTimeMillis();
                save(context);
                if (listener == null) {
                    return;
                }
                if (closeAfterSave) {
                    ((ArtworkErrorView) listener).fragment.finishPaint();
                } else {
                    listener.showMessage(context.getString(R.string.message_file_save_complete));
                }
            }

            @Override
            public void onFailure(String errorMessage) {
                if (listener != null) {
                    listener.showError(errorMessage);
                }
            }
        });
        uploadTask.execute(context, "tmp.mdp", artwork.workId, artwork.itemId, null, artwork.type, tmpDir,
                artwork.hasPermission(Permission.MODERATOR));
    }

    /**
     * Notes that the working copy in files/tmp was rewritten.
     */
    public void updateTempFile() {
        artwork.lastModified = System.currentTimeMillis();
    }
}
