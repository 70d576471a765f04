/*
 * Sign-up form screen, built on SnsAuthActivity. onCreate binds the form views, starts the
 * create-account button disabled, turns the terms text into a link, and sets up a bottom banner ad
 * depending on TTAdSdkHelper. Each button, checkbox and text view then gets a listener object
 * constructed with this activity, and those listeners act on the public fields. onDestroy releases
 * the bindings and detaches and cancels any running SignUpTask before calling super. The progress
 * and device-id overrides supply the hooks that SnsAuthActivity declares.
 */
package com.brivoro.android.paint.tablet.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.util.Linkify;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import app.client.base.core.main.ui.listener.AgreementCheckListener;
import app.client.base.core.main.ui.listener.AgreementTextClickListener;
import app.client.base.core.main.ui.listener.LoginButtonClickListener;
import app.client.base.core.main.ui.listener.NewAccountBackClickListener;
import app.client.base.core.main.ui.listener.NewAccountButtonClickListener;
import app.client.base.core.main.ui.listener.PasswordVisibleClickListener;
import app.paint.main.common.core.ui.listener.LoginGuideClickListener;
import app.util.TermsUrlTransformFilter;
import ad.sdk.support.TTAdSdkHelper;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.brivoro.android.paint.tablet.api.SignUpTask;
import com.brivoro.android.paint.tablet.ui.widget.BannerAdFrameLayout;
import com.simpledraw.tool.R;

import java.util.regex.Pattern;

/**
 * 新規ユーザー登録画面
 */
public class NewAccountActivity extends SnsAuthActivity {

    /**
     * Builds the Intent that other screens use to open this one. It carries no extras.
     */
    public static Intent createIntent(Context context) {
        return new Intent(context, NewAccountActivity.class);
    }

    @BindView(R.id.toolbar)
    public Toolbar mToolbar;

    @BindView(R.id.button_login)
    public Button mLoginButton;

    @BindView(R.id.button_new_account)
    public Button mNewAccountButton;

    @BindView(R.id.edittext_nickname)
    public EditText mEditTextNickname;

    @BindView(R.id.edittext_id)
    public EditText mEditTextId;

    @BindView(R.id.edittext_id_again)
    public EditText mEditTextIdAgain;

    @BindView(R.id.edittext_password)
    public EditText mEditTextPassword;

    @BindView(R.id.imagebuttonPasswordVisible)
    public ImageButton mPasswordVisible;

    @BindView(R.id.check_agreement)
    public CheckBox mCheckAgreement;

    @BindView(R.id.text_agreement)
    public TextView mTextAgreement;

    @BindView(R.id.image_login_guide)
    public ImageView mImageLoginGuide;

    @BindView(R.id.adViewBottom)
    public BannerAdFrameLayout mAdFrame;

    @BindView(R.id.layout_progress)
    public RelativeLayout mLayoutProgress;

    public Unbinder mUnbinder;
    /**
     * Stays null until something outside onCreate assigns it. onDestroy checks for null before
     * touching it.
     */
    public SignUpTask signUpTask;
    /**
     * Holds the password field's input type as read at startup, so code that has this activity can
     * restore it after changing the field's visibility.
     */
    public int passwordInputType;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_account);

        mUnbinder = ButterKnife.bind(this);
        // Runs after binding so the base class can work with the views that are already bound.
        super.initViews();

        mPasswordVisible.setColorFilter(getResources().getColor(android.R.color.darker_gray));
        passwordInputType = mEditTextPassword.getInputType();

        // Nothing in onCreate enables this button again. That is left to code holding this
        // activity, such as the listeners set below.
        mNewAccountButton.setEnabled(false);

        // 規約の表記
        String url = getString(R.string.web_terms_url);
        String text = getString(R.string.terms_of_use);
        // Every match of the terms string becomes a link, with url as its scheme prefix, and
        // TermsUrlTransformFilter shapes the matched text. Pattern.compile treats the text as a
        // regular expression, so any regex metacharacters in the translated string change what
        // matches.
        Linkify.addLinks(mTextAgreement,
                Pattern.compile(text),
                url,
                null,
                new TermsUrlTransformFilter(url));

        try {
            // The banner is requested and shown only when isAdFree returns true. Otherwise, or if
            // any step here throws, the ad frame is hidden.
            if (TTAdSdkHelper.isAdFree(getApplicationContext())) {
                getApplicationContext();
                // Add banner ad
                addBannerAd(mAdFrame.getAdId(), R.id.adViewBottom, mAdFrame.getBannerSize());
                requestBannerAd();
                mAdFrame.setVisibility(View.VISIBLE);
            } else {
                mAdFrame.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            mAdFrame.setVisibility(View.GONE);
        }

        mToolbar.setNavigationOnClickListener(new NewAccountBackClickListener(
                this));

        // Looks up the same id that ButterKnife already bound, so the field keeps pointing to that
        // view.
        mEditTextId = (EditText) findViewById(R.id.edittext_id);

        mNewAccountButton.setOnClickListener(new NewAccountButtonClickListener(this));
        mLoginButton.setOnClickListener(new LoginButtonClickListener(this));
        mPasswordVisible.setOnClickListener(new PasswordVisibleClickListener(this));
        mCheckAgreement.setOnCheckedChangeListener(new AgreementCheckListener(this));
        mTextAgreement.setOnClickListener(new AgreementTextClickListener(this));
        mImageLoginGuide.setOnClickListener(new LoginGuideClickListener(this));

    }

    @Override
    public void onDestroy() {
        // The null check and reset make a repeated onDestroy harmless, because unbinding twice
        // would throw.
        if (mUnbinder != null) {
            mUnbinder.unbind();
            mUnbinder = null;
        }
        if (signUpTask != null) {
            // Detach the listener and cancel the running request
            synchronized (signUpTask) {
                signUpTask.callback = null;
                if (signUpTask.task != null) {
                    signUpTask.task.cancel(false);
                }
                signUpTask.task = null;
            }
        }
        // Called after the cleanup, so the base class finishes its own teardown with the task
        // already detached.
        super.onDestroy();
    }

    @Override
    public void showProgress() {
        // Shows the progress overlay layout. Callers are expected to pair it with hideProgress.
        mLayoutProgress.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideProgress() {
        mLayoutProgress.setVisibility(View.GONE);
    }

    @Override
    public String getAuthDeviceId() {
        // A fixed identifier that this screen hands to the base class.
        return "medibangpaint-android-auth-new-account";
    }

}
