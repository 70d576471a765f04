package app.cloud.listener;

import android.app.AlertDialog;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import app.util.FileUtils;

import com.brivoro.android.paint.tablet.ui.fragment.PaintFragment;
import com.brivoro.android.paint.tablet.ui.widget.LayerPalette;
import com.simpledraw.tool.R;

/**
 * The layer palette's listener: carries out for the palette what needs the paint fragment (the
 * canvas, the filter panels, the image pickers and dialogs).
 */
public class LayerPaletteHandler implements LayerPalette.LayerPaletteListener {

    public final PaintFragment fragment;

    public LayerPaletteHandler(PaintFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Redraws the canvas after a layer or its properties changed.
     */
    public void updateCanvas() {
        fragment.mCanvasView.repaint();
    }

    /**
     * Reads the layers back into the palette after their names or colours changed.
     */
    public void refreshPalette() {
        fragment.mLayerPalette.refreshLayers();
    }

    /**
     * Opens the filter panel for a filter item of the layer menu (the whole filter list for
     * textViewLayerFilterAll). The layer menu passes 0 for source; the panel keeps its saved
     * filter target.
     */
    public void showFilterDialog(int itemId, int source) {
        int child;
        switch (itemId) {
            case R.id.textViewFilterHsv:
                child = 3;
                break;
            case R.id.textViewFilterGauss:
                child = 4;
                break;
            case R.id.textViewFilterMosaic:
                child = 5;
                break;
            case R.id.textViewFilterLineart:
                child = 6;
                break;
            case R.id.textViewLayerFilterAll:
                child = 10;
                break;
            default:
                return;
        }
        fragment.showBreakingPanel(child);
    }

    /**
     * Asks for a picture (gallery or camera, by the add-layer menu item) to add as a new layer.
     */
    public void requestImageLayer(int itemId) {
        fragment.launchImagePicker(itemId);
    }

    /**
     * Explains a newly added mask (popup_add_layer_mask) or stencil (popup_add_layer_stencil)
     * layer. Ticking the box stops the notice for that kind. With updateCanvas the canvas is
     * redrawn once the notice is closed.
     */
    public void showNotice(final int itemId, final boolean updateCanvas) {
        View dialogView = fragment.getActivity().getLayoutInflater()
                .inflate(R.layout.layout_dialog_with_checkbox, null);
        final CheckBox checkBox = (CheckBox) dialogView.findViewById(R.id.check_with_dialog);
        checkBox.setText(fragment.getString(R.string.remember_text));
        TextView description = (TextView) dialogView.findViewById(R.id.text_view_description);
        description.setVisibility(View.GONE);
        final String pref = itemId == R.id.popup_add_layer_mask
                ? "pref_mask_layer_notice" : "pref_stencil_layer_notice";
        int message = itemId == R.id.popup_add_layer_mask
                ? R.string.message_mask_layer_notice : R.string.message_stencil_layer_notice;
        new AlertDialog.Builder(fragment.getActivity())
                .setMessage(message)
                .setView(dialogView)
                .setPositiveButton(R.string.ok, new android.content.DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(android.content.DialogInterface dialog, int which) {
                        if (checkBox.isChecked()) {
                            FileUtils.putBoolean(fragment.getActivity().getApplicationContext(), pref, false);
                        }
                        if (updateCanvas) {
                            updateCanvas();
                        }
                    }
                })
                .setCancelable(false)
                .show();
    }
}
