/*
 * Shows a floating strip of context buttons over the paint canvas and keeps it in step with the
 * current tool. refreshForTool decides which buttons are visible. It uses the ToolTarget, the
 * brush type and state queried through static PaintActivity methods, and it records in
 * shortcutMode what the main shortcut button currently means. Most button clicks go to separate
 * listener objects built with this widget. The button inside the add-koma popup comes back to
 * onClick, which reads the popup's controls, calls FileUtils.addKoma, notifies the listener and
 * closes the popup. setListener must be called before that popup button is used.
 */
package com.brivoro.android.paint.tablet.ui.widget;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioGroup;

import app.paint.core.ToolTarget;
import app.cloud.listener.ShortcutActionHandler;
import app.core.ui.listener.AddKomaClickListener;
import app.paint.listener.ClearEdgeKeepListener;
import app.paint.listener.FixLineClickListener;
import app.core.ui.listener.ShortcutClickListener;
import app.paint.listener.UndoLineClickListener;
import app.util.FileUtils;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brivoro.android.paint.tablet.model.Brush;
import com.brivoro.android.paint.tablet.ui.activity.PaintActivity;
import com.simpledraw.tool.R;

public class AwesomeShortcut extends LinearLayout implements View.OnClickListener {

    @BindView(R.id.button_awesome_shortcut)
    public Button mButtonAwesomeShortcut;
    @BindView(R.id.button_set_mark_point)
    public Button mButtonSetMarkPoint;
    @BindView(R.id.button_clear_mark_point)
    public Button mButtonClearMarkPoint;
    @BindView(R.id.button_set_edge_keep)
    public Button mButtonSetEdgeKeep;
    @BindView(R.id.button_clear_edge_keep)
    public Button mButtonClearEdgeKeep;
    @BindView(R.id.button_awesome_add_koma)
    public Button mButtonAwesomeAddKoma;
    @BindView(R.id.button_awesome_undo_line)
    public Button mButtonAwesomeUndoLine;
    @BindView(R.id.button_awesome_fix_line)
    public Button mButtonAwesomeFixLine;

    /**
     * Set through setListener. It must also implement ShortcutActionHandler, because onClick casts
     * it to that type.
     */
    public ShortcutListener listener;
    public PopupWindow popupWindow;
    public View popupView;

    /**
     * The two labels are read once in setupView so that refreshForTool can switch the button text
     * without looking up resources again.
     */
    public String selectClearText;
    public String layerClearText;
    /**
     * 0 means the shortcut button is hidden, 1 means it shows the layer-clear label (eraser tool),
     * and 2 means it shows the selection-clear label. refreshForTool assigns it.
     */
    public int shortcutMode = 0;


    /**
     * AwesomeShortcutを作成する。
     *
     * @param context Context
     * @param attrs   AttributeSet
     */
    public AwesomeShortcut(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The layout is inflated into this view before ButterKnife.bind, because the bound fields
        // are found among the children that the inflation creates.
        LinearLayout.inflate(context, R.layout.layout_awesom_shortcut, this);
        ButterKnife.bind(this);

        setupView(context);
        // Three buttons share the ShortcutClickListener class, but each gets its own instance that
        // refers back to this widget.
        mButtonAwesomeShortcut.setOnClickListener(new ShortcutClickListener(this));
        mButtonAwesomeAddKoma.setOnClickListener(new AddKomaClickListener(this));
        mButtonSetMarkPoint.setOnClickListener(new ShortcutClickListener(this));
        mButtonClearMarkPoint.setOnClickListener(new ShortcutClickListener(this));
        mButtonSetEdgeKeep.setOnClickListener(new ShortcutClickListener(this));
        mButtonClearEdgeKeep.setOnClickListener(new ClearEdgeKeepListener(this));
        mButtonAwesomeUndoLine.setOnClickListener(new UndoLineClickListener(this));
        mButtonAwesomeFixLine.setOnClickListener(new FixLineClickListener(this));
    }

    private void setupView(Context context) {
        this.selectClearText = context.getText(R.string.select_clear).toString();
        this.layerClearText = context.getText(R.string.layer_clear).toString();

        // The popup content has no parent. Its add-koma button is routed to this class's onClick,
        // and the PopupWindow is focusable and sized to its content.
        this.popupView = inflate(getContext(), R.layout.layout_popup_add_koma, null);
        this.popupView.findViewById(R.id.button_add_koma).setOnClickListener(this);
        this.popupWindow = new PopupWindow(popupView, LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT, true);
        this.popupWindow.setBackgroundDrawable(new ColorDrawable());
    }

    /**
     * Sets the visibility of every button from scratch on each call, so it must be called again
     * whenever the tool, the brush, the selection or a point mode changes. Each group of buttons
     * is decided separately in a fixed order.
     */
    public void refreshForTool(ToolTarget target, Brush currentBrush) {
        // The mark tool hides both mark buttons, whatever the brush is.
        if (ToolTarget.SCRIPT_BRUSH_MARK_TOOL == target) {
            mButtonSetMarkPoint.setVisibility(View.GONE);
            mButtonClearMarkPoint.setVisibility(View.GONE);
        } else if ((ToolTarget.PEN_TOOL == target)
                || (ToolTarget.SELECT_PEN_TOOL == target)
                || (ToolTarget.DRAW_LINE_TOOL == target)
                || (ToolTarget.DRAW_POLYLINE_TOOL == target)
                || (ToolTarget.DRAW_CURVE_TOOL == target)
                || (ToolTarget.DRAW_RECT_TOOL == target)
                || (ToolTarget.DRAW_ELLIPSE_TOOL == target)
                || (ToolTarget.DRAW_POLYGON_TOOL == target)) {

            // Mark buttons appear only for drawing tools with brush type 9 while script marks are
            // in use. A point of (-1, -1) shows Set and hides Clear; any other point, for example
            // (120, -1), shows Clear instead.
            if ((9 == currentBrush.mType) && (PaintActivity.nUseScriptMark())) {
                int[] point = PaintActivity.nGetScriptMarkPoint();
                if ((point[0] == -1) && (point[1] == -1)) {
                    mButtonSetMarkPoint.setVisibility(View.VISIBLE);
                    mButtonClearMarkPoint.setVisibility(View.GONE);
                } else {
                    mButtonSetMarkPoint.setVisibility(View.GONE);
                    mButtonClearMarkPoint.setVisibility(View.VISIBLE);
                }
            } else {
                mButtonSetMarkPoint.setVisibility(View.GONE);
                mButtonClearMarkPoint.setVisibility(View.GONE);
            }
        } else {
            mButtonSetMarkPoint.setVisibility(View.GONE);
            mButtonClearMarkPoint.setVisibility(View.GONE);
        }

        if ((ToolTarget.PEN_TOOL == target)
                || (ToolTarget.SELECT_PEN_TOOL == target)
                || (ToolTarget.DRAW_LINE_TOOL == target)
                || (ToolTarget.DRAW_POLYLINE_TOOL == target)
                || (ToolTarget.DRAW_CURVE_TOOL == target)
                || (ToolTarget.DRAW_RECT_TOOL == target)
                || (ToolTarget.DRAW_ELLIPSE_TOOL == target)
                || (ToolTarget.DRAW_POLYGON_TOOL == target)) {

            // For drawing tools with brush type 10, the control-key state picks the button: Clear
            // edge keep while the key is held, Set edge keep otherwise.
            if (10 == currentBrush.mType) {
                boolean isControlKeyPressed = PaintActivity.nIsControlKeyDown();
                if (isControlKeyPressed) {
                    mButtonSetEdgeKeep.setVisibility(View.GONE);
                    mButtonClearEdgeKeep.setVisibility(View.VISIBLE);
                } else {
                    mButtonSetEdgeKeep.setVisibility(View.VISIBLE);
                    mButtonClearEdgeKeep.setVisibility(View.GONE);
                }
            } else {
                mButtonSetEdgeKeep.setVisibility(View.GONE);
                mButtonClearEdgeKeep.setVisibility(View.GONE);
            }
        } else {
            mButtonSetEdgeKeep.setVisibility(View.GONE);
            mButtonClearEdgeKeep.setVisibility(View.GONE);
        }

        // An existing selection wins over the eraser tool. With a selection and the eraser active,
        // the button shows the selection-clear text and shortcutMode becomes 2, not 1.
        if (PaintActivity.nSelectExists()) {
            mButtonAwesomeShortcut.setVisibility(View.VISIBLE);
            mButtonAwesomeShortcut.setText(selectClearText);
            this.shortcutMode = 2;
        } else if (ToolTarget.ERASER_TOOL == target) {
            mButtonAwesomeShortcut.setVisibility(View.VISIBLE);
            mButtonAwesomeShortcut.setText(layerClearText);
            this.shortcutMode = 1;
        } else {
            mButtonAwesomeShortcut.setVisibility(View.GONE);
            this.shortcutMode = 0;
        }

        // The add-koma button appears only while the division tool is active.
        if (ToolTarget.DIV_TOOL == target) {
            mButtonAwesomeAddKoma.setVisibility(VISIBLE);
        } else {
            mButtonAwesomeAddKoma.setVisibility(GONE);
        }

        // Undo and Fix appear together only when the active tool is curve, polyline or polygon and
        // that tool is in point mode. Because && short-circuits, only the point-mode query for the
        // matching tool is made.
        if ((ToolTarget.DRAW_CURVE_TOOL == target)
                && PaintActivity.nIsCurvePointMode()) {
            mButtonAwesomeUndoLine.setVisibility(VISIBLE);
            mButtonAwesomeFixLine.setVisibility(VISIBLE);
        } else if ((ToolTarget.DRAW_POLYLINE_TOOL == target)
                && PaintActivity.nIsPolylinePointMode()) {
            mButtonAwesomeUndoLine.setVisibility(VISIBLE);
            mButtonAwesomeFixLine.setVisibility(VISIBLE);
        } else if ((ToolTarget.DRAW_POLYGON_TOOL == target)
                && PaintActivity.nIsPolygonPointMode()) {
            mButtonAwesomeUndoLine.setVisibility(VISIBLE);
            mButtonAwesomeFixLine.setVisibility(VISIBLE);
        } else {
            mButtonAwesomeUndoLine.setVisibility(GONE);
            mButtonAwesomeFixLine.setVisibility(GONE);
        }
    }

    @Override
    public void onClick(View v) {
        // Only the popup's add-koma button is handled here; any other view id is ignored.
        int id = v.getId();
        if (id == R.id.button_add_koma) {
            // res/layout/layout_popup_add_koma.xmlで指定されている
            BrivoroSeekBar borderWidth = popupView.findViewById(R.id.seek_option_add_koma_border_width);
            RadioGroup colorRadioGroup = popupView.findViewById(R.id.radioGroup_koma_color);
            CheckBox callOutSettingCheckBox = popupView.findViewById(R.id.checkbox_koma_title);

            // overwrite is true only when the apply color radio button is checked; it is false
            // when nothing is checked.
            boolean overwrite = colorRadioGroup.getCheckedRadioButtonId() == R.id.radioButton_koma_color_apply;

            // The spread flag is taken from the comic guide only while the guide is visible;
            // otherwise false is passed. The border width and title checkbox values are used in
            // both cases.
            if (PaintActivity.nGetComicGuideVisible()) {
                FileUtils.addKoma(PaintActivity.nGetComicGuideIsSpread(),
                        borderWidth.getProgress(), overwrite, callOutSettingCheckBox.isChecked());
            } else {
                FileUtils.addKoma(false,
                        borderWidth.getProgress(), overwrite, callOutSettingCheckBox.isChecked());
            }
            ((ShortcutActionHandler) listener).onShortcutClicked(id);
            popupWindow.dismiss();
        }
    }

    /**
     * Declares no methods; onClick expects implementations to also be ShortcutActionHandler.
     */
    public interface ShortcutListener {

    }

    public void setListener(ShortcutListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent motionEvent) {
        // タッチを常に消費して背後のビューへ渡さない
        return true;
    }
}
