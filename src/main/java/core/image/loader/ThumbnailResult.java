package core.image.loader;

import android.graphics.Bitmap;

/**
 * A downloaded picture: its file (name in its folder) and, once read, a small copy of it.
 */
public class ThumbnailResult {

    public final String dir;
    public final String fileName;
    public Bitmap thumbnail;

    public ThumbnailResult(String dir, String fileName) {
        this.dir = dir;
        this.fileName = fileName;
    }

    public String getPath() {
        return dir + "/" + fileName;
    }
}
