/*
 * Runs a multi-step screen for editing a comic project's settings, where each step is a child of
 * one ViewAnimator. onCreate binds the views and starts the animator on child 5. It then attaches
 * a listener object, each given this activity, to the complete buttons, the checkbox, two spinners
 * and the size unit group. Finally it gives the presenter a view callback and asks it to load the
 * project's details from the server. The system back key and the static goBack both go through
 * goToPreviousStep, which moves one child back or closes the screen on the first. Any result from
 * a launched activity closes this screen.
 */
package com.brivoro.android.paint.tablet.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.ViewAnimator;

import androidx.appcompat.widget.Toolbar;

import app.common.text.util.StringUtils2;
import app.net.task.ApiRequestTask;
import app.api.state.ComicProjectSettingPresenter;
import app.api.state.DetailResponseCallback;
import app.ui.activity.NavigationClickListener;
import app.ui.activity.BaseCompleteClickListener;
import app.ui.activity.SizeCompleteClickListener;
import app.ui.activity.ColorCompleteClickListener;
import app.ui.activity.PageCompleteClickListener;
import app.ui.activity.PrintCompleteClickListener;
import app.ui.activity.ComicGuideCheckListener;
import app.ui.activity.PrintBookbindSelectedListener;
import app.ui.activity.PrintCoverTypeSelectedListener;
import app.ui.activity.SizeUnitCheckListener;
import app.ui.activity.PresenterViewCallback;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.brivoro.drive.api.json.comics.detail.response.ComicsDetailResponse;
import com.brivoro.drive.api.json.comics.update.request.ComicsUpdateRequestBody;
import com.simpledraw.tool.R;

/**
 * コミック作品設定画面
 */
public class ComicProjectSettingActivity extends BaseActivity {

	/**
	 * Bound views are public rather than private because the generated
	 * ComicProjectSettingActivity_ViewBinding assigns them and clears them directly from outside
	 * this class.
	 */
	@BindView(R.id.toolbar) public Toolbar mToolbar;

	@BindView(R.id.text_team_name) public TextView mTextTeamName;

	@BindView(R.id.edittext_title) public EditText mEdittextTitle;
	@BindView(R.id.edittext_description) public EditText mEdittextDescription;
	@BindView(R.id.buttonBaseComplete) public Button mButtonBaseComplete;

	@BindView(R.id.checkboxEnableComicGuide) public CheckBox mCheckboxEnableComicGuide;
	@BindView(R.id.edittext_page_resolution) public EditText mEdittextPageResolution;
	@BindView(R.id.edittext_cover_resolution) public EditText mEdittextCoverResolution;

	@BindView(R.id.linearLayout_size_base) public LinearLayout mLinearLayoutSizeBase;
	@BindView(R.id.text_width) public TextView mTextWidth;
	@BindView(R.id.edittext_page_width) public EditText mEdittextPageWidth;
	@BindView(R.id.text_height) public TextView mTextHeight;
	@BindView(R.id.edittext_page_height) public EditText mEdittextPageHeight;

	@BindView(R.id.linearLayout_size_default) public LinearLayout mLinearLayoutSizeDefault;
	@BindView(R.id.edittext_outside_size_width) public EditText mEdittextOutsideSizeWidth;
	@BindView(R.id.edittext_outside_size_height) public EditText mEdittextOutsideSizeHeight;
	@BindView(R.id.edittext_inside_size_width) public EditText mEdittextInsideSizeWidth;
	@BindView(R.id.edittext_inside_size_height) public EditText mEdittextInsideSizeHeight;
	@BindView(R.id.edittext_bleed) public EditText mEdittextBleed;
	@BindView(R.id.edittext_spine_width) public EditText mEdittextSpineWidth;
	@BindView(R.id.linearLayout_size_comic_guide) public LinearLayout mLinearLayoutSizeComicGuide;
	@BindView(R.id.buttonSizeComplete) public Button mButtonSizeComplete;

	@BindView(R.id.spinner_page_color) public Spinner mSpinnerPageColor;
	@BindView(R.id.spinner_cover_color) public Spinner mSpinnerCoverColor;
	@BindView(R.id.radioButton_background_color_white) public RadioButton mRadioButtonBackgroundColorWhite;
	@BindView(R.id.radioButton_background_color_clear) public RadioButton mRadioButtonBackgroundColorClear;
	@BindView(R.id.radioGroup_background_color) public RadioGroup mRadioGroupBackgroundColor;
	@BindView(R.id.buttonColorComplete) public Button mButtonColorComplete;

	@BindView(R.id.spinner_page_feed_direction) public Spinner mSpinnerPageFeedDirection;
	@BindView(R.id.spinner_page_direction) public Spinner mSpinnerPageDirection;
	@BindView(R.id.spinner_renditionSpread) public Spinner mSpinnerRenditionSpread;
	@BindView(R.id.spinner_defaultRenditionFirstPageSpread) public Spinner mSpinnerDefaultRenditionFirstPageSpread;
	@BindView(R.id.buttonPageComplete) public Button mButtonPageComplete;

	@BindView(R.id.spinner_print_bookbind) public Spinner mSpinnerPrintBookbind;
	@BindView(R.id.spinner_print_cover_type) public Spinner mSpinnerPrintCoverType;
	@BindView(R.id.buttonPrintComplete) public Button mButtonPrintComplete;

	/**
	 * Holds the steps of the screen. goToPreviousStep handles displayed children 0 to 4, while
	 * initViews first shows child 5, which has no back step.
	 */
	@BindView(R.id.viewAnimator) public ViewAnimator mViewAnimator;

	@BindView(R.id.radioButton_size_px) public RadioButton mRadioButtonSizePx;
	@BindView(R.id.radioButton_size_cm) public RadioButton mRadioButtonSizeCm;
	@BindView(R.id.radioButton_size_inch) public RadioButton mRadioButtonSizeInch;
	@BindView(R.id.radioGroup_size_unit) public RadioGroup mRadioGroupSizeUnit;


	/**
	 * Returned by ButterKnife.bind in onCreate and released in onDestroy. Calling unbind on it a
	 * second time throws.
	 */
	public Unbinder mUnbinder;

	public ComicProjectSettingPresenter mPresenter;


	/**
	 * ID of the artwork being edited. It is read from the artwork_id extra in onCreate and placed
	 * in the details request path.
	 */
	public Long mArtworkId;

	public int mSpinnerPosition;

	public int mSelectedIndex;

	public int mPageCount;

	public ComicsUpdateRequestBody mUpdateRequestBody;

	/**
	 * 指定された画面で1つ前のステップに戻る
	 * @param activity 対象の画面
	 */
	public static void goBack(ComicProjectSettingActivity activity) {
		activity.goToPreviousStep();
	}

	/**
	 * インテント生成
	 * @param context コンテキスト
	 * @param artworkId 表示するコミック作品のID
	 * @return インテント
	 */
	public static Intent createIntent(Context context, Long artworkId) {
		Intent intent = new Intent(context, ComicProjectSettingActivity.class);
		// The key artwork_id must match the key onCreate reads. A null ID stores no usable value,
		// so onCreate then falls back to 1.
		intent.putExtra("artwork_id", artworkId);

		return intent;
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Every result finishes this screen, whatever its requestCode or resultCode, after the
		// superclass has handled it.
		this.finish();
	}

	@Override
	public void onBackPressed() {
		// super.onBackPressed is not called, so the back key never closes the screen directly. It
		// does so only through goToPreviousStep, when child 0 is showing.
		goToPreviousStep();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_comic_project_setting);

		// Binding must come right after setContentView and before initViews and the listener setup
		// below, since all of them dereference the bound fields.
		mUnbinder = ButterKnife.bind(this);

		mPresenter = new ComicProjectSettingPresenter();

		initViews();

		mToolbar.setNavigationOnClickListener(new NavigationClickListener(this));

		// Each listener receives the activity itself. None of them can be attached before binding,
		// because the buttons are bound fields.
		mButtonBaseComplete.setOnClickListener(new BaseCompleteClickListener(this));
		mButtonSizeComplete.setOnClickListener(new SizeCompleteClickListener(this));
		mButtonColorComplete.setOnClickListener(new ColorCompleteClickListener(this));
		mButtonPageComplete.setOnClickListener(new PageCompleteClickListener(this));
		mButtonPrintComplete.setOnClickListener(new PrintCompleteClickListener(this));

		mCheckboxEnableComicGuide.setOnCheckedChangeListener(new ComicGuideCheckListener(this));
		mSpinnerPrintBookbind.setOnItemSelectedListener(new PrintBookbindSelectedListener(this));
		mSpinnerPrintCoverType.setOnItemSelectedListener(new PrintCoverTypeSelectedListener(this));
		mRadioGroupSizeUnit.setOnCheckedChangeListener(new SizeUnitCheckListener(this));

		// The callback is set before the detail request below is started. onDetachedFromWindow
		// sets it back to null.
		mPresenter.viewCallback = new PresenterViewCallback(this);

		Intent intent = getIntent();
		// If the intent carries no artwork_id extra, the ID falls back to 1.
		mArtworkId = intent.getLongExtra("artwork_id", 1L);

		// コミック作品の詳細を取得する
		ComicProjectSettingPresenter presenter = mPresenter;
		Context context = getApplicationContext();
		Long artworkId = mArtworkId;
		// Each onCreate stores a new request task on the presenter. The task is typed to
		// ComicsDetailResponse, and its DetailResponseCallback is tied to that presenter.
		presenter.detailTask = new ApiRequestTask<>(ComicsDetailResponse.class, new DetailResponseCallback(presenter));
		// The path pieces and the artwork ID go to StringUtils2.buildApiUrl, which assembles the
		// request URL using the application context.
		String url = StringUtils2.buildApiUrl(context, new StringBuilder(), "/drive-api/v1/comics/", artworkId, "/");
		// The request body is JSON holding only an empty body object. The application context is
		// passed, not the activity.
		presenter.detailTask.execute(context, url, "{\"body\":{}}");
	}

	@Override
	public void onDestroy() {
		super.onDestroy();

		// Releases the views bound in onCreate. This must run only once per binding, since a
		// second unbind throws IllegalStateException.
		mUnbinder.unbind();
	}

	@Override
	public void onDetachedFromWindow() {
		super.onDetachedFromWindow();

		// Drops the presenter's reference to the view callback that onCreate created for this
		// activity.
		mPresenter.viewCallback = null;
	}

	/**
	 * 1つ前のステップに戻る (最初のステップでは画面を閉じる)
	 */
	public final void goToPreviousStep() {
		// For example, with child 3 showing, the switch moves to child 2. With child 0 showing,
		// the activity finishes. With child 5, the child initViews starts on, or any other index,
		// nothing happens.
		int index = mViewAnimator.getDisplayedChild();

		switch (index) {
			case 0:
				this.finish();
				break;

			case 1:
				mViewAnimator.setDisplayedChild(0);
				break;

			case 2:
				mViewAnimator.setDisplayedChild(1);
				break;

			case 3:
				mViewAnimator.setDisplayedChild(2);
				break;

			case 4:
				mViewAnimator.setDisplayedChild(3);
				break;

			default:
				break;
		}
	}

	/**
	 * View の初期化
	 */
	public final void initViews() {
		mToolbar.setTitle(getString(R.string.edit_project));

		// The animator starts on child 5, outside the range that goToPreviousStep handles. The
		// fade animations are set only after this call, so this first switch happens before any
		// fade is configured.
		mViewAnimator.setDisplayedChild(5);
		mViewAnimator.setInAnimation(AnimationUtils.loadAnimation(getApplicationContext(), android.R.anim.fade_in));
		mViewAnimator.setOutAnimation(AnimationUtils.loadAnimation(getApplicationContext(), android.R.anim.fade_out));
	}
}
