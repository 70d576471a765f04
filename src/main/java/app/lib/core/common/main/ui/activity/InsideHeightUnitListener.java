/*
 * Ties the shared unit conversion to the inner frame height field and reads the activity's
 * inside-height flag for preset moves.
 */
package app.lib.core.common.main.ui.activity;

import com.brivoro.android.paint.tablet.ui.activity.ComicCreateActivity;

/**
 * The unit of the new comic's inner frame height.
 */
public class InsideHeightUnitListener extends ComicUnitListener {

    public InsideHeightUnitListener(ComicCreateActivity activity) {
        super(activity, activity.mEdittextInsideSizeHeight);
    }

    @Override
    protected boolean takePresetMove() {
        boolean moved = activity.insideHeightUnitChanged;
        // Reset on read, so after a preset the user's next unit change is converted again.
        activity.insideHeightUnitChanged = false;
        return moved;
    }
}
