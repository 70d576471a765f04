/*
 * Ties the shared unit conversion to the finished height field, with the activity's outside-height
 * flag marking preset spinner moves.
 */
package app.lib.core.common.main.ui.activity;

import com.brivoro.android.paint.tablet.ui.activity.ComicCreateActivity;

/**
 * The unit of the new comic's finished (outside) height.
 */
public class OutsideHeightUnitListener extends ComicUnitListener {

    public OutsideHeightUnitListener(ComicCreateActivity activity) {
        super(activity, activity.mEdittextOutsideSizeHeight);
    }

    @Override
    protected boolean takePresetMove() {
        boolean moved = activity.outsideHeightUnitChanged;
        // Cleared at once: a true flag skips one conversion, then user selections convert again.
        activity.outsideHeightUnitChanged = false;
        return moved;
    }
}
