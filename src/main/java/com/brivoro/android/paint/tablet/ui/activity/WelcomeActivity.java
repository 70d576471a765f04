/*
 * Shows the welcome screen offering sign-up and login, with an optional bottom banner ad and a
 * background image chosen from server data. onCreate binds views with ButterKnife, wires the
 * buttons to listener classes and sets up the ad. It then starts an ApiRequestTask3 whose result
 * reaches the callback through AuthScreenInfoHolder. The callback stores four help URLs in a
 * static map on BrivoroPaintApp and loads a random background for the current orientation.
 * onDestroy clears the holder's callback and cancels the task, and onActivityResult finishes the
 * activity once the user is logged in.
 */
package com.brivoro.android.paint.tablet.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;

import app.net.task.ApiRequestTask3;
import app.net.task.AuthInfoCallback;
import app.net.task.AuthScreenInfoHolder;
import app.net.task.ApiClient;
import app.ui.activity.WelcomeLoginClickListener;
import app.ui.activity.WelcomeNavigationClickListener;
import app.ui.activity.WelcomeNewAccountClickListener;
import app.util.AnalyticsLogger;

import butterknife.BindView;
import butterknife.ButterKnife;

import ad.sdk.support.AdSupport;

import com.brivoro.android.paint.tablet.BrivoroPaintApp;
import com.brivoro.android.paint.tablet.model.Image;
import com.brivoro.android.paint.tablet.model.auth.AuthScreenInfoResponse;
import com.brivoro.android.paint.tablet.ui.widget.BannerAdFrameLayout;
import com.simpledraw.tool.R;
import com.squareup.picasso.Picasso;

import java.util.List;
import java.util.Random;

public class WelcomeActivity extends BaseAdActivity {

	/**
	 * Constants
	 */
	public static final String TAG = WelcomeActivity.class.getSimpleName();

	/**
	 * UI
	 */
	@BindView(R.id.toolbar)
	public Toolbar mToolbar;
	@BindView(R.id.button_new_account)
	public Button mButtonNewAccount;
	@BindView(R.id.button_login)
	public Button mButtonLogin;
	@BindView(R.id.image_logo)
	public ImageView mImageLogo;
	@BindView(R.id.image_background)
	public ImageView mImageBackground;

	/**
	 * 下部広告フレーム
	 */
	@BindView(R.id.adViewBottom)
	public BannerAdFrameLayout mAdFrame;

	/**
	 * 認証画面の情報ロード
	 *
	 * loads the auth screen information.
	 */
	public AuthScreenInfoHolder screenInfoLoader;

	/**
	 * 新しい {@link Intent} を取得します。
	 *
	 * @param context コンテキスト
	 *
	 * @return {@link Intent}
	 */
	public static Intent createIntent(Context context) {
		return new Intent(context, WelcomeActivity.class);
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		// Handle the returned request code
		if (256 == requestCode || 560 == requestCode) {
			// Only results for request codes 256 and 560 are checked, whatever the result code.
			// The activity stays open if the user is still not logged in.
			if (ApiClient.isLoggedIn(getApplicationContext())) {
				finish();
			}
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// 画面の設定
		setContentView(R.layout.activity_welcome);

		// Must follow setContentView so the @BindView fields can be found; every listener setup
		// below depends on them.
		ButterKnife.bind(this);

		// ツールバーのセットアップ
		mToolbar.setNavigationOnClickListener(new WelcomeNavigationClickListener(this));

		// 新しく登録するボタン
		mButtonNewAccount.setOnClickListener(new WelcomeNewAccountClickListener(this));

		// ログインボタン
		mButtonLogin.setOnClickListener(new WelcomeLoginClickListener(this));

		// アナリティクス
		AnalyticsLogger.sendShowLoginEvent();

		// 広告のセットアップ
		try {
			// Any exception during ad setup, including one from shouldShowAds, hides the frame
			// instead of failing onCreate.
			if (AdSupport.shouldShowAds(getApplicationContext())) {
				// 広告を表示する場合
				getApplicationContext();
				// The frame supplies its own ad id and banner size, and the ad is requested before
				// the frame is made visible.
				addBannerAd(mAdFrame.getAdId(), R.id.adViewBottom, mAdFrame.getBannerSize());
				requestBannerAd();
				mAdFrame.setVisibility(View.VISIBLE);
			} else {
				// 広告を表示しない場合
				mAdFrame.setVisibility(View.GONE);
			}
		} catch (Exception e) {
			mAdFrame.setVisibility(View.GONE);
		}

		// Call the API to download the auth screen information
		screenInfoLoader = new AuthScreenInfoHolder();
		// A new holder is created on every onCreate. It keeps the task and the callback, and all
		// access to both is synchronized on the holder itself.
		AuthScreenInfoHolder.AuthScreenInfoCallback callback = new AuthScreenInfoHolder.AuthScreenInfoCallback() {
			@Override
			public void onAuthScreenInfoReceived(AuthScreenInfoResponse authScreenInfo) {

				// Abort if the response is not successful
				if (authScreenInfo == null || authScreenInfo.getBody() == null) {
					return;
				}

				// These writes go into a static map on the application class, so they outlive this
				// activity and replace values from earlier loads.
				BrivoroPaintApp.urlMessages.put(
						BrivoroPaintApp.HelpTopic.DoesNotReceiveEmail,
						authScreenInfo.getBody().getDoesNotReceiveEmailUrl());

				BrivoroPaintApp.urlMessages.put(
						BrivoroPaintApp.HelpTopic.ForgetPasswordUrl,
						authScreenInfo.getBody().getForgetPasswordUrl());

				BrivoroPaintApp.urlMessages.put(
						BrivoroPaintApp.HelpTopic.WhatIsAccountUrl,
						authScreenInfo.getBody().getWhatIsAccountUrl());

				BrivoroPaintApp.urlMessages.put(
						BrivoroPaintApp.HelpTopic.WhatIsRestrictionUrl,
						authScreenInfo.getBody().getWhatIsRestrictionUrl());

				// The orientation at the time the result arrives picks the portrait or landscape
				// image list.
				int orientation = getResources().getConfiguration().orientation;
				List<Image> mImageUrls;
				if (orientation == Configuration.ORIENTATION_PORTRAIT) {
					mImageUrls = authScreenInfo.getBody().getPortraitBackgroundImages();
				} else {
					mImageUrls = authScreenInfo.getBody().getLandscapeBackgroundImages();
				}

				// With no images, the background stays as laid out.
				if (mImageUrls.isEmpty()) {
					return;
				}

				// Picks any image with equal chance; with three images, the index is 0, 1 or 2.
				int index = new Random().nextInt(mImageUrls.size());
				if (orientation == Configuration.ORIENTATION_PORTRAIT) {
					// Portrait fits the whole image inside the view, while landscape crops it to
					// fill the view.
					Picasso.get().load(mImageUrls.get(index).getUrl()).fit().centerInside().into(mImageBackground);
				} else {
					Picasso.get().load(mImageUrls.get(index).getUrl()).fit().centerCrop().into(mImageBackground);
				}
			}
		};

		// Only one request may run at a time
		synchronized (screenInfoLoader) {
			// Refuses to start a second request while the holder still records a task.
			if (screenInfoLoader.task != null) {
				throw new IllegalStateException("This task can't run concurrently.");
			}
			// The callback is placed in the holder before the task starts. The task's own callback
			// is given the holder rather than this callback.
			screenInfoLoader.callback = callback;
			AsyncTask task = new ApiRequestTask3<>(AuthScreenInfoResponse.class, new AuthInfoCallback(screenInfoLoader));
			// Runs on the shared thread-pool executor with this activity, the endpoint path and an
			// empty string as arguments.
			task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, this, "/pub-api/v1/app_screen_infos/auth/", "");
			// Recorded inside the same lock so that onDestroy can find and cancel the task.
			screenInfoLoader.task = task;
		}
	}

	@Override
	public void onDestroy() {
		super.onDestroy();

		AuthScreenInfoHolder screenInfoLoader = this.screenInfoLoader;
		// Relies on onCreate having created the holder, since synchronizing on null would throw.
		synchronized (screenInfoLoader) {
			screenInfoLoader.callback = null;
			if (screenInfoLoader.task != null) {
				// cancel(false) does not interrupt a request already running. Clearing the
				// callback as well keeps the holder from pointing at this activity's callback.
				screenInfoLoader.task.cancel(false);
			}
			// Leaves the holder with no task, so the concurrency check in onCreate would pass
			// again.
			screenInfoLoader.task = null;
		}
	}
}
