/*
 * Edits the comic guide held by PaintActivity through a dialog with six numeric fields and two
 * checkboxes. onCreateDialog prefills the fields from the current guide or, when no guide is
 * visible, from the canvas size and DPI. It then builds an AlertDialog whose OK handler validates
 * the text, writes the guide with nSetComicGuide and notifies the target fragment through
 * GuideConfirmListener. The template button hands this fragment to ComicGuideChoiceListener, and
 * applyTemplate overwrites the fields with one of four fixed presets. onDestroyView unbinds the
 * views, so the fields are usable only between onCreateDialog and that call.
 */
package com.brivoro.android.paint.tablet.ui.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Toast;

import app.common.text.util.StringUtils2;
import app.dialog.ComicGuideChoiceListener;
import app.util.FileUtils;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.brivoro.android.paint.tablet.ui.activity.PaintActivity;
import com.brivoro.drive.api.json.resources.enums.DefaultUnit;
import com.simpledraw.tool.R;

import java.math.BigDecimal;

public class ComicGuideSettingDialogFragment extends DialogFragment {

    /**
     * Implemented by the target fragment. It is called after OK has either hidden the guide or
     * stored valid values, just before the dialog is dismissed.
     */
    public interface GuideConfirmListener {
        void onGuideConfirmed();
    }

    /**
     * Set in onCreateDialog and released once in onDestroyView; calling unbind() a second time
     * throws.
     */
    public Unbinder binding;

    @BindView(R.id.edittext_outside_size_width) public EditText mEdittextOutsideSizeWidth;
    @BindView(R.id.edittext_outside_size_height) public EditText mEdittextOutsideSizeHeight;
    @BindView(R.id.edittext_inside_size_width) public EditText mEdittextInsideSizeWidth;
    @BindView(R.id.edittext_inside_size_height) public EditText mEdittextInsideSizeHeight;
    @BindView(R.id.edittext_bleed) public EditText mEdittextBleed;
    @BindView(R.id.edittext_spine_width) public EditText mEdittextSpineWidth;
    @BindView(R.id.buttonTemplate) public Button mButtonTemplate;
    @BindView(R.id.checkboxSpredCover) public CheckBox mCheckboxSpredCover;
    /**
     * Both prefill branches check this box. If it is unchecked at OK, the guide is hidden and no
     * field is read.
     */
    @BindView(R.id.checkboxEnableComicGuide) public CheckBox mCheckboxEnableComicGuide;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // If the target fragment does not implement GuideConfirmListener, this cast throws while
        // the dialog is being created.
        final GuideConfirmListener listener = (GuideConfirmListener) getTargetFragment();

        LayoutInflater inflater = getActivity().getLayoutInflater();
        View view = inflater.inflate(R.layout.dialog_comic_guide_setting, null);
        binding = ButterKnife.bind(this, view);
        double dWidthCm;
        double dHeightCm;
        double dWidthWithoutMarginsCm;
        double dHeightWithoutMarginsCm;
        double dNuritashiCm;
        double dSpineWidthCm;
        boolean spreadFlg;

        // For an existing guide, the outside and inside arrays give width at index 0 and height at
        // index 1, and these are shown as stored.
        if(PaintActivity.nGetComicGuideVisible()){
            mCheckboxEnableComicGuide.setChecked(true);
            double[] pageWidthHeight = PaintActivity.nGetComicGuideInside();
            double[] cropWidthHeight = PaintActivity.nGetComicGuideOutside();
            // Bleed and spine width are shown at ten times their stored value and divided by 10
            // again at OK. A stored 0.3 therefore shows as 3.0 and saves back as 0.3.
            dNuritashiCm = PaintActivity.nGetComicGuideNuritashi() * 10.0d;
            dSpineWidthCm = PaintActivity.nGetComicGuideSpineWidth() * 10.0d;
            spreadFlg = PaintActivity.nGetComicGuideIsSpread();
            dWidthCm = cropWidthHeight[0];
            dHeightCm = cropWidthHeight[1];
            dWidthWithoutMarginsCm = pageWidthHeight[0];
            dHeightWithoutMarginsCm = pageWidthHeight[1];
            mEdittextOutsideSizeWidth.setText(String.valueOf(dWidthCm));
            mEdittextOutsideSizeHeight.setText(String.valueOf(dHeightCm));
            mEdittextInsideSizeWidth.setText(String.valueOf(dWidthWithoutMarginsCm));
            mEdittextInsideSizeHeight.setText(String.valueOf(dHeightWithoutMarginsCm));
            mEdittextBleed.setText(String.valueOf(dNuritashiCm));
            mEdittextSpineWidth.setText(String.valueOf(dSpineWidthCm));
            mCheckboxSpredCover.setChecked(spreadFlg);

        } else {
            // With no visible guide, the defaults are derived from the canvas pixel size and DPI.
            mCheckboxEnableComicGuide.setChecked(true);
            int nCanvasWidth = PaintActivity.nWidth();
            int nCanvasHeight = PaintActivity.nHeight();
            int nDpi = PaintActivity.nGetDpi();
            dWidthCm = FileUtils.convertPixelToCm(nCanvasWidth, nDpi).doubleValue();
            dHeightCm = FileUtils.convertPixelToCm(nCanvasHeight, nDpi).doubleValue();
            // The outside size is the canvas size in cm less 0.6, and the inside size is 2.0 less
            // than that. A canvas that converts to 21.0 cm wide gives an outside width of 20.4 and
            // an inside width of 18.4.
            dWidthCm = dWidthCm - 0.6d;
            dHeightCm = dHeightCm - 0.6d;
            dWidthWithoutMarginsCm = dWidthCm - 2.0d;
            dHeightWithoutMarginsCm = dHeightCm - 2.0d;
            // The default bleed of 3.0 is on the field's ten-times scale, so it saves as 0.3.
            // Spine width starts at 0 and the spread box starts unchecked.
            dNuritashiCm = 3.0d;
            dSpineWidthCm = 0.0d;
            spreadFlg = false;

            mEdittextOutsideSizeWidth.setText(String.valueOf(dWidthCm));
            mEdittextOutsideSizeHeight.setText(String.valueOf(dHeightCm));
            mEdittextInsideSizeWidth.setText(String.valueOf(dWidthWithoutMarginsCm));
            mEdittextInsideSizeHeight.setText(String.valueOf(dHeightWithoutMarginsCm));
            mEdittextBleed.setText(String.valueOf(dNuritashiCm));
            mEdittextSpineWidth.setText(String.valueOf(dSpineWidthCm));
            mCheckboxSpredCover.setChecked(spreadFlg);
        }

        // ComicGuideChoiceListener is given this fragment. applyTemplate below takes the same
        // fragment type together with a template index.
        mButtonTemplate.setOnClickListener(new ComicGuideChoiceListener(this));

        // Kept in a final local so that the OnShowListener below can call it from the rebound
        // positive button.
        final DialogInterface.OnClickListener positiveListener;
        // setCancelable(false) means back presses and outside touches do not close the dialog.
        // Only Cancel, or an OK that succeeds or disables the guide, closes it.
        final AlertDialog dlg = new AlertDialog.Builder(getActivity())
                .setView(view)
                .setPositiveButton(R.string.ok, positiveListener = new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        boolean validFlg = true;
                        // When the box is unchecked, the guide is hidden and validFlg stays true.
                        // The listener is then notified and the dialog dismissed without reading
                        // any field.
                        if (!mCheckboxEnableComicGuide.isChecked()) {
                            PaintActivity.nSetComicGuideVisible(false);
                        } else {
                            // If any of the four size fields is empty, validation fails at once.
                            // The check after this block then shows only the input-width-height
                            // toast.
                            if (StringUtils2.isEmpty(mEdittextOutsideSizeWidth)
                                    || StringUtils2.isEmpty(mEdittextOutsideSizeHeight)
                                    || StringUtils2.isEmpty(mEdittextInsideSizeWidth)
                                    || StringUtils2.isEmpty(mEdittextInsideSizeHeight)) {
                                validFlg = false;
                            } else {
                                // Empty bleed or spine fields are written back as 0, so both the
                                // BigDecimal parses below and the Double parses at save receive a
                                // number.
                                if (StringUtils2.isEmpty(mEdittextBleed)) {
                                    mEdittextBleed.setText(String.valueOf(0));
                                }
                                if (StringUtils2.isEmpty(mEdittextSpineWidth)) {
                                    mEdittextSpineWidth.setText(String.valueOf(0));
                                }
                                BigDecimal bigdWidhtWithoutMargin = new BigDecimal(mEdittextInsideSizeWidth.getText().toString());
                                BigDecimal bigdHeightWithoutMargin = new BigDecimal(mEdittextInsideSizeHeight.getText().toString());
                                BigDecimal bigdWidthCm = new BigDecimal(mEdittextOutsideSizeWidth.getText().toString());
                                BigDecimal bigdHeightCm = new BigDecimal(mEdittextOutsideSizeHeight.getText().toString());
                                BigDecimal bigdNuritashiCm = new BigDecimal(mEdittextBleed.getText().toString());
                                BigDecimal bigdSpineWidthCm = new BigDecimal(mEdittextSpineWidth.getText().toString());

                                // All six values must pass StringUtils2.isValidValue before the
                                // size checks run; the fragment is passed in alongside each value.
                                if(StringUtils2.isValidValue(ComicGuideSettingDialogFragment.this, bigdWidhtWithoutMargin)
                                        && StringUtils2.isValidValue(ComicGuideSettingDialogFragment.this, bigdHeightWithoutMargin)
                                        && StringUtils2.isValidValue(ComicGuideSettingDialogFragment.this, bigdWidthCm)
                                        && StringUtils2.isValidValue(ComicGuideSettingDialogFragment.this, bigdHeightCm)
                                        && StringUtils2.isValidValue(ComicGuideSettingDialogFragment.this, bigdNuritashiCm)
                                        && StringUtils2.isValidValue(ComicGuideSettingDialogFragment.this, bigdSpineWidthCm)){
                                    // Four size checks follow in order. Each converts a width and
                                    // height pair with the current DPI and tests it with
                                    // isWithinSizeLimit: first the inside size, then the outside
                                    // size, then bleed with spine width, then the inside size plus
                                    // twice the bleed on each axis. The first pair that fails
                                    // stops the chain.
                                    int nDpi = PaintActivity.nGetDpi();

                                    double tw = bigdWidhtWithoutMargin.doubleValue();
                                    double th = bigdHeightWithoutMargin.doubleValue();
                                    if(FileUtils.isWithinSizeLimit(
                                            FileUtils.convertUnit(tw, nDpi, 1, 0),
                                            FileUtils.convertUnit(th, nDpi, 1, 0),
                                            nDpi,
                                            DefaultUnit.PX)){
                                        tw = bigdWidthCm.doubleValue();
                                        th = bigdHeightCm.doubleValue();
                                        if(FileUtils.isWithinSizeLimit(
                                                FileUtils.convertUnit(tw, nDpi, 1, 0),
                                                FileUtils.convertUnit(th, nDpi, 1, 0),
                                                nDpi,
                                                DefaultUnit.PX)){
                                            tw = bigdNuritashiCm.doubleValue();
                                            th = bigdSpineWidthCm.doubleValue();
                                            if(FileUtils.isWithinSizeLimit(
                                                    FileUtils.convertUnit(tw, nDpi, 1, 0),
                                                    FileUtils.convertUnit(th, nDpi, 1, 0),
                                                    nDpi,
                                                    DefaultUnit.PX)){
                                                // Adds bleed on both sides of the inside size. With
                                                // template 0 (inside 12.2 by 18, bleed 3) the pair
                                                // checked is 18.2 by 24.
                                                tw = bigdNuritashiCm.doubleValue() * 2d + bigdWidhtWithoutMargin.doubleValue();
                                                th = bigdNuritashiCm.doubleValue() * 2d + bigdHeightWithoutMargin.doubleValue();
                                                if(FileUtils.isWithinSizeLimit(
                                                        FileUtils.convertUnit(tw, nDpi, 1, 0),
                                                        FileUtils.convertUnit(th, nDpi, 1, 0),
                                                        nDpi,
                                                        DefaultUnit.PX)){
                                                    validFlg = true;
                                                }else{
                                                    // Each failure shows the long over-size toast and
                                                    // clears validFlg, so the short input-width-height
                                                    // toast at the end follows it.
                                                    String msg = getResources().getString(R.string.message_over_width_height_cloud);
                                                    StringUtils2.showToast(ComicGuideSettingDialogFragment.this, msg, Toast.LENGTH_LONG);
                                                    validFlg = false;
                                                }
                                            }else{
                                                String msg = getResources().getString(R.string.message_over_width_height_cloud);
                                                StringUtils2.showToast(ComicGuideSettingDialogFragment.this, msg, Toast.LENGTH_LONG);
                                                validFlg = false;
                                            }
                                        }else{
                                            String msg = getResources().getString(R.string.message_over_width_height_cloud);
                                            StringUtils2.showToast(ComicGuideSettingDialogFragment.this, msg, Toast.LENGTH_LONG);
                                            validFlg = false;
                                        }
                                    }else{
                                        String msg = getResources().getString(R.string.message_over_width_height_cloud);
                                        StringUtils2.showToast(ComicGuideSettingDialogFragment.this, msg, Toast.LENGTH_LONG);
                                        validFlg = false;
                                    }

                                }else{
                                    String msg = getResources().getString(R.string.message_over_width_height_cloud);
                                    StringUtils2.showToast(ComicGuideSettingDialogFragment.this, msg, Toast.LENGTH_LONG);
                                    validFlg = false;
                                }
                            }

                            // The values are read again from the fields as Doubles. Bleed and
                            // spine width are divided by 10 to undo the scaling used at prefill.
                            if (validFlg) {
                                int nDpi = PaintActivity.nGetDpi();
                                double dNuritashiCm = new Double(mEdittextBleed.getText().toString()) / 10.0;
                                double dSpineWidthCm = new Double(mEdittextSpineWidth.getText().toString()) / 10.0;
                                double dWidthCm = new Double(mEdittextOutsideSizeWidth.getText().toString());
                                double dHeightCm = new Double(mEdittextOutsideSizeHeight.getText().toString());
                                double dWidthWithoutMarginsCm = new Double(mEdittextInsideSizeWidth.getText().toString());
                                double dHeightWithoutMarginsCm = new Double(mEdittextInsideSizeHeight.getText().toString());
                                // Visibility is set before nSetComicGuide writes the outside size,
                                // inside size, bleed, spine width, DPI, the fixed 3 and the spread
                                // checkbox.
                                PaintActivity.nSetComicGuideVisible(true);
                                PaintActivity.nSetComicGuide(dWidthCm, dHeightCm, dWidthWithoutMarginsCm, dHeightWithoutMarginsCm, dNuritashiCm, dSpineWidthCm, nDpi, 3, mCheckboxSpredCover.isChecked());
                            }
                        }
                        // On failure the dialog stays open. On success the listener runs before
                        // dismiss, while the fields are still bound.
                        if (!validFlg) {
                            Toast.makeText(ComicGuideSettingDialogFragment.this.getActivity().getApplicationContext(), ComicGuideSettingDialogFragment.this.getString(R.string.message_input_width_height), Toast.LENGTH_SHORT).show();
                        } else {
                            listener.onGuideConfirmed();
                            ComicGuideSettingDialogFragment.this.dismiss();
                        }
                    }
                })
                .setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Closes the dialog without changing the guide or calling the listener.
                        ComicGuideSettingDialogFragment.this.dismiss();
                    }
                })
                .setCancelable(false)
                .create();
        // After the dialog is shown, the positive button's click listener is replaced. Without
        // this, AlertDialog would dismiss on any positive click, even when validation fails.
        dlg.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                dlg.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Runs the same handler that was registered with the builder; that handler
                        // dismisses the dialog itself on success.
                        positiveListener.onClick(dlg, DialogInterface.BUTTON_POSITIVE);
                    }
                });
            }
        });
        dlg.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        // Title removal is requested before the dialog is first shown.
        dlg.requestWindowFeature(Window.FEATURE_NO_TITLE);

        return dlg;
    }

    @Override
    public void onDestroyView() {
        // Nulls all nine bound fields, so neither applyTemplate nor the OK handler may run after
        // this.
        super.onDestroyView();
        binding.unbind();
    }

    /**
     * Fills the six size fields with preset number nWhich. Indices 0 through 3 are handled, and
     * any other value changes nothing. The checkboxes are left as they are. The bleed presets (3
     * or 7) use the same ten-times scale as the prefilled field, so a preset of 3 saves as 0.3.
     */
    public static void applyTemplate(ComicGuideSettingDialogFragment fragment, int nWhich){
        switch(nWhich){
    		case 0 :
                fragment.mEdittextOutsideSizeWidth.setText(String.valueOf(14.8d));
                fragment.mEdittextOutsideSizeHeight.setText(String.valueOf(21d));
                fragment.mEdittextInsideSizeWidth.setText(String.valueOf(12.2d));
                fragment.mEdittextInsideSizeHeight.setText(String.valueOf(18d));
                fragment.mEdittextBleed.setText(String.valueOf(3));
                fragment.mEdittextSpineWidth.setText(String.valueOf(0));
                break;
    		case 1 :
                fragment.mEdittextOutsideSizeWidth.setText(String.valueOf(18.2d));
                fragment.mEdittextOutsideSizeHeight.setText(String.valueOf(25.7d));
                fragment.mEdittextInsideSizeWidth.setText(String.valueOf(15d));
                fragment.mEdittextInsideSizeHeight.setText(String.valueOf(22d));
                fragment.mEdittextBleed.setText(String.valueOf(3));
                fragment.mEdittextSpineWidth.setText(String.valueOf(0));
    			break;
    		case 2 :
                fragment.mEdittextOutsideSizeWidth.setText(String.valueOf(23.4d));
                fragment.mEdittextOutsideSizeHeight.setText(String.valueOf(32.4d));
                fragment.mEdittextInsideSizeWidth.setText(String.valueOf(18d));
                fragment.mEdittextInsideSizeHeight.setText(String.valueOf(27d));
                fragment.mEdittextBleed.setText(String.valueOf(7));
                fragment.mEdittextSpineWidth.setText(String.valueOf(0));
                break;
    		// Unlike the other presets, preset 3 leaves less than 2 between the outside and inside
    		// widths: 24.8 less 22.9 is 1.9.
    		case 3 :
                fragment.mEdittextOutsideSizeWidth.setText(String.valueOf(24.8d));
                fragment.mEdittextOutsideSizeHeight.setText(String.valueOf(38.1d));
                fragment.mEdittextInsideSizeWidth.setText(String.valueOf(22.9d));
                fragment.mEdittextInsideSizeHeight.setText(String.valueOf(36.2d));
                fragment.mEdittextBleed.setText(String.valueOf(3));
                fragment.mEdittextSpineWidth.setText(String.valueOf(0));
                break;
        }
    }

}
