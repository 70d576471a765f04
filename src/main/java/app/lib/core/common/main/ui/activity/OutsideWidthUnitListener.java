/*
 * Ties the shared unit conversion to the finished width field and reads the activity's
 * outside-width flag for preset moves.
 */
package app.lib.core.common.main.ui.activity;

import com.brivoro.android.paint.tablet.ui.activity.ComicCreateActivity;

/**
 * The unit of the new comic's finished (outside) width.
 */
public class OutsideWidthUnitListener extends ComicUnitListener {

    public OutsideWidthUnitListener(ComicCreateActivity activity) {
        super(activity, activity.mEdittextOutsideSizeWidth);
    }

    @Override
    protected boolean takePresetMove() {
        boolean moved = activity.outsideWidthUnitChanged;
        // Reset on read, so only the preset's own spinner move goes unconverted.
        activity.outsideWidthUnitChanged = false;
        return moved;
    }
}
