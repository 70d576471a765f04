/*
 * Ties the shared unit conversion to the bleed field, with the activity's bleed flag marking a
 * preset's spinner move.
 */
package app.lib.core.common.main.ui.activity;

import com.brivoro.android.paint.tablet.ui.activity.ComicCreateActivity;

/**
 * The unit of the new comic's bleed.
 */
public class BleedUnitListener extends ComicUnitListener {

    public BleedUnitListener(ComicCreateActivity activity) {
        super(activity, activity.mEdittextBleed);
    }

    @Override
    protected boolean takePresetMove() {
        boolean moved = activity.bleedUnitChanged;
        // Cleared on read, so only the one selection after a preset is skipped.
        activity.bleedUnitChanged = false;
        return moved;
    }
}
