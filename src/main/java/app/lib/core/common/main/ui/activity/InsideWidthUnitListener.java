/*
 * Ties the shared unit conversion to the inner frame width field and reads the activity's
 * inside-width flag for preset moves.
 */
package app.lib.core.common.main.ui.activity;

import com.brivoro.android.paint.tablet.ui.activity.ComicCreateActivity;

/**
 * The unit of the new comic's inner frame width.
 */
public class InsideWidthUnitListener extends ComicUnitListener {

    public InsideWidthUnitListener(ComicCreateActivity activity) {
        super(activity, activity.mEdittextInsideSizeWidth);
    }

    @Override
    protected boolean takePresetMove() {
        boolean moved = activity.insideWidthUnitChanged;
        // Reset on read, so the skip applies only to the selection the preset itself caused.
        activity.insideWidthUnitChanged = false;
        return moved;
    }
}
