/*
 * Ties the shared unit conversion to the canvas height field and reads the activity's
 * canvas-height flag for preset moves.
 */
package app.lib.core.common.main.ui.activity;

import com.brivoro.android.paint.tablet.ui.activity.ComicCreateActivity;

/**
 * The unit of the new comic's canvas height.
 */
public class CanvasHeightUnitListener extends ComicUnitListener {

    public CanvasHeightUnitListener(ComicCreateActivity activity) {
        super(activity, activity.mEdittextCanvasSizeHeight);
    }

    @Override
    protected boolean takePresetMove() {
        boolean moved = activity.canvasHeightUnitChanged;
        // Reset at once, so only the next spinner change is skipped and later user picks are
        // converted.
        activity.canvasHeightUnitChanged = false;
        return moved;
    }
}
