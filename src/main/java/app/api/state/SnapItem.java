package app.api.state;

/**
 * One row of the snap dialog: a saved snap's kind icon and its name.
 */
public class SnapItem {

    public final int iconResId;
    public final String title;

    public SnapItem(int iconResId, String title) {
        this.iconResId = iconResId;
        this.title = title;
    }
}
