package core.image.loader;

/** A downloaded material's picture: its path, and its size once read. */
public class ThumbnailResult {
    public final String path;
    public int width;
    public int height;

    public ThumbnailResult(String path) {
        this.path = path;
    }
}
