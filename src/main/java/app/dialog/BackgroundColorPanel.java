package app.dialog;

import android.view.View;

/**
 * The background colour choice: a chosen colour (its preview and picker) or a clear background
 * (the transparent preview). BackgroundColorListener shows one group or the other as its radio
 * buttons are checked.
 */
public class BackgroundColorPanel {

    /**
     * Told of the panel's choices by the host that shows it.
     */
    public interface ColorPanelListener {
        void onCanvasUpdated();
    }

    public final View colorPreview;
    public final View colorPicker;
    public final View transparentPreview;

    public BackgroundColorPanel(View colorPreview, View colorPicker, View transparentPreview) {
        this.colorPreview = colorPreview;
        this.colorPicker = colorPicker;
        this.transparentPreview = transparentPreview;
    }
}
