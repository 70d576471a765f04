package app.api.state;

import com.brivoro.drive.api.json.resources.enums.Permission;
import com.brivoro.drive.api.json.resources.enums.Type;

/**
 * The artwork open on the paint screen, and what was painted last: stored as JSON under
 * "pref_last_paint_info". A local file (by name, in the app's files or in an external folder) or
 * an artwork on the server (illustration workId, or comic workId with itemId).
 */
public class ArtworkInfo {
    /** true for a local file or a new local canvas; false for an artwork on the server */
    public boolean local;
    public boolean isExternal;
    public String fileName;
    /** the external folder, ending with a separator */
    public String externalDir;
    public Type type;
    /** the illustration's id, or the comic's id */
    public Long workId;
    /** the comic item's id (comics only) */
    public Long itemId;
    /** the server artwork (illustration or comic item) the canvas is saved to */
    public Long artworkId;
    public Long versionNumber;
    public Long ownerId;
    public Permission permission;
    public boolean isLocked;

    /** size and dpi of a new canvas */
    public int width;
    public int height;
    public int dpi;

    /** name of the working copy in files/tmp (a server artwork, or a local file being edited) */
    public String tempFileName;
    /** the screen was opened to restart from files/tmp/cash.mdp */
    public boolean restarted;
    /** the canvas was loaded once; a recreation (rotation) keeps it */
    public boolean restored;
    public long savedTime;
    public long lastModified;
    /** the camera output URI, read back when the camera returns */
    public String imageUri;

    /**
     * true when permission is required or stronger (OWNER is the strongest, READER the weakest).
     * A local artwork has every permission.
     */
    public boolean hasPermission(Permission required) {
        if (permission == null) {
            return local;
        }
        return permission.ordinal() <= required.ordinal();
    }
}
