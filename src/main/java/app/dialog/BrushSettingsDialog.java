/*
 * Builds a dialog that edits a working copy of a brush through fixed controls for name, width,
 * opacity, minimum width and pressure width, plus script options read from the native
 * PaintActivity API and shown as check boxes or seek bars. Each control's listener writes into
 * brush and calls refreshPreview, which pushes brush to native code and redraws preview. The
 * positive button is wired only once the dialog is shown, and saving goes through
 * BrushSettingsSaveListener, which reports to the target fragment.
 */
package app.dialog;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;

import app.api.state.BrushOption;
import com.brivoro.android.paint.tablet.model.Brush;
import com.brivoro.android.paint.tablet.ui.activity.PaintActivity;
import com.brivoro.android.paint.tablet.ui.widget.BrushPreview;
import com.brivoro.android.paint.tablet.ui.widget.BrivoroSeekBar;
import com.simpledraw.tool.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Edits a copy of the brush passed under "brush". sourceBrush only receives the edits in
 * BrushSettingsSaveListener, so cancelling leaves it unchanged.
 */
public class BrushSettingsDialog extends DialogFragment {
    public Brush sourceBrush;
    public Brush brush;

    public BrushPreview preview;

    public EditText titleEdit;
    public BrivoroSeekBar widthBar;
    public BrivoroSeekBar opaqueBar;
    public BrivoroSeekBar minWidthBar;
    public CheckBox pressWidthBox;

    /**
     * One descriptor per native script option, in native index order; each is also handed to its
     * control's listener.
     */
    public List<BrushOption> options;

    /**
     * Rebuilds brush.mOptions from scratch on each call, so it mirrors options one value per entry
     * in the same order; options must be assigned before the first call.
     */
    public final void applyOptions() {
        brush.mOptions = new ArrayList<>();
        for (BrushOption option : options) {
            brush.mOptions.add((long) option.value);
        }
    }

    /**
     * Native state is updated from brush first, then invalidate makes the preview redraw with it.
     */
    public void refreshPreview() {
        brush.setNative(getActivity().getApplicationContext());
        preview.invalidate();
    }

    @SuppressLint("InflateParams")
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // A missing argument skips all control setup; the show listener then closes the dialog.
        sourceBrush = getArguments().getParcelable("brush");

        View customBrushLayout = View.inflate(getActivity(), R.layout.dialog_brush_script, null);

        if (sourceBrush != null) {

            preview = customBrushLayout.findViewById(R.id.brushPreview);

            titleEdit = customBrushLayout.findViewById(R.id.edittext_brush_title);
            widthBar = customBrushLayout.findViewById(R.id.seekBarWidth);
            opaqueBar = customBrushLayout.findViewById(R.id.seekbar_opaque);
            minWidthBar = customBrushLayout.findViewById(R.id.seekbar_min_width);
            pressWidthBox = customBrushLayout.findViewById(R.id.checkbox_press_width);

            brush = new Brush();
            // getProperty copies from its argument into the receiver; the save listener uses it in
            // the opposite direction.
            brush.getProperty(sourceBrush);
            titleEdit.setText(brush.mName);
            widthBar.setProgress((int) brush.mR);
            // Fractions are scaled by 100: opacity 0.5 shows as progress 50, and the listeners
            // divide by 100 to go back.
            opaqueBar.setProgress((int) (brush.mOpaque * 100));
            minWidthBar.setProgress((int) (brush.mMinR * 100));
            pressWidthBox.setChecked(brush.mPressWidth);

            widthBar.setOnSeekBarChangeListener(new WidthSeekBarListener(this));
            opaqueBar.setOnSeekBarChangeListener(new OpacitySeekBarListener(this));
            minWidthBar.setOnSeekBarChangeListener(new MinWidthSeekBarListener(this));
            pressWidthBox.setOnCheckedChangeListener(new PressWidthCheckListener(this));

            brush.setNative(getActivity().getApplicationContext());

            // Only exact locale matches pick a language: ja_JP or ja gives "ja", zh_TW gives
            // "zh_Hant", while fr_FR or zh_HK falls back to "en".
            Locale defaultLocale = Locale.getDefault();
            String lang = "en";
            if (Locale.JAPAN.equals(defaultLocale) || Locale.JAPANESE.equals(defaultLocale)) {
                lang = "ja";
            } else if (Locale.KOREA.equals(defaultLocale) || Locale.KOREAN.equals(defaultLocale)) {
                lang = "ko";
            } else if (Locale.CHINA.equals(defaultLocale) || Locale.CHINESE.equals(defaultLocale) || Locale.SIMPLIFIED_CHINESE.equals(defaultLocale)) {
                lang = "zh_Hans";
            } else if (Locale.TAIWAN.equals(defaultLocale) || Locale.TRADITIONAL_CHINESE.equals(defaultLocale)) {
                lang = "zh_Hant";
            }

            // Runs before any option is queried below.
            PaintActivity.nSetBrushScriptParams(lang, false);

            List<BrushOption> list = new ArrayList<>();
            for (int i = 0; i < PaintActivity.nGetBrushScriptOptionCount(); ++i) {
                BrushOption brushOption = new BrushOption();
                brushOption.name = PaintActivity.nGetBrushScriptOptionName(i);
                // Column 0 holds the minimum, 1 the control type and 2 the current value for
                // option i.
                brushOption.min = PaintActivity.nGetBrushScriptOptionValue(i, 0);
                brushOption.type = PaintActivity.nGetBrushScriptOptionValue(i, 1);
                brushOption.value = PaintActivity.nGetBrushScriptOptionValue(i, 2);
                list.add(brushOption);
            }

            options = list;

            // Seeds brush.mOptions with the native values before any control can change them.
            applyOptions();

            LinearLayout list2 = customBrushLayout.findViewById(R.id.linearLayoutBrushProperties);
            LayoutInflater inflater = LayoutInflater.from(getActivity());

            for (final BrushOption option : options) {
                // Type 1 becomes a check box ticked when value is 1; every other type becomes a
                // seek bar configured from the option.
                if (option.type == 1) {
                    CheckBox chk = (CheckBox) inflater.inflate(R.layout.layout_brush_option_checkbox, list2, false);
                    chk.setText(option.name);
                    chk.setChecked(option.value == 1);
                    chk.setOnCheckedChangeListener(new BrushOptionCheckListener(this, option));
                    list2.addView(chk);
                } else {
                    BrivoroSeekBar bar = (BrivoroSeekBar) inflater.inflate(R.layout.layout_brush_option_seekbar, list2, false);
                    bar.setBrushOption(option);
                    bar.setOnSeekBarChangeListener(new BrushOptionSeekBarListener(this, option));
                    list2.addView(bar);
                }
            }

            refreshPreview();
        }

        // Null click handlers here; the real positive handler is attached in onShow.
        AlertDialog dialog = new AlertDialog.Builder(getActivity())
                .setView(customBrushLayout)
                .setPositiveButton(R.string.fix, null)
                .setNegativeButton(R.string.cancel, null)
                .create();
        // Replacing the positive button's click listener after show keeps the dialog open when
        // saving is refused, because AlertDialog auto-dismisses only through its own handler; the
        // save listener dismisses explicitly.
        dialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialogInterface) {
                // No brush to edit, or the dialog is already gone: close instead of wiring the
                // button.
                if (sourceBrush == null || getDialog() == null) {
                    dismiss();
                    return;
                }
                Button button = ((AlertDialog) getDialog()).getButton(AlertDialog.BUTTON_POSITIVE);
                button.setOnClickListener(new BrushSettingsSaveListener(BrushSettingsDialog.this));
            }
        });

        return dialog;
    }

    /**
     * Runs on every dismissal, including cancel. The target fragment must implement
     * BrushSettingDialog.BrushSettingCallback or the cast throws.
     */
    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        ((BrushSettingDialog.BrushSettingCallback) getTargetFragment()).onBrushDialogDismissed();
    }
}
