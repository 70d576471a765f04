package app.cloud.listener;

import app.paint.core.ToolTarget;
import app.paint.tool.Tool;

import com.brivoro.android.paint.tablet.ui.activity.PaintActivity;
import com.brivoro.android.paint.tablet.ui.fragment.PaintFragment;
import com.brivoro.android.paint.tablet.ui.widget.AwesomeShortcut;
import com.brivoro.android.paint.tablet.ui.widget.CanvasView;
import com.simpledraw.tool.R;

/**
 * The paint screen's side of the context buttons (AwesomeShortcut): each button reports its id
 * here and the canvas follows.
 */
public class ShortcutActionHandler implements AwesomeShortcut.ShortcutListener {

    public final PaintFragment fragment;

    public ShortcutActionHandler(PaintFragment fragment) {
        this.fragment = fragment;
    }

    public void onShortcutClicked(int id) {
        CanvasView canvasView = fragment.mCanvasView;
        switch (id) {
            case R.id.button_awesome_shortcut:
                // The button clears the selection (mode 2) or the active layer (mode 1), as
                // refreshForTool labelled it.
                if (fragment.mAwesomeShortcut.shortcutMode == 2) {
                    PaintActivity.nSelectClear();
                } else if (fragment.mAwesomeShortcut.shortcutMode == 1) {
                    PaintActivity.nClearLayer();
                    fragment.mLayerPalette.refreshLayers();
                }
                break;
            case R.id.button_set_mark_point:
                // The mark tool takes the next tap and then goes back to the current tool.
                canvasView.trySetCurrentTool(ToolTarget.SCRIPT_BRUSH_MARK_TOOL);
                break;
            case R.id.button_clear_mark_point:
                PaintActivity.nScriptMarkPoint(-1, -1);
                PaintActivity.nSetScriptMarkMode(false);
                break;
            case R.id.button_set_edge_keep:
                PaintActivity.nKeyDownControl(canvasView.canvasBitmap);
                break;
            case R.id.button_clear_edge_keep:
                fragment.releaseControlKey();
                break;
            case R.id.button_awesome_undo_line: {
                Tool tool = canvasView.getCurrentTool();
                tool.undo(canvasView);
                break;
            }
            case R.id.button_awesome_fix_line: {
                Tool tool = canvasView.getCurrentTool();
                if (tool.isCompletable()) {
                    tool.commit(canvasView.canvasBitmap);
                    fragment.mLayerPalette.refreshLayers();
                }
                break;
            }
            case R.id.button_add_koma:
                // The panel was added by the popup; the new layer and its frame are shown.
                fragment.mLayerPalette.refreshLayers();
                break;
            default:
                break;
        }
        canvasView.repaint();
        fragment.updateBrushShortcut(canvasView.getCurrentToolType());
    }
}
