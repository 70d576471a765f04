package app.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.Spinner;

import app.util.AppSetup;
import app.util.FileUtils;

import com.simpledraw.tool.R;

/**
 * New canvas dialog: width and height (each in px or cm), dpi, a paper-size preset and the
 * background (transparent checker or a colour). The last input is read from and, by
 * CanvasCreateListener, saved to the preferences. A host activity that implements
 * CanvasCreateCallback gets every setting; otherwise the target fragment gets the size in pixels.
 */
public class CreateCanvasDialog extends DialogFragment implements ColorPickerDialog.ColorPickerListener {

    public interface CanvasCreateCallback {
        /** The canvas size in pixels and its dpi. */
        void onSizeSelected(int width, int height, int dpi);

        /**
         * The size in pixels and dpi, the texts as typed, the width unit (0 px, 1 cm) and the
         * background settings.
         */
        void onCanvasCreate(int width, int height, int dpi, String widthText, String heightText, String dpiText,
                            int widthUnit, boolean checkerBackground, int backgroundColor);
    }

    public static DialogFragment newInstance() {
        return new CreateCanvasDialog();
    }

    public CanvasCreateCallback callback;

    public EditText widthEdit;
    public EditText heightEdit;
    public EditText dpiEdit;
    public Spinner paperSizeSpinner;
    public Spinner widthUnitSpinner;
    public Spinner heightUnitSpinner;
    public RadioGroup backgroundRadioGroup;
    public View colorRow;
    public View colorPreview;
    public View transparentHint;

    /** Set before the dialog moves a unit spinner itself, so the event it causes converts nothing. */
    public boolean widthUnitChanged;
    public boolean heightUnitChanged;

    /** The checked size in pixels and dpi, set by CanvasCreateListener. */
    public int widthPx;
    public int heightPx;
    public int dpi;

    public int bgColor;
    public boolean checkerBg;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof CanvasCreateCallback) {
            callback = (CanvasCreateCallback) context;
        }
    }

    @SuppressWarnings("deprecation")
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // From API 23 onAttach(Context) has already run.
        if (Build.VERSION.SDK_INT < 23 && activity instanceof CanvasCreateCallback) {
            callback = (CanvasCreateCallback) activity;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        callback = null;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Context context = getActivity().getApplicationContext();
        View view = View.inflate(getActivity(), R.layout.dialog_create_canvas, null);

        widthEdit = (EditText) view.findViewById(R.id.edittext_canvas_width);
        heightEdit = (EditText) view.findViewById(R.id.edittext_canvas_height);
        dpiEdit = (EditText) view.findViewById(R.id.edittext_canvas_dpi);
        paperSizeSpinner = (Spinner) view.findViewById(R.id.spinner_paper_size);
        widthUnitSpinner = (Spinner) view.findViewById(R.id.spinner_width_unit);
        heightUnitSpinner = (Spinner) view.findViewById(R.id.spinner_height_unit);
        backgroundRadioGroup = (RadioGroup) view.findViewById(R.id.radioGroup_background_color);
        colorRow = view.findViewById(R.id.button_background_color);
        colorPreview = view.findViewById(R.id.view_background_color);
        transparentHint = view.findViewById(R.id.text_background_transparent);

        // The last input, or the default canvas of the new canvas screen.
        boolean large = AppSetup.isLargeDisplay();
        widthEdit.setText(FileUtils.getStringPref(context, "pref_create_canvas_width", large ? "2893" : "1000"));
        heightEdit.setText(FileUtils.getStringPref(context, "pref_create_canvas_height", large ? "4092" : "1414"));
        dpiEdit.setText(FileUtils.getStringPref(context, "pref_create_canvas_dpi", "350"));
        int widthUnit = FileUtils.getIntPref(context, "pref_create_canvas_width_unit", 0);
        int heightUnit = FileUtils.getIntPref(context, "pref_create_canvas_height_unit", widthUnit);
        bgColor = FileUtils.getIntPref(context, "pref_create_canvas_bg_color", -1);
        checkerBg = FileUtils.getBooleanPref(context, "pref_checker_bg", false);

        paperSizeSpinner.setAdapter(newAdapter(R.array.canvas_paper_sizes));
        widthUnitSpinner.setAdapter(newAdapter(R.array.canvas_size_units));
        heightUnitSpinner.setAdapter(newAdapter(R.array.canvas_size_units));
        // Selected without animation before the listeners are set, so the saved values are shown
        // as they are and not converted.
        paperSizeSpinner.setSelection(0, false);
        widthUnitSpinner.setSelection(widthUnit, false);
        heightUnitSpinner.setSelection(heightUnit, false);
        paperSizeSpinner.setOnItemSelectedListener(new SelectionChangeFilter(new PaperSizeSelectListener(this), 0));
        widthUnitSpinner.setOnItemSelectedListener(new SelectionChangeFilter(new UnitConversionSelectListener(this), widthUnit));
        heightUnitSpinner.setOnItemSelectedListener(new SelectionChangeFilter(new UnitSelectListener(this), heightUnit));

        colorPreview.setBackgroundColor(bgColor);
        colorRow.setOnClickListener(new ColorPickerOpenListener(this));
        colorPreview.setOnClickListener(new ColorPickerOpenListener(this));
        backgroundRadioGroup.setOnCheckedChangeListener(new BackgroundColorRadioListener(this));
        backgroundRadioGroup.check(checkerBg ? R.id.radioButton_background_color_clear
                : R.id.radioButton_background_color_specification);

        return new AlertDialog.Builder(getActivity())
                .setTitle(R.string.new_canvas)
                .setView(view)
                .setPositiveButton(R.string.ok, new CanvasCreateListener(this))
                .setNegativeButton(R.string.cancel, null)
                .create();
    }

    public final ArrayAdapter<CharSequence> newAdapter(int arrayId) {
        ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(getActivity(), arrayId,
                android.R.layout.simple_spinner_item);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        return adapter;
    }

    /**
     * Passes a spinner's selection on only when it changed, as the platform's spinner does. The
     * unit spinners mirror each other's selection, so a host that reported every setSelection
     * would have them call each other without end.
     */
    public static class SelectionChangeFilter implements AdapterView.OnItemSelectedListener {
        public final AdapterView.OnItemSelectedListener listener;
        public int lastPosition;

        public SelectionChangeFilter(AdapterView.OnItemSelectedListener listener, int initialPosition) {
            this.listener = listener;
            this.lastPosition = initialPosition;
        }

        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
            if (position == lastPosition) {
                return;
            }
            lastPosition = position;
            listener.onItemSelected(parent, view, position, id);
        }

        @Override
        public void onNothingSelected(AdapterView<?> parent) {
            listener.onNothingSelected(parent);
        }
    }

    /** The colour picked for the background. */
    @Override
    public void onColorPicked(int color) {
        bgColor = color;
        colorPreview.setBackgroundColor(color);
    }

    @Override
    public void onMaterialWidthPicked(int color, int width) {
        // The picker is opened without a material width.
    }

    @Override
    public void onLayerNamePicked(int color, String layerName) {
        // The picker is opened without a layer name.
    }

    @Override
    public void onDialogClosed() {
    }
}
