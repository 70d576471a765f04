/*
 * Ties the shared unit conversion to the panel frame width field, using the activity's frame-width
 * flag for preset moves.
 */
package app.lib.core.common.main.ui.activity;

import com.brivoro.android.paint.tablet.ui.activity.ComicCreateActivity;

/**
 * The unit of the new comic's panel frame width.
 */
public class FrameWidthUnitListener extends ComicUnitListener {

    public FrameWidthUnitListener(ComicCreateActivity activity) {
        super(activity, activity.mEdittextFrameWidth);
    }

    @Override
    protected boolean takePresetMove() {
        boolean moved = activity.frameWidthUnitChanged;
        // Cleared here, so the flag covers a single selection event only.
        activity.frameWidthUnitChanged = false;
        return moved;
    }
}
