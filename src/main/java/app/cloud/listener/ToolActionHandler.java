package app.cloud.listener;

import app.dialog.SnapDialog;
import app.paint.core.ToolTarget;

import com.brivoro.android.paint.tablet.ui.fragment.PaintFragment;
import com.brivoro.android.paint.tablet.ui.widget.ToolMenu;

/**
 * The paint screen's side of the tool menu (ToolMenu): the menu sets the engine's tool itself and
 * asks here for the canvas tool, a redraw, or the saved-snap list.
 */
public class ToolActionHandler implements ToolMenu.ToolMenuListener {

    public final PaintFragment paintFragment;

    public ToolActionHandler(PaintFragment paintFragment) {
        this.paintFragment = paintFragment;
    }

    /**
     * Makes target the canvas tool and shows the shortcuts that go with it.
     */
    public void selectTool(ToolTarget target) {
        paintFragment.mCanvasView.trySetCurrentTool(target);
        // The pen draws with the brush list's brush and the eraser with the eraser list's: the
        // palette shows that list and the engine takes its checked brush.
        if (target == ToolTarget.PEN_TOOL || target == ToolTarget.ERASER_TOOL) {
            paintFragment.mBrushPalette.mViewAnimatorBrushes.setDisplayedChild(target == ToolTarget.PEN_TOOL ? 0 : 1);
            paintFragment.mBrushPalette.applyBrush(paintFragment.mBrushPalette.getCurrentBrush());
        }
        paintFragment.updateBrushShortcut(target);
        paintFragment.mCanvasView.repaint();
    }

    /**
     * Redraws the canvas after a snap or tool option changed.
     */
    public void refresh() {
        paintFragment.mCanvasView.repaint();
    }

    /**
     * Opens the list of saved snaps: action 0 loads the picked one, 1 deletes it.
     */
    public void snapAction(int action) {
        PaintFragment.showDialogIfResumed(paintFragment, SnapDialog.newInstance(action));
    }
}
