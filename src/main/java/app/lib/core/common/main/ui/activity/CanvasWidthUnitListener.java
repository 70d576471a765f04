/*
 * Ties the shared unit conversion to the canvas width field, checking the activity's canvas-width
 * flag for preset moves.
 */
package app.lib.core.common.main.ui.activity;

import com.brivoro.android.paint.tablet.ui.activity.ComicCreateActivity;

/**
 * The unit of the new comic's canvas width.
 */
public class CanvasWidthUnitListener extends ComicUnitListener {

    public CanvasWidthUnitListener(ComicCreateActivity activity) {
        super(activity, activity.mEdittextCanvasSizeWidth);
    }

    @Override
    protected boolean takePresetMove() {
        boolean moved = activity.canvasWidthUnitChanged;
        // Read-and-clear, so a true flag suppresses exactly one conversion.
        activity.canvasWidthUnitChanged = false;
        return moved;
    }
}
