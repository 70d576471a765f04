/*
 * Exports one drawing, given by its absolute path, to the shared export directory in the chosen
 * format on a background thread. Image formats are registered in MediaStore with their own mime
 * type, and a FileProvider URI of the result is kept. onPostExecute then drives the export screen
 * directly: on success it stores the URI in the export state and switches the dialog's animator to
 * its completion child, and on failure it shows errorMessage. The callback must be an
 * ExportSaveHandler whose dialog listener, when present, is an ArtworkPostExportListener.
 */
package app.net.task;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.AsyncTask;
import android.provider.MediaStore;

import androidx.core.content.FileProvider;

import app.api.state.ExportState;
import app.api.state.ExportSaveHandler;
import lib.paint.app.core.impl.ui.listener.ArtworkPostExportListener;
import app.util.FileUtils;

import com.brivoro.drive.api.json.resources.enums.ContentType;
import com.simpledraw.tool.R;

import java.io.File;

import org.apache.commons.lang.StringUtils;

public class SingleImageSaveTask extends AsyncTask<Object, String, Boolean> {

    public String errorMessage;
    public SingleSaveCallback callback;
    /**
     * Content URI of the exported file; it is set only on success and then copied into
     * host.savedUri.
     */
    public Uri uri;

    public SingleImageSaveTask(SingleSaveCallback callback) {
        this.callback = callback;
    }

    /**
     * The mime type comes from ContentType's toString. No exception thrown by the insert is caught
     * here, so any such exception propagates out of doInBackground.
     */
    public final void insertIntoMediaStore(Context context, String saveLocation, String fileName, ContentType mime) {
        File file = new File(saveLocation + fileName);
        ContentResolver resolver = context.getContentResolver();
        ContentValues values = new ContentValues();
        values.put(MediaStore.MediaColumns.TITLE, fileName);
        values.put(MediaStore.MediaColumns.DISPLAY_NAME, fileName);
        values.put(MediaStore.MediaColumns.DATE_ADDED, System.currentTimeMillis() / 1000);
        values.put(MediaStore.Images.ImageColumns.DATE_TAKEN, System.currentTimeMillis());
        values.put("mime_type", mime.toString());
        values.put(MediaStore.MediaColumns.DATA, file.getAbsolutePath());
        resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
    }

    @Override
    public Boolean doInBackground(Object[] params) {
        Context context = (Context) params[0];
        String path = (String) params[1];
        // Uses the same format codes as the batch export: 0 and 1 export PNG with the last flag
        // false or true, 2 JPEG, 3 PSD and 4 layers. Any other value exports nothing.
        int secondParam = (int) params[2];

        if (!FileUtils.isExternalStorageMounted()) {
            errorMessage = context.getString(R.string.message_externalstorage_not_found_cannot_use);
            return false;
        }

        // 保存先の外部ストレージのpath
        String externalStoragePath = FileUtils.getExportDirectoryPath();
        if (StringUtils.isEmpty(externalStoragePath)) {
            errorMessage = context.getString(R.string.message_warning_cannot_save_in_device);
            return false;
        }

        // FileUtils takes the directory and the file name separately, so the path is split:
        // "/x/y/a.mdp" gives sourcePath "/x/y/" and filename "a.mdp".
        File file = new File(path);
        String sourcePath = file.getParent() + "/";
        String filename = file.getName();
        // 保存
        String saveFileName = "";
        switch (secondParam) {
            case 0: // png

                saveFileName = FileUtils.exportPng(sourcePath, externalStoragePath, filename, false);

                if (StringUtils.isEmpty(saveFileName)) {
                    errorMessage = context.getString(R.string.message_warning_cannot_save_in_device);
                    return false;
                }

                insertIntoMediaStore(context, externalStoragePath, saveFileName, ContentType.IMAGE_PNG);

                break;
            case 1: // png
                saveFileName = FileUtils.exportPng(sourcePath, externalStoragePath, filename, true);

                if (StringUtils.isEmpty(saveFileName)) {
                    errorMessage = context.getString(R.string.message_warning_cannot_save_in_device);
                    return false;
                }

                insertIntoMediaStore(context, externalStoragePath, saveFileName, ContentType.IMAGE_PNG);

                break;
            case 2: // jpeg
                saveFileName = FileUtils.exportJpeg(sourcePath, externalStoragePath, filename, false);

                if (StringUtils.isEmpty(saveFileName)) {
                    errorMessage = context.getString(R.string.message_warning_cannot_save_in_device);
                    return false;
                }

                insertIntoMediaStore(context, externalStoragePath, saveFileName, ContentType.IMAGE_JPEG);

                break;
            case 3:
                // The file name serves as both the source name and the output name.
                saveFileName = FileUtils.exportPsd(sourcePath, externalStoragePath, filename, filename);

                if (StringUtils.isEmpty(saveFileName)) {
                    errorMessage = context.getString(R.string.message_warning_cannot_save_in_device);
                    return false;
                }

                break;
            case 4:
                saveFileName = FileUtils.exportLayers(sourcePath, externalStoragePath, filename);

                if (StringUtils.isEmpty(saveFileName)) {
                    errorMessage = context.getString(R.string.message_warning_cannot_save_in_device);
                    return false;
                }

                break;

        }

        // saveFileName is relative to the export directory, which must therefore end with a
        // separator.
        File saveFile = new File(externalStoragePath + saveFileName);
        uri = FileProvider.getUriForFile(context, "com.simpledraw.tool.fileprovider", saveFile);

        // ギャラリーに追加
        try {
            // The scan runs without a callback, and any exception from it is ignored so that it
            // cannot fail the export.
            MediaScannerConnection.scanFile(context,
                    new String[]{saveFile.getAbsolutePath()},
                    null,
                    null);
        } catch (Exception e) {
        }

        return true;
    }

    @Override
    public void onProgressUpdate(String[] texts) {
        // progress is not shown for a single file; the handler must still be set
        ExportSaveHandler handler = (ExportSaveHandler) callback;
        String text = texts[0];
        if (handler == null) {
            throw new NullPointerException();
        }
    }

    /**
     * The callback is cast to ExportSaveHandler without a check. The URI is stored in the host
     * state even when no dialog listener is attached.
     */
    @Override
    public void onPostExecute(Boolean success) {
        if (callback != null) {
            if (success != null && success) {
                Uri uri = this.uri;
                ExportState host = ((ExportSaveHandler) callback).host;
                host.savedUri = uri;
                ExportState.ExportListener listener = host.exportDialog;
                if (listener != null) {
                    // The listener must be an ArtworkPostExportListener. The host state and the
                    // dialog's displayed child are changed together here.
                    ArtworkPostExportListener resultListener = (ArtworkPostExportListener) listener;
                    ExportState.instance.displayState = 2;
                    resultListener.activity.mViewAnimator.setDisplayedChild(2);
                    resultListener.activity.mCompleteAnimationView.playAnimation();
                }
            } else {
                // On failure nothing is written to the host state, and the message is shown only
                // when a dialog listener is attached.
                String errorMessage = this.errorMessage;
                ExportState.ExportListener listener = ((ExportSaveHandler) callback).host.exportDialog;
                if (listener != null) {
                    ((ArtworkPostExportListener) listener).showError(errorMessage);
                }
            }
        }
    }

    /**
     * Has no methods; onPostExecute and onProgressUpdate require the implementation to be an
     * ExportSaveHandler.
     */
    public interface SingleSaveCallback {
    }

}
