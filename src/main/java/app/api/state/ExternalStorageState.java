package app.api.state;

/**
 * Where the gallery's device storage tab was (storage, roots and folder), kept while the app
 * runs so that the tab re-created after a rotation or a return shows the same folder.
 */
public class ExternalStorageState {

    public static final ExternalStorageState instance = new ExternalStorageState();

    /** True once a folder was listed. */
    public boolean active;

    public String currentPath;
    public String deviceRootPath;
    public String sdCardRootPath;

    /** 0 the device's storage, 1 the SD card. */
    public int storageMode;
}
