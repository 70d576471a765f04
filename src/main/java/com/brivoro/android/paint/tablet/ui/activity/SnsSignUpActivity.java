/*
 * Sign-up form for a social account that is not yet linked. createIntent packs the provider, its
 * token and the profile name, email and image URL into extras; onCreate reads them back, binds the
 * views and fills the form. When the provider supplied an email, it is shown as fixed text and the
 * id field and email hints are hidden; otherwise only the email text is hidden. The agreement
 * checkbox, the terms text and the register button each get a separate listener object given this
 * activity, and the view bindings are released in onDestroy.
 */
package com.brivoro.android.paint.tablet.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.util.Linkify;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import ad.sdk.support.TTAdSdkHelper;
import app.ui.activity.AgreementCheckedListener;
import app.ui.activity.TermsClickListener;
import app.ui.activity.RegisterClickListener;
import app.util.TermsUrlTransformFilter;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.brivoro.android.paint.tablet.api.SocialSignUpTask;
import com.brivoro.android.paint.tablet.model.auth.AuthProvider;
import com.brivoro.android.paint.tablet.ui.widget.BannerAdFrameLayout;
import com.simpledraw.tool.R;
import com.squareup.picasso.Picasso;

import java.util.regex.Pattern;

/**
 * ソーシャルアカウントでのユーザー登録画面
 */
public class SnsSignUpActivity extends BaseAdActivity {

    public static final String TAG5 = SnsSignUpActivity.class.getSimpleName();

    public Unbinder unbinder;

    @BindView(R.id.toolbar)
    public Toolbar mToolbar;
    @BindView(R.id.layout_progress)
    public RelativeLayout mLayoutProgress;
    @BindView(R.id.text_account_name)
    public TextView mTextAccountName;
    @BindView(R.id.edittext_id)
    public EditText mEditTextId;
    @BindView(R.id.edittext_nickname)
    public EditText mEditTextNickname;
    @BindView(R.id.text_email)
    public TextView mTextEmail;
    @BindView(R.id.text_mail_confirmation_hint)
    public TextView mTextMailConfirmationHint;
    @BindView(R.id.text_email_required)
    public TextView mTextEmailRequired;
    @BindView(R.id.check_agreement)
    public CheckBox mCheckAgreement;
    @BindView(R.id.text_agreement)
    public TextView mTextAgreement;
    @BindView(R.id.button_register)
    public TextView mButtonRegister;
    @BindView(R.id.image_profile)
    public ImageView mImageProfile;
    @BindView(R.id.adViewBottom)
    public BannerAdFrameLayout mAdFrame;

    /**
     * These keys hold the same strings that createIntent and onCreate use literally, so changing
     * either side alone breaks the round trip of the extras.
     */
    public static String KEY_PROVIDER = "ARG_PROVIDER";
    public static String KEY_TOKEN = "ARG_TOKEN";
    public static String KEY_NAME = "ARG_NAME";
    public static String KEY_EMAIL = "ARG_EMAIL";
    public static String KEY_PROFILE_IMAGE_URL = "ARG_PROFILE_IMAGE_URL";

    /**
     * Filled from the intent extras in onCreate. After that, name is never null, while token,
     * email and profileImageUrl may be.
     */
    public AuthProvider authProvider;
    public String token;
    public String name;
    public String email;
    public String profileImageUrl;
    public SocialSignUpTask socialSignUpTask;

    static public Intent createIntent(Context context,
                                      AuthProvider authProvider,
                                      String token,
                                      String name,
                                      String email,
                                      String profileImageUrl) {
        Intent intent = new Intent(context, SnsSignUpActivity.class);
        // The provider enum is stored as a Serializable extra and read back with
        // getSerializableExtra in onCreate.
        intent.putExtra("ARG_PROVIDER", authProvider);
        intent.putExtra("ARG_TOKEN", token);
        intent.putExtra("ARG_NAME", name);
        intent.putExtra("ARG_EMAIL", email);
        intent.putExtra("ARG_PROFILE_IMAGE_URL", profileImageUrl);
        return intent;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_sns_sign_up);
        unbinder = ButterKnife.bind(this);

        Intent intent = getIntent();
        authProvider = (AuthProvider) intent.getSerializableExtra("ARG_PROVIDER");
        token = intent.getStringExtra("ARG_TOKEN");
        name = intent.getStringExtra("ARG_NAME");
        email = intent.getStringExtra("ARG_EMAIL");
        profileImageUrl = intent.getStringExtra("ARG_PROFILE_IMAGE_URL");

        // A missing name becomes empty, so the account label is still built. For a null name and a
        // provider whose getName returns p, the label is "@p".
        if (name == null) {
            name = "";
        }
        // authProvider must be present in the intent, or this line throws a NullPointerException.
        String text = name + "@" + authProvider.getName();
        if (email != null) {
            mTextMailConfirmationHint.setVisibility(View.GONE);
            mTextEmailRequired.setVisibility(View.GONE);
            mEditTextId.setVisibility(View.GONE);
            mTextEmail.setText(email);
        } else {
            mTextEmail.setVisibility(View.GONE);
        }
        mTextAccountName.setText(text);

        if (profileImageUrl != null) {
            // Picasso loads the image asynchronously into the view. With no URL, the view keeps
            // whatever image the layout gives it.
            Picasso.get().load(profileImageUrl).into(mImageProfile);
        }

        String url = getString(R.string.web_terms_url);
        String scheme = getString(R.string.terms_of_use);
        // The terms-of-use string is compiled as a regular expression, so every match in the
        // agreement text becomes a link. Regex metacharacters in that string change what matches.
        // The filter is given the terms URL to build the link target.
        Pattern pattern = Pattern.compile(scheme);
        Linkify.TransformFilter filter = new TermsUrlTransformFilter(url);
        Linkify.addLinks(
                mTextAgreement,
                pattern,
                url,
                null,
                filter
        );

        // Any exception while setting up the banner hides the ad frame instead of failing the
        // screen.
        try {
            if (TTAdSdkHelper.isAdFree(getApplicationContext())) {
                addBannerAd(mAdFrame.getAdId(), R.id.adViewBottom, mAdFrame.getBannerSize());
                requestBannerAd();
                mAdFrame.setVisibility(View.VISIBLE);
            } else {
                mAdFrame.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            mAdFrame.setVisibility(View.GONE);
        }

        mCheckAgreement.setOnCheckedChangeListener(new AgreementCheckedListener(this));
        mTextAgreement.setOnClickListener(new TermsClickListener(this));
        mButtonRegister.setOnClickListener(new RegisterClickListener(this));
    }

    @Override
    public void onDestroy() {

        // Unbinding clears the bound view fields. The null check and reset stop a second call from
        // reaching unbind, which throws once the bindings are cleared.
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }

        super.onDestroy();
    }
}
