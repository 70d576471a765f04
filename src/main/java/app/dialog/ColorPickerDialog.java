/*
 * Color picker dialog fragment that keeps one current color in sync across a color wheel, three
 * RGB seek bars, a preview swatch and a grid of favorite colors. The initial color arrives in the
 * "color" argument. Optional "material_width" and "layer_name" arguments add a width seek bar or a
 * name field, and they decide which ColorPickerListener callback the OK button fires on the target
 * fragment. Seek bar changes rebuild the color, user wheel changes flow back through applyColor,
 * and detaching saves the favorites and reports the close.
 */
package app.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageButton;

import com.brivoro.android.paint.tablet.ui.widget.BrivoroSeekBar;
import com.brivoro.android.paint.tablet.ui.widget.NoSelfDetachCircleColorPickerView;
import com.simpledraw.tool.R;

import app.cloud.adapter.FavoriteColorAdapter;
import app.util.FileUtils;

public class ColorPickerDialog extends DialogFragment implements BrivoroSeekBar.SeekBarProgressListener {

    /**
     * Builds the dialog with only a color, so without material_width or layer_name arguments OK
     * reports through onColorPicked.
     */
    public static DialogFragment newInstance(int initialColor) {
        DialogFragment dialog = new ColorPickerDialog();
        Bundle args = new Bundle();
        args.putInt("color", initialColor);
        dialog.setArguments(args);
        return dialog;
    }

    public interface ColorPickerListener {
        void onColorPicked(int color);

        void onMaterialWidthPicked(int color, int width);

        void onLayerNamePicked(int color, String layerName);

        void onDialogClosed();
    }

    public GridView favoriteGrid;
    public View colorPreview;
    public ImageButton removeButton;

    public NoSelfDetachCircleColorPickerView colorPicker;
    public BrivoroSeekBar redSeek, greenSeek, blueSeek, materialWidthSeek;
    public EditText layerNameEdit;
    public FavoriteColorAdapter colorAdapter;
    /**
     * Overwritten from the arguments in onCreateDialog; after any seek bar change it is rebuilt
     * fully opaque.
     */
    public int currentColor = 0xFF000000;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        View rootView = View.inflate(getActivity(), R.layout.dialog_color_picker, null);

        currentColor = getArguments().getInt("color");

        favoriteGrid = (GridView) rootView.findViewById(R.id.gridViewFavoriteColors);
        removeButton = (ImageButton) rootView.findViewById(R.id.imageButtonRemoveColor);
        colorPreview = rootView.findViewById(R.id.view_color);
        redSeek = (BrivoroSeekBar) rootView.findViewById(R.id.seekbar_color_red);
        greenSeek = (BrivoroSeekBar) rootView.findViewById(R.id.seekbar_color_green);
        blueSeek = (BrivoroSeekBar) rootView.findViewById(R.id.seekbar_color_blue);
        colorPicker = (NoSelfDetachCircleColorPickerView) rootView.findViewById(R.id.circleColorPickerView);
        // Wheel changes go through ColorChangeListener, which clears the favorite selection and
        // calls applyColor.
        colorPicker.setListener(new ColorChangeListener(this));

        rootView.findViewById(R.id.imageButtonAddColor).setOnClickListener(new SelectFirstClickListener(this));
        // Starts disabled; user edits on the wheel or the seek bars disable it again.
        removeButton.setEnabled(false);
        removeButton.setOnClickListener(new RemoveSelectedClickListener(this));

        colorAdapter =  new FavoriteColorAdapter(getActivity());
        favoriteGrid.setAdapter(colorAdapter);
        favoriteGrid.setOnItemClickListener(new ColorItemClickListener(this));

        // get() is checked instead of getInt so that a missing key is told apart from a width of
        // 0.
        if (getArguments().get("material_width") != null) {
            materialWidthSeek = (BrivoroSeekBar) rootView.findViewById(R.id.seekbar_material_width);
            materialWidthSeek.setProgress(getArguments().getInt("material_width"));
            materialWidthSeek.setVisibility(View.VISIBLE);
            rootView.findViewById(R.id.view_border).setVisibility(View.VISIBLE);
        }
        // Both optional rows share view_border, which is shown when either of them is present.
        if (getArguments().get("layer_name") != null) {
            layerNameEdit = (EditText) rootView.findViewById(R.id.editText_layer_name);
            layerNameEdit.setText(getArguments().getString("layer_name"));
            layerNameEdit.setVisibility(View.VISIBLE);
            rootView.findViewById(R.id.view_border).setVisibility(View.VISIBLE);
        }

        // Seek bar listeners are attached before applyColor, so any progress callbacks it raises
        // reach onProgressChanged.
        redSeek.setSimpleOnSeekBarChangeListener(this);
        greenSeek.setSimpleOnSeekBarChangeListener(this);
        blueSeek.setSimpleOnSeekBarChangeListener(this);

        applyColor(currentColor);

        AlertDialog dialog = new AlertDialog.Builder(getActivity())
                .setView(rootView)
                .setPositiveButton(getActivity().getResources().getString(R.string.ok), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int whichButton) {
                        ColorPickerListener listener = (ColorPickerListener) getTargetFragment();
                        // Width takes precedence: if both optional arguments are set, only
                        // onMaterialWidthPicked is called and the layer name is dropped.
                        if (getArguments().get("material_width") != null) {
                            listener.onMaterialWidthPicked(currentColor, materialWidthSeek.getProgress());
                        } else if (getArguments().get("layer_name") != null) {
                            listener.onLayerNamePicked(currentColor, layerNameEdit.getText().toString());
                        } else {
                            listener.onColorPicked(currentColor);
                        }
                    }
                })
                .setNegativeButton(getActivity().getResources().getString(R.string.cancel), null)
                .create();

        // The wheel receives the color only once the dialog is shown, not while the view is being
        // built.
        dialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface arg0) {
                colorPicker.setColor(currentColor);
            }
        });

        return dialog;
    }

    @Override
    public void onDetach() {
        // Runs on every detach, so the favorites are saved and onDialogClosed fires whether the
        // user pressed OK or Cancel or dismissed the dialog another way; the target fragment must
        // implement ColorPickerListener here too.
        FileUtils.saveFavoriteColors(getActivity(), colorAdapter.getColors());
        ((ColorPickerListener)getTargetFragment()).onDialogClosed();
        super.onDetach();
    }

    @Override
    public void onProgressChanged(BrivoroSeekBar seekBar, int progress, boolean fromUser) {
        // Any seek bar change rebuilds the color from all three bars with alpha forced to 255,
        // e.g. 18, 52, 86 gives 0xFF123456.
        currentColor = Color.argb(255, redSeek.getProgress(), greenSeek.getProgress(), blueSeek.getProgress());
        colorPreview.setBackgroundColor(currentColor);

        // Programmatic progress changes only update the color and the preview; user drags also
        // clear the favorite selection and move the wheel.
        if (fromUser) {
            favoriteGrid.setItemChecked(favoriteGrid.getCheckedItemPosition(), false);
            removeButton.setEnabled(false);
            colorPicker.setColor(currentColor);
        }
    }

    public final void applyColor(int color) {
        // toHexString gives 8 digits only when the top alpha nibble is non-zero. For example,
        // 0xFF112233 gives "ff112233" and is applied, while 0x0A112233 gives "a112233" and is
        // ignored; alpha itself is never copied to the bars.
        String hexColor = Integer.toHexString(color);
        if (hexColor != null && hexColor.length() == 8) {
            redSeek.setProgress(Color.red(color));
            greenSeek.setProgress(Color.green(color));
            blueSeek.setProgress(Color.blue(color));
        }
    }

}
