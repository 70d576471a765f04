/*
 * Builds a comic-creation request from one of ten canvas presets, numbered 0 to 9, and shows the
 * chosen size in the form. onCreate binds the views. initViews then starts a teams-list request
 * and creates the settings presenter. After that, onCreate attaches the listeners, gives the
 * presenter its callback, and applies the preset index saved in preferences. applyCanvasPreset
 * replaces requestBody on every call. For print presets 2 to 9 it then copies the current
 * bookbindIndex and coverTypeIndex into the new body. Pixel presets 0 and 1 leave those two fields
 * unset.
 */
package com.brivoro.android.paint.tablet.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.ViewAnimator;

import androidx.appcompat.widget.Toolbar;

import app.api.state.ComicProjectSettingPresenter;
import app.net.task.ApiRequestTask;
import app.client.common.shared.core.ui.listener.BookbindItemSelectedListener;
import app.client.common.shared.core.ui.listener.CanvasSizeClickListener;
import app.client.common.shared.core.ui.listener.CompleteClickListener;
import app.client.common.shared.core.ui.listener.CoverTypeItemSelectedListener;
import app.client.common.shared.core.ui.listener.ModelCallback;
import app.client.common.shared.core.ui.listener.PrintSettingClickListener;
import app.client.common.shared.core.ui.listener.TeamsListCallback;
import app.client.common.shared.core.ui.listener.ToolbarNavigationListener;
import app.util.FileUtils;
import app.common.text.util.StringUtils2;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.brivoro.android.paint.tablet.model.SpinnerItem;
import com.brivoro.android.paint.tablet.ui.widget.BrivoroSeekBar;
import com.brivoro.drive.api.json.comics.create.request.ComicsCreateRequestBody;
import com.brivoro.drive.api.json.resources.enums.BookbindingType;
import com.brivoro.drive.api.json.resources.enums.ColorMode;
import com.brivoro.drive.api.json.resources.enums.CoverSourceType;
import com.brivoro.drive.api.json.resources.enums.DefaultColorMode;
import com.brivoro.drive.api.json.resources.enums.DefaultRenditionFirstPageSpread;
import com.brivoro.drive.api.json.resources.enums.DefaultUnit;
import com.brivoro.drive.api.json.resources.enums.PageProgressionDirection;
import com.brivoro.drive.api.json.resources.enums.RenditionLayout;
import com.brivoro.drive.api.json.resources.enums.RenditionOrientation;
import com.brivoro.drive.api.json.resources.enums.RenditionSpread;
import com.brivoro.drive.api.json.teams.list.response.TeamsListResponse;
import com.simpledraw.tool.R;

import java.util.ArrayList;

/**
 * Comic project creating activity class.
 */

public class ComicProjectCreateActivity extends BaseActivity {

    /**
     * Fields marked BindView are injected by ButterKnife.bind in onCreate. They are null before
     * that call, and ButterKnife clears them again in unbind, so touch them only between onCreate
     * and onDestroy.
     */
    @BindView(R.id.toolbar)
    public Toolbar mToolbar;
    @BindView(R.id.buttonBaseComplete)
    public Button mButtonBaseComplete;
    @BindView(R.id.textCanvasSize)
    public TextView mTextCanvasSize;
    @BindView(R.id.buttonCanvasSizeEdit)
    public Button mButtonCanvasSizeEdit;
    @BindView(R.id.viewAnimator)
    public ViewAnimator mViewAnimator;
    @BindView(R.id.spinner_name_list)
    public Spinner mSpinnerNameList;
    @BindView(R.id.edittext_name_title)
    public EditText mEdittextNameTitle;
    @BindView(R.id.seekBar_page_count)
    public BrivoroSeekBar mSeekBarPageCount;
    @BindView(R.id.textCanvasWidth)
    public TextView mTextCanvasWidth;
    @BindView(R.id.textCanvasHeight)
    public TextView mTextCanvasHeight;
    @BindView(R.id.textCanvasDpi)
    public TextView mTextCanvasDpi;
    @BindView(R.id.buttonPrintSetting)
    public Button mButtonPrintSetting;
    @BindView(R.id.spinner_print_bookbind)
    public Spinner mSpinnerPrintBookbind;
    @BindView(R.id.spinner_print_cover_type)
    public Spinner mSpinnerPrintCoverType;
    @BindView(R.id.linearLayoutPrintSetting)
    public LinearLayout mLinearLayoutPrintSetting;

    /**
     * Holds the teams-list request started in initViews. Its response goes to a TeamsListCallback
     * built with this activity.
     */
    public ApiRequestTask teamsTask;

    /**
     * Adapter for the name spinner. It is created in initViews over a list that is empty at that
     * point.
     */
    public ArrayAdapter<SpinnerItem> nameAdapter;
    /**
     * Returned by ButterKnife.bind and used in onDestroy to release the view bindings.
     */
    public Unbinder unbinder;
    /**
     * Preset read from the "pref_create_comic_index" preference in onCreate, with 0 when nothing
     * is stored. It is then passed to applyCanvasPreset.
     */
    public int presetIndex;
    /**
     * 現在の漫画作成リクエストのデータ
     */
    public ComicsCreateRequestBody requestBody;
    /**
     * Created at the end of initViews. onCreate gives it a ModelCallback only after initViews
     * returns, so the field is null before that point.
     */
    public ComicProjectSettingPresenter requestHolder;

    /**
     * 製本方法の選択番号
     */
    public int bookbindIndex;

    /**
     * 表紙フォーマットの選択番号
     */
    public int coverTypeIndex;

    /**
     * Applies the canvas preset of the given index to the activity.
     */
    public static void selectCanvasPreset(ComicProjectCreateActivity activity, int index) {
        // Only delegates to the instance method, so the same rules apply. The index must have a
        // matching entry in the paper-size string array, and the text views must already be bound.
        activity.applyCanvasPreset(index);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // setContentView must run before ButterKnife.bind, because bind looks the views up in the
        // inflated layout.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_comic_project_create);
        unbinder = ButterKnife.bind(this);

        // initViews uses the bound views and creates requestHolder, so it must come after bind and
        // before the callback assignment below.
        initViews();

        mToolbar.setNavigationOnClickListener(new ToolbarNavigationListener(this));
        mButtonBaseComplete.setOnClickListener(new CompleteClickListener(this));
        mButtonCanvasSizeEdit.setOnClickListener(new CanvasSizeClickListener(this));
        mButtonPrintSetting.setOnClickListener(new PrintSettingClickListener(this));
        mSpinnerPrintBookbind.setOnItemSelectedListener(new BookbindItemSelectedListener(this));
        mSpinnerPrintCoverType.setOnItemSelectedListener(new CoverTypeItemSelectedListener(this));

        // Would throw if requestHolder were still null, which is why this line comes after
        // initViews.
        requestHolder.callback = new ModelCallback(this);

        // Restores the last chosen preset. With no stored value it falls back to 0, the 960 by
        // 1280 pixel preset.
        presetIndex = FileUtils.getIntPref(getApplicationContext(), "pref_create_comic_index", 0);
        // Fills requestBody and writes the size labels. This needs the bound views, so it runs
        // last.
        applyCanvasPreset(presetIndex);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the view bindings after the superclass teardown. From here on the bound view
        // fields are null.
        unbinder.unbind();
    }

    @Override
    public void onDetachedFromWindow() {
        // Adds nothing beyond the superclass behaviour.
        super.onDetachedFromWindow();
    }

    public final void applyCanvasPreset(int index) {

        // A new body on every call keeps values from the previous preset from carrying over. For
        // example, switching from preset 2 to preset 0 drops the frame and bleed sizes, because
        // case 0 never sets them.
        requestBody = new ComicsCreateRequestBody();
        // These baseline values stay in the body for any index that has no case below. In that
        // case the text views are not updated either, and only the size label at the end changes.
        requestBody.setDescription("Undocumented");

        requestBody.setDefaultWidth(1000L);
        requestBody.setDefaultHeight(1414L);
        requestBody.setDefaultDPI(96L);
        requestBody.setDefaultColorMode(DefaultColorMode.RGBA_32);
        requestBody.setDefaultRenditionFirstPageSpread(DefaultRenditionFirstPageSpread.AUTO);
        requestBody.setDefaultDPICover(96L);
        requestBody.setPageProgressionDirection(PageProgressionDirection.TTB);
        requestBody.setRenditionOrientation(RenditionOrientation.AUTO);
        requestBody.setRenditionSpread(RenditionSpread.AUTO);
        requestBody.setRenditionLayout(RenditionLayout.PRE_PAGINATED);

        // Repeats the colour mode set above, so the baseline is RGBA_32 either way.
        requestBody.setDefaultColorMode(DefaultColorMode.RGBA_32);

        // Chooses the unit suffix for the width and height labels. Indexes 0 and 1 show pixels,
        // and every higher index shows centimetres. For example, index 2 displays "14.8" and
        // "21.0" with the cm unit while the body stores 2122 by 2976 pixels.
        String unit = getString(R.string.px);
        if (index > 1) {
            unit = getString(R.string.cm);
        }
        switch (index) {
            // Screen-sized preset: 960 by 1280 pixels at 350 DPI with top-to-bottom progression.
            // It has no frames, bleed, spine, cover colour mode, bookbinding or cover source type.
            case 0:
                requestBody.setDefaultWidth(960L);
                requestBody.setDefaultHeight(1280L);
                requestBody.setDefaultDPI(350L);
                requestBody.setDefaultColorMode(DefaultColorMode.RGBA_32);
                requestBody.setDefaultRenditionFirstPageSpread(DefaultRenditionFirstPageSpread.AUTO);
                requestBody.setDefaultDPICover(350L);
                requestBody.setPageProgressionDirection(PageProgressionDirection.TTB);
                requestBody.setRenditionOrientation(RenditionOrientation.AUTO);
                requestBody.setRenditionSpread(RenditionSpread.AUTO);
                requestBody.setRenditionLayout(RenditionLayout.PRE_PAGINATED);

                requestBody.setDefaultColorMode(DefaultColorMode.RGBA_32);
                requestBody.setDefaultUnit(DefaultUnit.PX);
                requestBody.setDefaultBackgroundColor("#ffffff");
                StringUtils2.setValueWithUnit("960", unit, mTextCanvasWidth);
                StringUtils2.setValueWithUnit("1280", unit, mTextCanvasHeight);
                mTextCanvasDpi.setText("350");
                break;

            // Same settings as case 0 at twice the width and height, 1920 by 2560 pixels. The
            // labels show the pixel values themselves because the unit here is px.
            case 1:
                requestBody.setDefaultWidth(1920L);
                requestBody.setDefaultHeight(2560L);
                requestBody.setDefaultDPI(350L);
                requestBody.setDefaultColorMode(DefaultColorMode.RGBA_32);
                requestBody.setDefaultRenditionFirstPageSpread(DefaultRenditionFirstPageSpread.AUTO);
                requestBody.setDefaultDPICover(350L);
                requestBody.setPageProgressionDirection(PageProgressionDirection.TTB);
                requestBody.setRenditionOrientation(RenditionOrientation.AUTO);
                requestBody.setRenditionSpread(RenditionSpread.AUTO);
                requestBody.setRenditionLayout(RenditionLayout.PRE_PAGINATED);

                requestBody.setDefaultColorMode(DefaultColorMode.RGBA_32);
                requestBody.setDefaultUnit(DefaultUnit.PX);
                requestBody.setDefaultBackgroundColor("#ffffff");
                StringUtils2.setValueWithUnit("1920", unit, mTextCanvasWidth);
                StringUtils2.setValueWithUnit("2560", unit, mTextCanvasHeight);
                mTextCanvasDpi.setText("350");
                break;

            // First print preset: 350 DPI colour pages, right-to-left progression, first spread on
            // the left, and an explicit cover colour mode. It sets outer and inner frame sizes,
            // bleed and a zero spine width in pixels. The pixel canvas (2122 by 2976) differs from
            // the centimetre figures shown in the labels.
            case 2:
                requestBody.setDefaultWidth(2122L);
                requestBody.setDefaultHeight(2976L);
                requestBody.setDefaultDPI(350L);
                requestBody.setDefaultColorMode(DefaultColorMode.RGBA_32);
                requestBody.setDefaultColorModeCover(ColorMode.RGBA_32);
                requestBody.setDefaultRenditionFirstPageSpread(DefaultRenditionFirstPageSpread.LEFT);
                requestBody.setDefaultDPICover(350L);
                requestBody.setPageProgressionDirection(PageProgressionDirection.RTL);
                requestBody.setRenditionOrientation(RenditionOrientation.AUTO);
                requestBody.setRenditionSpread(RenditionSpread.AUTO);
                requestBody.setRenditionLayout(RenditionLayout.PRE_PAGINATED);

                requestBody.setDefaultUnit(DefaultUnit.PX);
                requestBody.setDefaultOuterFrameWidth(2039L);
                requestBody.setDefaultOuterFrameHeight(2894L);
                requestBody.setDefaultInnerFrameWidth(1681L);
                requestBody.setDefaultInnerFrameHeight(2480L);
                requestBody.setDefaultBleedWidth(41L);
                requestBody.setDefaultSpineWidth(0L);
                requestBody.setDefaultBackgroundColor("#ffffff");

                // Copies the current bookbind and cover selections into the new body. Without
                // these calls they would be lost, because the body was just recreated.
                updateBookbindingType();
                updateCoverSourceType();
                StringUtils2.setValueWithUnit("14.8", unit, mTextCanvasWidth);
                StringUtils2.setValueWithUnit("21.0", unit, mTextCanvasHeight);
                mTextCanvasDpi.setText("350");
                break;

            // Same displayed size as case 2, but at 600 DPI, so every pixel dimension is larger:
            // for example 3638 against 2122 for the width. Pages are GRAYSCALE_8, while the cover
            // stays RGBA_32 at 350 DPI.
            case 3:
                requestBody.setDefaultWidth(3638L);
                requestBody.setDefaultHeight(5102L);
                requestBody.setDefaultDPI(600L);
                requestBody.setDefaultColorMode(DefaultColorMode.GRAYSCALE_8);
                requestBody.setDefaultColorModeCover(ColorMode.RGBA_32);
                requestBody.setDefaultRenditionFirstPageSpread(DefaultRenditionFirstPageSpread.LEFT);
                requestBody.setDefaultDPICover(350L);
                requestBody.setPageProgressionDirection(PageProgressionDirection.RTL);
                requestBody.setRenditionOrientation(RenditionOrientation.AUTO);
                requestBody.setRenditionSpread(RenditionSpread.AUTO);
                requestBody.setRenditionLayout(RenditionLayout.PRE_PAGINATED);

                requestBody.setDefaultUnit(DefaultUnit.PX);
                requestBody.setDefaultOuterFrameWidth(3496L);
                requestBody.setDefaultOuterFrameHeight(4961L);
                requestBody.setDefaultInnerFrameWidth(2882L);
                requestBody.setDefaultInnerFrameHeight(4252L);
                requestBody.setDefaultBleedWidth(70L);
                requestBody.setDefaultSpineWidth(0L);
                requestBody.setDefaultBackgroundColor("#ffffff");

                updateBookbindingType();
                updateCoverSourceType();
                StringUtils2.setValueWithUnit("14.8", unit, mTextCanvasWidth);
                StringUtils2.setValueWithUnit("21.0", unit, mTextCanvasHeight);
                mTextCanvasDpi.setText("600");
                break;

            // Colour 350 DPI preset for the 18.2 by 25.7 label size. It keeps right-to-left
            // progression with the first spread on the left, like cases 2 and 3.
            case 4:
                requestBody.setDefaultWidth(2591L);
                requestBody.setDefaultHeight(3624L);
                requestBody.setDefaultDPI(350L);
                requestBody.setDefaultColorMode(DefaultColorMode.RGBA_32);
                requestBody.setDefaultColorModeCover(ColorMode.RGBA_32);
                requestBody.setDefaultRenditionFirstPageSpread(DefaultRenditionFirstPageSpread.LEFT);
                requestBody.setDefaultDPICover(350L);
                requestBody.setPageProgressionDirection(PageProgressionDirection.RTL);
                requestBody.setRenditionOrientation(RenditionOrientation.AUTO);
                requestBody.setRenditionSpread(RenditionSpread.AUTO);
                requestBody.setRenditionLayout(RenditionLayout.PRE_PAGINATED);

                requestBody.setDefaultUnit(DefaultUnit.PX);
                requestBody.setDefaultOuterFrameWidth(2508L);
                requestBody.setDefaultOuterFrameHeight(3541L);
                requestBody.setDefaultInnerFrameWidth(2067L);
                requestBody.setDefaultInnerFrameHeight(3031L);
                requestBody.setDefaultBleedWidth(41L);
                requestBody.setDefaultSpineWidth(0L);
                requestBody.setDefaultBackgroundColor("#ffffff");

                updateBookbindingType();
                updateCoverSourceType();
                StringUtils2.setValueWithUnit("18.2", unit, mTextCanvasWidth);
                StringUtils2.setValueWithUnit("25.7", unit, mTextCanvasHeight);
                mTextCanvasDpi.setText("350");
                break;

            // The 600 DPI grayscale counterpart of case 4. Its bleed is 70 pixels, the same as
            // case 3 and larger than the 41 pixels of case 4.
            case 5:
                requestBody.setDefaultWidth(4441L);
                requestBody.setDefaultHeight(6213L);
                requestBody.setDefaultDPI(600L);
                requestBody.setDefaultColorMode(DefaultColorMode.GRAYSCALE_8);
                requestBody.setDefaultColorModeCover(ColorMode.RGBA_32);
                requestBody.setDefaultRenditionFirstPageSpread(DefaultRenditionFirstPageSpread.LEFT);
                requestBody.setDefaultDPICover(350L);
                requestBody.setPageProgressionDirection(PageProgressionDirection.RTL);
                requestBody.setRenditionOrientation(RenditionOrientation.AUTO);
                requestBody.setRenditionSpread(RenditionSpread.AUTO);
                requestBody.setRenditionLayout(RenditionLayout.PRE_PAGINATED);

                requestBody.setDefaultUnit(DefaultUnit.PX);
                requestBody.setDefaultOuterFrameWidth(4299L);
                requestBody.setDefaultOuterFrameHeight(6071L);
                requestBody.setDefaultInnerFrameWidth(3543L);
                requestBody.setDefaultInnerFrameHeight(5197L);
                requestBody.setDefaultBleedWidth(70L);
                requestBody.setDefaultSpineWidth(0L);
                requestBody.setDefaultBackgroundColor("#ffffff");

                updateBookbindingType();
                updateCoverSourceType();
                StringUtils2.setValueWithUnit("18.2", unit, mTextCanvasWidth);
                StringUtils2.setValueWithUnit("25.7", unit, mTextCanvasHeight);
                mTextCanvasDpi.setText("600");
                break;

            // Colour 350 DPI preset for the 23.4 by 32.4 label size, with a 96 pixel bleed.
            case 6:
                requestBody.setDefaultWidth(3224L);
                requestBody.setDefaultHeight(4465L);
                requestBody.setDefaultDPI(350L);
                requestBody.setDefaultColorMode(DefaultColorMode.RGBA_32);
                requestBody.setDefaultColorModeCover(ColorMode.RGBA_32);
                requestBody.setDefaultRenditionFirstPageSpread(DefaultRenditionFirstPageSpread.LEFT);
                requestBody.setDefaultDPICover(350L);
                requestBody.setPageProgressionDirection(PageProgressionDirection.RTL);
                requestBody.setRenditionOrientation(RenditionOrientation.AUTO);
                requestBody.setRenditionSpread(RenditionSpread.AUTO);
                requestBody.setRenditionLayout(RenditionLayout.PRE_PAGINATED);

                requestBody.setDefaultUnit(DefaultUnit.PX);
                requestBody.setDefaultOuterFrameWidth(3031L);
                requestBody.setDefaultOuterFrameHeight(4272L);
                requestBody.setDefaultInnerFrameWidth(2480L);
                requestBody.setDefaultInnerFrameHeight(3720L);
                requestBody.setDefaultBleedWidth(96L);
                requestBody.setDefaultSpineWidth(0L);
                requestBody.setDefaultBackgroundColor("#ffffff");

                updateBookbindingType();
                updateCoverSourceType();
                StringUtils2.setValueWithUnit("23.4", unit, mTextCanvasWidth);
                StringUtils2.setValueWithUnit("32.4", unit, mTextCanvasHeight);
                mTextCanvasDpi.setText("350");
                break;

            // The 600 DPI grayscale counterpart of case 6. Its bleed is 165 pixels, and its cover
            // DPI stays at 350.
            case 7:
                requestBody.setDefaultWidth(5528L);
                requestBody.setDefaultHeight(7654L);
                requestBody.setDefaultDPI(600L);
                requestBody.setDefaultColorMode(DefaultColorMode.GRAYSCALE_8);
                requestBody.setDefaultColorModeCover(ColorMode.RGBA_32);
                requestBody.setDefaultRenditionFirstPageSpread(DefaultRenditionFirstPageSpread.LEFT);
                requestBody.setDefaultDPICover(350L);
                requestBody.setPageProgressionDirection(PageProgressionDirection.RTL);
                requestBody.setRenditionOrientation(RenditionOrientation.AUTO);
                requestBody.setRenditionSpread(RenditionSpread.AUTO);
                requestBody.setRenditionLayout(RenditionLayout.PRE_PAGINATED);

                requestBody.setDefaultUnit(DefaultUnit.PX);
                requestBody.setDefaultOuterFrameWidth(5197L);
                requestBody.setDefaultOuterFrameHeight(7323L);
                requestBody.setDefaultInnerFrameWidth(4252L);
                requestBody.setDefaultInnerFrameHeight(6378L);
                requestBody.setDefaultBleedWidth(165L);
                requestBody.setDefaultSpineWidth(0L);
                requestBody.setDefaultBackgroundColor("#ffffff");

                updateBookbindingType();
                updateCoverSourceType();
                StringUtils2.setValueWithUnit("23.4", unit, mTextCanvasWidth);
                StringUtils2.setValueWithUnit("32.4", unit, mTextCanvasHeight);
                mTextCanvasDpi.setText("600");
                break;

            // One of the two presets with left-to-right progression and the first spread on the
            // right. Cases 2 to 7 use right-to-left with the first spread on the left.
            case 8:
                requestBody.setDefaultWidth(3588L);
                requestBody.setDefaultHeight(5425L);
                requestBody.setDefaultDPI(350L);
                requestBody.setDefaultColorMode(DefaultColorMode.RGBA_32);
                requestBody.setDefaultColorModeCover(ColorMode.RGBA_32);
                requestBody.setDefaultRenditionFirstPageSpread(DefaultRenditionFirstPageSpread.RIGHT);
                requestBody.setDefaultDPICover(350L);
                requestBody.setPageProgressionDirection(PageProgressionDirection.LTR);
                requestBody.setRenditionOrientation(RenditionOrientation.AUTO);
                requestBody.setRenditionSpread(RenditionSpread.AUTO);
                requestBody.setRenditionLayout(RenditionLayout.PRE_PAGINATED);

                requestBody.setDefaultUnit(DefaultUnit.PX);
                requestBody.setDefaultOuterFrameWidth(3412L);
                requestBody.setDefaultOuterFrameHeight(5250L);
                requestBody.setDefaultInnerFrameWidth(3150L);
                requestBody.setDefaultInnerFrameHeight(4988L);
                requestBody.setDefaultBleedWidth(87L);
                requestBody.setDefaultSpineWidth(0L);
                requestBody.setDefaultBackgroundColor("#ffffff");

                updateBookbindingType();
                updateCoverSourceType();
                StringUtils2.setValueWithUnit("24.8", unit, mTextCanvasWidth);
                StringUtils2.setValueWithUnit("38.1", unit, mTextCanvasHeight);
                mTextCanvasDpi.setText("350");
                break;

            // The 600 DPI grayscale counterpart of case 8. Its frame sizes are 5850 by 9000 outer
            // and 5400 by 8550 inner, with a 150 pixel bleed.
            case 9:
                requestBody.setDefaultWidth(6150L);
                requestBody.setDefaultHeight(9300L);
                requestBody.setDefaultDPI(600L);
                requestBody.setDefaultColorMode(DefaultColorMode.GRAYSCALE_8);
                requestBody.setDefaultColorModeCover(ColorMode.RGBA_32);
                requestBody.setDefaultRenditionFirstPageSpread(DefaultRenditionFirstPageSpread.RIGHT);
                requestBody.setDefaultDPICover(350L);
                requestBody.setPageProgressionDirection(PageProgressionDirection.LTR);
                requestBody.setRenditionOrientation(RenditionOrientation.AUTO);
                requestBody.setRenditionSpread(RenditionSpread.AUTO);
                requestBody.setRenditionLayout(RenditionLayout.PRE_PAGINATED);

                requestBody.setDefaultUnit(DefaultUnit.PX);
                requestBody.setDefaultOuterFrameWidth(5850L);
                requestBody.setDefaultOuterFrameHeight(9000L);
                requestBody.setDefaultInnerFrameWidth(5400L);
                requestBody.setDefaultInnerFrameHeight(8550L);
                requestBody.setDefaultBleedWidth(150L);
                requestBody.setDefaultSpineWidth(0L);
                requestBody.setDefaultBackgroundColor("#ffffff");

                updateBookbindingType();
                updateCoverSourceType();
                StringUtils2.setValueWithUnit("24.8", unit, mTextCanvasWidth);
                StringUtils2.setValueWithUnit("38.1", unit, mTextCanvasHeight);
                mTextCanvasDpi.setText("600");
                break;
        }

        // The summary label is taken from a string array by the same index. The index must be a
        // valid position in that array, or the lookup throws even when no case above matched.
        String[] texts = getResources().getStringArray(R.array.spinner_comic_cloud_paper_size_values);
        mTextCanvasSize.setText(texts[index]);
    }

    /**
     * 選択された選択肢の値から、bookbindingTypeを更新します
     */
    public final void updateBookbindingType() {

        // Reads the spinner position that BookbindItemSelectedListener can change, and writes it
        // into the current requestBody. That body must already exist, and applyCanvasPreset
        // creates it before calling here. Position 0, and any value other than 1 or 2, maps to
        // __EMPTY__.
        switch (bookbindIndex) {
            case 1:
                // 中綴じ
                requestBody.setBookbindingType(BookbindingType.SADDLE_STITCHING);
                break;

            case 2:
                // 無線綴じ
                requestBody.setBookbindingType(BookbindingType.PERFECT_BIND);
                break;

            default:
                // 指定なし
                requestBody.setBookbindingType(BookbindingType.__EMPTY__);
                break;

        }
    }

    /**
     * 選択された選択肢の値から、coverSourceTypeを更新します
     */
    public final void updateCoverSourceType() {
        // Maps the cover-type spinner position onto the request. For example, position 4 becomes
        // SINGLE_4_SPINE and position 5 becomes SPREAD_1. Position 0 and any value outside 1 to 6
        // map to __EMPTY__.
        switch (coverTypeIndex) {
            case 1:
                requestBody.setCoverSourceType(CoverSourceType.SINGLE_1);
                break;
            case 2:
                requestBody.setCoverSourceType(CoverSourceType.SINGLE_2);
                break;
            case 3:
                requestBody.setCoverSourceType(CoverSourceType.SINGLE_4);
                break;
            case 4:
                requestBody.setCoverSourceType(CoverSourceType.SINGLE_4_SPINE);
                break;
            case 5:
                requestBody.setCoverSourceType(CoverSourceType.SPREAD_1);
                break;
            case 6:
                requestBody.setCoverSourceType(CoverSourceType.SPREAD_2);
                break;
            default:
                // 指定なし
                requestBody.setCoverSourceType(CoverSourceType.__EMPTY__);
                break;
        }
    }

    public final void initViews() {
        mToolbar.setTitle(getString(R.string.comic_create_title_base));
        // Shows the first child of the animator, so the form always opens on its first panel.
        mViewAnimator.setDisplayedChild(0);
        mEdittextNameTitle.setText(getString(R.string.untitled));

        // The spinner's backing list starts empty here. Nothing in this method adds items to it.
        ArrayList<SpinnerItem> items = new ArrayList<>();
        Context context = getApplicationContext();
        // The request is created with TeamsListResponse as its result type. Its outcome goes to
        // TeamsListCallback instead of being awaited here, so the spinner below is set up before
        // any response arrives.
        teamsTask = new ApiRequestTask<>(
                TeamsListResponse.class, new TeamsListCallback(this));
        // Builds the teams endpoint URL from the application context. The request is then sent
        // with a JSON envelope holding an empty body object.
        String url = StringUtils2.buildApiUrl(context, new StringBuilder(), "/drive-api/v1/teams/");
        teamsTask.execute(context, url, "{\"body\":{}}");

        nameAdapter = new ArrayAdapter<>(getApplicationContext(), android.R.layout.simple_spinner_item, items);
        nameAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        mSpinnerNameList.setAdapter(nameAdapter);

        // Created last. onCreate attaches its callback right after this method returns.
        requestHolder = new ComicProjectSettingPresenter();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Ends the activity whatever the request code, result code or returned data.
        finish();
    }


}
