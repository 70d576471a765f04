/*
 * Ties the shared unit conversion to the spine width field, with the activity's spine-width flag
 * marking preset spinner moves.
 */
package app.lib.core.common.main.ui.activity;

import com.brivoro.android.paint.tablet.ui.activity.ComicCreateActivity;

/**
 * The unit of the new comic's spine width.
 */
public class SpineWidthUnitListener extends ComicUnitListener {

    public SpineWidthUnitListener(ComicCreateActivity activity) {
        super(activity, activity.mEdittextSpineWidth);
    }

    @Override
    protected boolean takePresetMove() {
        boolean moved = activity.spineWidthUnitChanged;
        // Read-and-clear, so exactly one selection after a preset is skipped.
        activity.spineWidthUnitChanged = false;
        return moved;
    }
}
