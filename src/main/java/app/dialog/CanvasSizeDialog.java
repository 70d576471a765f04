/*
 * Lets the user set a new canvas width and height, in pixels or centimetres, and pick one of nine
 * anchor cells, then resizes through PaintActivity.nCanvasResize and notifies the target
 * fragment's ResizeCallback. The fields start with the current canvas size in pixels. Switching
 * the unit radio rewrites both fields in place with FileUtils.convertUnit at the canvas dpi. When
 * the comic guide is visible, an extra button fills in the guide's full pixel size. On OK the text
 * is parsed, converted to pixels, checked against the limits and applied; any failure shows a
 * toast and skips the resize.
 */
package app.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.RadioGroup;
import android.widget.Toast;

import app.cloud.adapter.CanvasPositionAdapter;
import app.util.FileUtils;
import app.common.text.util.StringUtils2;

import com.brivoro.android.paint.tablet.ui.activity.PaintActivity;
import com.simpledraw.tool.R;

import java.math.BigDecimal;
import java.util.ArrayList;

import org.apache.commons.lang.StringUtils;

/**
 * Canvas size dialog
 *
 * Change the size of canvas
 */
public class CanvasSizeDialog extends DialogFragment {

    /**
     * The target fragment is cast to this type when the dialog is created, so a target of another
     * type fails at creation rather than on OK.
     */
    public interface ResizeCallback {
        void onCanvasResized();
    }

    public EditText widthEdit;
    public EditText heightEdit;
    public RadioGroup unitGroup;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        final ResizeCallback callback = (ResizeCallback) getTargetFragment();

        LayoutInflater inflater = getActivity().getLayoutInflater();
        View view = inflater.inflate(R.layout.dialog_canvas_size, null);

        final GridView positionGrid = (GridView) view.findViewById(R.id.gridview_canvas_position);

        // Nine anchor positions, indexes 0 to 8; the index checked when OK is pressed goes
        // straight to nCanvasResize as the anchor.
        ArrayList<Integer> ids = new ArrayList<Integer>();
        for (int i = 0; i < 9; i++) {
            ids.add(i);
        }

        CanvasPositionAdapter adapter = new CanvasPositionAdapter(view.getContext(), ids);
        positionGrid.setAdapter(adapter);
        // Index 4, the fifth of the nine, is the default anchor until the user taps another cell.
        positionGrid.setItemChecked(4, true);
        positionGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // A tap only checks the tapped cell; the choice is read back through
                // getCheckedItemPosition when OK is pressed.
                positionGrid.setItemChecked(position, true);
            }
        });

        widthEdit = (EditText) view.findViewById(R.id.edittext_canvas_size_width);
        // The fields are filled in pixels, which matches the pixel unit checked below.
        widthEdit.setText(String.valueOf(PaintActivity.nWidth()));

        heightEdit = (EditText) view.findViewById(R.id.edittext_canvas_size_height);
        heightEdit.setText(String.valueOf(PaintActivity.nHeight()));

        unitGroup = (RadioGroup) view.findViewById(R.id.radioGroup_size_unit);
        // The unit is checked before the listener is attached, so this first check does not
        // convert the pixel values just written.
        unitGroup.check(R.id.radioButton_unit_px);
        unitGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {

                // The listener gets the newly checked unit, so the text still holds the old unit.
                // Moving to cm reads pixels and calls convertUnit with 0 then 1; moving to px
                // reads cm and calls it with 1 then 0.
                int dpi = PaintActivity.nGetDpi();
                double widthPixels;
                double heightPixels;
                double widthCm;
                double heightCm;
                switch(checkedId) {
                    case R.id.radioButton_unit_cm:

                        //幅
                        if (StringUtils2.isEmpty(widthEdit)) {
                            return;
                        }
                        try {
                            widthPixels = new BigDecimal(widthEdit.getText().toString()).doubleValue();
                            widthCm = FileUtils.convertUnit(widthPixels, dpi, 0, 1);
                            widthEdit.setText(String.valueOf(widthCm));
                        } catch (Exception ignored) {
                            widthEdit.setText("0");
                        }

                        //高さ
                        if (StringUtils2.isEmpty(heightEdit)) {
                            return;
                        }
                        try {
                            heightPixels = new BigDecimal(heightEdit.getText().toString()).doubleValue();
                            heightCm = FileUtils.convertUnit(heightPixels, dpi, 0, 1);
                            heightEdit.setText(String.valueOf(heightCm));
                        } catch (Exception ignored) {
                            heightEdit.setText("0");
                        }
                        break;
                    case R.id.radioButton_unit_px:
                        //幅
                        if (StringUtils2.isEmpty(widthEdit)) {
                            return;
                        }
                        try {
                            widthCm = new BigDecimal(widthEdit.getText().toString()).doubleValue();
                            widthPixels = FileUtils.convertUnit(widthCm, dpi, 1, 0);
                            // The cast truncates, so a converted width of 1023.9 is written as
                            // 1023.
                            widthEdit.setText(String.valueOf((int)widthPixels));
                        } catch (Exception ignored) {
                            widthEdit.setText("0");
                        }

                        //高さ
                        if (StringUtils2.isEmpty(heightEdit)) {
                            // As with the width, an empty height ends the conversion; the width
                            // has already been converted by this point.
                            return;
                        }
                        try {
                            heightCm = new BigDecimal(heightEdit.getText().toString()).doubleValue();
                            heightPixels = FileUtils.convertUnit(heightCm, dpi, 1, 0);
                            heightEdit.setText(String.valueOf((int)heightPixels));
                        } catch (Exception ignored) {
                            heightEdit.setText("0");
                        }
                        break;
                }
            }
        });

        final Button buttonFitComicGuide = (Button) view.findViewById(R.id.buttonFitComicGuide);
        // The fit button is only wired up and made visible while the comic guide is shown.
        if (PaintActivity.nGetComicGuideVisible()) {
            buttonFitComicGuide.setVisibility(View.VISIBLE);
            buttonFitComicGuide.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // get values
                    int dpi = PaintActivity.nGetDpi();
                    double[] o = PaintActivity.nGetComicGuideOutside();
                    double nuritashi = PaintActivity.nGetComicGuideNuritashi();
                    boolean isSpread = PaintActivity.nGetComicGuideIsSpread();
                    double spineWidth = PaintActivity.nGetComicGuideSpineWidth();

                    int width, height;
                    // Every guide size goes through nCalcPixelSize with unit 1 at the canvas dpi.
                    // The nuritashi value is doubled before conversion, so it is added once for
                    // each side.
                    width = PaintActivity.nCalcPixelSize(o[0], dpi, 1);
                    height = PaintActivity.nCalcPixelSize(o[1], dpi, 1);
                    int nuritashiPixels = PaintActivity.nCalcPixelSize(nuritashi * 2, dpi, 1);

                    int w = nuritashiPixels;
                    int h = nuritashiPixels;
                    // For a spread the width is two pages plus the spine. For example, width 1000,
                    // height 1400, spine 40 and nuritashiPixels 60 give w = 60 + 2000 + 40 = 2100
                    // and h = 60 + 1400 = 1460; without a spread w = 1060.
                    w += isSpread ? (width * 2) + PaintActivity.nCalcPixelSize(spineWidth, dpi, 1) : width;
                    h += height;

                    // The values written next are pixels, so pixel mode is checked first. If cm
                    // was checked, the listener converts the old text, and the two setText calls
                    // then overwrite that result.
                    unitGroup.check(R.id.radioButton_unit_px);
                    widthEdit.setText(String.valueOf(w));
                    heightEdit.setText(String.valueOf(h));
                }
            });
        }

        final Dialog dialog = new AlertDialog.Builder(getActivity())
                .setView(view)
                .setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int whichButton) {

                                String widthStr = widthEdit.getText().toString();
                                String heightStr = heightEdit.getText().toString();

                                // Both fields are required; a missing value shows a prompt and
                                // changes nothing.
                                if (StringUtils.isEmpty(widthStr) || StringUtils.isEmpty(heightStr)) {
                                    String message = getResources().getString(R.string.message_input_width_height);
                                    Toast.makeText(getActivity().getApplicationContext(), message, Toast.LENGTH_LONG).show();
                                    return;
                                }

                                try {
                                    BigDecimal bdW = new BigDecimal(widthStr);
                                    BigDecimal bdH = new BigDecimal(heightStr);

                                    int dpi = PaintActivity.nGetDpi();
                                    double actualW;
                                    double actualH;
                                    // Any unit other than cm, including no checked button, is
                                    // treated as pixels.
                                    switch (unitGroup.getCheckedRadioButtonId()) {
                                        case R.id.radioButton_unit_px:
                                            // intValue drops the fraction, so "800.9" px becomes
                                            // 800.
                                            actualW = bdW.intValue();
                                            actualH = bdH.intValue();
                                            break;
                                        case R.id.radioButton_unit_cm:

                                            //サイズをピクセル数に変換する
                                            double pixelsWidth = FileUtils.convertUnit(bdW.doubleValue(), dpi, 1, 0);
                                            double pixelsHeight = FileUtils.convertUnit(bdH.doubleValue(), dpi, 1, 0);

                                            actualW = pixelsWidth;
                                            actualH = pixelsHeight;
                                            break;
                                        default:
                                            actualW = bdW.intValue();
                                            actualH = bdH.intValue();
                                            break;
                                    }

                                    // The typed strings must pass isWithinLimit, and the resulting
                                    // pixel size must be at most 20000 on each side.
                                    if(!FileUtils.isWithinLimit(getActivity().getApplicationContext(), widthStr) ||
                                            !FileUtils.isWithinLimit(getActivity().getApplicationContext(), heightStr)){
                                        String message = getResources().getString(R.string.message_over_width_height_cloud);
                                        Toast.makeText(getActivity().getApplicationContext(), message, Toast.LENGTH_LONG).show();
                                        return;
                                    }

                                    if (actualW> 20000 || actualH> 20000) {
                                        String message = getResources().getString(R.string.message_over_width_height_cloud);
                                        Toast.makeText(getActivity().getApplicationContext(), message, Toast.LENGTH_LONG).show();
                                        return;
                                    }

                                    // The cast truncates the converted doubles. The checked grid
                                    // index tells nCanvasResize where to anchor the existing
                                    // content.
                                    PaintActivity.nCanvasResize((int) actualW, (int) actualH, positionGrid.getCheckedItemPosition());
                                    // The target is notified only after nCanvasResize has run, so
                                    // it sees the new canvas size.
                                    callback.onCanvasResized();
                                } catch (Exception e) {
                                    String message = getResources().getString(R.string.message_input_width_height);
                                    Toast.makeText(getActivity().getApplicationContext(), message, Toast.LENGTH_LONG).show();
                                }
                            }
                        }
                )
                .setNegativeButton(R.string.cancel, null)
                .create();
        // ADJUST_RESIZE shrinks the dialog window when the soft keyboard opens, so the size fields
        // stay reachable.
        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        // The builder sets no title, and this also removes the empty title area.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        return dialog;
    }
}
