package lib.paint.app.core.impl.ui.listener;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.AsyncTask;

import androidx.core.content.FileProvider;

import app.api.state.ExportState;
import app.api.state.MdbnExporter;

import com.brivoro.android.paint.tablet.ui.activity.ArtworkPostActivity;
import com.brivoro.android.paint.tablet.ui.activity.PaintActivity;
import com.simpledraw.tool.R;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * The post screen's progress and result: the posting page (child 3) while the content goes out,
 * the "posted" page (child 2) when it is on the site, and a message when it failed. It posts the
 * chosen content to the site (postIllustration), or exports it as a file and hands it to the app
 * it is shared to (share).
 */
public class ArtworkPostExportListener implements ExportState.ExportListener {

    /** The file types of R.array.spinner_export_image_file_type. */
    public static final int FILE_TYPE_PNG = 0;
    public static final int FILE_TYPE_PNG_TRANSPARENT = 1;
    public static final int FILE_TYPE_JPEG = 2;

    public final ArtworkPostActivity activity;

    public ArtworkPostExportListener(ArtworkPostActivity activity) {
        this.activity = activity;
    }

    /** The posting page; the screen keeps its orientation until the post ends. */
    public void showProgress() {
        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LOCKED);
        ExportState.instance.displayState = 3;
        activity.mViewAnimator.setDisplayedChild(3);
    }

    /** The "posted" page for a post on the site; its animation then shows the closing message. */
    @Override
    public void showComplete() {
        ArtworkPostActivity.resetOrientation(activity);
        ExportState.instance.displayState = 2;
        activity.mViewAnimator.setDisplayedChild(2);
        activity.mCompleteAnimationView.setAnimation(R.raw.post_complete);
        activity.mCompleteAnimationView.playAnimation();
    }

    /**
     * Back to where the post started with message, or a general one when message is empty: the
     * form, or the choice of destination when no content is chosen (a comic is picked in the
     * artwork list and has no form).
     */
    @Override
    public void showError(String message) {
        ArtworkPostActivity.resetOrientation(activity);
        ExportState state = ExportState.instance;
        int page = state.filePath == null && state.artworkId == null && state.imageUrl == null ? 0 : 1;
        state.displayState = page;
        activity.mViewAnimator.setDisplayedChild(page);
        if (message == null || message.isEmpty()) {
            message = activity.getString(R.string.message_publish_error);
        }
        if (!activity.isFinishing()) {
            new AlertDialog.Builder(activity)
                    .setMessage(message)
                    .setPositiveButton(R.string.ok, null)
                    .show();
        }
    }

    /**
     * Posts the chosen content to the site as an illustration rated rating (0 all ages, 1 mildly
     * adult, 2 adult) with the form kept in ExportState, entered in the screen's contest if it has
     * one. The content is read as an MDP file in the background and uploaded by MdbnExporter; the
     * posting page stays until the site has it (showComplete) or the post failed (showError).
     */
    public void postIllustration(int rating) {
        ExportState.instance.rating = rating;
        String contestMasterCode = activity.contest == null ? null : activity.contest.getContestMasterCode();
        showProgress();
        new UploadTask(this, contestMasterCode).execute();
    }

    /**
     * The chosen content as an MDP file to upload, its picture's size kept in ExportState: a local
     * or external artwork as it is, a cloud artwork's image made into a new MDP file in the cache.
     * null when it can't be had.
     */
    public final File exportMdp() {
        ExportState state = ExportState.instance;
        if (state.filePath != null) {
            File file = new File(state.filePath);
            if (!file.isFile()) {
                return null;
            }
            PaintActivity.nSetTmpFolder(file.getParent() + "/");
            PaintActivity.nOpenMDP(file.getPath());
            keepImageSize(state);
            return file;
        }
        if (state.imageUrl != null) {
            File dir = new File(activity.getCacheDir(), "post");
            if (!dir.isDirectory() && !dir.mkdirs()) {
                return null;
            }
            Bitmap bitmap;
            try {
                bitmap = Picasso.get().load(state.imageUrl).get();
            } catch (IOException e) {
                return null;
            }
            File mdp = new File(dir, "post" + System.currentTimeMillis() + ".mdp");
            PaintActivity.nSetTmpFolder(dir.getPath() + "/");
            PaintActivity.nOpenBitmap(bitmap);
            if (!PaintActivity.nSaveMDP(mdp.getPath())) {
                return null;
            }
            keepImageSize(state);
            return mdp;
        }
        return null;
    }

    /** The size of the picture the paint engine has open, or none when it has none. */
    public static void keepImageSize(ExportState state) {
        int width = PaintActivity.nWidth();
        int height = PaintActivity.nHeight();
        state.imageWidth = width > 0 ? width : null;
        state.imageHeight = height > 0 ? height : null;
    }

    /** Reads the content to post in the background, then uploads it from the main thread. */
    public static class UploadTask extends AsyncTask<Void, Void, File> {
        public final ArtworkPostExportListener dialog;
        public final String contestMasterCode;

        public UploadTask(ArtworkPostExportListener dialog, String contestMasterCode) {
            this.dialog = dialog;
            this.contestMasterCode = contestMasterCode;
        }

        @Override
        public File doInBackground(Void... params) {
            return dialog.exportMdp();
        }

        @Override
        public void onPostExecute(File file) {
            // The screen may have gone while the file was read.
            if (ExportState.instance.exportDialog != dialog) {
                return;
            }
            if (file == null) {
                dialog.showError(dialog.activity.getString(R.string.message_post_read_error));
                return;
            }
            new MdbnExporter(dialog.activity.getApplicationContext(), ExportState.instance)
                    .export(file.getParent() + "/", file.getName(), contestMasterCode);
        }
    }

    /**
     * Writes the chosen content as fileType to the cache and shares it with text: to the app
     * packageName, or to the app the user picks when packageName is null. On the way back from
     * that app the screen suggests posting on the site (ArtworkPostActivity.onRestart).
     */
    public void share(int fileType, String packageName, String text) {
        showProgress();
        new ShareTask(this, fileType, packageName, text).execute();
    }

    /** Writes the chosen file or cloud image to a file in the cache; null when it can't be had. */
    public final File exportContent(int fileType) {
        ExportState state = ExportState.instance;
        File dir = new File(activity.getCacheDir(), "share");
        if (!dir.isDirectory() && !dir.mkdirs()) {
            return null;
        }
        boolean jpeg = fileType == FILE_TYPE_JPEG;
        boolean transparent = fileType == FILE_TYPE_PNG_TRANSPARENT;
        File png = new File(dir, "post" + System.currentTimeMillis() + ".png");

        if (state.filePath != null) {
            // A local or external artwork is opened by the paint engine and written out by it.
            PaintActivity.nSetTmpFolder(new File(state.filePath).getParent() + "/");
            PaintActivity.nOpenMDP(state.filePath);
            if (!PaintActivity.nSavePNG(png.getPath(), transparent)) {
                return null;
            }
            if (!jpeg) {
                return png;
            }
            Bitmap bitmap = BitmapFactory.decodeFile(png.getPath());
            png.delete();
            return bitmap == null ? null : write(bitmap, dir, true, false);
        }
        if (state.imageUrl != null) {
            try {
                Bitmap bitmap = Picasso.get().load(state.imageUrl).get();
                return write(bitmap, dir, jpeg, transparent);
            } catch (IOException e) {
                return null;
            }
        }
        return null;
    }

    /** bitmap as a JPEG or PNG (on white unless transparent) in dir, or null when not written. */
    public static File write(Bitmap bitmap, File dir, boolean jpeg, boolean transparent) {
        Bitmap out = bitmap;
        if (jpeg || !transparent) {
            out = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(out);
            canvas.drawColor(0xFFFFFFFF);
            canvas.drawBitmap(bitmap, 0, 0, null);
        }
        File file = new File(dir, "post" + System.currentTimeMillis() + (jpeg ? ".jpg" : ".png"));
        try (FileOutputStream stream = new FileOutputStream(file)) {
            if (!out.compress(jpeg ? Bitmap.CompressFormat.JPEG : Bitmap.CompressFormat.PNG, 100, stream)) {
                return null;
            }
        } catch (IOException e) {
            return null;
        }
        return file;
    }

    /** Hands file to the app: the form is shown again behind it. */
    public final void send(File file, String packageName, String text) {
        ArtworkPostActivity.resetOrientation(activity);
        ExportState.instance.displayState = 1;
        activity.mViewAnimator.setDisplayedChild(1);

        Uri uri = FileProvider.getUriForFile(activity, "com.simpledraw.tool.fileprovider", file);
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType(file.getName().endsWith(".jpg") ? "image/jpeg" : "image/png");
        intent.putExtra(Intent.EXTRA_STREAM, uri);
        if (text != null && !text.isEmpty()) {
            intent.putExtra(Intent.EXTRA_TEXT, text);
        }
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        try {
            if (packageName != null) {
                intent.setPackage(packageName);
                activity.startActivity(intent);
            } else {
                activity.startActivity(Intent.createChooser(intent, activity.getString(R.string.share_to)));
            }
            activity.suggestionCheckPending = true;
        } catch (ActivityNotFoundException e) {
            showError(activity.getString(R.string.message_share_app_not_found));
        }
    }

    /** Exports in the background, then shares on the main thread. */
    public static class ShareTask extends AsyncTask<Void, Void, File> {
        public final ArtworkPostExportListener dialog;
        public final int fileType;
        public final String packageName;
        public final String text;

        public ShareTask(ArtworkPostExportListener dialog, int fileType, String packageName, String text) {
            this.dialog = dialog;
            this.fileType = fileType;
            this.packageName = packageName;
            this.text = text;
        }

        @Override
        public File doInBackground(Void... params) {
            return dialog.exportContent(fileType);
        }

        @Override
        public void onPostExecute(File file) {
            // The screen may have gone while the file was written.
            if (ExportState.instance.exportDialog != dialog) {
                return;
            }
            if (file == null) {
                dialog.showError(dialog.activity.getString(R.string.message_export_error));
            } else {
                dialog.send(file, packageName, text);
            }
        }
    }
}
