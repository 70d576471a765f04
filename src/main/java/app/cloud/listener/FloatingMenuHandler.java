package app.cloud.listener;

import com.brivoro.android.paint.tablet.ui.activity.PaintActivity;
import com.brivoro.android.paint.tablet.ui.fragment.PaintFragment;
import com.simpledraw.tool.R;

/**
 * Carries out the floating shortcut buttons: the tool buttons go to the tool menu, the clear
 * layer button clears the active layer, and every other button runs the command menu's command
 * of the same id.
 */
public class FloatingMenuHandler {

    public final PaintFragment fragment;

    public FloatingMenuHandler(PaintFragment fragment) {
        this.fragment = fragment;
    }

    public void onFloatingButtonClick(int id) {
        switch (id) {
            case R.id.button_floating_tool_pen:
            case R.id.button_floating_tool_eraser:
            case R.id.button_floating_tool_transparent:
            case R.id.button_floating_tool_palm:
                fragment.mToolMenu.selectFloatingTool(id);
                break;
            case R.id.button_floating_layer_clear:
                PaintActivity.nClearLayer();
                fragment.mCanvasView.repaint();
                fragment.mLayerPalette.refreshLayers();
                break;
            default:
                fragment.mCommandMenu.dispatchCommand(id);
                break;
        }
    }
}
