/*
 * Shows the size, resolution and background settings for a new drawing. The values start from
 * preferences and CreateCanvasDialog updates them through the onSizeSelected and onCanvasCreate
 * callbacks. The complete button shows a progress dialog, applies the background to PaintActivity
 * and starts it for a result with request code 400; the comic button starts ComicCreateActivity
 * with the same code. Any returned result dismisses the dialog and finishes this screen. When the
 * ad policy allows, a bottom banner is added and an interstitial is loaded.
 */
package com.brivoro.android.paint.tablet.ui.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import app.common.text.util.StringUtils2;
import app.dialog.CreateCanvasDialog;
import app.util.AnalyticsLogger;
import app.util.AppSetup;
import app.util.FileUtils;

import ad.sdk.support.AdDisplayPolicy;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.brivoro.android.paint.tablet.ui.widget.BannerAdFrameLayout;
import com.brivoro.drive.api.json.resources.enums.Type;
import com.simpledraw.tool.R;

import org.apache.commons.lang.math.NumberUtils;

/**
 * 新しいキャンバス作成画面
 */
public class CreateNewCanvasActivity extends BaseAdActivity implements CreateCanvasDialog.CanvasCreateCallback {

	@BindView(R.id.toolbar)
	public Toolbar mToolbar;
	@BindView(R.id.buttonBaseComplete)
	public Button mButtonBaseComplete;
	@BindView(R.id.textCanvasWidth)
	public TextView mTextCanvasWidth;
	@BindView(R.id.textCanvasHeight)
	public TextView mTextCanvasHeight;
	@BindView(R.id.textCanvasDpi)
	public TextView mTextCanvasDpi;
	@BindView(R.id.textPixelSize)
	public TextView mTextPixelSize;
	@BindView(R.id.buttonCanvasSizeEdit)
	public Button mButtonCanvasSizeEdit;
	@BindView(R.id.adViewBottom)
	public BannerAdFrameLayout mAdFrame;
	/**
	 * Kept so showProcessingDialog can skip creating a second dialog and onActivityResult can
	 * dismiss it.
	 */
	public ProgressDialog progressDialog;
	public Unbinder unbinder;
	public int canvasWidth;
	public int canvasHeight;
	public int canvasDpi;
	/**
	 * 0 means pixel units; 1 means centimetres, converted to pixels at canvasDpi.
	 */
	public int widthUnit;
	public boolean checkerBackground;
	/**
	 * ARGB colour used when the checker background is off; only its red, green and blue components
	 * reach PaintActivity.
	 */
	public int backgroundColor;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		AnalyticsLogger.sendShowCanvasActivityEvent();

		setContentView(R.layout.activity_create_new_canvas);
		unbinder = ButterKnife.bind(this);

		applyCanvasDefaults();

		mToolbar.setNavigationOnClickListener(v -> showInterstitialAdOrFinish());

		mButtonBaseComplete.setOnClickListener(v -> {
			if (progressDialog != null) {
				if (progressDialog.isShowing()) {
				}
			}
			showProcessingDialog(R.string.message_processing);
			// Checker mode passes white with the flag set; otherwise the stored colour's red,
			// green and blue are passed and its alpha is ignored.
			if (checkerBackground) {
				PaintActivity.nSetCheckerBG(true);
				PaintActivity.nSetDefaultBGColor(255, 255, 255, true);
			} else {
				PaintActivity.nSetCheckerBG(false);
				PaintActivity.nSetDefaultBGColor(Color.red(backgroundColor), Color.green(backgroundColor), Color.blue(backgroundColor), false);
			}
			AnalyticsLogger.sendCreateCanvasClick(canvasWidth, canvasHeight, canvasDpi);
			// Starts an illustration canvas with the current pixel size and DPI; whatever result
			// comes back finishes this screen in onActivityResult.
			Intent intent = PaintActivity.createIntent(CreateNewCanvasActivity.this, null, true, null, null, Type.ILLUSTRATION, canvasWidth, canvasHeight, canvasDpi);
			startActivityForResult(intent, 400);
		});
		findViewById(R.id.buttonCreateComic).setOnClickListener(v -> startActivityForResult(new Intent(this, ComicCreateActivity.class), 400));
		mButtonCanvasSizeEdit.setOnClickListener(v -> {
			AnalyticsLogger.sendClickSizeChangeEvent();
			CreateCanvasDialog dialog = (CreateCanvasDialog) CreateCanvasDialog.newInstance();
			dialog.show(getFragmentManager(), null);
		});

		// バナー広告とインタースティシャル広告の表示
		if (AdDisplayPolicy.shouldShowAds(getApplicationContext())) {
			getApplicationContext();
			// The bottom frame supplies the banner's ad id and size.
			addBannerAd(mAdFrame.getAdId(), R.id.adViewBottom, mAdFrame.getBannerSize());
			requestBannerAd();

			// The interstitial is only loaded here; it is shown on back press or toolbar
			// navigation.
			loadInterstitialAd(getString(R.string.unit_id_interstitial_cancel_new_cancel));
		}
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		unbinder.unbind();
	}

	@Override
	public void onDetachedFromWindow() {
		super.onDetachedFromWindow();
	}

	/**
	 * Loads the saved width, height, DPI and unit. Without saved values the defaults are 2893 x
	 * 4092 on large displays or 1000 x 1414 otherwise, at 350 DPI. Unit 1 reads width and height
	 * as centimetres and converts them with the DPI, then shows the resulting pixel size.
	 */
	public final void applyCanvasDefaults() {
		mToolbar.setTitle(getString(R.string.new_canvas));
		int width = 0;
		int height = 0;
		if (AppSetup.isLargeDisplay()) {
			width = 2893;
			height = 4092;
		} else {
			width = 1000;
			height = 1414;
		}
		int dpi = 350;
		checkerBackground = FileUtils.getBooleanPref(getApplicationContext(), "pref_checker_bg", false);
		// Unit preference: 0 is pixels and 1 is centimetres; any other value leaves canvasWidth
		// and canvasHeight unchanged below.
		widthUnit = FileUtils.getIntPref(getApplicationContext(), "pref_create_canvas_width_unit", 0);

		// デフォルトの単位表示
		String unit = getString(R.string.px);

		// デフォルトの初期値
		String widthDef = String.valueOf(width);
		String heightDef = String.valueOf(height);

		// 保存された幅と高さの値を読み込む
		widthDef = FileUtils.getStringPref(getApplicationContext(), "pref_create_canvas_width", widthDef);
		heightDef = FileUtils.getStringPref(getApplicationContext(), "pref_create_canvas_height", heightDef);

		String dpiDef = String.valueOf(dpi);
		// 保存されたDPIの値を読み込む
		dpiDef = FileUtils.getStringPref(getApplicationContext(), "pref_create_canvas_dpi", dpiDef);

		// If any saved string is not a number, all three revert to the defaults in pixels. A
		// number that new Integer cannot parse makes the catch blocks do the same reset. For
		// example, a saved width of "12.5" in pixel units passes the number check, fails new
		// Integer and ends up as 2893 or 1000.
		try {
			if (!NumberUtils.isNumber(widthDef) || !NumberUtils.isNumber(heightDef) || !NumberUtils.isNumber(dpiDef)) {
				widthUnit = 0;
				widthDef = String.valueOf(width);
				heightDef = String.valueOf(height);
				dpiDef = String.valueOf(dpi);
			}

			// The DPI is parsed first because the centimetre branch needs it for the conversion.
			canvasDpi = new Integer(dpiDef);

			if (widthUnit == 0) {
				unit = getString(R.string.px);
				canvasWidth = new Integer(widthDef);
				canvasHeight = new Integer(heightDef);

				mTextPixelSize.setVisibility(View.GONE);
			} else if (widthUnit == 1) {
				unit = getString(R.string.cm);

				double widthDouble = Double.parseDouble(widthDef);
				double heightDouble = Double.parseDouble(heightDef);

				// intValue truncates the converted values toward zero.
				canvasWidth = FileUtils.convertToPixels(widthDouble, canvasDpi).intValue();
				canvasHeight = FileUtils.convertToPixels(heightDouble, canvasDpi).intValue();

				mTextPixelSize.setText(canvasWidth + getString(R.string.px) + " * " + canvasHeight + getString(R.string.px));
				mTextPixelSize.setVisibility(View.VISIBLE);
			}
		} catch (NumberFormatException e) {
			widthUnit = 0;
			unit = getString(R.string.px);
			widthDef = String.valueOf(width);
			heightDef = String.valueOf(height);
			canvasWidth = new Integer(widthDef);
			canvasHeight = new Integer(heightDef);
			dpiDef = "350";
			canvasDpi = 350;
			mTextPixelSize.setVisibility(View.GONE);
		} catch (Exception e) {
			widthUnit = 0;
			unit = getString(R.string.px);
			widthDef = String.valueOf(width);
			heightDef = String.valueOf(height);
			canvasWidth = new Integer(widthDef);
			canvasHeight = new Integer(heightDef);
			dpiDef = "350";
			canvasDpi = 350;
			mTextPixelSize.setVisibility(View.GONE);
		}

		StringUtils2.setValueWithUnit(widthDef, unit, mTextCanvasWidth);
		StringUtils2.setValueWithUnit(heightDef, unit, mTextCanvasHeight);
		mTextCanvasDpi.setText(dpiDef);

		// The default of -1 is opaque white as an ARGB int.
		backgroundColor = FileUtils.getIntPref(getApplicationContext(), "pref_create_canvas_bg_color", -1);
	}

	/**
	 * Locks the current orientation while processing, and onActivityResult releases it; a dialog
	 * already showing is kept and no second one is created.
	 */
	public final void showProcessingDialog(int textId) {
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LOCKED);
		if (progressDialog != null) {
			if (progressDialog.isShowing()) {
				return;
			}
		}
		progressDialog = ProgressDialog.show(this, null, getString(textId), false, false);
		progressDialog.show();
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Runs for every request and result code, including a cancelled paint screen. It always
		// restores orientation, dismisses the dialog and finishes this screen; a failing dismiss
		// is ignored.
		super.onActivityResult(requestCode, resultCode, data);

		if (progressDialog != null) {
			if (progressDialog.isShowing()) {
				try {
					setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
					progressDialog.dismiss();
				} catch (Exception ignore) {
				}
			}
		}
		finish();
	}

	@Override
	public void onBackPressed() {
		// Shows the interstitial before the default back handling finishes the screen.
		showInterstitialAd();
		super.onBackPressed();
	}

	@Override
	public void onSizeSelected(int width, int height, int dpi) {
		canvasWidth = width;
		canvasHeight = height;
		canvasDpi = dpi;

		mTextCanvasWidth.setText(String.valueOf(width));
		mTextCanvasHeight.setText(String.valueOf(height));
		mTextCanvasDpi.setText(String.valueOf(dpi));
	}

	@Override
	public void onCanvasCreate(int width, int height, int dpi, String widthStr, String heightStr, String dpiStr, int unit, boolean checkerBackground, int backgroundColor) {
		this.canvasWidth = width;
		this.canvasHeight = height;
		this.canvasDpi = dpi;
		this.widthUnit = unit;
		this.checkerBackground = checkerBackground;
		this.backgroundColor = backgroundColor;

		String unitStr = getString(R.string.px);
		if (unit == 0) {
			unitStr = getString(R.string.px);
			mTextPixelSize.setVisibility(View.GONE);
		} else if (unit == 1) {
			unitStr = getString(R.string.cm);
			mTextPixelSize.setText(canvasWidth + getString(R.string.px) + " * " + canvasHeight + getString(R.string.px));
			mTextPixelSize.setVisibility(View.VISIBLE);
		}
		StringUtils2.setValueWithUnit(widthStr, unitStr, mTextCanvasWidth);
		StringUtils2.setValueWithUnit(heightStr, unitStr, mTextCanvasHeight);
		mTextCanvasDpi.setText(dpiStr);
	}
}
