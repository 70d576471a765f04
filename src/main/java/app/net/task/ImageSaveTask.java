/*
 * Exports a batch of drawings from the app's files directory to the shared export directory on a
 * background thread and reports "saving...i/n" progress. Params are {Context, List<String> file
 * names, int format}. Each file is exported through FileUtils, registered in MediaStore when it is
 * an image format, turned into a FileProvider URI that is added to uris, and handed to the media
 * scanner. onPostExecute passes uris to onComplete, or passes errorMessage to onFailure when
 * doInBackground returned false.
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

import app.util.FileUtils;

import com.simpledraw.tool.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang.StringUtils;

public class ImageSaveTask extends AsyncTask<Object, String, Boolean> {

    /**
     * onProgressUpdate calls this without a null check, so it must be set for as long as progress
     * is published.
     */
    public SaveCallback callback;

    /**
     * Set before each false return, and read by onPostExecute for onFailure.
     */
    public String errorMessage;

    /**
     * Created anew on each run and holds one content URI per exported file, in input order. It
     * stays null if the run stops before export begins.
     */
    public ArrayList<Uri> uris;

    public ImageSaveTask(SaveCallback callback) {
        this.callback = callback;
    }

    /**
     * Registers an exported file with MediaStore by its absolute path, with mime type image/png.
     * DATE_ADDED is in seconds and DATE_TAKEN in milliseconds: for example, 1,700,000,000,123 ms
     * gives DATE_ADDED 1,700,000,000.
     */
    public final void insertIntoMediaStore(Context context, String saveLocation, String fileName) {
        File file = new File(saveLocation + fileName);
        ContentResolver resolver = context.getContentResolver();
        ContentValues values = new ContentValues();
        values.put(MediaStore.MediaColumns.TITLE, fileName);
        values.put(MediaStore.MediaColumns.DISPLAY_NAME, fileName);
        values.put(MediaStore.MediaColumns.DATE_ADDED, System.currentTimeMillis() / 1000);
        values.put(MediaStore.Images.ImageColumns.DATE_TAKEN, System.currentTimeMillis());
        values.put("mime_type", "image/png");
        values.put(MediaStore.MediaColumns.DATA, file.getAbsolutePath());
        try {
            resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        } catch (IllegalArgumentException refused) {
            // Since Android 11 the media provider refuses a file path (_data) from the app; the
            // media scan after each export adds the file instead.
        }
    }

    @Override
    public Boolean doInBackground(Object[] params) {
        Context context = (Context) params[0];
        List<String> paths = (List<String>) params[1];
        // Format selector: 0 and 1 export PNG with the last flag false or true, 2 exports JPEG, 3
        // PSD and 4 layers. Any other value exports nothing and leaves saveFileName empty.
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
        uris = new ArrayList<>();
        // カレントディレクトリ
        String sourcePath = context.getFilesDir().toString() + "/";
        // 保存
        String saving = context.getString(R.string.saving);
        // Progress begins at 0/n before any file is written; with three paths the first text ends
        // in "...0/3".
        publishProgress(new String[]{saving + "...0/" + paths.size()});
        // The first failed export ends the whole batch with false. Files already written stay on
        // disk, but onFailure receives only the message and none of their URIs.
        for (int i = 0, paths1Size = paths.size(); i < paths1Size; i++) {
            String path = paths.get(i);
            String saveFileName = "";
            switch (secondParam) {
                case 0: // png

                    saveFileName = FileUtils.exportPng(sourcePath, externalStoragePath, path, false);

                    if (StringUtils.isEmpty(saveFileName)) {
                        errorMessage = context.getString(R.string.message_warning_cannot_save_in_device);
                        return false;
                    }

                    // Only the image formats are inserted into MediaStore; PSD and layer exports
                    // are only passed to the media scanner.
                    insertIntoMediaStore(context, externalStoragePath, saveFileName);

                    break;
                case 1: // png
                    saveFileName = FileUtils.exportPng(sourcePath, externalStoragePath, path, true);

                    if (StringUtils.isEmpty(saveFileName)) {
                        errorMessage = context.getString(R.string.message_warning_cannot_save_in_device);
                        return false;
                    }

                    insertIntoMediaStore(context, externalStoragePath, saveFileName);

                    break;
                case 2: // jpeg
                    saveFileName = FileUtils.exportJpeg(sourcePath, externalStoragePath, path, false);

                    if (StringUtils.isEmpty(saveFileName)) {
                        errorMessage = context.getString(R.string.message_warning_cannot_save_in_device);
                        return false;
                    }

                    insertIntoMediaStore(context, externalStoragePath, saveFileName);

                    break;
                case 3:
                    // The same name serves as both the source name and the output name.
                    saveFileName = FileUtils.exportPsd(sourcePath, externalStoragePath, path, path);

                    if (StringUtils.isEmpty(saveFileName)) {
                        errorMessage = context.getString(R.string.message_warning_cannot_save_in_device);
                        return false;
                    }

                    break;
                case 4:
                    saveFileName = FileUtils.exportLayers(sourcePath, externalStoragePath, path);

                    if (StringUtils.isEmpty(saveFileName)) {
                        errorMessage = context.getString(R.string.message_warning_cannot_save_in_device);
                        return false;
                    }

                    break;

            }

            // saveFileName is relative to the export directory, and the two are joined directly,
            // so the directory path must end with a separator.
            File saveFile = new File(externalStoragePath + saveFileName);
            // getUriForFile throws IllegalArgumentException when the file lies outside the
            // provider's configured paths; that exception is not caught here.
            Uri uri = FileProvider.getUriForFile(context, "com.simpledraw.tool.fileprovider", saveFile);
            uris.add(uri);

            // ギャラリーに追加
            try {
                // The scan runs without a completion callback, and any exception from it is
                // ignored so that a scan problem never fails the export.
                MediaScannerConnection.scanFile(context,
                        new String[]{saveFile.getAbsolutePath()},
                        null,
                        null);
            } catch (Exception e) {
            }

            // Reported after each file, so the last update reads n/n, e.g. "...3/3".
            publishProgress(new String[]{saving + "..." + (i + 1) + "/" + paths.size()});
        }

        return true;
    }

    @Override
    public void onProgressUpdate(String[] texts) {
        // texts[0] is the single progress string that doInBackground publishes.
        callback.onProgress(texts[0]);
    }

    @Override
    public void onPostExecute(Boolean success) {
        if (callback != null) {
            if (success != null && success) {
                callback.onComplete(success, uris);
            } else {
                callback.onFailure(errorMessage);
            }
        }
    }

    public interface SaveCallback {
        void onProgress(String text);
        void onComplete(Boolean success, ArrayList<Uri> uris);
        void onFailure(String errorMessage);
    }

}
