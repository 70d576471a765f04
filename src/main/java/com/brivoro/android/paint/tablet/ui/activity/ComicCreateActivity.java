/*
 * Collects the settings for a new comic page and hands them to the paint screen: canvas size and
 * dpi, outer and inner frame sizes, bleed, frame width, spine width, a panel template and a
 * background choice. applyPaperPreset fills every field and unit spinner from a numbered paper
 * preset. startComicPaint validates the text, converts unit-1 values to pixels, builds a
 * ComicInfo, stores it in AppSession and starts PaintActivity. A ViewAnimator holds the setting
 * pages, and goBackOrFinish steps back through them. The listener objects created in onCreate each
 * receive this activity, and the public fields and static methods below are open to code in other
 * packages.
 */
package com.brivoro.android.paint.tablet.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ViewAnimator;

import androidx.appcompat.widget.Toolbar;

import app.api.state.AppSession;
import app.lib.core.common.main.ui.activity.ComicBaseCompleteClickListener;
import app.lib.core.common.main.ui.activity.BackgroundColorCheckListener;
import app.lib.core.common.main.ui.activity.BleedUnitListener;
import app.lib.core.common.main.ui.activity.CanvasHeightUnitListener;
import app.lib.core.common.main.ui.activity.CanvasSizeEditClickListener;
import app.lib.core.common.main.ui.activity.CanvasWidthUnitListener;
import app.lib.core.common.main.ui.activity.DetailClickListener;
import app.lib.core.common.main.ui.activity.DetailCompleteClickListener;
import app.lib.core.common.main.ui.activity.FrameWidthUnitListener;
import app.lib.core.common.main.ui.activity.InsideHeightUnitListener;
import app.lib.core.common.main.ui.activity.InsideWidthUnitListener;
import app.lib.core.common.main.ui.activity.KomaCompleteClickListener;
import app.lib.core.common.main.ui.activity.ComicNavigationClickListener;
import app.lib.core.common.main.ui.activity.OutsideHeightUnitListener;
import app.lib.core.common.main.ui.activity.OutsideWidthUnitListener;
import app.lib.core.common.main.ui.activity.SpineWidthUnitListener;
import app.dialog.ColorPickerDialog;
import app.util.FileUtils;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.brivoro.android.paint.tablet.model.ComicInfo;
import com.brivoro.android.paint.tablet.model.KomaTemplate;
import com.brivoro.android.paint.tablet.ui.widget.BrivoroSeekBar;
import com.brivoro.drive.api.json.resources.enums.Type;
import com.simpledraw.tool.R;

import java.util.ArrayList;
import java.util.List;

import app.common.text.util.StringUtils2;

import org.apache.commons.lang.StringUtils;

/**
 * Comic creation page
 */
public class ComicCreateActivity extends BaseActivity implements ColorPickerDialog.ColorPickerListener {
    /**
     * Views bound by ButterKnife.bind in onCreate. They are null before that call, and unbind in
     * onDestroy releases them, so no method here may run outside that window.
     */
    @BindView(R.id.textCanvasSize)
    public TextView mTextCanvasSize;
    @BindView(R.id.textCanvasWidth)
    public TextView mTextCanvasWidth;
    @BindView(R.id.textCanvasHeight)
    public TextView mTextCanvasHeight;    
    @BindView(R.id.textCanvasDpi)
    public TextView mTextCanvasDpi;
    /**
     * startComicPaint reads the text of these input fields and the ones below. Sizes are parsed as
     * double and the dpi as int, so the dpi field rejects text such as "350.0".
     */
    @BindView(R.id.edittext_canvas_size_width)
    public EditText mEdittextCanvasSizeWidth;
    @BindView(R.id.edittext_canvas_size_height)
    public EditText mEdittextCanvasSizeHeight;
    @BindView(R.id.edittext_dpi)
    public EditText mEdittextDpi;
    /**
     * Each size field has its own unit spinner. Only position 1 changes anything: startComicPaint
     * then converts the value with FileUtils.convertToPixels at the entered dpi. Any other
     * position uses the number as typed.
     */
    @BindView(R.id.spinner_canvas_size_width_unit)
    public Spinner mSpinnerCanvasSizeWidthUnit;
    @BindView(R.id.spinner_canvas_size_height_unit)
    public Spinner mSpinnerCanvasSizeHeightUnit;
    /**
     * The checked button sets only ComicInfo.setBgClear. Both buttons pass the same canvasBgColor.
     */
    @BindView(R.id.radioGroup_background_color)
    public RadioGroup mRadioGroupBackgroundColor;
    @BindView(R.id.radioButton_background_color_clear)
    public RadioButton mRadioButtonBackgroundColorClear;
    @BindView(R.id.radioButton_background_color_specification)
    public RadioButton mRadioButtonBackgroundColorSpecification;
    @BindView(R.id.toolbar)
    public Toolbar mToolbar;
    @BindView(R.id.buttonBaseComplete)
    public Button mButtonBaseComplete;
    @BindView(R.id.buttonDetail)
    public Button mButtonDetail;
    @BindView(R.id.buttonDetailComplete)
    public Button mButtonDetailComplete;
    @BindView(R.id.buttonKomaComplete)
    public Button mButtonKomaComplete;
    @BindView(R.id.buttonCanvasSizeEdit)
    public Button mButtonCanvasSizeEdit;
    /**
     * The checked position in this grid becomes the panel template index. Position 0 means no
     * panels, unless preset 8 or 9 overrides the grid.
     */
    @BindView(R.id.gridView_koma_template)
    public GridView mGridViewKomaTemplate;
    /**
     * Hidden in onCreate and not shown again anywhere in this class.
     */
    @BindView(R.id.seek_option_add_koma_border_width)
    public BrivoroSeekBar mSeekOptionAddKomaBorderWidth;
    /**
     * Holds the setting pages. goBackOrFinish handles the child indexes 0, 1 and 2.
     */
    @BindView(R.id.viewAnimator)
    public ViewAnimator mViewAnimator;
    /**
     * Decides the ComicInfo.setKomaRasterrize flag whenever a panel layout is used. With the
     * no-panel template the flag is forced to false whatever this box shows.
     */
    @BindView(R.id.checkEdit)
    public CheckBox mCheckEdit;
    @BindView(R.id.spinner_outside_size_width_unit)
    public Spinner mSpinnerOutsideSizeWidthUnit;
    @BindView(R.id.spinner_outside_size_height_unit)
    public Spinner mSpinnerOutsideSizeHeightUnit;
    @BindView(R.id.edittext_outside_size_width)
    public EditText mEdittextOutsideSizeWidth;
    @BindView(R.id.edittext_outside_size_height)
    public EditText mEdittextOutsideSizeHeight;
    @BindView(R.id.spinner_inside_size_width_unit)
    public Spinner mSpinnerInsideSizeWidthUnit;
    @BindView(R.id.spinner_inside_size_height_unit)
    public Spinner mSpinnerInsideSizeHeightUnit;
    @BindView(R.id.edittext_inside_size_width)
    public EditText mEdittextInsideSizeWidth;
    @BindView(R.id.edittext_inside_size_height)
    public EditText mEdittextInsideSizeHeight;
    @BindView(R.id.spinner_bleed_unit)
    public Spinner mSpinnerBleedUnit;
    @BindView(R.id.edittext_bleed)
    public EditText mEdittextBleed;
    @BindView(R.id.spinner_frame_width_unit)
    public Spinner mSpinnerFrameWidthUnit;
    @BindView(R.id.edittext_frame_width)
    public EditText mEdittextFrameWidth;
    @BindView(R.id.spinner_spine_width_unit)
    public Spinner mSpinnerSpineWidthUnit;
    @BindView(R.id.edittext_spine_width)
    public EditText mEdittextSpineWidth;

    /**
     * Default preset index for the "pref_create_comic_index" preference when nothing is stored
     * yet, which makes preset 0 the first-run layout.
     */
    private static final int COMIC_COVER = 0;

    /**
     * Comes from a preference on a fresh start or from "color_code" on recreation, and
     * onColorPicked replaces it. startComicPaint copies it into ComicInfo for either background
     * choice. onColorPicked does not write it back to the preference.
     */
    public int canvasBgColor;
    /**
     * Read once in onCreate and used only to pick the starting radio button. True selects the
     * clear background.
     */
    public boolean checkerBgEnabled;
    public Unbinder unbinder;
    public KomaTemplateAdapter komaTemplateAdapter;
    /**
     * One flag per unit spinner, all true at construction. applyPaperPreset resets each one to
     * whether its spinner's current position differs from the preset's unit, just before it moves
     * the spinner. The flags are public, so code outside this class can read or write them.
     */
    public boolean canvasWidthUnitChanged = true;
    public boolean canvasHeightUnitChanged = true;
    public boolean outsideWidthUnitChanged = true;
    public boolean outsideHeightUnitChanged = true;
    public boolean insideWidthUnitChanged = true;
    public boolean insideHeightUnitChanged = true;
    public boolean bleedUnitChanged = true;
    public boolean frameWidthUnitChanged = true;
    public boolean spineWidthUnitChanged = true;
    /**
     * Paper preset index, loaded from the preference in onCreate and saved back at the start of
     * startComicPaint. Values 8 and 9 make startComicPaint force 5 or 6 panels.
     */
    public int comicIndex;
    /**
     * Set by applyPaperPreset: false for presets 0 and 1 and true for presets 2 to 11. It is
     * copied into ComicInfo.setTombo unchanged.
     */
    public boolean tombo = false;

    /**
     * Grid adapter that shows each KomaTemplate as a preview image with its name underneath. The
     * list order is the index space that getCheckedItemPosition returns in startComicPaint.
     */
    public static class KomaTemplateAdapter extends ArrayAdapter<KomaTemplate> {

        public KomaTemplateAdapter(Context context, List<KomaTemplate> objects, int width) {
            // The layout id passed here is the same one getView inflates itself. The width
            // argument is not used by the adapter.
            super(context, R.layout.list_item_koma_template, objects);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A new row is inflated only when no recycled convertView is given; title and preview
            // are bound on every call.
            if (convertView == null) {
                // Inflated without a parent, so the grid sizes the row through its own layout
                // params.
                convertView = View.inflate(getContext(), R.layout.list_item_koma_template, null);
            }

            ImageView imagePreview = (ImageView) convertView.findViewById(R.id.image_preview);
            TextView textTitle = (TextView) convertView.findViewById(R.id.textView_title);

            KomaTemplate item = getItem(position);
            // layoutId is used as a drawable resource for the preview image, for example
            // R.drawable.koma_template_2 for the third entry.
            imagePreview.setImageResource(item.layoutId);
            textTitle.setText(item.name);
            return convertView;
        }
    }

    /*****************************************************
     * Activity lifecycle
     *****************************************************/

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // setContentView must run before ButterKnife.bind, because binding looks the annotated
        // views up in the inflated layout.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_comic_create);

        unbinder = ButterKnife.bind(this);

        // Always starts on page 0 with the base-settings title, which is the page goBackOrFinish
        // treats as the exit point.
        mToolbar.setTitle(getString(R.string.comic_create_title_base));
        mViewAnimator.setDisplayedChild(0);
        // Fade animations play on every later setDisplayedChild call, including the ones
        // goBackOrFinish makes.
        mViewAnimator.setInAnimation(
                AnimationUtils.loadAnimation(getApplicationContext(), android.R.anim.fade_in));
        mViewAnimator.setOutAnimation(
                AnimationUtils.loadAnimation(getApplicationContext(), android.R.anim.fade_out));

        // A saved "color_code" from onSaveInstanceState wins over the preference, so a colour
        // picked but not yet used survives recreation. Color.WHITE is the fallback on both paths.
        if (savedInstanceState == null) {
            canvasBgColor = FileUtils.getIntPref(
                    getApplicationContext(),
                    "pref_create_canvas_bg_color",
                    Color.WHITE);
        } else {
            canvasBgColor = savedInstanceState.getInt("color_code", Color.WHITE);
        }
        // Selects the starting radio button. Checking it before the group's listener is attached
        // below means this initial choice is not reported to BackgroundColorCheckListener.
        checkerBgEnabled = FileUtils.getBooleanPref(
                getApplicationContext(),
                "pref_checker_bg",
                false);
        if (checkerBgEnabled) {
            mRadioGroupBackgroundColor.check(R.id.radioButton_background_color_clear);
        } else {
            mRadioGroupBackgroundColor.check(R.id.radioButton_background_color_specification);
        }
        mSeekOptionAddKomaBorderWidth.setVisibility(View.GONE);

        int layoutWidth = mGridViewKomaTemplate.getWidth();
        // The order of this list defines komaIndex. Entry 0, the first item, is the no-panel
        // choice that startComicPaint maps to setDefaultKoma(false). Entries 1 to 4 are passed to
        // setKoma as their position.
        List<KomaTemplate> templateList = new ArrayList<>();
        templateList.add(new KomaTemplate(R.drawable.koma_template_0, "なし"));
        templateList.add(new KomaTemplate(R.drawable.koma_template_1, "外枠のみ"));
        templateList.add(new KomaTemplate(R.drawable.koma_template_2, "４コマ"));
        templateList.add(new KomaTemplate(R.drawable.koma_template_3, "４コマ（タイトルあり）"));
        templateList.add(new KomaTemplate(R.drawable.koma_template_4, "４コマ（横長）"));
        komaTemplateAdapter = new KomaTemplateAdapter(
                getApplicationContext(), templateList, layoutWidth);
        mGridViewKomaTemplate.setAdapter(komaTemplateAdapter);
        // Preselects entry 0, so a user who never touches the grid gets no panels.
        mGridViewKomaTemplate.setItemChecked(0, true);

        // Disable rotation
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LOCKED);

        // Event listener
        mToolbar.setNavigationOnClickListener(new ComicNavigationClickListener(this));
        // Each of the nine unit spinners gets its own listener holding this activity. These are
        // the only places the spinners are given listeners in this class.
        mSpinnerCanvasSizeWidthUnit.setOnItemSelectedListener(new CanvasWidthUnitListener(this));
        mSpinnerCanvasSizeHeightUnit.setOnItemSelectedListener(new CanvasHeightUnitListener(this));
        mSpinnerOutsideSizeWidthUnit.setOnItemSelectedListener(new OutsideWidthUnitListener(this));
        mSpinnerOutsideSizeHeightUnit.setOnItemSelectedListener(new OutsideHeightUnitListener(this));
        mSpinnerInsideSizeWidthUnit.setOnItemSelectedListener(new InsideWidthUnitListener(this));
        mSpinnerInsideSizeHeightUnit.setOnItemSelectedListener(new InsideHeightUnitListener(this));
        mSpinnerBleedUnit.setOnItemSelectedListener(new BleedUnitListener(this));
        mSpinnerFrameWidthUnit.setOnItemSelectedListener(new FrameWidthUnitListener(this));
        mSpinnerSpineWidthUnit.setOnItemSelectedListener(new SpineWidthUnitListener(this));

        // The three buttons and the radio group get listener objects that hold this activity, in
        // the same way as the spinners.
        mRadioGroupBackgroundColor.setOnCheckedChangeListener(new BackgroundColorCheckListener(this));
        mButtonBaseComplete.setOnClickListener(new ComicBaseCompleteClickListener(this));
        mButtonDetail.setOnClickListener(new DetailClickListener(this));
        mButtonDetailComplete.setOnClickListener(new DetailCompleteClickListener(this));
        mButtonKomaComplete.setOnClickListener(new KomaCompleteClickListener(this));
        mButtonCanvasSizeEdit.setOnClickListener(new CanvasSizeEditClickListener(this));

        // Reads back the last preset that startComicPaint stored, with COMIC_COVER as the default.
        // Applying it after every listener is attached means the spinner changes made by
        // applyPaperPreset reach those listeners.
        comicIndex = FileUtils.getIntPref(
                getApplicationContext(),
                "pref_create_comic_index",
                COMIC_COVER);
        applyPaperPreset(comicIndex);
    }

    /**
     * Keeps only the background colour. It is written under the same "color_code" key that
     * onCreate reads.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("color_code", canvasBgColor);
    }

    /**
     * Unbinding runs after super.onDestroy. From then on the bound view fields must not be used.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        unbinder.unbind();
    }

    @Override
    public void onBackPressed() {
        // The hardware back key follows the same page logic as the toolbar navigation. It leaves
        // the activity only from page 0.
        goBackOrFinish();
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    /**
     * Finishes on any returned result, whatever the request or result code. When the paint screen
     * started with request code 400 returns, this creation page closes.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        finish();
    }

    /*****************************************************
     * implements ColorPickerListener
     *****************************************************/

    @Override
    public void onColorPicked(int colorCode) {
        // Only updates the field. The new colour is used by the next startComicPaint and is saved
        // with the instance state.
        canvasBgColor = colorCode;
    }

    /**
     * Part of the ColorPickerListener contract. Nothing on this page uses material widths.
     */
    @Override
    public void onMaterialWidthPicked(int pickedMaterial, int resolution) {
        // nop
    }

    @Override
    public void onLayerNamePicked(int visibility, String layerName) {
        // nop
    }

    @Override
    public void onDialogClosed() {
        // nop
    }

    /*****************************************************
     * Methods used by event listeners
     *****************************************************/

    public static void navigateBack(ComicCreateActivity activity) {
        activity.goBackOrFinish();
    }

    // Validates the inputs and opens the paint screen with the comic settings
    public static void startComicPaint(ComicCreateActivity activity) {
        // The preset index is saved before any check, so it is remembered even if the input is
        // then rejected.
        FileUtils.putInt(activity.getApplicationContext(), "pref_create_comic_index", activity.comicIndex);
        // Starts as a fresh object, and every failed check below sets it to null. A null value at
        // the end means no paint screen is launched.
        ComicInfo comicInfo = new ComicInfo();

        String strwidth = activity.mEdittextCanvasSizeWidth.getText().toString();
        String strheight = activity.mEdittextCanvasSizeHeight.getText().toString();
        String strdpi = activity.mEdittextDpi.getText().toString();
        String strOutsideWidth = activity.mEdittextOutsideSizeWidth.getText().toString();
        String strOutsideHeight = activity.mEdittextOutsideSizeHeight.getText().toString();
        String strInsideWidth = activity.mEdittextInsideSizeWidth.getText().toString();
        String strInsideHeight = activity.mEdittextInsideSizeHeight.getText().toString();
        String strBleed = activity.mEdittextBleed.getText().toString();
        String strFrameWidth = activity.mEdittextFrameWidth.getText().toString();
        String strSpineWidth = activity.mEdittextSpineWidth.getText().toString();

        // StringUtils.isEmpty treats null and "" as empty. A field holding only spaces passes here
        // but fails in parseDouble below and gets the same message.
        if (StringUtils.isEmpty(strwidth) || StringUtils.isEmpty(strheight) || StringUtils.isEmpty(strdpi) ||
        StringUtils.isEmpty(strOutsideWidth) || StringUtils.isEmpty(strOutsideHeight) || StringUtils.isEmpty(strInsideWidth) || 
        StringUtils.isEmpty(strInsideHeight) || StringUtils.isEmpty(strBleed) || StringUtils.isEmpty(strFrameWidth) || 
        StringUtils.isEmpty(strSpineWidth)) {
            String message = activity.getResources().getString(R.string.message_input_width_height_dpi);
            Toast.makeText(activity.getApplicationContext(), message, Toast.LENGTH_LONG).show();
            comicInfo = null;
        } else {
        	// FileUtils.isWithinLimit checks the raw width and height text before anything is
        	// parsed. If either fails, the width/height message is shown and no dpi check runs.
        	if (!FileUtils.isWithinLimit(activity.getApplicationContext(), strwidth)
      		|| !FileUtils.isWithinLimit(activity.getApplicationContext(), strheight)) {
                String message = activity.getResources().getString(R.string.message_over_width_height);
                Toast.makeText(activity.getApplicationContext(), message, Toast.LENGTH_LONG).show();
                comicInfo = null;
     		} else { 
				// The dpi text goes through the same isWithinLimit check, which has its own
				// message.
				if (!FileUtils.isWithinLimit(activity.getApplicationContext(),strdpi)) {
					String message = activity.getResources().getString(R.string.message_over_dpi);
					Toast.makeText(activity.getApplicationContext(), message, Toast.LENGTH_LONG).show();
					comicInfo = null;
				} else {
					// Any NumberFormatException from the ten parses below ends in the catch, which
					// shows the missing-input message and leaves comicInfo null.
					try {
					int dpi;
					int bleed;
		            int komaIndex;
		            double width = Double.parseDouble(strwidth);
		            double height = Double.parseDouble(strheight);
		            dpi = Integer.parseInt(strdpi);
		            double outsideWidth = Double.parseDouble(strOutsideWidth);
		            double outsideHeight = Double.parseDouble(strOutsideHeight);
		            double insideWidth = Double.parseDouble(strInsideWidth);
		            double insideHeight = Double.parseDouble(strInsideHeight);
		            double bleedDouble = Double.parseDouble(strBleed);
		            double frameWidth = Double.parseDouble(strFrameWidth);
		            double spineWidth = Double.parseDouble(strSpineWidth);

		            // Spinner positions are read after parsing, and each field's position is used
		            // only for its own value.
		            int canvasUnitWidth = activity.mSpinnerCanvasSizeWidthUnit.getSelectedItemPosition();
		            int canvasUnitHeight = activity.mSpinnerCanvasSizeHeightUnit.getSelectedItemPosition();
		            int outsideUnitWidth = activity.mSpinnerOutsideSizeWidthUnit.getSelectedItemPosition();
		            int outsideUnitHeight = activity.mSpinnerOutsideSizeHeightUnit.getSelectedItemPosition();
		            int insideUnitWidth = activity.mSpinnerInsideSizeWidthUnit.getSelectedItemPosition();
		            int insideUnitHeight = activity.mSpinnerInsideSizeHeightUnit.getSelectedItemPosition();
		            int unitBleed = activity.mSpinnerBleedUnit.getSelectedItemPosition();
		            int unitFrameWidth = activity.mSpinnerFrameWidthUnit.getSelectedItemPosition();
		            int unitSpineWidth = activity.mSpinnerSpineWidthUnit.getSelectedItemPosition();
		            // For position 1 the pixel value is cut to an int by intValue and then stored
		            // back in the double. Later casts therefore see whole numbers for converted
		            // fields and may truncate fractions for unconverted ones.
		            if (canvasUnitWidth == 1) {
		                width = FileUtils.convertToPixels(width,dpi).intValue();
		            }
		            if (canvasUnitHeight == 1) {
		                height = FileUtils.convertToPixels(height,dpi).intValue();
		            }
		            if (outsideUnitWidth == 1) {
		            	outsideWidth = FileUtils.convertToPixels(outsideWidth,dpi).intValue();
		            }
		            if (outsideUnitHeight == 1) {
		            	outsideHeight = FileUtils.convertToPixels(outsideHeight,dpi).intValue();
		            }
		            if (insideUnitWidth == 1) {
		            	insideWidth = FileUtils.convertToPixels(insideWidth,dpi).intValue();
		            }
		            if (insideUnitHeight == 1) {
		            	insideHeight = FileUtils.convertToPixels(insideHeight,dpi).intValue();
		            }
		            if (unitBleed == 1) {
		            	bleedDouble = FileUtils.convertToPixels(bleedDouble,dpi).intValue();
		            }
		            if (unitFrameWidth == 1) {
		            	frameWidth = FileUtils.convertToPixels(frameWidth,dpi).intValue();
		            }
		            if (unitSpineWidth == 1) {
		            	spineWidth = FileUtils.convertToPixels(spineWidth,dpi).intValue();
		            }
		            
					// Only an upper bound is checked here: 600 is accepted and 601 is rejected
					// with the same message as the isWithinLimit dpi check.
					if (dpi > 600) {
						String message = activity.getResources().getString(R.string.message_over_dpi);
						Toast.makeText(activity.getApplicationContext(), message, Toast.LENGTH_LONG).show();
						comicInfo = null;
					} else {
						// Compared after unit conversion but before the bleed is added. A width of
						// 20000 with a bleed of 10 passes, and ComicInfo then gets 20020.
						if (width > 20000.0 || height > 20000.0) {
							String message = activity.getResources().getString(R.string.message_over_width_height_cloud);
							Toast.makeText(activity.getApplicationContext(), message, Toast.LENGTH_LONG).show();
							comicInfo = null;
						} else {
				            komaIndex = activity.mGridViewKomaTemplate.getCheckedItemPosition();
				            // The cast truncates, so a bleed of 0.3 entered with unit position 0
				            // becomes 0.
				            bleed = (int)bleedDouble;
				            // The bleed is added on both sides. For example, width 1000 with bleed
				            // 5 becomes 1010, and height 1414 becomes 1424.
				            comicInfo.setWidth((int)width + bleed * 2);
				            comicInfo.setHeight((int)height + bleed * 2);
				            comicInfo.setDpi(dpi);
				            comicInfo.setOutSideWidth((int)outsideWidth);
				            comicInfo.setOutSideHeight((int)outsideHeight);
				            comicInfo.setInSideWidth((int)insideWidth);
				            comicInfo.setInSideHeight((int)insideHeight);
				            comicInfo.setBleed(bleed);
				            comicInfo.setFrameWidth((int)frameWidth);
				            // The spine width is stored through setBookCoverWidth.
				            comicInfo.setBookCoverWidth((int)spineWidth);

				            // Presets 8 and 9 ignore the grid: they always mark a default layout
				            // and set 5 or 6 panels respectively. The rasterize flag still follows
				            // the checkbox.
				            if (activity.comicIndex == 8 || activity.comicIndex == 9) {
				            	comicInfo.setDefaultKoma(true);
				                if (activity.comicIndex == 8) {
				                    comicInfo.setKoma(5);
				                } else {
				                    comicInfo.setKoma(6);
				                }
				                comicInfo.setKomaRasterrize(activity.mCheckEdit.isChecked());
				            } else {
				                // With the grid, position 0 turns panels off and forces rasterize
				                // to false. Any other position is passed straight to setKoma, with
				                // rasterize taken from the checkbox.
				                if (komaIndex == 0) {
				                	comicInfo.setDefaultKoma(false);
				                	comicInfo.setKoma(komaIndex);
				                	comicInfo.setKomaRasterrize(false);
				                } else {
				                	comicInfo.setDefaultKoma(true);
				                	comicInfo.setKoma(komaIndex);
				                	comicInfo.setKomaRasterrize(activity.mCheckEdit.isChecked());
				                }
				            }

							// Uses whatever preset was last applied. tombo is not recomputed from
							// the typed values.
							comicInfo.setTombo(activity.tombo);

				            // If no radio button is checked, neither case runs and bgClear and
				            // color keep ComicInfo's own defaults.
				            switch (activity.mRadioGroupBackgroundColor.getCheckedRadioButtonId()) {
				                case R.id.radioButton_background_color_clear:
				                    comicInfo.setBgClear(true);
				                    comicInfo.setColor(activity.canvasBgColor);
				                    break;
				                case R.id.radioButton_background_color_specification:
				                    comicInfo.setBgClear(false);
				                    comicInfo.setColor(activity.canvasBgColor);
				                    break;
				            }

						}
					}
					} catch (NumberFormatException e) {
						String message = activity.getResources().getString(R.string.message_input_width_height_dpi);
						Toast.makeText(activity.getApplicationContext(), message, Toast.LENGTH_LONG).show();
						comicInfo = null;
					}
				}
			}
    	}

        // Move to paint screen
        if (comicInfo != null) {
            // The settings are placed in the shared AppSession instance before the launch. Only
            // the size and dpi are also passed in the intent.
            AppSession.instance.comicInfo = comicInfo;

            // The width and height passed here already include twice the bleed. Request code 400
            // returns through onActivityResult, which finishes this page.
            activity.startActivityForResult(PaintActivity.createIntent(
                    activity,
                    null,
                    true,
                    null,
                    null,
                    Type.ILLUSTRATION,
                    comicInfo.getWidth(),
                    comicInfo.getHeight(),
                    comicInfo.getDpi()), 400);
        }

    }

    /**
     * Applies the preset's values and units only. comicIndex itself is not changed by this method.
     */
    public static void selectPaperPreset(ComicCreateActivity activity, int id) {
        activity.applyPaperPreset(id);
    }

    /**
     * Page 0 closes the activity. Pages 1 and 2 return to page 0 and restore the base title and
     * the close icon. Any other child index does nothing.
     */
    public final void goBackOrFinish() {
        switch (mViewAnimator.getDisplayedChild()) {
            case 0:
                finish();
                break;
            case 1:
                // Back to basic settings
                mToolbar.setTitle(getString(R.string.comic_create_title_base));
                mToolbar.setNavigationIcon(R.drawable.ic_navigation_close);
                mViewAnimator.setDisplayedChild(0);
                break;
            case 2:
                // Back to basic settings
                mToolbar.setTitle(getString(R.string.comic_create_title_base));
                mToolbar.setNavigationIcon(R.drawable.ic_navigation_close);
                mViewAnimator.setDisplayedChild(0);
                break;
        }
    }

    /**
     * Fills every input, label and unit spinner for preset index, and sets tombo and the nine
     * unit-change flags. The flags are computed before any setSelection call, so they compare
     * against the spinner positions as they were.
     */
    public final void applyPaperPreset(int index) {
        // The first two presets use unit index 0, the rest unit index 1
        int unit;
        if (index > 1) {
            unit = 1;
        } else {
            unit = 0;
        }
        // Example: if a spinner sits at 0 and preset 2 is applied, its unit is 1 and the flag
        // becomes true. Applying a preset whose unit matches the current position sets the flag to
        // false.
        if (unit != mSpinnerCanvasSizeWidthUnit.getSelectedItemPosition()) {
            canvasWidthUnitChanged = true;
        } else canvasWidthUnitChanged = false;
        if (unit != mSpinnerCanvasSizeHeightUnit.getSelectedItemPosition()) {
            canvasHeightUnitChanged = true;
        } else canvasHeightUnitChanged = false;
        if (unit != mSpinnerOutsideSizeWidthUnit.getSelectedItemPosition()) {
            outsideWidthUnitChanged = true;
        } else outsideWidthUnitChanged = false;
        if (unit != mSpinnerOutsideSizeHeightUnit.getSelectedItemPosition()) {
            outsideHeightUnitChanged = true;
        } else outsideHeightUnitChanged = false;
        if (unit != mSpinnerInsideSizeWidthUnit.getSelectedItemPosition()) {
            insideWidthUnitChanged = true;
        } else insideWidthUnitChanged = false;
        if (unit != mSpinnerInsideSizeHeightUnit.getSelectedItemPosition()) {
            insideHeightUnitChanged = true;
        } else insideHeightUnitChanged = false;
        if (unit != mSpinnerBleedUnit.getSelectedItemPosition()) {
            bleedUnitChanged = true;
        } else bleedUnitChanged = false;
        if (unit != mSpinnerFrameWidthUnit.getSelectedItemPosition()) {
            frameWidthUnitChanged = true;
        } else frameWidthUnitChanged = false;
        if (unit != mSpinnerSpineWidthUnit.getSelectedItemPosition()) {
            spineWidthUnitChanged = true;
        } else spineWidthUnitChanged = false;

        // Every case sets all nine spinners to the same unit. An index with no case leaves the
        // fields, spinners and tombo as they were, even though the flags above were already
        // recomputed.
        switch (index) {
            case 0:
                tombo = false;
                mSpinnerCanvasSizeWidthUnit.setSelection(unit);
                mSpinnerCanvasSizeHeightUnit.setSelection(unit);
                mSpinnerOutsideSizeWidthUnit.setSelection(unit);
                mSpinnerOutsideSizeHeightUnit.setSelection(unit);
                mSpinnerInsideSizeWidthUnit.setSelection(unit);
                mSpinnerInsideSizeHeightUnit.setSelection(unit);
                mSpinnerFrameWidthUnit.setSelection(unit);
                mSpinnerBleedUnit.setSelection(unit);
                mSpinnerSpineWidthUnit.setSelection(unit);
                // Preset 0 uses plain pixel text: a 1000 by 1414 canvas at 350 dpi, zero bleed and
                // frame sizes, and a frame width of 10.
                mTextCanvasWidth.setText("1000");
                mTextCanvasHeight.setText("1414");
                mTextCanvasDpi.setText("350");
                mEdittextCanvasSizeWidth.setText("1000");
                mEdittextCanvasSizeHeight.setText("1414");
                mEdittextDpi.setText("350");
                mEdittextOutsideSizeWidth.setText("0");
                mEdittextOutsideSizeHeight.setText("0");
                mEdittextInsideSizeWidth.setText("0");
                mEdittextInsideSizeHeight.setText("0");
                mEdittextBleed.setText("0");
                mEdittextFrameWidth.setText("10");
                mEdittextSpineWidth.setText("0");
                break;
            // Preset 1 doubles preset 0's canvas to 2000 by 2828 and uses 600 dpi. The other
            // fields are the same.
            case 1:
                tombo = false;
                mSpinnerCanvasSizeWidthUnit.setSelection(unit);
                mSpinnerCanvasSizeHeightUnit.setSelection(unit);
                mSpinnerOutsideSizeWidthUnit.setSelection(unit);
                mSpinnerOutsideSizeHeightUnit.setSelection(unit);
                mSpinnerInsideSizeWidthUnit.setSelection(unit);
                mSpinnerInsideSizeHeightUnit.setSelection(unit);
                mSpinnerFrameWidthUnit.setSelection(unit);
                mSpinnerBleedUnit.setSelection(unit);
                mSpinnerSpineWidthUnit.setSelection(unit);
                mTextCanvasWidth.setText("2000");
                mTextCanvasHeight.setText("2828");
                mTextCanvasDpi.setText("600");
                mEdittextCanvasSizeWidth.setText("2000");
                mEdittextCanvasSizeHeight.setText("2828");
                mEdittextDpi.setText("600");
                mEdittextOutsideSizeWidth.setText("0");
                mEdittextOutsideSizeHeight.setText("0");
                mEdittextInsideSizeWidth.setText("0");
                mEdittextInsideSizeHeight.setText("0");
                mEdittextBleed.setText("0");
                mEdittextFrameWidth.setText("10");
                mEdittextSpineWidth.setText("0");
                break;
            case 2:
                // From preset 2 on, values are decimals in unit 1, and startComicPaint converts
                // them at the entered dpi. The canvas equals the outer size, the inner size is
                // smaller and the bleed is 0.3.
                tombo = true;
                mSpinnerCanvasSizeWidthUnit.setSelection(unit);
                mSpinnerCanvasSizeHeightUnit.setSelection(unit);
                mSpinnerOutsideSizeWidthUnit.setSelection(unit);
                mSpinnerOutsideSizeHeightUnit.setSelection(unit);
                mSpinnerInsideSizeWidthUnit.setSelection(unit);
                mSpinnerInsideSizeHeightUnit.setSelection(unit);
                mSpinnerFrameWidthUnit.setSelection(unit);
                mSpinnerBleedUnit.setSelection(unit);
                mSpinnerSpineWidthUnit.setSelection(unit);
                // Sizes for presets 2 and up are shown through setValueWithUnit with the unit, while
                // presets 0 and 1 set plain text.
                StringUtils2.setValueWithUnit("14.8", unit, mTextCanvasWidth);
                StringUtils2.setValueWithUnit("21.0", unit, mTextCanvasHeight);
                mTextCanvasDpi.setText("350");
                mEdittextCanvasSizeWidth.setText("14.8");
                mEdittextCanvasSizeHeight.setText("21.0");
                mEdittextDpi.setText("350");
                mEdittextOutsideSizeWidth.setText("14.8");
                mEdittextOutsideSizeHeight.setText("21.0");
                mEdittextInsideSizeWidth.setText("12.2");
                mEdittextInsideSizeHeight.setText("18.0");
                mEdittextBleed.setText("0.3");
                mEdittextFrameWidth.setText("0.116");
                mEdittextSpineWidth.setText("0");
                break;
            case 3:
                // Same sizes as preset 2, but with 600 dpi and a frame width of 0.068 in place of
                // 350 and 0.116.
                tombo = true;
                mSpinnerCanvasSizeWidthUnit.setSelection(unit);
                mSpinnerCanvasSizeHeightUnit.setSelection(unit);
                mSpinnerOutsideSizeWidthUnit.setSelection(unit);
                mSpinnerOutsideSizeHeightUnit.setSelection(unit);
                mSpinnerInsideSizeWidthUnit.setSelection(unit);
                mSpinnerInsideSizeHeightUnit.setSelection(unit);
                mSpinnerFrameWidthUnit.setSelection(unit);
                mSpinnerBleedUnit.setSelection(unit);
                mSpinnerSpineWidthUnit.setSelection(unit);
                StringUtils2.setValueWithUnit("14.8", unit, mTextCanvasWidth);
                StringUtils2.setValueWithUnit("21.0", unit, mTextCanvasHeight);
                mTextCanvasDpi.setText("600");
                mEdittextCanvasSizeWidth.setText("14.8");
                mEdittextCanvasSizeHeight.setText("21.0");
                mEdittextDpi.setText("600");
                mEdittextOutsideSizeWidth.setText("14.8");
                mEdittextOutsideSizeHeight.setText("21.0");
                mEdittextInsideSizeWidth.setText("12.2");
                mEdittextInsideSizeHeight.setText("18.0");
                mEdittextBleed.setText("0.3");
                mEdittextFrameWidth.setText("0.068");
                mEdittextSpineWidth.setText("0");
                break;
            case 4:
                // Presets 4 and 5 form a pair in the same way as 2 and 3: equal sizes, with 350
                // dpi and frame 0.116 for 4 and 600 dpi and frame 0.068 for 5.
                tombo = true;
                mSpinnerCanvasSizeWidthUnit.setSelection(unit);
                mSpinnerCanvasSizeHeightUnit.setSelection(unit);
                mSpinnerOutsideSizeWidthUnit.setSelection(unit);
                mSpinnerOutsideSizeHeightUnit.setSelection(unit);
                mSpinnerInsideSizeWidthUnit.setSelection(unit);
                mSpinnerInsideSizeHeightUnit.setSelection(unit);
                mSpinnerFrameWidthUnit.setSelection(unit);
                mSpinnerBleedUnit.setSelection(unit);
                mSpinnerSpineWidthUnit.setSelection(unit);
                StringUtils2.setValueWithUnit("18.2", unit, mTextCanvasWidth);
                StringUtils2.setValueWithUnit("25.7", unit, mTextCanvasHeight);
                mTextCanvasDpi.setText("350");
                mEdittextCanvasSizeWidth.setText("18.2");
                mEdittextCanvasSizeHeight.setText("25.7");
                mEdittextDpi.setText("350");
                mEdittextOutsideSizeWidth.setText("18.2");
                mEdittextOutsideSizeHeight.setText("25.7");
                mEdittextInsideSizeWidth.setText("15.0");
                mEdittextInsideSizeHeight.setText("22.0");
                mEdittextBleed.setText("0.3");
                mEdittextFrameWidth.setText("0.116");
                mEdittextSpineWidth.setText("0");
                break;
            case 5:
                tombo = true;
                mSpinnerCanvasSizeWidthUnit.setSelection(unit);
                mSpinnerCanvasSizeHeightUnit.setSelection(unit);
                mSpinnerOutsideSizeWidthUnit.setSelection(unit);
                mSpinnerOutsideSizeHeightUnit.setSelection(unit);
                mSpinnerInsideSizeWidthUnit.setSelection(unit);
                mSpinnerInsideSizeHeightUnit.setSelection(unit);
                mSpinnerFrameWidthUnit.setSelection(unit);
                mSpinnerBleedUnit.setSelection(unit);
                mSpinnerSpineWidthUnit.setSelection(unit);
                StringUtils2.setValueWithUnit("18.2", unit, mTextCanvasWidth);
                StringUtils2.setValueWithUnit("25.7", unit, mTextCanvasHeight);
                mTextCanvasDpi.setText("600");
                mEdittextCanvasSizeWidth.setText("18.2");
                mEdittextCanvasSizeHeight.setText("25.7");
                mEdittextDpi.setText("600");
                mEdittextOutsideSizeWidth.setText("18.2");
                mEdittextOutsideSizeHeight.setText("25.7");
                mEdittextInsideSizeWidth.setText("15.0");
                mEdittextInsideSizeHeight.setText("22.0");
                mEdittextBleed.setText("0.3");
                mEdittextFrameWidth.setText("0.068");
                mEdittextSpineWidth.setText("0");
                break;
            case 6:
                // In presets 6 and 7 the canvas of 23.4 by 32.4 is larger than the outer size of
                // 22.0 by 31.0, and the bleed is 0.7 instead of 0.3.
                tombo = true;
                mSpinnerCanvasSizeWidthUnit.setSelection(unit);
                mSpinnerCanvasSizeHeightUnit.setSelection(unit);
                mSpinnerOutsideSizeWidthUnit.setSelection(unit);
                mSpinnerOutsideSizeHeightUnit.setSelection(unit);
                mSpinnerInsideSizeWidthUnit.setSelection(unit);
                mSpinnerInsideSizeHeightUnit.setSelection(unit);
                mSpinnerFrameWidthUnit.setSelection(unit);
                mSpinnerBleedUnit.setSelection(unit);
                mSpinnerSpineWidthUnit.setSelection(unit);
                StringUtils2.setValueWithUnit("23.4", unit, mTextCanvasWidth);
                StringUtils2.setValueWithUnit("32.4", unit, mTextCanvasHeight);
                mTextCanvasDpi.setText("350");
                mEdittextCanvasSizeWidth.setText("23.4");
                mEdittextCanvasSizeHeight.setText("32.4");
                mEdittextDpi.setText("350");
                mEdittextOutsideSizeWidth.setText("22.0");
                mEdittextOutsideSizeHeight.setText("31.0");
                mEdittextInsideSizeWidth.setText("18.0");
                mEdittextInsideSizeHeight.setText("27.0");
                mEdittextBleed.setText("0.7");
                mEdittextFrameWidth.setText("0.116");
                mEdittextSpineWidth.setText("0"); 
                break;
            case 7:
                tombo = true;
                mSpinnerCanvasSizeWidthUnit.setSelection(unit);
                mSpinnerCanvasSizeHeightUnit.setSelection(unit);
                mSpinnerOutsideSizeWidthUnit.setSelection(unit);
                mSpinnerOutsideSizeHeightUnit.setSelection(unit);
                mSpinnerInsideSizeWidthUnit.setSelection(unit);
                mSpinnerInsideSizeHeightUnit.setSelection(unit);
                mSpinnerFrameWidthUnit.setSelection(unit);
                mSpinnerBleedUnit.setSelection(unit);
                mSpinnerSpineWidthUnit.setSelection(unit);
                StringUtils2.setValueWithUnit("23.4", unit, mTextCanvasWidth);
                StringUtils2.setValueWithUnit("32.4", unit, mTextCanvasHeight);
                mTextCanvasDpi.setText("600");
                mEdittextCanvasSizeWidth.setText("23.4");
                mEdittextCanvasSizeHeight.setText("32.4");
                mEdittextDpi.setText("600");
                mEdittextOutsideSizeWidth.setText("22.0");
                mEdittextOutsideSizeHeight.setText("31.0");
                mEdittextInsideSizeWidth.setText("18.0");
                mEdittextInsideSizeHeight.setText("27.0");
                mEdittextBleed.setText("0.7");
                mEdittextFrameWidth.setText("0.068");
                mEdittextSpineWidth.setText("0"); 
                break;
            case 8:
                // Presets 8 and 9 fill identical values. They differ only in the 5 or 6 panels
                // that startComicPaint forces for these two indexes.
                tombo = true;
                mSpinnerCanvasSizeWidthUnit.setSelection(unit);
                mSpinnerCanvasSizeHeightUnit.setSelection(unit);
                mSpinnerOutsideSizeWidthUnit.setSelection(unit);
                mSpinnerOutsideSizeHeightUnit.setSelection(unit);
                mSpinnerInsideSizeWidthUnit.setSelection(unit);
                mSpinnerInsideSizeHeightUnit.setSelection(unit);
                mSpinnerFrameWidthUnit.setSelection(unit);
                mSpinnerBleedUnit.setSelection(unit);
                mSpinnerSpineWidthUnit.setSelection(unit);
                StringUtils2.setValueWithUnit("22.0", unit, mTextCanvasWidth);
                StringUtils2.setValueWithUnit("31.0", unit, mTextCanvasHeight);
                mTextCanvasDpi.setText("600");
                mEdittextCanvasSizeWidth.setText("22.0");
                mEdittextCanvasSizeHeight.setText("31.0");
                mEdittextDpi.setText("600");
                mEdittextOutsideSizeWidth.setText("22.0");
                mEdittextOutsideSizeHeight.setText("31.0");
                mEdittextInsideSizeWidth.setText("18.0");
                mEdittextInsideSizeHeight.setText("27.0");
                mEdittextBleed.setText("0.3");
                mEdittextFrameWidth.setText("0.068");
                mEdittextSpineWidth.setText("0"); 
                break;
            case 9:
                tombo = true;
                mSpinnerCanvasSizeWidthUnit.setSelection(unit);
                mSpinnerCanvasSizeHeightUnit.setSelection(unit);
                mSpinnerOutsideSizeWidthUnit.setSelection(unit);
                mSpinnerOutsideSizeHeightUnit.setSelection(unit);
                mSpinnerInsideSizeWidthUnit.setSelection(unit);
                mSpinnerInsideSizeHeightUnit.setSelection(unit);
                mSpinnerFrameWidthUnit.setSelection(unit);
                mSpinnerBleedUnit.setSelection(unit);
                mSpinnerSpineWidthUnit.setSelection(unit);
                StringUtils2.setValueWithUnit("22.0", unit, mTextCanvasWidth);
                StringUtils2.setValueWithUnit("31.0", unit, mTextCanvasHeight);
                mTextCanvasDpi.setText("600");
                mEdittextCanvasSizeWidth.setText("22.0");
                mEdittextCanvasSizeHeight.setText("31.0");
                mEdittextDpi.setText("600");
                mEdittextOutsideSizeWidth.setText("22.0");
                mEdittextOutsideSizeHeight.setText("31.0");
                mEdittextInsideSizeWidth.setText("18.0");
                mEdittextInsideSizeHeight.setText("27.0");
                mEdittextBleed.setText("0.3");
                mEdittextFrameWidth.setText("0.068");
                mEdittextSpineWidth.setText("0");
                break;
            case 10:
                // Presets 10 and 11 again pair 350 dpi with frame 0.116 and 600 dpi with frame
                // 0.068, with an inner size of 22.9 by 36.2.
                tombo = true;
                mSpinnerCanvasSizeWidthUnit.setSelection(unit);
                mSpinnerCanvasSizeHeightUnit.setSelection(unit);
                mSpinnerOutsideSizeWidthUnit.setSelection(unit);
                mSpinnerOutsideSizeHeightUnit.setSelection(unit);
                mSpinnerInsideSizeWidthUnit.setSelection(unit);
                mSpinnerInsideSizeHeightUnit.setSelection(unit);
                mSpinnerFrameWidthUnit.setSelection(unit);
                mSpinnerBleedUnit.setSelection(unit);
                mSpinnerSpineWidthUnit.setSelection(unit);
                StringUtils2.setValueWithUnit("24.8", unit, mTextCanvasWidth);
                StringUtils2.setValueWithUnit("38.1", unit, mTextCanvasHeight);
                mTextCanvasDpi.setText("350");
                mEdittextCanvasSizeWidth.setText("24.8");
                mEdittextCanvasSizeHeight.setText("38.1");
                mEdittextDpi.setText("350");
                mEdittextOutsideSizeWidth.setText("24.8");
                mEdittextOutsideSizeHeight.setText("38.1");
                mEdittextInsideSizeWidth.setText("22.9");
                mEdittextInsideSizeHeight.setText("36.2");
                mEdittextBleed.setText("0.3");
                mEdittextFrameWidth.setText("0.116");
                mEdittextSpineWidth.setText("0"); 
                break;
            case 11:
                tombo = true;
                mSpinnerCanvasSizeWidthUnit.setSelection(unit);
                mSpinnerCanvasSizeHeightUnit.setSelection(unit);
                mSpinnerOutsideSizeWidthUnit.setSelection(unit);
                mSpinnerOutsideSizeHeightUnit.setSelection(unit);
                mSpinnerInsideSizeWidthUnit.setSelection(unit);
                mSpinnerInsideSizeHeightUnit.setSelection(unit);
                mSpinnerFrameWidthUnit.setSelection(unit);
                mSpinnerBleedUnit.setSelection(unit);
                mSpinnerSpineWidthUnit.setSelection(unit);
                StringUtils2.setValueWithUnit("24.8", unit, mTextCanvasWidth);
                StringUtils2.setValueWithUnit("38.1", unit, mTextCanvasHeight);
                mTextCanvasDpi.setText("600");
                mEdittextCanvasSizeWidth.setText("24.8");
                mEdittextCanvasSizeHeight.setText("38.1");
                mEdittextDpi.setText("600");
                mEdittextOutsideSizeWidth.setText("24.8");
                mEdittextOutsideSizeHeight.setText("38.1");
                mEdittextInsideSizeWidth.setText("22.9");
                mEdittextInsideSizeHeight.setText("36.2");
                mEdittextBleed.setText("0.3");
                mEdittextFrameWidth.setText("0.068");
                mEdittextSpineWidth.setText("0"); 
                break;
        }
        // The summary label is looked up by preset index in the string array, so the array needs
        // an entry at every index this method is called with.
        String[] comicList = getResources().getStringArray(R.array.spinner_comic_paper_size_values);
        mTextCanvasSize.setText(comicList[index]);
    }
}
