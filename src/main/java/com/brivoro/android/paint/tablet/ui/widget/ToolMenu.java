/*
 * Inflates the paint tool bar and its option popups, routes every radio group, slider, spinner,
 * check box and button in them back to this view as the shared callback, and turns each choice
 * into static PaintActivity native setters and, through the listener cast to ToolActionHandler,
 * into tool changes on the canvas. The tool radio group picks the active tool, while the fill,
 * gradation, select and plane-figure groups hold a shape choice that reaches native code only
 * while their parent tool is checked; choosing a parent tool replays its group's current choice.
 * Three slider values are read from preferences in the constructor and written back in
 * onDetachedFromWindow. One PopupWindow is reused for every option popup, with its content swapped
 * on each click. The listener stays null until setListener is called, and until then
 * onCheckedChanged ignores every radio change.
 */
package com.brivoro.android.paint.tablet.ui.widget;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.Toast;
import android.widget.ViewAnimator;

import app.paint.core.ToolTarget;
import app.cloud.listener.ToolActionHandler;
import app.paint.listener.BucketExpandRadioListener;
import app.paint.listener.BucketExpansionSeekListener;
import app.paint.listener.BucketLeakSeekListener;
import app.paint.listener.HandBlurSeekListener;
import app.paint.listener.ScrollIndicatorHost;
import app.paint.listener.WandExpansionTypeListener;
import app.paint.listener.WandExtendSeekListener;
import app.paint.listener.WandLeakSeekListener;
import app.util.FileUtils;

import com.brivoro.android.paint.tablet.ui.activity.PaintActivity;
import com.brivoro.android.paint.tablet.ui.dialog.AutoSplitDialogFragment;
import com.brivoro.android.paint.tablet.ui.fragment.PaintFragment;
import com.simpledraw.tool.R;

/**
 * The menu to choose a tool.
 */
public class ToolMenu extends LinearLayout implements View.OnClickListener
        , BrivoroSeekBar.SeekBarProgressListener, AdapterView.OnItemSelectedListener
        , CompoundButton.OnCheckedChangeListener, RadioGroup.OnCheckedChangeListener {

    /**
     * Maps a tool radio button id to the child index of the detail-option ViewAnimator shown for
     * it; -1 means the tool has no detail panel, so updateDetailOption hides the animator and its
     * border. Pen, eraser, selection pen and selection eraser share panel 0. SparseIntArray.get
     * returns 0 for an id that is not a key, so an unmapped id would show panel 0 instead of
     * hiding it.
     */
    public static final SparseIntArray DETAIL_INDEX_BY_TOOL = new SparseIntArray() {
        {
            put(R.id.radioButton_tool_pen, 0);
            put(R.id.radioButton_tool_eraser, 0);
            put(R.id.radioButton_tool_pan, -1);
            put(R.id.radioButton_tool_move, 1);
            put(R.id.radioButton_tool_fill, 2);
            put(R.id.radioButton_tool_bucket, 3);
            put(R.id.radioButton_tool_gradation, 4);
            put(R.id.radioButton_tool_select, 5);
            put(R.id.radioButton_tool_wand, 6);
            put(R.id.radioButton_tool_select_pen, 0);
            put(R.id.radioButton_tool_select_eraser, 0);
            put(R.id.radioButton_tool_split, 7);
            put(R.id.radioButton_tool_control, -1);
            put(R.id.radioButton_tool_text, -1);
            put(R.id.radioButton_tool_plane_figure, 8);
        }
    };

    /**
     * Maps tool and sub-choice radio ids to the ToolTarget passed to the handler's selectTool. The
     * fill, gradation, select and plane-figure tool buttons are not keys, because their target
     * comes from the sub-choice replayed when they are checked; SparseArray.get returns null for
     * an id that is not a key.
     */
    public static final SparseArray<ToolTarget> TOOL_TARGET_BY_ID = new SparseArray<ToolTarget>() {
        {
            put(R.id.radioButton_tool_pen, ToolTarget.PEN_TOOL);
            put(R.id.radioButton_tool_eraser, ToolTarget.ERASER_TOOL);
            put(R.id.radioButton_tool_pan, ToolTarget.PAN_TOOL);
            put(R.id.radioButton_tool_move, ToolTarget.MOVE_TOOL);
            put(R.id.radioButton_tool_bucket, ToolTarget.BUCKET_TOOL);
            put(R.id.radioButton_tool_wand, ToolTarget.SELECT_WAND_TOOL);
            put(R.id.radioButton_tool_select_pen, ToolTarget.SELECT_PEN_TOOL);
            put(R.id.radioButton_tool_select_eraser, ToolTarget.SELECT_ERASER_TOOL);
            put(R.id.radioButton_tool_split, ToolTarget.DIV_TOOL);
            put(R.id.radioButton_tool_control, ToolTarget.CONTROL_TOOL);
            put(R.id.radioButton_tool_text, ToolTarget.TEXT_TOOL);

            put(R.id.radioButton_fill_rectangle, ToolTarget.FILL_RECT_TOOL);
            put(R.id.radioButton_fill_ellipse, ToolTarget.FILL_ELLIPSE_TOOL);
            put(R.id.radioButton_fill_polygon, ToolTarget.FILL_POLYGON_TOOL);

            put(R.id.radioButton_gradation_rectangle, ToolTarget.GRAD_TOOL);
            put(R.id.radioButton_gradation_circle, ToolTarget.GRAD_CIRCLE_TOOL);

            put(R.id.radioButton_select_rectangle, ToolTarget.SELECT_RECT_TOOL);
            put(R.id.radioButton_select_ellipse, ToolTarget.SELECT_ELLIPSE_TOOL);
            put(R.id.radioButton_select_polygon, ToolTarget.SELECT_POLYGON_TOOL);
            put(R.id.radioButton_select_rope, ToolTarget.SELECT_ROPE_TOOL);

            put(R.id.radioButton_draw_line, ToolTarget.DRAW_LINE_TOOL);
            put(R.id.radioButton_draw_polyline, ToolTarget.DRAW_POLYLINE_TOOL);
            put(R.id.radioButton_draw_polygon, ToolTarget.DRAW_POLYGON_TOOL);
            put(R.id.radioButton_draw_rect, ToolTarget.DRAW_RECT_TOOL);
            put(R.id.radioButton_draw_ellipse, ToolTarget.DRAW_ELLIPSE_TOOL);
            put(R.id.radioButton_draw_curve, ToolTarget.DRAW_CURVE_TOOL);
        }
    };
    public View scrollLeftArrow;
    public View scrollRightArrow;
    public RadioGroup toolGroup;
    public RadioButton penButton;
    public RadioButton eraserButton;
    public RadioButton panButton;
    public RadioButton selectPenButton;
    public RadioButton selectEraserButton;
    public RadioButton fillButton;
    public RadioButton gradationButton;
    public RadioButton selectButton;
    public RadioButton planeFigureButton;

    public Button handBlurPopupButton;


    public View handBlurPopupView;

    /**
     * Shared by all option popups; onClick sets the wanted content view on it before each
     * showAsDropDown, and it is replaced once more near the end of the constructor.
     */
    public PopupWindow popupWindow;

    public BrivoroSeekBar handBlurSeekBar;

    public RadioGroup snapGroup;

    public ImageButton snapMenuButton;

    public RadioGroup planeFigureGroup;

    public RadioGroup fillGroup;

    public Spinner bucketTargetSpinner;

    public RadioGroup gradationGroup;

    public RadioGroup selectGroup;

    public RadioGroup selectOptionGroup;

    public Spinner wandFigureSpinner;

    public RadioGroup wandOptionGroup;

    public View addKomaView;

    public View bucketExpansionView;

    public Button bucketExpansionButton;

    public BrivoroSeekBar bucketExpansionSeekBar;

    public Button bucketLeakButton;

    public View bucketLeakView;

    public BrivoroSeekBar bucketLeakSeekBar;

    public RadioGroup bucketExpansionTypeGroup;

    public View wandExpansionView;

    public Button wandExpansionButton;

    public BrivoroSeekBar wandExpansionSeekBar;

    public Button wandLeakButton;

    public View wandLeakView;

    public BrivoroSeekBar wandLeakSeekBar;

    public RadioGroup wandExpansionTypeGroup;

    /**
     * Null until setListener is called. Every use in this class casts it to ToolActionHandler, so
     * the object passed in must be of that type.
     */
    public ToolMenuListener listener;

    /**
     * Inflated only on tablets, where the fill and select corner-round sliders live in popups
     * opened by buttons; on other devices these two fields stay null and the sliders are found
     * inline in the menu layout.
     */
    public View fillOptionView;

    public View selectOptionView;

    public ToolMenu(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Inflates the menu layout into this view, so the findViewById calls below resolve against
        // it. The popup layouts are inflated separately with no parent, and their children have to
        // be looked up on those popup views instead.
        inflate(context, R.layout.layout_tool_menu, this);


        // add scroll indicator
        scrollLeftArrow = findViewById(R.id.image_scroll_left_arrow);
        scrollRightArrow = findViewById(R.id.image_scroll_right_arrow);

        toolGroup = (RadioGroup) findViewById(R.id.radioGroup_tool);
        penButton = (RadioButton) findViewById(R.id.radioButton_tool_pen);
        eraserButton = (RadioButton) findViewById(R.id.radioButton_tool_eraser);
        panButton = (RadioButton) findViewById(R.id.radioButton_tool_pan);
        selectPenButton = (RadioButton) findViewById(R.id.radioButton_tool_select_pen);
        selectEraserButton = (RadioButton) findViewById(R.id.radioButton_tool_select_eraser);
        fillButton = (RadioButton) findViewById(R.id.radioButton_tool_fill);
        gradationButton = (RadioButton) findViewById(R.id.radioButton_tool_gradation);
        selectButton = (RadioButton) findViewById(R.id.radioButton_tool_select);
        planeFigureButton = (RadioButton) findViewById(R.id.radioButton_tool_plane_figure);


        BrivoroHorizontalScrollView scrollView = (BrivoroHorizontalScrollView) findViewById(R.id.scrollview);
        scrollView.setListener(new ScrollIndicatorHost(this));

        // This view is the OnCheckedChangeListener of the tool, snap, plane-figure, fill,
        // gradation, gradation-option and select groups, so onCheckedChanged tells them apart only
        // by the checked button id, and those ids must stay distinct across groups.
        toolGroup.setOnCheckedChangeListener(this);

        // add button to show hand blur popup
        handBlurPopupButton = (Button) findViewById(R.id.button_popup_brush_hand_blur);
        handBlurPopupButton.setOnClickListener(this);

        // create layout
        handBlurPopupView = View.inflate(getContext(), R.layout.layout_popup_hand_blur, null);
        // Focusable popup sized to its content; the empty ColorDrawable background set below is
        // what lets a touch outside dismiss it.
        popupWindow = new PopupWindow(handBlurPopupView,
                LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, true);

        // add background to disappear popup window
        popupWindow.setBackgroundDrawable(new ColorDrawable());

        // Initializing the hand-blur
        handBlurSeekBar = (BrivoroSeekBar) handBlurPopupView.findViewById(R.id.seek_option_brush_hand_blur);
        handBlurSeekBar.setOnSeekBarChangeListener(new HandBlurSeekListener(this));

        // Restores the stored hand-blur level, 0 when none is stored, and shows it on the button
        // as the label, a line break and the number, for example the label followed by 3 on a
        // second line.
        int handBlurLevel = FileUtils.getIntPref(getContext().getApplicationContext(), "paint_hand_blur", 0);

        StringBuilder sb = new StringBuilder(getContext().getString(R.string.hand_blur));
        sb.append("\n");
        sb.append(handBlurLevel);
        handBlurPopupButton.setText(sb.toString());
        handBlurSeekBar.setProgress(handBlurLevel);

        // snap
        snapGroup = (RadioGroup) findViewById(R.id.radioGroup_snap);
        snapGroup.setOnCheckedChangeListener(this);

        // snap menu
        snapMenuButton = (ImageButton) findViewById(R.id.button_snap_menu);
        snapMenuButton.setOnClickListener(this);

        // plane figure
        planeFigureGroup = (RadioGroup) findViewById(R.id.radioGroup_plane_figure);
        planeFigureGroup.setOnCheckedChangeListener(this);

        // move option
        CheckBox moveTapSelectionCheckbox = (CheckBox) findViewById(R.id.check_option_move_tapsel);
        moveTapSelectionCheckbox.setOnCheckedChangeListener(this);

        // fill
        fillGroup = (RadioGroup) findViewById(R.id.radioGroup_fill);
        fillGroup.setOnCheckedChangeListener(this);

        // fill option
        BrivoroSeekBar fillClaritySeekBar = (BrivoroSeekBar) findViewById(R.id.seek_option_fill_clarity);
        // Fill clarity and, further down, the split margins and corner-round sliders use this
        // view's onProgressChanged, which picks the native setter by the slider's id.
        fillClaritySeekBar.setSimpleOnSeekBarChangeListener(this);

        // The selected position is handed straight to native code in onItemSelected, so the order
        // of entries in the spinner_bucket_target_values array decides which fill target each
        // position means.
        bucketTargetSpinner = (Spinner) findViewById(R.id.spin_option_bucket_target);
        bucketTargetSpinner.setOnItemSelectedListener(this);
        ArrayAdapter<CharSequence> bucketTargetAdapter
                = ArrayAdapter.createFromResource(getContext(),
                R.array.spinner_bucket_target_values, R.layout.layout_spinner_bucket_item);
        bucketTargetAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        bucketTargetSpinner.setAdapter(bucketTargetAdapter);

        // gradation
        gradationGroup = (RadioGroup) findViewById(R.id.radioGroup_gradation);
        gradationGroup.setOnCheckedChangeListener(this);

        // gradation option
        RadioGroup gradationOptionGroup = (RadioGroup) findViewById(R.id.radioGroup_gradation_option);
        gradationOptionGroup.setOnCheckedChangeListener(this);

        // select
        selectGroup = (RadioGroup) findViewById(R.id.radioGroup_select);
        selectGroup.setOnCheckedChangeListener(this);

        // select option
        selectOptionGroup = (RadioGroup) findViewById(R.id.radioGroup_select_option);

        // wand
        wandFigureSpinner = (Spinner) findViewById(R.id.spin_option_wand_figure_type);
        wandFigureSpinner.setOnItemSelectedListener(this);
        ArrayAdapter.createFromResource(getContext(),
                R.array.spinner_bucket_target_values, R.layout.layout_spinner_bucket_item)
                .setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        wandFigureSpinner.setAdapter(bucketTargetAdapter);

        // Neither this group nor selectOptionGroup gets a change listener; their state is only
        // read through getActiveWandOptionId and getActiveSelectOptionId.
        wandOptionGroup = (RadioGroup) findViewById(R.id.radioGroup_wand_option);

        // div
        BrivoroSeekBar splitMarginSideSeekBar = (BrivoroSeekBar) findViewById(R.id.seek_option_split_margin_side);
        // Side and lengthwise margins are sent to native code as the raw slider progress, with no
        // scaling.
        splitMarginSideSeekBar.setSimpleOnSeekBarChangeListener(this);

        BrivoroSeekBar splitMarginLengthwiseSeekBar = (BrivoroSeekBar) findViewById(R.id.seek_option_split_margin_lengthwise);
        splitMarginLengthwiseSeekBar.setSimpleOnSeekBarChangeListener(this);

        // add button to auto split
        View autoSplitBtn = findViewById(R.id.button_split_koma);
        autoSplitBtn.setOnClickListener(this);

        // add koma popup
        addKomaView = View.inflate(getContext(), R.layout.layout_popup_add_koma, null);
        View addKomaBtn = addKomaView.findViewById(R.id.button_add_koma);
        addKomaBtn.setOnClickListener(this);

        // Each expansion or leak popup pairs a button in the menu with a slider inflated in its
        // own popup view; the button's click shows that view in the shared popup window.
        bucketExpansionView = View.inflate(getContext(), R.layout.layout_popup_bucket_expansion, null);
        bucketExpansionButton = (Button) findViewById(R.id.button_popup_bucket_expansion);
        bucketExpansionSeekBar = (BrivoroSeekBar) bucketExpansionView.findViewById(R.id.seek_option_bucket_expansion);
        bucketExpansionSeekBar.setOnSeekBarChangeListener(new BucketExpansionSeekListener(this));
        int bucketLeak = FileUtils.getIntPref(getContext(), "paint_bucket_leak", 0);
        bucketLeakButton = (Button) findViewById(R.id.button_popup_bucket_leak);
        bucketLeakView = View.inflate(getContext(), R.layout.layout_popup_bucket_leak, null);
        bucketLeakSeekBar = (BrivoroSeekBar) bucketLeakView.findViewById(R.id.seek_option_bucket_leak);
        bucketLeakSeekBar.setProgress(bucketLeak);
        bucketLeakSeekBar.setOnSeekBarChangeListener(new BucketLeakSeekListener(this));
        PaintActivity.nSetFillBucketLeak(FileUtils.toLeakValue(bucketLeak));

        StringBuilder sb2 = new StringBuilder(context.getString(R.string.leak_close));
        sb2.append("\n");
        sb2.append(bucketLeak);
        bucketLeakButton.setText(sb2.toString());
        bucketLeakButton.setOnClickListener(this);

        // The bucket and wand popups both use the id radioGroup_expansion_type, which is safe only
        // because each lookup runs on its own inflated popup view, never on this menu.
        bucketExpansionTypeGroup = (RadioGroup) bucketExpansionView.findViewById(R.id.radioGroup_expansion_type);
        bucketExpansionTypeGroup.setOnCheckedChangeListener(new BucketExpandRadioListener(this));

        // The expansion label always starts at "0 px"; no stored expansion value is read, unlike
        // the leak sliders.
        StringBuilder sb3 = new StringBuilder(context.getString(R.string.expansion));
        sb3.append("\n0 ").append(context.getString(R.string.px));
        bucketExpansionButton.setText(sb3.toString());
        bucketExpansionButton.setOnClickListener(this);

        wandExpansionView = View.inflate(getContext(), R.layout.layout_popup_wand_expansion, null);
        wandExpansionButton = (Button) findViewById(R.id.button_popup_wand_expansion);
        wandExpansionSeekBar = (BrivoroSeekBar) wandExpansionView.findViewById(R.id.seek_option_wand_expansion);
        wandExpansionSeekBar.setOnSeekBarChangeListener(new WandExtendSeekListener(this));
        // Same restore-and-push sequence as for the bucket leak, using the paint_wand_leak
        // preference and the native wand setter.
        int wandLeak = FileUtils.getIntPref(getContext(), "paint_wand_leak", 0);
        wandLeakButton = (Button) findViewById(R.id.button_popup_wand_leak);
        wandLeakView = View.inflate(getContext(), R.layout.layout_popup_wand_leak, null);
        wandLeakSeekBar = (BrivoroSeekBar) wandLeakView.findViewById(R.id.seek_option_wand_leak);
        wandLeakSeekBar.setProgress(wandLeak);
        wandLeakSeekBar.setOnSeekBarChangeListener(new WandLeakSeekListener(this));
        PaintActivity.nSetWandLeak(FileUtils.toLeakValue(wandLeak));

        StringBuilder sb4 = new StringBuilder(context.getString(R.string.leak_close));
        sb4.append("\n");
        sb4.append(wandLeak);
        wandLeakButton.setText(sb4.toString());
        wandLeakButton.setOnClickListener(this);

        wandExpansionTypeGroup = (RadioGroup) wandExpansionView.findViewById(R.id.radioGroup_expansion_type);
        wandExpansionTypeGroup.setOnCheckedChangeListener(new WandExpansionTypeListener(this));

        StringBuilder sb5 = new StringBuilder(context.getString(R.string.expansion));
        sb5.append("\n0 ").append(context.getString(R.string.px));
        wandExpansionButton.setText(sb5.toString());
        wandExpansionButton.setOnClickListener(this);

        // On tablets the corner-round sliders sit in popups opened by the fill and select option
        // buttons; elsewhere they are part of the inline menu layout and are wired directly.
        if (FileUtils.isTablet(getContext())) {
            fillOptionView = View.inflate(getContext(), R.layout.layout_popup_fill_option, null);
            selectOptionView = View.inflate(getContext(), R.layout.layout_popup_select_option, null);
            ((BrivoroSeekBar) fillOptionView.findViewById(R.id.seek_option_fill_corner_round))
                    .setSimpleOnSeekBarChangeListener(this);
            ((BrivoroSeekBar) selectOptionView.findViewById(R.id.seek_option_select_corner_round))
                    .setSimpleOnSeekBarChangeListener(this);
            findViewById(R.id.button_popup_fill_option).setOnClickListener(this);
            findViewById(R.id.button_popup_select_option).setOnClickListener(this);
        } else {
            BrivoroSeekBar fillRoundSeekBar = (BrivoroSeekBar) findViewById(R.id.seek_option_fill_corner_round);
            fillRoundSeekBar.setSimpleOnSeekBarChangeListener(this);
            BrivoroSeekBar selectRoundSeekBar = (BrivoroSeekBar) findViewById(R.id.seek_option_select_corner_round);
            selectRoundSeekBar.setSimpleOnSeekBarChangeListener(this);
        }
        // Replaces the popup created earlier for the hand-blur view. Each popup branch of onClick
        // sets its own content view before showing, so the content given here does not decide what
        // appears.
        popupWindow = new PopupWindow(fillOptionView, LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, true);
        popupWindow.setBackgroundDrawable(new ColorDrawable());

        // default values
        PaintActivity.nSetDivWidthUnit(0);
        PaintActivity.nSetDivHeightUnit(0);

        // One preference flag, false when it is absent, is copied to all six native anti-alias
        // setters, so brush, fill, bucket, selection, wand and selection pen always start with the
        // same setting.
        boolean aa = FileUtils.getBooleanPref(getContext(), "pref_invalid_aa", false);
        PaintActivity.nSetBrushAA(aa);
        PaintActivity.nSetFillAA(aa);
        PaintActivity.nSetBucketAA(aa);
        PaintActivity.nSetSelectAA(aa);
        PaintActivity.nSetSelectWandAA(aa);
        PaintActivity.nSetSelectPenAA(aa);

        // default selection
        toolGroup.check(R.id.radioButton_tool_pen);
        // The listener is still null while the constructor runs, so these checks return early in
        // onCheckedChanged and only seed each group's state. That state is what gets replayed
        // later, for example the fill group's rectangle choice when the fill tool is first picked.
        snapGroup.check(R.id.radioButton_snap_off);
        fillGroup.check(R.id.radioButton_fill_rectangle);
        planeFigureGroup.check(R.id.radioButton_draw_rect);
        gradationGroup.check(R.id.radioButton_gradation_rectangle);
        gradationOptionGroup.check(R.id.radioButton_gradation_option_front_back);
        selectGroup.check(R.id.radioButton_select_rectangle);
        selectOptionGroup.check(R.id.radioButton_select_option_off);
        wandOptionGroup.check(R.id.radioButton_wand_option_off);
    }

    /**
     * Called for fill clarity, split margins and both corner-round sliders; fromUser is not
     * checked, so changes made in code also reach native code. Ids not listed fall through and are
     * ignored.
     */
    @Override
    public void onProgressChanged(BrivoroSeekBar seekBar, int progress, boolean fromUser) {
        int id = seekBar.getId();
        switch (id) {
            case R.id.seek_option_split_margin_side:
                PaintActivity.nSetDivWidthMargin(progress);
                break;
            case R.id.seek_option_split_margin_lengthwise:
                PaintActivity.nSetDivHeightMargin(progress);
                break;
            case R.id.seek_option_fill_corner_round:
                // A progress above 0 turns rounding on, and the radius is passed as a fraction: 50
                // gives true and 0.5, and 0 gives false and 0.0.
                PaintActivity.nSetFillRound(progress > 0, progress / 100f);
                break;
            case R.id.seek_option_select_corner_round:
                PaintActivity.nSetSelectRound(progress > 0, progress / 100f);
                break;
            case R.id.seek_option_fill_clarity:
                // Converts a 0 to 100 percentage to a 0 to 255 alpha with rounding: 100 gives 255,
                // and 50 gives 127.5, which rounds to 128.
                PaintActivity.nSetFillAlpha(Math.round(progress * 255 / 100f));
                break;
        }
    }

    /**
     * Appends the native snap count in parentheses to the menu item title, so a count of 3 turns
     * the title into the old title plus " (3)". A count of 0 also dims and disables the item
     * through disableItem.
     */
    public final void appendSnapCount(MenuItem item) {
        int snapCount = PaintActivity.nGetSnapCount();
        item.setTitle(item.getTitle() + " (" + snapCount + ")");
        if (snapCount == 0) {
            disableItem(item);
        }
    }

    /**
     * Looks up the detail panel for a tool id in DETAIL_INDEX_BY_TOOL; -1 hides the animator and
     * its border, and any other index shows both and switches to that child.
     */
    public final void updateDetailOption(int checkedId) {
        ViewAnimator animator = (ViewAnimator) findViewById(R.id.animator_detail_option);
        View border = findViewById(R.id.detailoption_border);
        int detailIndex = DETAIL_INDEX_BY_TOOL.get(checkedId);
        if (detailIndex == -1) {
            animator.setVisibility(GONE);
            border.setVisibility(GONE);
        } else {
            animator.setVisibility(VISIBLE);
            border.setVisibility(VISIBLE);
            animator.setDisplayedChild(detailIndex);
        }
    }

    /**
     * Maps the floating pen, eraser and palm buttons to the matching tool radio buttons.
     * RadioGroup.check fires onCheckedChanged, so this takes the same path as tapping the tool,
     * and RadioGroup.check does nothing when that tool is already checked. Other ids are ignored.
     */
    public void selectFloatingTool(int floatingButtonId) {
        switch (floatingButtonId) {
            case R.id.button_floating_tool_pen:
                toolGroup.check(R.id.radioButton_tool_pen);
                break;
            case R.id.button_floating_tool_eraser:
                toolGroup.check(R.id.radioButton_tool_eraser);
                break;
            case R.id.button_floating_tool_palm:
                toolGroup.check(R.id.radioButton_tool_pan);
                break;
        }
    }

    /**
     * Disables the item and rewraps its whole title in a ForegroundColorSpan, so it looks dimmed
     * as well as ignoring taps.
     */
    public final void disableItem(MenuItem item) {
        CharSequence title = item.getTitle();
        SpannableString ss = new SpannableString(title);
        ss.setSpan(new ForegroundColorSpan(0x33ffffff), 0, ss.length(), 0);
        item.setEnabled(false);
        item.setTitle(ss);
    }

    /**
     * Copies the snap radio choice into native code. Ids map to the same modes 1 to 5 used in
     * onCheckedChanged, and anything else gives 0.
     */
    public final void applySnapMode() {
        // Used when pen, eraser, selection pen or selection eraser is chosen, so the snap choice
        // kept in the group, including one made while another tool was active, reaches native code
        // then.
        switch (snapGroup.getCheckedRadioButtonId()) {
            case R.id.radioButton_snap_para:
                PaintActivity.nSetSnapMode(1);
                break;
            case R.id.radioButton_snap_xy:
                PaintActivity.nSetSnapMode(2);
                break;
            case R.id.radioButton_snap_radial:
                PaintActivity.nSetSnapMode(3);
                break;
            case R.id.radioButton_snap_four:
                PaintActivity.nSetSnapMode(4);
                break;
            case R.id.radioButton_snap_curve:
                PaintActivity.nSetSnapMode(5);
                break;
            default:
                PaintActivity.nSetSnapMode(0);
                break;
        }
    }

    public int getActiveSelectOptionId() {
        return selectOptionGroup.getCheckedRadioButtonId();
    }

    public int getActiveToolId() {
        return toolGroup.getCheckedRadioButtonId();
    }

    public int getActiveWandOptionId() {
        return wandOptionGroup.getCheckedRadioButtonId();
    }

    /**
     * Handles every radio group wired in the constructor in four passes over checkedId: leaving
     * snap setting on a snap change, quick-mask reset and detail panel for parent tools, native
     * settings, then quick-mask reset, tool selection and detail panel for the remaining tools.
     * The native pass calls this method again for parent tools, so one tap can run it twice.
     */
    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Radio changes before setListener, including the default checks in the constructor, are
        // dropped here and affect no native state.
        if (listener == null) {
            return;
        }

        // special case for snap setting tool
        switch (checkedId) {
            // When the canvas is in the snap-setting tool, any snap radio change puts the canvas
            // back into the drawing tool matching the active tool button: pen, eraser, selection
            // pen or selection eraser. With any other active tool, the canvas tool is left as it
            // is.
            case R.id.radioButton_snap_off:
            case R.id.radioButton_snap_para:
            case R.id.radioButton_snap_xy:
            case R.id.radioButton_snap_radial:
            case R.id.radioButton_snap_four:
            case R.id.radioButton_snap_curve:
                ToolActionHandler handler = (ToolActionHandler) listener;
                ToolTarget currentToolTarget = handler.paintFragment.mCanvasView.getCurrentToolType();
                if (ToolTarget.SNAP_SETTING_TOOL.equals(currentToolTarget)) {
                    if (handler.paintFragment.mToolMenu.getActiveToolId() == R.id.radioButton_tool_pen) {
                        handler.paintFragment.mCanvasView.trySetCurrentTool(ToolTarget.PEN_TOOL);
                    } else if (handler.paintFragment.mToolMenu.getActiveToolId() == R.id.radioButton_tool_eraser) {
                        handler.paintFragment.mCanvasView.trySetCurrentTool(ToolTarget.ERASER_TOOL);
                    } else if (handler.paintFragment.mToolMenu.getActiveToolId() == R.id.radioButton_tool_select_pen) {
                        handler.paintFragment.mCanvasView.trySetCurrentTool(ToolTarget.SELECT_PEN_TOOL);
                    } else if (handler.paintFragment.mToolMenu.getActiveToolId() == R.id.radioButton_tool_select_eraser) {
                        handler.paintFragment.mCanvasView.trySetCurrentTool(ToolTarget.SELECT_ERASER_TOOL);
                    }
                }
                break;
        }

        // Parent tools turn the quick mask off first, refreshing the selection ants at canvas size
        // when a selection exists, so a selection-pen mask does not carry into fill, gradation,
        // select or plane figure. Their tool selection happens later, in the replayed sub-choice.
        switch (checkedId) {
            case R.id.radioButton_tool_plane_figure:
            case R.id.radioButton_tool_select:
            case R.id.radioButton_tool_fill:
            case R.id.radioButton_tool_gradation:
                if (PaintActivity.nQuickMask()) {
                    PaintActivity.nSetQuickMask(false);
                    if (PaintActivity.nSelectExists()) {
                        PaintActivity.nRefreshAnts(PaintActivity.nWidth(), PaintActivity.nHeight());
                    }
                }
                updateDetailOption(checkedId);
                break;
        }

        // Sends native settings. Tool codes in this switch: pen, eraser and plane figures 0, move
        // 2, fill 3, bucket 4, gradation 5, select, wand and selection pen or eraser 6, split 7,
        // control 8, text 9. The pan tool sets no native tool code here.
        switch (checkedId) {
            // Pen and eraser send the same native values here; the difference between them comes
            // only from the ToolTarget passed to selectTool in the last switch.
            case R.id.radioButton_tool_pen:
                PaintActivity.nSetTool(0);
                PaintActivity.nSetPlaneFigure(0);
                applySnapMode();
                break;
            case R.id.radioButton_draw_line:
                // A shape sub-choice takes effect only while its parent tool button is checked;
                // otherwise it returns here and the group just remembers it until the parent is
                // chosen and replays it. Each shape sends plane figure 1 to 6 in the order line,
                // polyline, polygon, rect, ellipse, curve.
                if (!planeFigureButton.isChecked()) {
                    return;
                }
                PaintActivity.nSetTool(0);
                PaintActivity.nSetPlaneFigure(1);
                planeFigureButton.setButtonDrawable(R.drawable.ic_tool_draw_straight_line);
                ((ToolActionHandler) listener).selectTool(ToolTarget.DRAW_LINE_TOOL);
                break;
            case R.id.radioButton_draw_polyline:
                if (!planeFigureButton.isChecked()) {
                    return;
                }
                PaintActivity.nSetTool(0);
                PaintActivity.nSetPlaneFigure(2);
                planeFigureButton.setButtonDrawable(R.drawable.ic_tool_draw_polygonal_line);
                ((ToolActionHandler) listener).selectTool(ToolTarget.DRAW_POLYLINE_TOOL);
                break;
            case R.id.radioButton_draw_polygon:
                if (!planeFigureButton.isChecked()) {
                    return;
                }
                PaintActivity.nSetTool(0);
                PaintActivity.nSetPlaneFigure(3);
                planeFigureButton.setButtonDrawable(R.drawable.ic_tool_draw_polygon);
                ((ToolActionHandler) listener).selectTool(ToolTarget.DRAW_POLYGON_TOOL);
                break;
            case R.id.radioButton_draw_rect:
                if (!planeFigureButton.isChecked()) {
                    return;
                }
                PaintActivity.nSetTool(0);
                PaintActivity.nSetPlaneFigure(4);
                planeFigureButton.setButtonDrawable(R.drawable.ic_tool_draw_rect);
                ((ToolActionHandler) listener).selectTool(ToolTarget.DRAW_RECT_TOOL);
                break;
            case R.id.radioButton_draw_ellipse:
                if (!planeFigureButton.isChecked()) {
                    return;
                }
                PaintActivity.nSetTool(0);
                PaintActivity.nSetPlaneFigure(5);
                planeFigureButton.setButtonDrawable(R.drawable.ic_tool_draw_circle);
                ((ToolActionHandler) listener).selectTool(ToolTarget.DRAW_ELLIPSE_TOOL);
                break;
            case R.id.radioButton_draw_curve:
                if (!planeFigureButton.isChecked()) {
                    return;
                }
                PaintActivity.nSetTool(0);
                PaintActivity.nSetPlaneFigure(6);
                planeFigureButton.setButtonDrawable(R.drawable.ic_tool_draw_curve_line);
                ((ToolActionHandler) listener).selectTool(ToolTarget.DRAW_CURVE_TOOL);
                break;
            // Fill shapes map to native fill mode 0 for rectangle, 1 for ellipse and 2 for
            // polygon, and the fill tool button's icon is changed to match the choice.
            case R.id.radioButton_fill_rectangle:
                if (!fillButton.isChecked()) {
                    return;
                }
                fillButton.setButtonDrawable(R.drawable.ic_tool_fill_rect);
                PaintActivity.nSetFillMode(0);
                ((ToolActionHandler) listener).selectTool(ToolTarget.FILL_RECT_TOOL);
                break;
            case R.id.radioButton_fill_ellipse:
                if (!fillButton.isChecked()) {
                    return;
                }
                fillButton.setButtonDrawable(R.drawable.ic_tool_fill_ellipse);
                PaintActivity.nSetFillMode(1);
                ((ToolActionHandler) listener).selectTool(ToolTarget.FILL_ELLIPSE_TOOL);
                break;
            case R.id.radioButton_fill_polygon:
                if (!fillButton.isChecked()) {
                    return;
                }
                fillButton.setButtonDrawable(R.drawable.ic_tool_fill_polygon);
                PaintActivity.nSetFillMode(2);
                ((ToolActionHandler) listener).selectTool(ToolTarget.FILL_POLYGON_TOOL);
                break;
            case R.id.radioButton_gradation_rectangle:
                if (!gradationButton.isChecked()) {
                    return;
                }
                gradationButton.setButtonDrawable(R.drawable.ic_tool_gradation_line);
                PaintActivity.nSetGradMode(0);
                ((ToolActionHandler) listener).selectTool(ToolTarget.GRAD_TOOL);
                break;
            case R.id.radioButton_gradation_circle:
                if (!gradationButton.isChecked()) {
                    return;
                }
                gradationButton.setButtonDrawable(R.drawable.ic_tool_gradation_circle);
                PaintActivity.nSetGradMode(1);
                ((ToolActionHandler) listener).selectTool(ToolTarget.GRAD_CIRCLE_TOOL);
                break;
            // Native select modes used in this method: rectangle 0, rope 1, wand 2, selection pen
            // and eraser 3, ellipse 4, polygon 5.
            case R.id.radioButton_select_rectangle:
                if (!selectButton.isChecked()) {
                    return;
                }
                selectButton.setButtonDrawable(R.drawable.ic_tool_select_rect);
                PaintActivity.nSetSelectMode(0);
                ((ToolActionHandler) listener).selectTool(ToolTarget.SELECT_RECT_TOOL);
                break;
            case R.id.radioButton_select_ellipse:
                if (!selectButton.isChecked()) {
                    return;
                }
                selectButton.setButtonDrawable(R.drawable.ic_tool_select_ellipse);
                PaintActivity.nSetSelectMode(4);
                ((ToolActionHandler) listener).selectTool(ToolTarget.SELECT_ELLIPSE_TOOL);
                break;
            case R.id.radioButton_select_rope:
                if (!selectButton.isChecked()) {
                    return;
                }
                selectButton.setButtonDrawable(R.drawable.ic_tool_select_rope);
                PaintActivity.nSetSelectMode(1);
                ((ToolActionHandler) listener).selectTool(ToolTarget.SELECT_ROPE_TOOL);
                break;
            case R.id.radioButton_select_polygon:
                if (!selectButton.isChecked()) {
                    return;
                }
                selectButton.setButtonDrawable(R.drawable.ic_tool_select_polygon);
                PaintActivity.nSetSelectMode(5);
                ((ToolActionHandler) listener).selectTool(ToolTarget.SELECT_POLYGON_TOOL);
                break;
            // The gradation option group is not guarded by the gradation tool button, so its
            // choice reaches native code at any time.
            case R.id.radioButton_gradation_option_front_back:
                PaintActivity.nSetGradFill(0);
                break;
            case R.id.radioButton_gradation_option_front:
                PaintActivity.nSetGradFill(1);
                break;
            // Sets the native tool, then replays the fill group's current choice through this
            // method so the shape's mode, icon and ToolTarget are applied. The constructor
            // pre-checks each sub-group, so the replayed id is always a real choice once the
            // constructor has run.
            case R.id.radioButton_tool_fill:
                PaintActivity.nSetTool(3);
                onCheckedChanged(fillGroup, fillGroup.getCheckedRadioButtonId());
                break;
            case R.id.radioButton_tool_gradation:
                PaintActivity.nSetTool(5);
                onCheckedChanged(gradationGroup, gradationGroup.getCheckedRadioButtonId());
                break;
            case R.id.radioButton_tool_select:
                PaintActivity.nSetTool(6);
                onCheckedChanged(selectGroup, selectGroup.getCheckedRadioButtonId());
                break;
            case R.id.radioButton_tool_plane_figure:
                // Choosing the plane-figure tool forces native snap off before replaying the shape
                // choice; applySnapMode restores the snap group's mode when pen or eraser is
                // chosen again.
                PaintActivity.nSetSnapMode(0);
                onCheckedChanged(planeFigureGroup, planeFigureGroup.getCheckedRadioButtonId());
                break;
            case R.id.radioButton_tool_bucket:
                PaintActivity.nSetTool(4);
                break;
            case R.id.radioButton_tool_move:
                PaintActivity.nSetTool(2);
                break;
            // The wand shares native tool 6 with the select tool and is told apart only by select
            // mode 2.
            case R.id.radioButton_tool_wand:
                PaintActivity.nSetTool(6);
                PaintActivity.nSetSelectMode(2);
                break;
            case R.id.radioButton_tool_eraser:
                PaintActivity.nSetTool(0);
                PaintActivity.nSetPlaneFigure(0);
                applySnapMode();
                break;
            // Selection pen and eraser both switch the quick mask on; they differ only in brush
            // mode, 0 for the pen and 5 for the eraser, and quick-mask mode, 0 and 1. The reset
            // passes above and below skip these two ids, which is how the mask stays on.
            case R.id.radioButton_tool_select_pen:
                PaintActivity.nSetBrushMode(0);
                PaintActivity.nSetTool(6);
                PaintActivity.nSetSelectMode(3);
                PaintActivity.nSetQuickMask(true);
                PaintActivity.nSetQuickMaskMode(0);
                applySnapMode();
                break;
            case R.id.radioButton_tool_select_eraser:
                PaintActivity.nSetBrushMode(5);
                PaintActivity.nSetTool(6);
                PaintActivity.nSetSelectMode(3);
                PaintActivity.nSetQuickMask(true);
                PaintActivity.nSetQuickMaskMode(1);
                applySnapMode();
                break;
            case R.id.radioButton_tool_split:
                PaintActivity.nSetTool(7);
                break;
            case R.id.radioButton_tool_control:
                PaintActivity.nSetTool(8);
                break;
            case R.id.radioButton_tool_text:
                PaintActivity.nSetTool(9);
                break;
            // A snap radio change updates native snap mode and refreshes only while pen, eraser,
            // selection pen or selection eraser is checked; with any other tool the choice waits
            // in the group until applySnapMode runs.
            case R.id.radioButton_snap_off:
                if (penButton.isChecked() || eraserButton.isChecked() || selectPenButton.isChecked() || selectEraserButton.isChecked()) {
                    PaintActivity.nSetSnapMode(0);
                    ((ToolActionHandler)listener).refresh();
                }
                break;
            case R.id.radioButton_snap_para:
                if (penButton.isChecked() || eraserButton.isChecked() || selectPenButton.isChecked() || selectEraserButton.isChecked()) {
                    PaintActivity.nSetSnapMode(1);
                    ((ToolActionHandler)listener).refresh();
                }
                break;
            case R.id.radioButton_snap_xy:
                if (penButton.isChecked() || eraserButton.isChecked() || selectPenButton.isChecked() || selectEraserButton.isChecked()) {
                    PaintActivity.nSetSnapMode(2);
                    ((ToolActionHandler)listener).refresh();
                }
                break;
            case R.id.radioButton_snap_radial:
                if (penButton.isChecked() || eraserButton.isChecked() || selectPenButton.isChecked() || selectEraserButton.isChecked()) {
                    PaintActivity.nSetSnapMode(3);
                    ((ToolActionHandler)listener).refresh();
                }
                break;
            case R.id.radioButton_snap_four:
                if (penButton.isChecked() || eraserButton.isChecked() || selectPenButton.isChecked() || selectEraserButton.isChecked()) {
                    PaintActivity.nSetSnapMode(4);
                    ((ToolActionHandler)listener).refresh();
                }
                break;
            case R.id.radioButton_snap_curve:
                if (penButton.isChecked() || eraserButton.isChecked() || selectPenButton.isChecked() || selectEraserButton.isChecked()) {
                    PaintActivity.nSetSnapMode(5);
                    ((ToolActionHandler)listener).refresh();
                }
                break;
        }

        // For tools without a sub-group, the quick mask is turned off as for parent tools, then
        // the ToolTarget from TOOL_TARGET_BY_ID is selected and the detail panel updated. Every id
        // in this case list is a key of that map.
        switch (checkedId) {
            case R.id.radioButton_tool_pen:
            case R.id.radioButton_tool_eraser:
            case R.id.radioButton_tool_pan:
            case R.id.radioButton_tool_move:
            case R.id.radioButton_tool_bucket:
            case R.id.radioButton_tool_wand:
            case R.id.radioButton_tool_split:
            case R.id.radioButton_tool_control:
            case R.id.radioButton_tool_text:
                if (PaintActivity.nQuickMask()) {
                    PaintActivity.nSetQuickMask(false);
                    if (PaintActivity.nSelectExists()) {
                        PaintActivity.nRefreshAnts(PaintActivity.nWidth(), PaintActivity.nHeight());
                    }
                }
                ToolTarget toolTarget = TOOL_TARGET_BY_ID.get(checkedId);
                ((ToolActionHandler) listener).selectTool(toolTarget);
                updateDetailOption(checkedId);
                break;
            case R.id.radioButton_tool_select_pen:
            case R.id.radioButton_tool_select_eraser:
                // the quick mask stays on for the selection pen and eraser
                ToolTarget selectToolTarget = TOOL_TARGET_BY_ID.get(checkedId);
                ((ToolActionHandler) listener).selectTool(selectToolTarget);
                updateDetailOption(checkedId);
                break;
        }
    }

    /**
     * Every branch ends by calling refresh on the listener cast to ToolActionHandler. Popup
     * buttons swap the shared popup's content and anchor it below the button that was clicked.
     */
    @Override
    public void onClick(final View view) {
        switch (view.getId()) {
            // snap
            case R.id.button_snap_menu:
                PopupMenu popupMenu = new PopupMenu(getContext(), view);
                popupMenu.getMenuInflater().inflate(R.menu.popup_snap_menu, popupMenu.getMenu());

                // Items at positions 2 and 3 get the current snap count appended and are disabled
                // when it is 0; items 0 and 1 are disabled when native snap mode is 0 or 2. Which
                // item sits at which position depends on the popup_snap_menu resource.
                appendSnapCount(popupMenu.getMenu().getItem(2));
                appendSnapCount(popupMenu.getMenu().getItem(3));

                int snapMode = PaintActivity.nGetSnapMode();
                if (snapMode == 0 || snapMode == 2) {
                    disableItem(popupMenu.getMenu().getItem(0));
                    disableItem(popupMenu.getMenu().getItem(1));
                }
                popupMenu.show();

                // The item and dismiss listeners are attached after show(), which still works
                // because taps arrive only after this method returns.
                popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                    @Override
                    public boolean onMenuItemClick(MenuItem item) {
                        switch (item.getItemId()) {
                            case R.id.popup_setting_snap:
                                ((ToolActionHandler) listener).selectTool(ToolTarget.SNAP_SETTING_TOOL);
                                break;
                            case R.id.popup_save_snap: {
                                // Names the new snap from the snap string and the count plus one,
                                // so with two saved snaps the new one gets suffix 3; a toast then
                                // reports the name with the save-complete message in the form
                                // "message : name".
                                int size = PaintActivity.nGetSnapCount() + 1;
                                String snapName = getContext().getString(R.string.snap) + size;
                                PaintActivity.nSaveSnap(snapName);

                                // notify the user
                                ToolActionHandler listener = (ToolActionHandler) ToolMenu.this.listener;
                                String message = String.format("%s : %s"
                                        , listener.paintFragment.getString(R.string.message_file_save_complete), snapName);
                                Toast.makeText(listener.paintFragment.getActivity().getApplicationContext(), message, Toast.LENGTH_LONG).show();
                                break;
                            }
                            // Loading and deleting are passed to the handler as snap action codes
                            // 0 and 1.
                            case R.id.popup_load_snap:
                                ((ToolActionHandler) listener).snapAction(0);
                                break;
                            case R.id.popup_delete_snap:
                                ((ToolActionHandler) listener).snapAction(1);
                                break;
                        }
                        return true;
                    }
                });
                popupMenu.setOnDismissListener(new PopupMenu.OnDismissListener() {
                    @Override
                    public void onDismiss(PopupMenu popupMenu) {
                    }
                });
                ((ToolActionHandler) listener).refresh();
                break;
            // Opens the auto-split dialog through PaintFragment.showDialogIfResumed, which
            // receives the handler's paint fragment and the new dialog.
            case R.id.button_split_koma:
                if (listener != null) {
                    ToolActionHandler handler = (ToolActionHandler) listener;
                    AutoSplitDialogFragment fragment = new AutoSplitDialogFragment();
                    PaintFragment.showDialogIfResumed(handler.paintFragment, fragment);
                }
                ((ToolActionHandler) listener).refresh();
                break;
            case R.id.button_popup_brush_hand_blur:
                popupWindow.setContentView(handBlurPopupView);
                popupWindow.showAsDropDown(findViewById(R.id.button_popup_brush_hand_blur));
                ((ToolActionHandler) listener).refresh();
                break;
            case R.id.button_popup_bucket_expansion:
                popupWindow.setContentView(bucketExpansionView);
                popupWindow.showAsDropDown(findViewById(R.id.button_popup_bucket_expansion));
                ((ToolActionHandler) listener).refresh();
                break;
            case R.id.button_popup_bucket_leak:
                popupWindow.setContentView(bucketLeakView);
                popupWindow.showAsDropDown(findViewById(R.id.button_popup_bucket_leak));
                ((ToolActionHandler) listener).refresh();
                break;
            case R.id.button_popup_wand_expansion:
                popupWindow.setContentView(wandExpansionView);
                popupWindow.showAsDropDown(findViewById(R.id.button_popup_wand_expansion));
                ((ToolActionHandler) listener).refresh();
                break;
            case R.id.button_popup_wand_leak:
                popupWindow.setContentView(wandLeakView);
                popupWindow.showAsDropDown(findViewById(R.id.button_popup_wand_leak));
                ((ToolActionHandler) listener).refresh();
                break;
            case R.id.button_popup_fill_option:
                popupWindow.setContentView(fillOptionView);
                popupWindow.showAsDropDown(findViewById(R.id.button_popup_fill_option));
                ((ToolActionHandler) listener).refresh();
                break;
            case R.id.button_popup_select_option:
                popupWindow.setContentView(selectOptionView);
                popupWindow.showAsDropDown(findViewById(R.id.button_popup_select_option));
                ((ToolActionHandler) listener).refresh();
                break;
            default:
                ((ToolActionHandler) listener).refresh();
                break;
        }
    }

    /**
     * Saves the hand-blur and both leak slider positions under the same preference keys the
     * constructor reads, so the next ToolMenu restores them. The expansion sliders are not saved.
     * The super call comes last, after the sliders have been read.
     */
    @Override
    public void onDetachedFromWindow() {
        FileUtils.putInt(getContext().getApplicationContext(), "paint_hand_blur", handBlurSeekBar.getProgress());
        FileUtils.putInt(getContext().getApplicationContext(), "paint_bucket_leak", bucketLeakSeekBar.getProgress());
        FileUtils.putInt(getContext().getApplicationContext(), "paint_wand_leak", wandLeakSeekBar.getProgress());
        super.onDetachedFromWindow();
    }

    /**
     * Both spinners pass the selected position as a native index: the bucket spinner as fill
     * bucket type, the wand spinner as wand figure type.
     */
    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        switch (parent.getId()) {
            case R.id.spin_option_bucket_target:
                PaintActivity.nSetFillBucketType(position);
                break;
            case R.id.spin_option_wand_figure_type:
                PaintActivity.nSetSelectWandType(position);
                break;
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }

    /**
     * Sets a callback.
     *
     * @param listener The callback
     */
    public void setListener(ToolMenuListener listener) {
        // Until this is called, onCheckedChanged returns right away. The object passed in must be
        // a ToolActionHandler, because every use casts it to that type.
        this.listener = listener;
    }

    /**
     * Only the move tool's tap-selection check box is handled; its checked state is sent to native
     * code as the move-active flag.
     */
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        switch (buttonView.getId()) {
            case R.id.check_option_move_tapsel:
                PaintActivity.nSetMoveActive(isChecked);
                break;
        }
    }

    /**
     * A callback for the views in this class.
     */
    public interface ToolMenuListener {
    }
}
