package app.paint.core.common.base.ui.listener;

import android.view.ViewTreeObserver;

import com.brivoro.android.paint.tablet.ui.widget.LayerPalette;

/**
 * Once the layer menu popup has its size, moves it beside the palette's menu button, to its
 * left, and stops listening.
 */
public class LayerPopupLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

    public final LayerPalette palette;

    public LayerPopupLayoutListener(LayerPalette palette) {
        this.palette = palette;
    }

    @Override
    public void onGlobalLayout() {
        palette.popupView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        int[] location = new int[2];
        palette.mButtonMenuMore.getLocationOnScreen(location);
        int x = Math.max(0, location[0] - palette.popupView.getWidth());
        int y = location[1];
        palette.popupWindow.update(x, y, -1, -1);
    }
}
