package app;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Environment;

import com.brivoro.android.paint.tablet.ui.activity.PaintActivity;

import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import static org.robolectric.Shadows.shadowOf;

/**
 * Gallery data a start-command run puts in: -Dcanvases=N saves N canvases in the app's storage;
 * -Ddevice=art/rose.mdp,sky.mdp,empty/ canvases (and folders, ending in "/") in the device
 * storage folder; -Dgranted=true the storage permission, as allowed earlier; -Dshared=photo.png a picture in the
 * device's Download folder, handed to the app as an ACTION_VIEW intent's data.
 */
public class GalleryData {

    static final int[] COLOURS = {Color.RED, Color.BLUE, Color.GREEN, Color.MAGENTA, Color.CYAN, Color.YELLOW};

    public static Intent put(Intent launch) throws IOException {
        Application app = RuntimeEnvironment.getApplication();
        for (int i = 1; i <= Integer.getInteger("canvases", 0); i++) {
            canvas(new File(app.getFilesDir(), "canvas" + i + ".mdp"), i).setLastModified(System.currentTimeMillis() - i * 60000L);
        }
        String device = System.getProperty("device", "");
        int n = 0;
        for (String path : device.isEmpty() ? new String[0] : device.split(",")) {
            File file = new File(Environment.getExternalStorageDirectory(), "BrivoRoPaint/" + path);
            if (path.endsWith("/")) {
                file.mkdirs();
            } else {
                file.getParentFile().mkdirs();
                canvas(file, ++n).setLastModified(System.currentTimeMillis() - n * 60000L);
            }
        }
        if (Boolean.getBoolean("granted")) {
            shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        }
        String shared = System.getProperty("shared", "");
        if (!shared.isEmpty()) {
            File file = new File(Environment.getExternalStorageDirectory(), "Download/" + shared);
            file.getParentFile().mkdirs();
            picture(file, Color.rgb(255, 128, 0));
            launch = new Intent(launch).setAction(Intent.ACTION_VIEW).setData(Uri.fromFile(file));
        }
        return launch;
    }

    /** A canvas of one colour (by number) saved at file through the paint engine's own calls. */
    public static File canvas(File file, int number) {
        Bitmap bitmap = Bitmap.createBitmap(300, 400, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(COLOURS[(number - 1) % COLOURS.length]);
        PaintActivity.nOpenBitmap(bitmap);
        PaintActivity.nSaveMDP(file.getPath());
        return file;
    }

    /** A plain PNG picture of one colour. */
    public static File picture(File file, int colour) throws IOException {
        Bitmap bitmap = Bitmap.createBitmap(200, 150, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(colour);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }
}
