/*
 * Hosts the paint screen's slide-in tool pages as children of one ViewAnimator: transform,
 * material paste and rotation, filter adjustment pages, line-art extraction, layer alpha and
 * blend, and the annotation comment list. The constructor inflates the layout, registers its
 * buttons with onClick, and gives each slider, spinner, checkbox and preview tile a listener
 * object built around this panel. onClick calls the native PaintActivity functions, sometimes
 * inside a ProgressDialogTask, and then reports back through the listener, which must be set and
 * is cast to BreakingPanelHandler. Comment actions share AnnotationManager.instance state and post
 * JSON requests through ApiRequestTask, switching commentViewAnimator between its list, empty,
 * no-selection and sending children.
 */
package com.brivoro.android.paint.tablet.ui.widget;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ViewAnimator;

import androidx.annotation.IdRes;
import androidx.core.content.ContextCompat;

import app.common.text.util.StringUtils2;
import com.jjoe64.graphview.Viewport;
import app.net.task.ApiRequestTask;
import app.net.task.ProgressDialogTask;
import app.api.state.AnnotationManager;
import app.api.state.ApiCallback;
import app.api.state.MarkReadCallback;
import app.api.state.ArtworkInfo;
import app.api.state.AppSession;
import app.api.state.ads.ProductId;
import app.api.state.tonecurve.CurveEditor;
import app.api.state.tonecurve.CurveInterpolator;
import app.api.state.tonecurve.CurveChannel;
import app.api.state.tonecurve.Channel;
import app.cloud.adapter.CommentListAdapter;
import app.cloud.listener.BreakingPanelHandler;
import app.cloud.listener.ViewTreeLayoutListener;
import app.paint.listener.GradmapSpinnerListener;
import app.paint.listener.BlendSpinnerListener;
import app.paint.listener.CommentFocusListener;
import app.paint.listener.CommentTextWatcher;
import app.paint.listener.CommentCompleteListener;
import app.paint.listener.TransformParseToggleListener;
import app.paint.listener.MeshVerticalLinkClickListener;
import app.paint.listener.MeshHorizontalLinkClickListener;
import app.paint.listener.HueSeekListener;
import app.paint.listener.HueCommitSeekListener;
import app.paint.listener.HsvSeekBarListener;
import app.paint.listener.MosaicSeekListener;
import app.paint.listener.GaussSeekListener;
import app.paint.listener.MaterialZoomSeekListener;
import app.paint.listener.PanelSeekListener;
import app.paint.listener.PanelLevelSeekListener;
import app.paint.listener.PanelValueSeekListener;
import app.paint.listener.LineartShadowListener;
import app.paint.listener.LayerAlphaSeekListener;
import app.paint.listener.ChromaticAberrationSeekListener;
import app.paint.listener.ChromaticAberrationCommitSeekListener;
import app.paint.listener.UnsharpMaskSeekBarListener;
import app.paint.listener.UnsharpMaskSeekListener;
import app.paint.base.core.main.ui.listener.CommentAdapterListener;
import app.paint.listener.ToneCurveGraphListener;
import app.paint.listener.CurveTouchListener;
import app.paint.listener.EndFilterClickListener;
import app.paint.listener.HsvFilterClickListener;
import app.paint.listener.GaussianBlurClickListener;
import app.paint.listener.MosaicButtonListener;
import app.paint.listener.MonochromeButtonListener;
import app.paint.listener.LineArtButtonListener;
import app.paint.listener.InverseButtonListener;
import app.paint.listener.ToneCurveButtonListener;
import app.paint.listener.ChromaticAberrationButtonListener;
import app.paint.listener.PreviewUnsharpClickListener;
import app.paint.listener.PreviewGradmapClickListener;
import app.paint.listener.ToneElementCheckListener;
import app.paint.base.core.main.ui.listener.MaterialRotateTask;
import app.util.AppSetup;
import app.util.ToastHelper;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.jjoe64.graphview.GraphView;
import com.brivoro.android.paint.tablet.ui.activity.PaintActivity;
import com.brivoro.android.paint.tablet.ui.fragment.PaintFragment;
import com.brivoro.drive.api.json.annotations.comments.create.request.AnnotationsCommentsCreateRequest;
import com.brivoro.drive.api.json.annotations.comments.create.request.AnnotationsCommentsCreateRequestBody;
import com.brivoro.drive.api.json.annotations.comments.create.response.AnnotationsCommentsCreateResponse;
import com.brivoro.drive.api.json.annotations.delete.request.AnnotationsDeleteRequest;
import com.brivoro.drive.api.json.annotations.delete.request.AnnotationsDeleteRequestBody;
import com.brivoro.drive.api.json.annotations.delete.response.AnnotationsDeleteResponse;
import com.brivoro.drive.api.json.annotations.mark.request.AnnotationsMarkRequest;
import com.brivoro.drive.api.json.annotations.mark.request.AnnotationsMarkRequestBody;
import com.brivoro.drive.api.json.annotations.mark.response.AnnotationsMarkResponse;
import com.brivoro.drive.api.json.resources.Annotation;
import com.brivoro.drive.api.json.resources.RelatedUser;
import com.simpledraw.tool.R;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

/**
 * 描画画面の追加や変形などのUI群
 */
@SuppressWarnings("RedundantCast")
public class BreakingPanel extends ViewAnimator implements View.OnClickListener {

    // UI Instances
    public CustomImageButton previewToneCurveButton;
    /**
     * Its selected position is the only parameter sent with the gradmap filter when its OK button
     * is pressed.
     */
    public Spinner gradmapPatternSpinner;
    public BrivoroSeekBar mosaicSeekBar;
    public BrivoroSeekBar gaussSeekBar;
    public BrivoroSeekBar contrastSeekBar;
    public BrivoroSeekBar monoSeekBar;
    public boolean previewChecked;
    public CheckBox previewCheckBox;
    public BrivoroSeekBar hueHSeekBar;
    public BrivoroSeekBar hueSSeekBar;
    public BrivoroSeekBar hueVSeekBar;
    public BrivoroSeekBar lineartShadowSeekBar;
    public BrivoroSeekBar lineartHalftoneSeekBar;
    public BrivoroSeekBar lineartHighlightSeekBar;
    public BrivoroSeekBar layerAlphaSeekBar;
    public BrivoroSeekBar chromaticXSeekBar;
    public BrivoroSeekBar chromaticYSeekBar;
    /**
     * A plain SeekBar, unlike its neighbours; the constructor sets its max to 2400, and
     * sliderToValue maps its progress onto the range 0.5 to 300 before the value is used.
     */
    public SeekBar unsharpMaskArSeekBar;
    public BrivoroSeekBar unsharpMaskAmountSeekBar;

    public Spinner blendSpinner;

    public ListView commentListView;
    /**
     * loadCommentsForSelection picks its child: 1 when no annotations exist, 3 when none is
     * selected, 0 or 2 for a selected annotation with or without comments; showCommentSendingView
     * switches to child 4 while a request runs.
     */
    public ViewAnimator commentViewAnimator;
    /**
     * Cleared and refilled by loadCommentsForSelection; its userMap is filled from
     * AnnotationManager.instance.relatedUsers, and its listener receives this panel.
     */
    public CommentListAdapter commentAdapter;
    public EditText commentEditText;
    public Button commentSendButton;
    public CheckBox commentCompleteCheckBox;
    public CheckBox transformParseCheckBox;
    public CheckBox transformLinkVerticalCheckBox;
    public CheckBox transformLinkHorizontalCheckBox;
    public TextView transformLinkText;

    // Views
    public BrivoroSeekBar materialSizeSeekBar;
    public BrivoroSeekBar materialAngleSeekBar;
    public BrivoroSeekBar addPictureMaterialSizeSeekBar;
    public BrivoroSeekBar addPictureMaterialAngleSeekBar;

    // data
    public boolean isAddLayer = false;
    /**
     * When true, the filter cancel buttons switch this animator to child 10 and refresh the canvas
     * instead of leaving filter mode through the handler.
     */
    public boolean isFilterListMode = false;
    /**
     * Read only by button_layer_list_fix. Null there shows a toast and leaves the panel open;
     * MONOCHROME and COLOR_INVERSE apply their filter, and every other value only ends filter
     * mode.
     */
    public FilterType filterType;
    /**
     * Captured from the inflated background in the constructor and restored by setDisplayedChild
     * for every child except 11.
     */
    public int defaultBackgroundColor;

    /**
     * フィルター種類
     */
    public enum FilterType {
        NONE(0),
        HSV(1),
        GAUSSIAN_BLUR(2),
        MOSAIC(3),
        MONOCHROME(4),
        LINE_ART(5),
        COLOR_INVERSE(6),
        TONE_CURVE(7),
        CHROMATIC_ABERRATION(8),
        UNSHARP_MASK(9),
        GRADMAP(10);

        /**
         * The number given to each constant is accepted here but not stored, so code compares the
         * constants themselves, as onClick does when it passes TONE_CURVE and the others to
         * applyFilter.
         */
        FilterType(int value) {
        }
    }

    /**
     * リスナ
     */
    public interface Listener {
    }

    public ImageView nonePreviewImage;
    public LinearLayout nonePreviewLayout;
    public ImageView hsvPreviewImage;
    public LinearLayout hsvPreviewLayout;
    public ImageView gaussPreviewImage;
    public LinearLayout gaussPreviewLayout;
    public ImageView mosaicPreviewImage;
    public LinearLayout mosaicPreviewLayout;
    public ImageView monoPreviewImage;
    public LinearLayout monoPreviewLayout;
    public ImageView lineartPreviewImage;
    public LinearLayout lineartPreviewLayout;
    public ImageView inversePreviewImage;
    public LinearLayout inversePreviewLayout;
    public GraphView toneCurveGraph;
    public ImageView toneCurvePreviewImage;
    public ImageView toneCurveLockImage;
    public LinearLayout toneCurvePreviewLayout;
    public RadioGroup toneElementGroup;
    public ImageView chromaticPreviewImage;
    public ImageView chromaticLockImage;
    public LinearLayout chromaticPreviewLayout;
    public ImageView unsharpPreviewImage;
    public ImageView unsharpLockImage;
    public LinearLayout unsharpPreviewLayout;
    public ImageView gradmapPreviewImage;
    public ImageView gradmapLockImage;
    public LinearLayout gradmapPreviewLayout;
    public LinearLayout toneCurveControlLayout;
    public CurveEditor toneCurveManager;

    /**
     * While this is null, onClick ignores every click. Code here casts it to BreakingPanelHandler
     * before use, so any other Listener implementation fails with ClassCastException on first use.
     */
    public Listener listener;

    /**
     * constructor
     *
     * @param context context
     * @param attrs   attrs
     */
    public BreakingPanel(Context context, AttributeSet attrs) {
        super(context, attrs);

        // Attaches the layout's pages directly to this ViewAnimator, so each page becomes a child
        // index that setDisplayedChild and the cancel handlers refer to by number.
        inflate(getContext(), R.layout.layout_breaking_panel, this);
        // The cast requires the inflated background to be a plain ColorDrawable; any other
        // drawable type throws ClassCastException here and the panel cannot be built.
        defaultBackgroundColor = ((ColorDrawable) getBackground()).getColor();
        // With measureAllChildren false, FrameLayout sizing skips GONE children, so the panel
        // takes the size of the displayed page rather than the largest page.
        setMeasureAllChildren(false);
        // Only an in animation is set, so each page switch fades the new page in.
        setInAnimation(AnimationUtils.loadAnimation(getContext(), android.R.anim.fade_in));
        // Every button registered here routes to onClick, which dispatches on the view id; a
        // button left out of this list never reaches its case there.
        findViewById(R.id.button_transform_fix).setOnClickListener(this);
        findViewById(R.id.button_transform_cancel).setOnClickListener(this);
        findViewById(R.id.button_add_picture_layer_material_fix).setOnClickListener(this);
        findViewById(R.id.button_add_picture_layer_material_cancel).setOnClickListener(this);
        findViewById(R.id.button_material_fix).setOnClickListener(this);
        findViewById(R.id.button_material_cancel).setOnClickListener(this);
        findViewById(R.id.button_ok_filter_hue).setOnClickListener(this);
        findViewById(R.id.button_cancel_filter_hue).setOnClickListener(this);
        findViewById(R.id.button_ok_filter_gauss).setOnClickListener(this);
        findViewById(R.id.button_cancel_filter_gauss).setOnClickListener(this);
        findViewById(R.id.button_ok_filter_mosaic).setOnClickListener(this);
        findViewById(R.id.button_cancel_filter_mosaic).setOnClickListener(this);
        findViewById(R.id.image_button_add_picture_layer_material_rotate).setOnClickListener(this);
        findViewById(R.id.button_add_picture_layer_lineart_cancel).setOnClickListener(this);
        findViewById(R.id.button_add_picture_layer_lineart_fix).setOnClickListener(this);
        findViewById(R.id.button_add_picture_layer_lineart_auto_low).setOnClickListener(this);
        findViewById(R.id.button_add_picture_layer_lineart_auto_middle).setOnClickListener(this);
        findViewById(R.id.button_add_picture_layer_lineart_auto_high).setOnClickListener(this);
        findViewById(R.id.button_ok_layer_alpha).setOnClickListener(this);
        findViewById(R.id.button_ok_layer_blend).setOnClickListener(this);
        findViewById(R.id.button_comment_delete).setOnClickListener(this);
        findViewById(R.id.imageButtonIconVisibility).setOnClickListener(this);
        findViewById(R.id.button_comment_send).setOnClickListener(this);
        findViewById(R.id.button_comment_finish).setOnClickListener(this);
        findViewById(R.id.button_hide_keyboard).setOnClickListener(this);
        findViewById(R.id.imageButtonCommentHelp).setOnClickListener(this);
        findViewById(R.id.button_comment_panel).setOnClickListener(this);
        findViewById(R.id.button_clear_filter_tone_curve).setOnClickListener(this);
        findViewById(R.id.button_cancel_filter_tone_curve).setOnClickListener(this);
        findViewById(R.id.button_ok_filter_tone_curve).setOnClickListener(this);
        // Kept as a field because both onClick and setDisplayedChild swap its icon when the
        // tone-curve graph is shown or hidden.
        previewToneCurveButton = findViewById(R.id.button_preview_tone_curve);
        previewToneCurveButton.setOnClickListener(this);
        findViewById(R.id.button_ok_filter_chromatic_aberration).setOnClickListener(this);
        findViewById(R.id.button_cancel_filter_chromatic_aberration).setOnClickListener(this);
        findViewById(R.id.button_ok_filter_unsharp_mask).setOnClickListener(this);
        findViewById(R.id.button_cancel_filter_unsharp_mask).setOnClickListener(this);
        findViewById(R.id.button_ok_filter_gradmap).setOnClickListener(this);
        findViewById(R.id.button_cancel_filter_gradmap).setOnClickListener(this);

        gradmapPatternSpinner = (Spinner) findViewById(R.id.spinner_gradmap_pattern);
        hueHSeekBar = (BrivoroSeekBar) findViewById(R.id.seekbar_filter_hue_h);
        hueSSeekBar = (BrivoroSeekBar) findViewById(R.id.seekbar_filter_hue_s);
        hueVSeekBar = (BrivoroSeekBar) findViewById(R.id.seekbar_filter_hue_v);
        mosaicSeekBar = (BrivoroSeekBar) findViewById(R.id.seekbar_filter_mosaic);
        gaussSeekBar = (BrivoroSeekBar) findViewById(R.id.seekbar_filter_gauss);
        lineartShadowSeekBar = (BrivoroSeekBar) findViewById(R.id.seekBar_add_picture_layer_lineart_shadow);
        lineartHalftoneSeekBar = (BrivoroSeekBar) findViewById(R.id.seekBar_add_picture_layer_lineart_halftone);
        lineartHighlightSeekBar = (BrivoroSeekBar) findViewById(R.id.seekBar_add_picture_layer_lineart_highlight);
        layerAlphaSeekBar = (BrivoroSeekBar) findViewById(R.id.seekBarLayerAlphaPreview);
        chromaticXSeekBar = (BrivoroSeekBar) findViewById(R.id.seekbar_filter_chromatic_aberration_x);
        chromaticYSeekBar = (BrivoroSeekBar) findViewById(R.id.seekbar_filter_chromatic_aberration_y);
        unsharpMaskArSeekBar = (SeekBar) findViewById(R.id.seek_bar_unsharp_mask_ar);
        // This max fixes the top of sliderToValue: (2400 - 950) / 5 + 10 = 300, while progress 0
        // maps to 0.5.
        unsharpMaskArSeekBar.setMax(2400);
        // Assigned to the TextView field declared at the bottom of the class.
        unsharpMaskArText = (TextView)findViewById(R.id.text_unsharp_mask_ar);
        unsharpMaskAmountSeekBar = (BrivoroSeekBar) findViewById(R.id.seekbar_filter_unsharp_mask_amount);
        blendSpinner = (Spinner) findViewById(R.id.spinnerBlendPreview);

        // Blend modes come from a string-array resource, shown with compact layouts for both the
        // closed spinner and its dropdown.
        ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(getContext(),
                R.array.spinner_blend_values, R.layout.layout_spinner_small_item);
        adapter.setDropDownViewResource(R.layout.layout_spinner_small_dropdown_item);
        blendSpinner.setAdapter(adapter);

        commentViewAnimator = (ViewAnimator) findViewById(R.id.viewAnimatorCommentList);

        commentListView = (ListView) findViewById(R.id.listViewComment);
        commentAdapter = new CommentListAdapter(getContext());
        // The adapter's listener receives this panel so that row callbacks can act on it.
        commentAdapter.listener = new CommentAdapterListener(this);
        commentListView.setAdapter(commentAdapter);

        commentSendButton = (Button) findViewById(R.id.button_comment_send);
        commentCompleteCheckBox = (CheckBox) findViewById(R.id.checkboxCommentComplete);
        transformParseCheckBox = (CheckBox)findViewById(R.id.checkboxTransformParse);
        transformLinkText = (TextView)findViewById(R.id.text_transform_link);
        transformLinkVerticalCheckBox = (CheckBox)findViewById(R.id.checkboxTransformLinkVertical);
        transformLinkHorizontalCheckBox = (CheckBox)findViewById(R.id.checkboxTransformLinkHorizontal);

        commentEditText = (EditText) findViewById(R.id.edittextComment);
        // The focus listener and the text watcher both receive this panel, so edits in the comment
        // field can update its controls.
        commentEditText.setOnFocusChangeListener(new CommentFocusListener(this));

        CommentTextWatcher textWatcher = new CommentTextWatcher(this);
        commentEditText.addTextChangedListener(textWatcher);

        commentCompleteCheckBox.setOnCheckedChangeListener(new CommentCompleteListener(this));
        transformParseCheckBox.setOnCheckedChangeListener(new TransformParseToggleListener(this));
        transformLinkVerticalCheckBox.setOnClickListener(new MeshVerticalLinkClickListener(this));
        transformLinkHorizontalCheckBox.setOnClickListener(new MeshHorizontalLinkClickListener(this));

        // Each slider gets a listener built around this panel, so a listener can read the other
        // sliders and call back into the panel; the three hue sliders each use a different
        // listener class.
        hueHSeekBar.setOnSeekBarChangeListener(new HueSeekListener(this));
        hueSSeekBar.setOnSeekBarChangeListener(new HueCommitSeekListener(this));
        hueVSeekBar.setOnSeekBarChangeListener(new HsvSeekBarListener(this));
        mosaicSeekBar.setOnSeekBarChangeListener(new MosaicSeekListener(this));
        gaussSeekBar.setOnSeekBarChangeListener(new GaussSeekListener(this));

        materialSizeSeekBar = (BrivoroSeekBar) findViewById(R.id.seekBar_material_size);
        materialAngleSeekBar = (BrivoroSeekBar) findViewById(R.id.seekBar_material_angle);

        materialSizeSeekBar.setOnSeekBarChangeListener(new MaterialZoomSeekListener(this));
        materialAngleSeekBar.setOnSeekBarChangeListener(new PanelSeekListener(this));

        addPictureMaterialSizeSeekBar = (BrivoroSeekBar) findViewById(R.id.seekBar_add_picture_layer_material_size);
        addPictureMaterialAngleSeekBar = (BrivoroSeekBar) findViewById(R.id.seekBar_add_picture_layer_material_angle);

        addPictureMaterialSizeSeekBar.setOnSeekBarChangeListener(new PanelLevelSeekListener(this));
        addPictureMaterialAngleSeekBar.setOnSeekBarChangeListener(new PanelValueSeekListener(this));

        // The three line-art sliders share one listener class, each with its own instance.
        lineartShadowSeekBar.setOnSeekBarChangeListener(new LineartShadowListener(this));
        lineartHalftoneSeekBar.setOnSeekBarChangeListener(new LineartShadowListener(this));
        lineartHighlightSeekBar.setOnSeekBarChangeListener(new LineartShadowListener(this));
        layerAlphaSeekBar.setOnSeekBarChangeListener(new LayerAlphaSeekListener(this));
        chromaticXSeekBar.setOnSeekBarChangeListener(new ChromaticAberrationSeekListener(this));
        chromaticYSeekBar.setOnSeekBarChangeListener(new ChromaticAberrationCommitSeekListener(this));
        unsharpMaskArSeekBar.setOnSeekBarChangeListener(new UnsharpMaskSeekBarListener(this));
        unsharpMaskAmountSeekBar.setOnSeekBarChangeListener(new UnsharpMaskSeekListener(this));
        gradmapPatternSpinner.setOnItemSelectedListener(new GradmapSpinnerListener(this));
        blendSpinner.setOnItemSelectedListener(new BlendSpinnerListener(this));

        // These ids were already looked up above, so the same views come back; contrastSeekBar,
        // monoSeekBar and previewCheckBox are assigned only here.
        mosaicSeekBar = (BrivoroSeekBar) findViewById(R.id.seekbar_filter_mosaic);
        gaussSeekBar = (BrivoroSeekBar) findViewById(R.id.seekbar_filter_gauss);
        contrastSeekBar = (BrivoroSeekBar) findViewById(R.id.seekbar_filter_contrast);
        monoSeekBar = (BrivoroSeekBar) findViewById(R.id.seekbar_filter_mono);
        previewCheckBox = (CheckBox) findViewById(R.id.checkbox_filter_preview);
        hueHSeekBar = (BrivoroSeekBar) findViewById(R.id.seekbar_filter_hue_h);
        hueSSeekBar = (BrivoroSeekBar) findViewById(R.id.seekbar_filter_hue_s);
        hueVSeekBar = (BrivoroSeekBar) findViewById(R.id.seekbar_filter_hue_v);

        // Tone Curve
        Viewport.AxisBoundsStatus fix = Viewport.AxisBoundsStatus.FIX;

        // The layer-list buttons are registered with onClick here rather than in the first block;
        // their cases sit near the end of the switch.
        findViewById(R.id.button_layer_list_cancel).setOnClickListener(this);
        findViewById(R.id.button_layer_list_fix).setOnClickListener(this);

        nonePreviewImage = (ImageView) findViewById(R.id.image_preview_none);
        nonePreviewLayout = (LinearLayout) findViewById(R.id.linearLayout_filter_preview_none);
        hsvPreviewImage = (ImageView) findViewById(R.id.image_preview_hsv);
        hsvPreviewLayout = (LinearLayout) findViewById(R.id.linearLayout_filter_preview_hsv);
        gaussPreviewImage = (ImageView) findViewById(R.id.image_preview_gaussian_blur);
        gaussPreviewLayout = (LinearLayout) findViewById(R.id.linearLayout_filter_preview_gaussian_blur);
        mosaicPreviewImage = (ImageView) findViewById(R.id.image_preview_mosaic);
        mosaicPreviewLayout = (LinearLayout) findViewById(R.id.linearLayout_filter_preview_mosaic);
        monoPreviewImage = (ImageView) findViewById(R.id.image_preview_monochrome);
        monoPreviewLayout = (LinearLayout) findViewById(R.id.linearLayout_filter_preview_monochrome);
        lineartPreviewImage = (ImageView) findViewById(R.id.image_preview_lineart);
        lineartPreviewLayout = (LinearLayout) findViewById(R.id.linearLayout_filter_preview_lineart);
        inversePreviewImage = (ImageView) findViewById(R.id.image_preview_color_inverse);
        inversePreviewLayout = (LinearLayout) findViewById(R.id.linearLayout_filter_preview_color_inverse);
        toneCurveGraph = (GraphView) findViewById(R.id.graphView_tone_curve);
        toneCurvePreviewImage = (ImageView) findViewById(R.id.image_preview_tone_curve);
        toneCurveLockImage = (ImageView)findViewById(R.id.image_preview_tone_curve_lock);
        toneCurvePreviewLayout = (LinearLayout) findViewById(R.id.linearLayout_filter_preview_tone_curve);
        toneElementGroup = (RadioGroup) findViewById(R.id.radioGroup_tone_element);
        toneCurveControlLayout = (LinearLayout)findViewById(R.id.linearLayout_filter_tone_curve_control);
        // The control strip keeps the captured opaque color, while setDisplayedChild(11) turns the
        // panel's own background to R.color.transparent_bg.
        toneCurveControlLayout.setBackgroundColor(defaultBackgroundColor);

        chromaticPreviewImage = (ImageView)findViewById(R.id.image_preview_chromatic_aberration);
        chromaticLockImage = (ImageView)findViewById(R.id.image_preview_chromatic_aberration_lock);
        chromaticPreviewLayout = (LinearLayout)findViewById(R.id.linearLayout_filter_preview_chromatic_aberration);

        unsharpPreviewImage = (ImageView)findViewById(R.id.image_preview_unsharp_mask);
        unsharpLockImage = (ImageView)findViewById(R.id.image_preview_unsharp_mask_lock);
        unsharpPreviewLayout = (LinearLayout)findViewById(R.id.linearLayout_filter_preview_unsharp_mask);

        gradmapPreviewImage = (ImageView)findViewById(R.id.image_preview_gradmap);
        gradmapLockImage = (ImageView)findViewById(R.id.image_preview_gradmap_lock);
        gradmapPreviewLayout = (LinearLayout)findViewById(R.id.linearLayout_filter_preview_gradmap);

        // Touches only the preview images and lock views looked up above, so it does not depend on
        // the tone-curve editor that is created next.
        updatePreviewLocks();

        // The editor holds one CurveChannel per Channel in channelMap; onClick and
        // setDisplayedChild read and reset these channels, and the graph listener receives this
        // panel.
        toneCurveManager = new CurveEditor(new CurveInterpolator(), new ToneCurveGraphListener(this));
        // Touches on the graph go to CurveTouchListener, which is built around this panel.
        toneCurveGraph.setOnTouchListener(new CurveTouchListener(this));
        // 目盛り無し
        toneCurveGraph.getGridLabelRenderer().setHorizontalLabelsVisible(false);
        // Both axis label sets are hidden, leaving only the plotted curve.
        toneCurveGraph.getGridLabelRenderer().setVerticalLabelsVisible(false);

        // X軸の範囲を 0〜255 に固定
        Viewport xViewport = toneCurveGraph.getViewport();
        // Manual bounds with the FIX status pin the X axis to 0 through 255, so the view does not
        // rescale while points move; the Y axis below is pinned the same way.
        xViewport.setXAxisBoundsManual(true);
        xViewport.setXAxisBoundsStatus(fix);
        toneCurveGraph.getViewport().setMinX(0.0);
        toneCurveGraph.getViewport().setMaxX(255);

        // Y軸の範囲を 0〜255 に固定
        Viewport yViewport = toneCurveGraph.getViewport();
        yViewport.setYAxisBoundsManual(true);
        yViewport.setYAxisBoundsStatus(fix);
        toneCurveGraph.getViewport().setMinY(0.0);
        toneCurveGraph.getViewport().setMaxY(255);

        // The transparent graph lets the canvas show through; setDisplayedChild(11) also makes the
        // panel background transparent.
        toneCurveGraph.setBackgroundColor(Color.TRANSPARENT);

        // Each filter preview tile gets its own listener class built around this panel.
        nonePreviewLayout.setOnClickListener(new EndFilterClickListener(this));
        hsvPreviewLayout.setOnClickListener(new HsvFilterClickListener(this));
        gaussPreviewLayout.setOnClickListener(new GaussianBlurClickListener(this));
        mosaicPreviewLayout.setOnClickListener(new MosaicButtonListener(this));
        monoPreviewLayout.setOnClickListener(new MonochromeButtonListener(this));
        lineartPreviewLayout.setOnClickListener(new LineArtButtonListener(this));
        inversePreviewLayout.setOnClickListener(new InverseButtonListener(this));
        toneCurvePreviewLayout.setOnClickListener(new ToneCurveButtonListener(this));
        chromaticPreviewLayout.setOnClickListener(new ChromaticAberrationButtonListener(this));
        unsharpPreviewLayout.setOnClickListener(new PreviewUnsharpClickListener(this));
        gradmapPreviewLayout.setOnClickListener(new PreviewGradmapClickListener(this));
        // Changes of the checked radio button go to ToneElementCheckListener; onClick and
        // setDisplayedChild check radioButton_rgb to return to the common channel.
        toneElementGroup.setOnCheckedChangeListener(new ToneElementCheckListener(this));
    }

    /**
     * Static entry point that starts MaterialRotateTask with the processing message; the panel's
     * context must be an Activity or the cast throws.
     */
    public static void rotateMaterialAsync(BreakingPanel panel, int rotation) {
        new MaterialRotateTask(panel, (Activity) panel.getContext(),
                R.string.message_processing, rotation).execute();
    }

    /**
     * Static entry point that forwards to zoomMaterialPaste, which runs the native zoom in a
     * ProgressDialogTask.
     */
    public static void applyMaterialZoom(BreakingPanel panel, int level) {
        panel.zoomMaterialPaste(level);
    }

    /**
     * Static entry point for sliderToValue; for example, progress 1000 gives (1000 - 950) / 5 + 10
     * = 20.0.
     */
    public static double convertSliderValue(BreakingPanel panel, int progress) {
        return panel.sliderToValue(progress);
    }

    /**
     * For tone curve, chromatic aberration and unsharp mask, asks AppSetup for its unlock flag:
     * when locked, the preview image is disabled and its lock overlay shown, otherwise the image
     * is enabled and the overlay removed. It then updates the lock icon and OK button of each
     * filter page through setLockVisibility, so it can be called again after unlock state changes.
     */
    public void updatePreviewLocks() {
        if (!AppSetup.isToneCurveUnlocked(getContext())) {
            toneCurvePreviewImage.setEnabled(false);
            toneCurveLockImage.setVisibility(View.VISIBLE);
        } else {
            toneCurvePreviewImage.setEnabled(true);
            toneCurveLockImage.setVisibility(View.GONE);
        }

        if (!AppSetup.isChromaticUnlocked(getContext())) {
            chromaticPreviewImage.setEnabled(false);
            chromaticLockImage.setVisibility(View.VISIBLE);
        } else {
            chromaticPreviewImage.setEnabled(true);
            chromaticLockImage.setVisibility(View.GONE);
        }

        if (!AppSetup.isPremiumFilterUnlocked(getContext())) {
            unsharpPreviewImage.setEnabled(false);
            unsharpLockImage.setVisibility(View.VISIBLE);
        } else {
            unsharpPreviewImage.setEnabled(true);
            unsharpLockImage.setVisibility(View.GONE);
        }

        // The gradmap preview tile is always enabled here; only its OK button below depends on the
        // premium flag, the same one used for unsharp mask.
        gradmapPreviewImage.setEnabled(true);
        gradmapLockImage.setVisibility(View.GONE);

        // Second pass over the filter pages themselves: each lock icon and the padding of the
        // matching OK button follow the same unlock flags.
        setLockVisibility(AppSetup.isToneCurveUnlocked(getContext()),
                R.id.image_tone_curve_lock,
                R.id.button_ok_filter_tone_curve);

        setLockVisibility(AppSetup.isChromaticUnlocked(getContext()),
                R.id.image_chromatic_aberration_lock,
                R.id.button_ok_filter_chromatic_aberration);

        setLockVisibility(AppSetup.isPremiumFilterUnlocked(getContext()),
                R.id.image_unsharp_mask_lock,
                R.id.button_ok_filter_unsharp_mask);

        setLockVisibility(AppSetup.isPremiumFilterUnlocked(getContext()),
                R.id.image_gradmap_lock,
                R.id.button_ok_filter_gradmap);
    }

    /**
     * When unlocked, hides the lock view and sets all padding of the button to zero; when locked,
     * shows the lock and sets 48 pixels of right padding. setPadding replaces all four sides, so
     * any padding from the layout is lost.
     */
    public final void setLockVisibility(final boolean isUnlocked, @IdRes final int lockId, @IdRes final int buttonId) {
        if (isUnlocked) {
            findViewById(lockId).setVisibility(View.GONE);
            findViewById(buttonId).setPadding(0, 0, 0, 0);
        } else {
            findViewById(lockId).setVisibility(View.VISIBLE);
            findViewById(buttonId).setPadding(0, 0, 48, 0);
        }
    }

    @Override
    public void onClick(View view) {
        // Channel locals feed getCurveValues in the tone-curve cases; NO_AD is passed to every
        // applyFilter call below.
        Channel red = Channel.R;
        Channel green = Channel.G;
        Channel blue = Channel.B;
        ProductId NO_AD = ProductId.NO_AD;
        // Because of this early return, every case runs with a non-null listener, including those
        // that don't use it, such as the tone-curve graph toggle.
        if (listener == null) {
            return;
        }
        switch (view.getId()) {

            // The native transform commit runs in doInBackground under a progress dialog;
            // exitFilterMode is called only from onPostExecute, after finishTask, on the UI
            // thread.
            case R.id.button_transform_fix:
                new ProgressDialogTask((Activity)getContext(), R.string.message_processing) {
                    @Override
                    public Void doInBackground(Void... params) {
                        PaintActivity.nDoneSelectTransform();
                        return null;
                    }

                    @Override
                    public void onPostExecute(Void aVoid) {
                        super.finishTask(aVoid);
                        ((BreakingPanelHandler)listener).exitFilterMode();
                    }
                }.execute();
                break;
            // Cancelling is synchronous: the native cancel and exitFilterMode run straight away on
            // the UI thread.
            case R.id.button_transform_cancel:
                PaintActivity.nCancelSelectTransform();
                ((BreakingPanelHandler)listener).exitFilterMode();
                break;

            // Same native paste finish as button_material_fix, but when done it reports the
            // clicked id through onLayerAction instead of exiting filter mode.
            case R.id.button_add_picture_layer_material_fix:
                new ProgressDialogTask((Activity)getContext(), R.string.message_processing) {
                    @Override
                    public Void doInBackground(Void... params) {
                        PaintActivity.nMaterialPasteFinish();
                        return null;
                    }

                    @Override
                    public void onPostExecute(Void aVoid) {
                        super.finishTask(aVoid);
                        ((BreakingPanelHandler)listener).onLayerAction(view.getId());
                    }
                }.execute();
                break;
            // The cancel counterpart also reports its own id through onLayerAction, so the handler
            // can tell fix from cancel.
            case R.id.button_add_picture_layer_material_cancel:
                PaintActivity.nMaterialPasteCancel();
                ((BreakingPanelHandler)listener).onLayerAction(view.getId());
                break;

            case R.id.button_material_fix:
                new ProgressDialogTask((Activity)getContext(), R.string.message_processing) {
                    @Override
                    public Void doInBackground(Void... params) {
                        PaintActivity.nMaterialPasteFinish();
                        return null;
                    }

                    @Override
                    public void onPostExecute(Void aVoid) {
                        super.finishTask(aVoid);
                        ((BreakingPanelHandler)listener).exitFilterMode();
                    }
                }.execute();
                break;

            // Cancels the paste natively and leaves filter mode at once, with no background task.
            case R.id.button_material_cancel:
                PaintActivity.nMaterialPasteCancel();
                ((BreakingPanelHandler)listener).exitFilterMode();
                break;

            // The hue page sends the three raw slider progress values to the native filter, ends
            // filter mode, then closes the panel through the handler.
            case R.id.button_ok_filter_hue:
                PaintActivity.nFilterHue(
                        hueHSeekBar.getProgress(),
                        hueSSeekBar.getProgress(),
                        hueVSeekBar.getProgress()
                );
                PaintActivity.nEndFilterMode();
                ((BreakingPanelHandler)listener).exitFilterMode();
                break;

            // In list mode, cancel returns to child 10 and refreshes the canvas. Otherwise it
            // restores the slider defaults (hue 0, saturation and value 100, mosaic and gauss 0)
            // before leaving. The gauss, mosaic and four premium cancel cases repeat this block.
            case R.id.button_cancel_filter_hue:
                if (isFilterListMode) {
                    setDisplayedChild(10);
                    PaintActivity.nEndFilterMode();
                    ((BreakingPanelHandler)listener).refreshCanvas();
                } else {
                    hueHSeekBar.setProgress(0);
                    hueSSeekBar.setProgress(100);
                    hueVSeekBar.setProgress(100);
                    mosaicSeekBar.setProgress(0);
                    gaussSeekBar.setProgress(0);
                    PaintActivity.nEndFilterMode();
                    ((BreakingPanelHandler)listener).exitFilterMode();
                }
                break;

            case R.id.button_ok_filter_gauss:
                // Read on the UI thread into a final local so the anonymous task can use it; the
                // native call gets progress plus one, so progress 0 sends 1 and 9 sends 10.
                final int level = gaussSeekBar.getProgress();
                new ProgressDialogTask((Activity)getContext(), R.string.message_processing) {
                    @Override
                    public Void doInBackground(Void... params) {
                        PaintActivity.nFilterGauss(level + 1);
                        return null;
                    }

                    @Override
                    public void onPostExecute(Void aVoid) {
                        super.finishTask(aVoid);
                        // Filter mode ends only after the blur has finished and the dialog is
                        // done, on the UI thread.
                        PaintActivity.nEndFilterMode();
                        ((BreakingPanelHandler)listener).exitFilterMode();
                    }
                }.execute();
                break;

            case R.id.button_cancel_filter_gauss:
                if (isFilterListMode) {
                    setDisplayedChild(10);
                    PaintActivity.nEndFilterMode();
                    ((BreakingPanelHandler)listener).refreshCanvas();
                } else {
                    hueHSeekBar.setProgress(0);
                    hueSSeekBar.setProgress(100);
                    hueVSeekBar.setProgress(100);
                    mosaicSeekBar.setProgress(0);
                    gaussSeekBar.setProgress(0);
                    PaintActivity.nEndFilterMode();
                    ((BreakingPanelHandler)listener).exitFilterMode();
                }
                break;

            case R.id.button_ok_filter_mosaic:
                // The native call gets progress plus two: progress 0 sends 2 and progress 10 sends
                // 12.
                PaintActivity.nFilterMosaic(mosaicSeekBar.getProgress() + 2);
                PaintActivity.nEndFilterMode();
                ((BreakingPanelHandler)listener).exitFilterMode();
                break;

            case R.id.button_cancel_filter_mosaic:
                if (isFilterListMode) {
                    setDisplayedChild(10);
                    PaintActivity.nEndFilterMode();
                    ((BreakingPanelHandler)listener).refreshCanvas();
                } else {
                    hueHSeekBar.setProgress(0);
                    hueSSeekBar.setProgress(100);
                    hueVSeekBar.setProgress(100);
                    mosaicSeekBar.setProgress(0);
                    gaussSeekBar.setProgress(0);
                    PaintActivity.nEndFilterMode();
                    ((BreakingPanelHandler)listener).exitFilterMode();
                }
                break;

            case R.id.image_button_add_picture_layer_material_rotate:
                // 素材画像を90度回転させます。
                int value = addPictureMaterialAngleSeekBar.getProgress();
                // Picks the next quarter turn from the current angle: 0 to 89 gives 90, 90 to 179
                // gives 180, 180 to 269 gives 270, and 270 to 359 gives 0; values outside 0 to 359
                // also give 90. For example, 135 becomes 180.
                int rotation;
                if (90 <= value && value <= 179) {
                    rotation = 180;
                } else if (180 <= value && value <= 269) {
                    rotation = 270;
                } else if (270 <= value && value <= 359) {
                    rotation = 0;
                } else {
                    rotation = 90;
                }
                // The task starts with the new angle, and the slider is moved to the same value,
                // so the next press advances from it.
                new MaterialRotateTask(this, (Activity)getContext(),
                        R.string.message_processing, rotation).execute();
                addPictureMaterialAngleSeekBar.setProgress(rotation);
                break;

            // Applies line-art with the shadow, halftone and highlight slider values, in that
            // order, the same order previewLineart uses.
            case R.id.button_add_picture_layer_lineart_fix:
                PaintActivity.nFilterLine(lineartShadowSeekBar.getProgress(),
                        lineartHalftoneSeekBar.getProgress(),
                        lineartHighlightSeekBar.getProgress());
                PaintActivity.nEndFilterMode();
                // Cleared so that this layer counts as kept and no later cancel deletes it.
                isAddLayer = false;
                ((BreakingPanelHandler)listener).onLayerAction(view.getId());
                break;

            case R.id.button_add_picture_layer_lineart_cancel:
                if (isFilterListMode) {
                    setDisplayedChild(10);
                    PaintActivity.nEndFilterMode();
                    ((BreakingPanelHandler)listener).refreshCanvas();
                } else {
                    PaintActivity.nEndFilterMode();
                    // The layer is deleted only when it was added for this line-art session, as
                    // recorded by setAddLayer; the flag is then cleared so a second cancel cannot
                    // delete another layer.
                    if (isAddLayer) {
                        PaintActivity.nDeleteLayer();
                        isAddLayer = false;
                    }
                    ((BreakingPanelHandler)listener).onLayerAction(view.getId());
                }
                break;


            case R.id.button_add_picture_layer_lineart_auto_low:
                // Presets 0, 1 and 2 set fixed slider triples and redraw the preview; see
                // setLineartPreset.
                setLineartPreset(0);
                break;

            case R.id.button_add_picture_layer_lineart_auto_middle:
                setLineartPreset(1);
                break;

            case R.id.button_add_picture_layer_lineart_auto_high:
                setLineartPreset(2);
                break;

            // Both layer buttons only report their id; the handler decides what to apply.
            case R.id.button_ok_layer_alpha:
            case R.id.button_ok_layer_blend:
                if (listener != null) {
                    ((BreakingPanelHandler)listener).onLayerAction(view.getId());
                }
                break;
            case R.id.button_comment_delete:

                // While AnnotationManager reports a request in progress, the click is dropped so
                // that two requests don't overlap.
                if (AnnotationManager.instance.isBusy()) {
                    return;
                }

                // The selected annotation is taken from the shared list by index, so selectedIndex
                // must point into annotations.
                int selectedId = AnnotationManager.instance.selectedIndex;
                Annotation selectedAnnotation = AnnotationManager.instance
                        .annotations.get(selectedId);

                // 完了していないコメントは削除せずにメッセージを出す
                if (selectedAnnotation.getInactivatedAt() == null && listener != null) {
                    // Only completed annotations, those with an inactivatedAt value, can be
                    // deleted; an open one shows a long toast through the fragment's activity and
                    // stops here.
                    String message = getContext()
                            .getString(R.string.message_can_not_comment_delete);
                    Toast.makeText(((BreakingPanelHandler)listener).fragment.getActivity(),
                            message, Toast.LENGTH_LONG).show();
                    return;
                }

                // A confirmation dialog; the negative button has no listener, so cancelling just
                // closes it and changes nothing.
                new AlertDialog.Builder(getContext())
                        .setMessage(getContext().getResources().getString(R.string.message_agree_delete))
                        .setPositiveButton(getContext().getResources().getString(R.string.delete),
                                new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        // The selection is read again when the user confirms.
                                        // Controls are disabled and child 4 of the comment
                                        // animator is shown before the request starts.
                                        disableCommentControls();
                                        int selectedId = AnnotationManager.instance
                                                .selectedIndex;
                                        Annotation selectedAnnotation = AnnotationManager
                                                .instance
                                                .annotations.get(selectedId);
                                        ArtworkInfo artwork = AppSession.instance
                                                .artwork;
                                        showCommentSendingView();
                                        AnnotationManager manager = AnnotationManager.instance;
                                        // Selection and current annotation are cleared before
                                        // sending; loadCommentsForSelection shows child 3 when
                                        // selectedIndex is -1.
                                        manager.selectedIndex = -1;
                                        String body = null;
                                        manager.currentAnnotation = null;
                                        Context context = getContext();
                                        Long artworkId = selectedAnnotation.getArtworkId();
                                        Long annotationId = selectedAnnotation.getId();
                                        Long versionNumber = artwork.versionNumber;
                                        // The task is stored on the shared manager, and its
                                        // callback gets the manager, context, artwork id and
                                        // artwork version number.
                                        manager.deleteTask = new ApiRequestTask<>(AnnotationsDeleteResponse.class,
                                                new ApiCallback<>(manager, context, artworkId, versionNumber));
                                        StringBuilder builder = new StringBuilder();
                                        // buildApiUrl writes the base path, artwork id, "/" and
                                        // annotation id into the builder; "/_delete/" is appended
                                        // to finish the delete endpoint.
                                        StringUtils2.buildApiUrl(context, builder,
                                                "/drive-api/v1/annotations/", artworkId, "/", annotationId);
                                        String url = builder.append("/_delete/").toString();
                                        // If Jackson fails to serialize the request, body stays
                                        // null and the request is still sent.
                                        try {
                                            AnnotationsDeleteRequest request = new AnnotationsDeleteRequest();
                                            request.setBody(new AnnotationsDeleteRequestBody());
                                            body = new ObjectMapper().writeValueAsString(request);
                                        } catch (JsonProcessingException e) {
                                            // 変換に失敗した場合は本文なしで送信する
                                        }
                                        manager.deleteTask.execute(context, url, body);
                                    }
                                })
                        .setNegativeButton(getContext().getResources().getString(R.string.cancel),
                                null).show();
                break;

            case R.id.imageButtonIconVisibility:
                ImageButton visibilityButton = (ImageButton) findViewById(R.id.imageButtonIconVisibility);
                // The icon is chosen from the value before it is flipped below: when comments were
                // shown, the ic_comment_visibility icon is set and showComments becomes false.
                if (AnnotationManager.instance.showComments) {
                    visibilityButton.setImageResource(R.drawable.ic_comment_visibility);
                } else {
                    visibilityButton.setImageResource(R.drawable.ic_comment_visibility_off);
                }
                AnnotationManager.instance.showComments = !AnnotationManager.instance.showComments;

                // After the flip, the fragment redraws comment markers from the new showComments
                // value.
                if (listener != null) {
                    ((BreakingPanelHandler)listener).fragment.refreshCommentVisibility();
                }
                break;

            case R.id.button_comment_send: {

                // Same busy guard as delete: a click during a running request is dropped.
                if (AnnotationManager.instance.isBusy()) {
                    return;
                }

                // Controls are disabled and focus is cleared before the request, so the field
                // cannot be edited while sending.
                disableCommentControls();
                commentEditText.clearFocus();
                int selected = AnnotationManager.instance.selectedIndex;
                Annotation annotation = AnnotationManager.instance.annotations.get(selected);
                ArtworkInfo artwork = AppSession.instance.artwork;
                showCommentSendingView();
                AnnotationManager manager = AnnotationManager.instance;
                Context context = getContext();
                Long artworkId = annotation.getArtworkId();
                Long annotationId = annotation.getId();
                Long versionNumber = artwork.versionNumber;
                // The comment text is captured here, before the field is cleared after execute.
                String comment = commentEditText.getText().toString();
                manager.commentCreateTask = new ApiRequestTask<>(AnnotationsCommentsCreateResponse.class,
                        new ApiCallback<>(manager, context, artworkId, versionNumber));
                StringBuilder builder = new StringBuilder();
                // Builds the per-annotation path as the delete case does, then appends
                // "/comments/_create/".
                StringUtils2.buildApiUrl(context, builder, "/drive-api/v1/annotations/",
                        artworkId, "/", annotationId);
                String url = builder.append("/comments/_create/").toString();
                String body = null;
                try {
                    AnnotationsCommentsCreateRequest request = new AnnotationsCommentsCreateRequest();
                    AnnotationsCommentsCreateRequestBody requestBody = new AnnotationsCommentsCreateRequestBody();
                    // The body carries the artwork's current version number together with the
                    // comment text.
                    requestBody.setVersionNumber(versionNumber);
                    requestBody.setComment(comment);
                    request.setBody(requestBody);
                    body = new ObjectMapper().writeValueAsString(request);
                } catch (JsonProcessingException e) {
                    // 変換に失敗した場合は本文なしで送信する
                }
                // After the request starts, the field is emptied and the send button stays
                // disabled.
                manager.commentCreateTask.execute(context, url, body);
                commentEditText.setText("");
                commentSendButton.setEnabled(false);
                break;
            }

            case R.id.button_comment_finish:

                // A confirmation appears only when StringUtils2.isEmpty reports unsent text in the
                // field; with an empty field, finishComment runs at once.
                if (!StringUtils2.isEmpty(commentEditText)) {
                    new AlertDialog.Builder(getContext())
                            .setMessage(getContext().getResources().getString(R.string.message_finish_comment_agree))
                            .setPositiveButton(getContext().getResources().getString(R.string.ok), new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    finishComment();
                                }
                            }).setNegativeButton(getContext().getResources().getString(R.string.cancel),
                            null).show();
                } else {
                    finishComment();
                }
                break;

            case R.id.button_hide_keyboard:
                // Clearing focus from the field is the only action of the hide-keyboard button.
                commentEditText.clearFocus();
                break;

            case R.id.imageButtonCommentHelp:
                LayoutInflater inflater = LayoutInflater.from(getContext());
                // The help layout is inflated without a parent and shown in a dialog that closes
                // on OK, on back, or on a touch outside.
                View commentHelpView = inflater.inflate(R.layout.layout_canvas_comment_help, null);
                new AlertDialog.Builder(getContext())
                    .setView(commentHelpView)
                    .setCancelable(true)
                    .setPositiveButton(getContext().getResources().getString(R.string.ok), null)
                    .show()
                    .setCanceledOnTouchOutside(true);
                break;

            case R.id.button_comment_panel:

                ImageButton closeOpenButton = (ImageButton) findViewById(R.id.button_comment_panel);

                // Toggles the comment list between VISIBLE and GONE and swaps the open and close
                // icons to match.
                if (commentViewAnimator.getVisibility() == VISIBLE) {

                    commentViewAnimator.setVisibility(GONE);
                    closeOpenButton.setImageResource(R.drawable.ic_panel_open);

                } else {

                    commentViewAnimator.setVisibility(VISIBLE);
                    closeOpenButton.setImageResource(R.drawable.ic_panel_close);
                }

                // A global layout listener is added so ViewTreeLayoutListener runs after the panel
                // is laid out again with the list shown or hidden.
                if (listener != null) {

                    // レイアウト更新後の処理を登録する
                    ((BreakingPanelHandler)listener).fragment.mBreakingPanel.getViewTreeObserver().addOnGlobalLayoutListener(
                            new ViewTreeLayoutListener((BreakingPanelHandler)listener));
                }
                break;

            case R.id.button_layer_list_cancel:
                // Leaves the layer-list page without applying anything.
                PaintActivity.nEndFilterMode();
                ((BreakingPanelHandler)listener).exitFilterMode();
                break;

            case R.id.button_layer_list_fix:
                // With no filter picked, a toast is shown and the panel stays open.
                if (filterType == null) {
                    ToastHelper.show(R.string.selection_no_select);
                    return;
                }
                // Filter mode is ended before the chosen filter is applied; types other than
                // MONOCHROME and COLOR_INVERSE apply nothing.
                PaintActivity.nEndFilterMode();
                switch (filterType) {
                    case MONOCHROME:
                        PaintActivity.nFilterMono();
                        break;
                    case COLOR_INVERSE:
                        PaintActivity.nSetFilterInverse(false);
                        break;
                }
                ((BreakingPanelHandler)listener).exitFilterMode();
                break;

            case R.id.button_preview_tone_curve:
                // Hiding the graph leaves only the canvas preview visible; the button icon flips
                // each time.
                if (toneCurveGraph.getVisibility() == View.VISIBLE) {
                    toneCurveGraph.setVisibility(View.GONE);
                    previewToneCurveButton.setImageResource(R.drawable.ic_visible);
                } else {
                    toneCurveGraph.setVisibility(View.VISIBLE);
                    previewToneCurveButton.setImageResource(R.drawable.ic_visible_off);
                }
                break;
            case R.id.button_clear_filter_tone_curve:
                // On the common channel, every channel is reset. On a single channel, that channel
                // copies the common curve's points and is marked inactive, then the graph is
                // redrawn.
                if (toneCurveManager.currentChannel == Channel.COMMON) {
                    toneCurveManager.resetChannels();
                } else {
                    CurveChannel commonChannel = toneCurveManager.channelMap.get(Channel.COMMON);
                    CurveChannel selectedChannel = toneCurveManager.channelMap.get(toneCurveManager.currentChannel);
                    selectedChannel.setPoints(commonChannel.getPoints());
                    selectedChannel.active = false;
                    toneCurveManager.refreshGraph();
                }
                // 共通レイヤ表示に戻す
                toneElementGroup.check(R.id.radioButton_rgb);
                // After clearing, the preview is redrawn with the current red, green and blue
                // curves, and the canvas is refreshed.
                PaintActivity.nFilterTonePreview(
                        toneCurveManager.getCurveValues(red),
                        toneCurveManager.getCurveValues(green),
                        toneCurveManager.getCurveValues(blue));
                if (listener != null) {
                    ((BreakingPanelHandler) listener).refreshCanvas();
                }
                break;

            // The four premium filter pages share the same cancel behaviour as the hue cancel
            // case.
            case R.id.button_cancel_filter_tone_curve:
            case R.id.button_cancel_filter_chromatic_aberration:
            case R.id.button_cancel_filter_unsharp_mask:
            case R.id.button_cancel_filter_gradmap:
                if (isFilterListMode) {
                    setDisplayedChild(10);
                    PaintActivity.nEndFilterMode();
                    ((BreakingPanelHandler) listener).refreshCanvas();
                } else {
                    hueHSeekBar.setProgress(0);
                    hueSSeekBar.setProgress(100);
                    hueVSeekBar.setProgress(100);
                    mosaicSeekBar.setProgress(0);
                    gaussSeekBar.setProgress(0);
                    PaintActivity.nEndFilterMode();
                    ((BreakingPanelHandler)listener).exitFilterMode();
                }
                break;
            case R.id.button_ok_filter_tone_curve: {
                // One curve value array per channel, in red, green, blue order; applying and
                // billing checks are left to the handler's applyFilter with the number 11 and
                // NO_AD.
                int[][] params = new int[3][];
                params[0] = toneCurveManager.getCurveValues(red);
                params[1] = toneCurveManager.getCurveValues(green);
                params[2] = toneCurveManager.getCurveValues(blue);

                ((BreakingPanelHandler) this.listener).applyFilter(11, NO_AD, FilterType.TONE_CURVE,
                        params);
                break;
            }
            case R.id.button_ok_filter_chromatic_aberration:
                // Raw X then Y slider progress, in that order.
                int[] params2 = new int[2];
                params2[0] = chromaticXSeekBar.getProgress();
                params2[1] = chromaticYSeekBar.getProgress();

                ((BreakingPanelHandler) this.listener).applyFilter(11, NO_AD, FilterType.CHROMATIC_ABERRATION,
                        params2);
                break;

            case R.id.button_ok_filter_gradmap:
                int[] params3 = new int[1];
                // The position of the selected pattern is the only value sent.
                params3[0] = gradmapPatternSpinner.getSelectedItemPosition();

                ((BreakingPanelHandler) this.listener).applyFilter(11, NO_AD, FilterType.GRADMAP,
                        params3);
                break;

            case R.id.button_ok_filter_unsharp_mask:
                // The first value is converted by sliderToValue, so progress 150 becomes 2.0; the
                // second is the raw amount progress.
                double[] params4 = new double[2];
                params4[0] = sliderToValue(unsharpMaskArSeekBar.getProgress());
                params4[1] = unsharpMaskAmountSeekBar.getProgress();

                ((BreakingPanelHandler) this.listener).applyFilter(11, NO_AD, FilterType.UNSHARP_MASK,
                        params4);
                break;
        }
    }

    /**
     * Maps progress onto two scales: below 950, steps of 0.01 starting at 0.5, so 0 gives 0.5 and
     * 949 gives 9.99; from 950, steps of 1 for every 5 units, so 950 gives 10 and 2400 gives 300.
     */
    public final double sliderToValue(int progress) {
        double x = 0;
        if (progress < 950) // ステップ0.01
        {
            BigDecimal bi = new BigDecimal(progress);
            BigDecimal scaled = bi.scaleByPowerOfTen(-2);
            // BigDecimal keeps the hundredths exact before the final conversion: progress 37 gives
            // 0.37 plus 0.5, which is 0.87.
            x = new BigDecimal(0.5).add(scaled).doubleValue();
        }
        else {
            // Integer division happens before adding 10, so 950 to 954 all give 10 and 955 gives
            // 11.
            x = (progress - 950) / 5 + 10;
        }
        return x;
    }

    @Override
    public void setDisplayedChild(int whichChild) {
        // The base class switches the page first; the background and tone-curve setup below follow
        // the new child.
        super.setDisplayedChild(whichChild);

        // Each entry to child 11 resets every tone-curve channel, selects the common RGB button,
        // shows the graph and makes the panel background transparent; any other child gets the
        // captured default color back.
        if (whichChild == 11) {
            toneCurveManager.resetChannels();
            toneElementGroup.check(R.id.radioButton_rgb);
            toneCurveGraph.setVisibility(View.VISIBLE);
            previewToneCurveButton.setImageResource(R.drawable.ic_visible_off);
            setBackgroundColor(ContextCompat.getColor(getContext(), R.color.transparent_bg));
        } else {
            setBackgroundColor(defaultBackgroundColor);
        }
    }

    /**
     * Returning true consumes every touch that reaches the panel itself, so it does not fall
     * through to the parent view.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return true;
    }

    /**
     * Preset 0 sets 32, 64 and 96; preset 1 sets 64, 128 and 192; preset 2 sets 96, 160 and 228.
     * Any other value leaves the sliders as they are but still redraws the preview.
     */
    public void setLineartPreset(int preset) {
        switch (preset) {
            case 0:
                lineartShadowSeekBar.setProgress(32);
                lineartHalftoneSeekBar.setProgress(64);
                lineartHighlightSeekBar.setProgress(96);
                break;

            case 1:
                lineartShadowSeekBar.setProgress(64);
                lineartHalftoneSeekBar.setProgress(128);
                lineartHighlightSeekBar.setProgress(192);
                break;

            case 2:
                lineartShadowSeekBar.setProgress(96);
                lineartHalftoneSeekBar.setProgress(160);
                lineartHighlightSeekBar.setProgress(228);
                break;
        }
        previewLineart();
    }

    public void setAddLayer(boolean addLayer) {
        this.isAddLayer = addLayer;
    }

    public void setFilterList(boolean filterList) {
        isFilterListMode = filterList;
    }

    /**
     * Clicks do nothing until this is set; onClick and several helpers cast the stored value to
     * BreakingPanelHandler.
     */
    public void setListener(Listener listener) {
        this.listener = listener;
    }

    /**
     * SeekBar.setProgress notifies the slider's change listener with fromUser false when the value
     * changes.
     */
    public void setSeekBarAddPictureSizeProgress(int level) {
        addPictureMaterialSizeSeekBar.setProgress(level);
    }

    /**
     * The link label and both link checkboxes are shown or hidden together.
     */
    public void setVisibleTransFormLink(boolean visible) {
        if (visible) {
            transformLinkText.setVisibility(View.VISIBLE);
            transformLinkVerticalCheckBox.setVisibility(View.VISIBLE);
            transformLinkHorizontalCheckBox.setVisibility(View.VISIBLE);
        } else {
            transformLinkText.setVisibility(View.GONE);
            transformLinkVerticalCheckBox.setVisibility(View.GONE);
            transformLinkHorizontalCheckBox.setVisibility(View.GONE);
        }
    }

    public void setVisibleTransFormParse(boolean visible) {
        if (visible) {
            transformParseCheckBox.setVisibility(View.VISIBLE);
        } else {
            transformParseCheckBox.setVisibility(View.GONE);
        }
    }

    /**
     * Rebuilds the comment page from AnnotationManager.instance: enables the visibility,
     * open/close and finish buttons, clears the adapter, then picks one of three states (no
     * annotations, none selected, or a selected annotation). For a selected annotation it fills
     * the list and sends a mark-read request. The send button always ends up disabled.
     */
    public void loadCommentsForSelection() {

        Button panelButton = (Button) findViewById(R.id.button_comment_finish);
        ImageButton visibilityButton = (ImageButton) findViewById(R.id.imageButtonIconVisibility);
        ImageButton openCloseButton = (ImageButton) findViewById(R.id.button_comment_panel);
        visibilityButton.setEnabled(true);
        openCloseButton.setEnabled(true);
        panelButton.setEnabled(true);

        ImageButton deleteButton = (ImageButton) findViewById(R.id.button_comment_delete);
        // The adapter is emptied first, so a branch that adds nothing leaves the list empty.
        commentAdapter.clear();

        AnnotationManager manager = AnnotationManager.instance;
        int selectedId = manager.selectedIndex;
        List<Annotation> annotations = manager.annotations;

        // A null or empty list disables deletion, completion and input and shows child 1.
        if (annotations == null || annotations.size() == 0) {
            deleteButton.setEnabled(false);
            commentCompleteCheckBox.setEnabled(false);
            commentCompleteCheckBox.setChecked(false);
            commentSendButton.setEnabled(false);
            setCommentInputEnabled(false);

            commentViewAnimator.setDisplayedChild(1);

        } else if (AnnotationManager.instance.selectedIndex == -1) {
            // With nothing selected (selectedIndex -1), the same controls are disabled and child 3
            // is shown.
            deleteButton.setEnabled(false);
            commentCompleteCheckBox.setEnabled(false);
            commentCompleteCheckBox.setChecked(false);
            commentSendButton.setEnabled(false);
            setCommentInputEnabled(false);

            commentViewAnimator.setDisplayedChild(3);

        } else {

            // 選択されたコメントのコメント一覧取得
            Annotation selectedAnnotation = AnnotationManager.instance.annotations
                    .get(selectedId);

            deleteButton.setEnabled(true);
            commentCompleteCheckBox.setEnabled(true);
            // The completion checkbox follows inactivatedAt: checked when it is set, unchecked
            // when it is null.
            if (selectedAnnotation.getInactivatedAt() != null) {
                commentCompleteCheckBox.setChecked(true);
            } else {
                commentCompleteCheckBox.setChecked(false);
            }

            commentSendButton.setEnabled(true);
            setCommentInputEnabled(true);

            // リストビューに関連するユーザをセットする
            for (RelatedUser user : AnnotationManager.instance.relatedUsers) {
                // Users are keyed by id, so a repeated id overwrites the earlier entry.
                commentAdapter.userMap.put(user.getId(), user);
            }

            commentAdapter.annotation = selectedAnnotation;

            commentAdapter.addAll(AnnotationManager.instance
                    .annotations.get(selectedId).getComments());

            // Child 0 shows the list when the annotation has comments; child 2 is shown when it
            // has none.
            if (AnnotationManager.instance.annotations.get(selectedId).getComments().size() > 0) {
                commentViewAnimator.setDisplayedChild(0);
            } else {
                commentViewAnimator.setDisplayedChild(2);
            }

            // 既読を送信する
            AnnotationManager markManager = AnnotationManager.instance;
            // Mark-read is sent each time a selected annotation is loaded; its callback gets only
            // the manager.
            Context context = getContext();
            Long artworkId = selectedAnnotation.getArtworkId();
            Long annotationId = selectedAnnotation.getId();
            markManager.markTask = new ApiRequestTask<>(AnnotationsMarkResponse.class,
                    new MarkReadCallback(markManager));
            StringBuilder builder = new StringBuilder();
            StringUtils2.buildApiUrl(context, builder, "/drive-api/v1/annotations/", artworkId, "/", annotationId);
            String url = builder.append("/_mark/").toString();
            String body = null;
            try {
                AnnotationsMarkRequest request = new AnnotationsMarkRequest();
                AnnotationsMarkRequestBody requestBody = new AnnotationsMarkRequestBody();
                // The read time is the device's current time.
                requestBody.setReadAt(new Date(System.currentTimeMillis()));
                request.setBody(requestBody);
                body = new ObjectMapper().writeValueAsString(request);
            } catch (JsonProcessingException e) {
                // 変換に失敗した場合は本文なしで送信する
            }
            // As with the other requests, a serialization failure sends the request with a null
            // body.
            markManager.markTask.execute(context, url, body);
        }

        //コメント投稿ボタンを押せないようにする
        commentSendButton.setEnabled(false);
        // Called after the adapter is refilled in every branch.
        commentListView.deferNotifyDataSetChanged();
    }

    /**
     * Disables all seven comment controls at once while a request runs; loadCommentsForSelection
     * enables the visibility, open/close and finish buttons again.
     */
    public void disableCommentControls() {

        ImageButton deleteButton = (ImageButton) findViewById(R.id.button_comment_delete);
        ImageButton visibilityButton = (ImageButton) findViewById(R.id.imageButtonIconVisibility);
        ImageButton openCloseButton = (ImageButton) findViewById(R.id.button_comment_panel);
        Button panelButton = (Button) findViewById(R.id.button_comment_finish);
        deleteButton.setEnabled(false);
        visibilityButton.setEnabled(false);
        openCloseButton.setEnabled(false);
        panelButton.setEnabled(false);
        commentSendButton.setEnabled(false);
        commentCompleteCheckBox.setEnabled(false);
        commentEditText.setEnabled(false);
    }

    /**
     * Focus is cleared first, then the send button, text field and hide-keyboard button all take
     * the same enabled state.
     */
    public void setCommentInputEnabled(boolean enabled) {
        commentEditText.clearFocus();
        commentSendButton.setEnabled(enabled);
        commentEditText.setEnabled(enabled);
        ImageButton keyBoardButton = (ImageButton) findViewById(R.id.button_hide_keyboard);
        keyBoardButton.setEnabled(enabled);
    }

    /**
     * Runs only when a listener is set: empties the field, resets AnnotationManager, leaves
     * comment mode in the fragment, then refreshes the comment panel, in that order.
     */
    public void finishComment() {
        if (listener != null) {
            commentEditText.setText("");
            commentSendButton.setEnabled(false);
            BreakingPanelHandler handler = (BreakingPanelHandler) listener;
            PaintFragment fragment = handler.fragment;
            AnnotationManager.instance.reset();
            fragment.exitCommentMode();
            handler.fragment.refreshCommentPanel();
        }
    }

    public void showCommentSendingView() {
        // Child 4 is the page shown while delete and send requests run.
        commentViewAnimator.setDisplayedChild(4);
    }

    /**
     * Sends the three line-art slider values to the native preview, then refreshes the canvas. The
     * listener is cast without a null check, so one must be set before calling.
     */
    public void previewLineart() {
        PaintActivity.nFilterLinePreview(lineartShadowSeekBar.getProgress(), lineartHalftoneSeekBar.getProgress(), lineartHighlightSeekBar.getProgress());
        ((BreakingPanelHandler)listener).refreshCanvas();
    }

    public final void zoomMaterialPaste(int level) {
        // Converts percent to a scale factor rounded half-up to two places: level 150 gives 1.50,
        // 33 gives 0.33 and 5 gives 0.05.
        final BigDecimal zoom = new BigDecimal(level).divide(new BigDecimal(100)).setScale(2, BigDecimal.ROUND_HALF_UP);
        ProgressDialogTask task = new ProgressDialogTask((Activity) getContext(), R.string.message_processing) {
            @Override
            public Void doInBackground(Void... aVoid) {
                // The zoom runs in the background with false as the second argument; the canvas is
                // refreshed only after the task finishes, and only when a listener is set.
                PaintActivity.nMaterialPasteZoomTo(zoom.doubleValue(), false);
                return null;
            }

            @Override
            public void onPostExecute(Void result) {
                super.finishTask(result);
                if (listener != null) {
                    ((BreakingPanelHandler)listener).refreshCanvas();
                }
            }
        };
        task.execute();
    }

    /**
     * Assigned in the constructor from text_unsharp_mask_ar.
     */
    public TextView unsharpMaskArText;
}
