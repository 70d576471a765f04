package app.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.RadioGroup;

import com.brivoro.android.paint.tablet.ui.activity.PaintActivity;
import com.brivoro.android.paint.tablet.ui.widget.BrivoroSeekBar;
import com.simpledraw.tool.R;

/**
 * The layer's effect settings, opened from the layer palette. For a new halftone layer
 * ("layer_add" true) or an active halftone layer it edits the halftone (dot, vertical or
 * horizontal lines, line count, angle) and tells the target's HalftoneListener; for a colour layer
 * it edits the layer effect (none, watercolour edge, watercolour edge with muddiness, its width in
 * pixels and its opacity in percent) and tells the target's EffectListener. The target fragment
 * must implement the listener of its case.
 */
public class HalfToneDialogFragment extends DialogFragment {

    public interface HalftoneListener {
        /**
         * @param shape   1 dots, 2 vertical lines, 3 horizontal lines
         * @param angle   screen angle in degrees
         * @param density lines per inch
         * @param isLine  the screen is made of lines
         * @param isLayer a new halftone layer is to be added with these settings
         */
        void onHalftoneApplied(int shape, int angle, int density, boolean isLine, boolean isLayer);
    }

    public interface EffectListener {
        /**
         * @param effectType  0 none, 1 watercolour edge, 2 watercolour edge with muddiness
         * @param effectPx    edge width in pixels
         * @param effectAlpha edge opacity in percent
         */
        void onEffectChanged(int effectType, int effectPx, int effectAlpha);
    }

    public boolean halftone;
    public boolean layerAdd;

    public RadioGroup shapeGroup;
    public BrivoroSeekBar lineSeekBar;
    public BrivoroSeekBar angleSeekBar;

    public RadioGroup effectGroup;
    public BrivoroSeekBar effectPxSeekBar;
    public BrivoroSeekBar effectAlphaSeekBar;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Bundle args = getArguments();
        layerAdd = args != null && args.getBoolean("layer_add", false);
        halftone = layerAdd || PaintActivity.isActiveLayerHalftone();

        View view;
        if (halftone) {
            view = View.inflate(getActivity(), R.layout.dialog_halftone, null);
            shapeGroup = view.findViewById(R.id.radioGroup_halftone_shape);
            lineSeekBar = view.findViewById(R.id.seekbar_halftone_line);
            angleSeekBar = view.findViewById(R.id.seekbar_halftone_angle);
            if (!layerAdd) {
                switch (PaintActivity.nGetHalftoneType()) {
                    case 2:
                        shapeGroup.check(R.id.radio_halftone_vertical);
                        break;
                    case 3:
                        shapeGroup.check(R.id.radio_halftone_horizontal);
                        break;
                    default:
                        shapeGroup.check(R.id.radio_halftone_dot);
                        break;
                }
                lineSeekBar.setProgress(PaintActivity.nGetHalftoneLine());
                angleSeekBar.setProgress(PaintActivity.nGetHalftoneAngle());
            } else {
                shapeGroup.check(R.id.radio_halftone_dot);
            }
        } else {
            view = View.inflate(getActivity(), R.layout.dialog_layer_effect, null);
            effectGroup = view.findViewById(R.id.radioGroup_layer_effect);
            effectPxSeekBar = view.findViewById(R.id.seekbar_effect_px);
            effectAlphaSeekBar = view.findViewById(R.id.seekbar_effect_alpha);
            switch (PaintActivity.nGetEffectType()) {
                case 1:
                    effectGroup.check(R.id.radio_effect_water_edge);
                    break;
                case 2:
                    effectGroup.check(R.id.radio_effect_water_edge_muddiness);
                    break;
                default:
                    effectGroup.check(R.id.radio_effect_none);
                    break;
            }
            // A layer with an effect shows its width and its opacity (kept as 0..255) in percent.
            if (PaintActivity.nGetEffectType() != 0) {
                effectPxSeekBar.setProgress(PaintActivity.nGetEffectWcPx());
                effectAlphaSeekBar.setProgress((PaintActivity.nGetEffectWcAlpha() * 100 + 127) / 255);
            }
        }

        return new AlertDialog.Builder(getActivity())
                .setTitle(halftone ? R.string.halftone_title : R.string.layer_effect_title)
                .setView(view)
                .setPositiveButton(R.string.fix, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        apply();
                    }
                })
                .setNegativeButton(R.string.cancel, null)
                .create();
    }

    /**
     * Hands the chosen settings to the target fragment.
     */
    public void apply() {
        if (halftone) {
            int shape;
            int checked = shapeGroup.getCheckedRadioButtonId();
            if (checked == R.id.radio_halftone_vertical) {
                shape = 2;
            } else if (checked == R.id.radio_halftone_horizontal) {
                shape = 3;
            } else {
                shape = 1;
            }
            ((HalftoneListener) getTargetFragment()).onHalftoneApplied(shape,
                    angleSeekBar.getProgress(), lineSeekBar.getProgress(), shape != 1, layerAdd);
        } else {
            int type;
            int checked = effectGroup.getCheckedRadioButtonId();
            if (checked == R.id.radio_effect_water_edge) {
                type = 1;
            } else if (checked == R.id.radio_effect_water_edge_muddiness) {
                type = 2;
            } else {
                type = 0;
            }
            ((EffectListener) getTargetFragment()).onEffectChanged(type,
                    effectPxSeekBar.getProgress(), effectAlphaSeekBar.getProgress());
        }
    }
}
