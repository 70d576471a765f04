/*
 * Login screen built on SnsAuthActivity. onCreate lets the parent set up its views, finds the id
 * and password fields, buttons, progress overlay, guide image and bottom banner, and passes each
 * click to a listener class that receives this activity. LoginTask reports back through
 * onLoginSucceeded and onLoginFailed, both of which hide the progress overlay. Success then passes
 * the API key to completeLogin. When the window detaches, a running login task is cancelled, and
 * an analytics event is sent if the user is still not logged in.
 */
package com.brivoro.android.paint.tablet.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;

import ad.sdk.support.TTAdSdkHelper;
import app.net.task.ApiClient;
import app.net.task.LoginTask;
import app.paint.main.common.core.ui.listener.ForgotPasswordClickListener;
import app.paint.main.common.core.ui.listener.LoginButtonClickListener;
import app.paint.main.common.core.ui.listener.LoginGuideClickListener;
import app.paint.main.common.core.ui.listener.LoginNavigationClickListener;
import app.paint.main.common.core.ui.listener.NewAccountButtonClickListener;
import app.paint.main.common.core.ui.listener.PasswordVisibleClickListener;
import app.util.AnalyticsLogger;

import com.google.android.gms.ads.AdRequest;
import com.brivoro.android.paint.tablet.ui.widget.BannerAdFrameLayout;
import com.simpledraw.tool.R;

/**
 * ログインすることができる画面
 */
public class LoginActivity extends SnsAuthActivity {
    public static final String TAG4 = LoginActivity.class.getSimpleName();

    public RelativeLayout progressLayout;            // プログレス表示部
    public Button loginButton2;
    public Button newAccountButton;
    public EditText idEdit;
    public EditText passwordEdit;

    /**
     * Read only in onDetachedFromWindow, to cancel a running login; no code in this class assigns
     * it.
     */
    public LoginTask loginTask;

    public ImageButton passwordVisibleButton;    // 表示/非表示ボタン
    public ImageView loginGuideImage;                // ログインガイド画像

    public BannerAdFrameLayout bottomAdView;

    /**
     * Holds the password field's input type as the layout sets it, read before any visibility
     * toggle.
     */
    public int passwordInputType;                // パスワードフィールドのinputType

    /**
     * 画面遷移用 Intent。
     *
     * @param context コンテキスト
     * @return 実行 Intent
     */
    public static Intent createIntent(Context context) {
        Intent intent = new Intent(context, LoginActivity.class);
        return intent;
    }

    @Override
    public void hideProgress() {
        progressLayout.setVisibility(View.GONE);
    }

    @Override
    public void showProgress() {
        progressLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);

        super.initViews();

        // setup top app bar
        final Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setNavigationOnClickListener(
                new LoginNavigationClickListener(this));

        // setup login button
        loginButton2 = (Button) findViewById(R.id.button_login);
        idEdit = (EditText) findViewById(R.id.edittext_id);
        passwordEdit = (EditText) findViewById(R.id.edittext_password);
        newAccountButton = (Button) findViewById(R.id.button_new_account);
        progressLayout = (RelativeLayout) findViewById(R.id.layout_progress);
        loginGuideImage = (ImageView) findViewById(R.id.image_login_guide);
        bottomAdView = (BannerAdFrameLayout) findViewById(R.id.adViewBottom);

        loginButton2.setOnClickListener(new LoginButtonClickListener(this));
        newAccountButton.setOnClickListener(new NewAccountButtonClickListener(this));
        findViewById(R.id.text_forgot_password).setOnClickListener(new ForgotPasswordClickListener(this));

        passwordVisibleButton = (ImageButton) findViewById(R.id.imagebuttonPasswordVisible);
        // Tints the visibility toggle icon gray.
        passwordVisibleButton.setColorFilter(getResources().getColor(android.R.color.darker_gray));// アイコンをグレーに
        passwordInputType = passwordEdit.getInputType();                                            // 見えない状態で初期化
        passwordVisibleButton.setOnClickListener(new PasswordVisibleClickListener(this));

        loginGuideImage.setOnClickListener(new LoginGuideClickListener(this));

        getApplicationContext();
        // The banner's ad id and size come from the BannerAdFrameLayout itself and are registered
        // before the visibility decision below.
        addBannerAd(bottomAdView.getAdId(), R.id.adViewBottom, bottomAdView.getBannerSize());
        // 広告の表示・非表示
        try{
            boolean isAdfree = TTAdSdkHelper.isAdFree(getApplicationContext());
            if(isAdfree) {
                AdRequest request = new AdRequest.Builder().build();
                requestBannerAd();
                bottomAdView.setVisibility(View.VISIBLE);
            }
            else{
                bottomAdView.setVisibility(View.GONE);
            }
        }catch (Exception e){
            bottomAdView.setVisibility(View.GONE);
        }

        AnalyticsLogger.sendShowLoginEvent();
    }

    /**
     * ログイン成功（LoginTask から）
     */
    public void onLoginSucceeded(String apiKey) {
        // The overlay is hidden before completeLogin so it does not stay up if completeLogin moves
        // to another screen.
        hideProgress();
        completeLogin(apiKey);
    }

    /**
     * ログイン失敗（LoginTask がエラーを表示済み）
     */
    public void onLoginFailed() {
        // Only hides the overlay, because the error message was already shown elsewhere.
        hideProgress();
    }

    @Override
    public void onDetachedFromWindow() {
        AsyncTask task = loginTask;
        // Only a RUNNING task is cancelled, with interruption allowed; pending or finished tasks
        // are left as they are.
        if (task != null && task.getStatus() == AsyncTask.Status.RUNNING) {
            loginTask.cancel(true);
        }

        boolean isLogin = ApiClient.isLoggedIn(this);
        // The event is sent only when no login exists at the moment the window detaches.
        if(!isLogin) {
            AnalyticsLogger.sendCloseNotLoginEvent();
        }

        super.onDetachedFromWindow();
    }

    @Override
    public String getAuthDeviceId() {
        // Returns a fixed device-id string that the parent's authentication flow uses for this
        // screen.
        return "medibangpaint-android-auth-login";
    }

}
