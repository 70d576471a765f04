/*
 * Base for screens that sign the user in through a social provider, with subclasses supplying the
 * progress display and the device id. Facebook tokens from the SDK login button and HUAWEI ID
 * tokens from a separate activity go straight to verifySocialAccount. That method asks the server
 * whether the provider account is linked, then either sends a social login request or starts the
 * sign-up screen. Google and Twitter instead start a server web flow keyed by a fresh random UUID.
 * When the app comes back with a view intent whose URI has a token query parameter, onResume
 * exchanges that token together with the same UUID. Each request runs on an ApiRequestTask stored
 * in a wrapper object, and onDestroy clears every wrapper.
 */
package com.brivoro.android.paint.tablet.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.Toast;

import app.ui.activity.SocialLoginCallback;
import app.ui.activity.SocialOpenWebCallback;
import app.ui.activity.ExchangeTokenCallback;
import app.net.task.ApiRequestTask;
import app.util.AppSetup;
import app.util.AnalyticsLogger;
import app.util.FileUtils;

import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.facebook.login.widget.LoginButton;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.brivoro.android.paint.tablet.api.ExchangeTokenTask;
import com.brivoro.android.paint.tablet.api.SocialLoginTask;
import com.brivoro.android.paint.tablet.api.SocialOpenWebTask;
import com.brivoro.android.paint.tablet.api.SocialVerifyCallback;
import com.brivoro.android.paint.tablet.api.SocialVerifyTask;
import com.brivoro.android.paint.tablet.model.auth.AuthProvider;
import com.brivoro.android.paint.tablet.model.auth.ExchangeTokenResponse;
import com.brivoro.android.paint.tablet.model.auth.SocialOpenWebResponse;
import com.brivoro.android.paint.tablet.model.auth.SocialVerifyResponse;
import com.brivoro.android.paint.tablet.model.auth.SocialVerifyResponseBody;
import com.brivoro.auth.api.json.login.response.LoginResponse;
import com.simpledraw.tool.R;

import java.io.IOException;
import java.util.UUID;

/**
 * ユーザー登録、ログイン画面
 */
public abstract class SnsAuthActivity extends BaseAdActivity {

    public static final String TAG3 = SnsAuthActivity.class.getSimpleName();

    /**
     * Each wrapper is replaced on every new request of its kind. Its task field holds the running
     * ApiRequestTask and its callback field receives the outcome; onDestroy clears both.
     */
    public SocialVerifyTask socialVerifyTask;
    public SocialLoginTask socialLoginTask;
    public CallbackManager callbackManager;
    public LoginButton loginButton;
    public AuthProvider authProvider;
    public SocialOpenWebTask socialOpenWebTask;
    public ExchangeTokenTask exchangeTokenTask;
    /**
     * Created per web sign-in in startSocialOpenWeb and sent back with the returned token in
     * onResume. It lives only in memory, so if the activity was recreated in between, it is null
     * and onResume shows a network error instead of exchanging.
     */
    public String authUuid;

    abstract public void showProgress();

    abstract public void hideProgress();

    abstract public String getAuthDeviceId();

    /**
     * Must run after the layout is set, since the buttons are found by id. It must also run before
     * any activity result arrives, because onActivityResult hands non-HUAWEI results to the
     * callbackManager created here.
     */
    public void initViews() {

        Button googleButton = (Button)findViewById(R.id.button_google);
        Button twitterButton = (Button)findViewById(R.id.button_twitter);
        RelativeLayout huaweiButton = (RelativeLayout)findViewById(R.id.button_huawei);
        Button facebookButton = (Button)findViewById(R.id.button_facebook_ui);
        loginButton = (LoginButton)findViewById(R.id.button_facebook);
        callbackManager = CallbackManager.Factory.create();

        AppSetup.setup();

        // The HUAWEI button is hidden here, so its click listener below only matters if the button
        // is made visible again.
        huaweiButton.setVisibility(View.GONE);

        googleButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View source) {
                // The provider is stored on the activity because startSocialOpenWeb reads it from
                // there rather than taking it as an argument.
                authProvider = AuthProvider.GOOGLE;
            	startSocialOpenWeb(SnsAuthActivity.this);
            }
        });

        twitterButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View source) {
                authProvider = AuthProvider.TWITTER;
            	startSocialOpenWeb(SnsAuthActivity.this);
            }
        });

        huaweiButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View source) {
                Intent intent = new Intent(getApplication(), LoginToDeviceActivity.class);
                // 1537 is the request code that onActivityResult matches to read the returned ID
                // token.
                startActivityForResult(intent, 1537);
            }
        });

        facebookButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View source) {
                // Logging out first clears any current Facebook session, so the hidden SDK button
                // performs a login rather than offering to log out.
                LoginManager.getInstance().logOut();
                loginButton.performClick();
            }
        });

        loginButton.setReadPermissions("email");
        // This callback only fires when onActivityResult forwards the Facebook result through
        // callbackManager. Cancel does nothing and an error only shows the SDK message.
        LoginManager.getInstance().registerCallback(callbackManager,
                new FacebookCallback<LoginResult>() {
                    @Override
                    public void onCancel() {
                        // キャンセル時は何もしない
                    }

                    @Override
                    public void onError(FacebookException exception) {
                        Toast.makeText(getApplicationContext(),
                                exception.getLocalizedMessage(),
                                Toast.LENGTH_LONG).show();

                    }

                    @Override
                    public void onSuccess(LoginResult loginResult) {
                        final String token = loginResult.getAccessToken().getToken();
                        startSocialVerify(SnsAuthActivity.this, AuthProvider.FACEBOOK, token);
                    }
                });
    }

    /**
     * For each request wrapper, under the same lock used when the request was started, the
     * callback is nulled and the running task is cancelled without interrupting it. AsyncTask then
     * skips onPostExecute, so a late response cannot reach this destroyed activity.
     * super.onDestroy runs last, after all four wrappers are cleared.
     */
    @Override
    public void onDestroy() {

        if (socialVerifyTask != null) {
            synchronized (socialVerifyTask) {
                socialVerifyTask.callback = null;
                if (socialVerifyTask.task != null) {
                    socialVerifyTask.task.cancel(false);
                }
                socialVerifyTask.task = null;
            }
            socialVerifyTask = null;
        }

        if (socialLoginTask != null) {
            synchronized (socialLoginTask) {
                socialLoginTask.callback = null;
                if (socialLoginTask.task != null) {
                    socialLoginTask.task.cancel(false);
                }
                socialLoginTask.task = null;
            }
            socialLoginTask = null;
        }

        if (socialOpenWebTask != null) {
            synchronized (socialOpenWebTask) {
                socialOpenWebTask.callback = null;
                if (socialOpenWebTask.task != null) {
                    socialOpenWebTask.task.cancel(false);
                }
                socialOpenWebTask.task = null;
            }
            socialOpenWebTask = null;
        }

        if (exchangeTokenTask != null) {
            synchronized (exchangeTokenTask) {
                exchangeTokenTask.callback = null;
                if (exchangeTokenTask.task != null) {
                    exchangeTokenTask.task.cancel(false);
                }
                exchangeTokenTask.task = null;
            }
            exchangeTokenTask = null;
        }

        super.onDestroy();
    }

    /**
     * カスタムスキームで起動されたときのIntentを保持する
     */
    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replacing the stored intent lets onResume, which follows onNewIntent, see the callback
        // URI when the activity was already running.
        setIntent(intent);
    }

    @Override
    public void onResume() {
        super.onResume();

        // Every resume rechecks the current intent, so the callback URI must be consumed once it
        // is found.
        Intent intent = getIntent();
        String action = intent.getAction();

        if (Intent.ACTION_VIEW.equals(action)) {
            Uri uri = intent.getData();
            if (uri != null) {
                String oauthVerifier = uri.getQueryParameter("token");
                if (oauthVerifier != null) {
                    // The callback data is handled once; later resumes of this intent skip it.
                    intent.setData(null);
                    if (authUuid == null) {
                        Toast.makeText(getApplicationContext(), R.string.message_network_error, Toast.LENGTH_LONG).show();
                    } else {
                        showProgress();
                        ExchangeTokenTask tokenTask = new ExchangeTokenTask();
                        exchangeTokenTask = tokenTask;
                        String uuid = authUuid;
                        ExchangeTokenCallback callback = new ExchangeTokenCallback(this);
                        // Same start sequence as the other requests: under the wrapper's lock,
                        // refuse if a task is already stored, set the callback, serialize the
                        // request with Jackson and submit it on the shared thread pool. The task
                        // is stored only after executeOnExecutor returns.
                        synchronized (tokenTask) {
                            if (tokenTask.task != null) {
                                throw new IllegalStateException("This task can't run concurrently.");
                            }
                            if (uuid == null) {
                                throw new IllegalArgumentException("context, uuid or token is null.");
                            }
                            tokenTask.callback = callback;
                            AsyncTask requestTask = new ApiRequestTask<>(ExchangeTokenResponse.class, new com.brivoro.android.paint.tablet.api.ExchangeTokenCallback(tokenTask));
                            try {
                                ExchangeTokenTask.Request request = new ExchangeTokenTask.Request("YOUR_CLIENT_ID",
                                        uuid, oauthVerifier);
                                String body = new ObjectMapper().writeValueAsString(request);
                                // The activity, the endpoint path and the JSON body are passed as
                                // the request task's arguments.
                                requestTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, this, "/auth-api/v1/exchange/",
                                        body);
                                tokenTask.task = requestTask;
                            } catch (IOException e) {
                                // A serialization failure is rethrown as an unchecked exception
                                // that propagates out of onResume.
                                throw new IllegalArgumentException("Failed to create request body. " + e.getMessage());
                            }
                        }
                    }
                }
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Request code 1537 is the HUAWEI result. RESULT_OK must carry a non-empty ID_TOKEN extra,
        // which is then verified like any other provider token. Result code 1 shows that a mail
        // address is required, and a cancel shows nothing. Every other request code goes to the
        // Facebook callbackManager.
        if (requestCode == 1537) {
            if (resultCode == Activity.RESULT_OK) {
                if (data == null) {
                    Toast.makeText(getApplicationContext(), R.string.system_error, Toast.LENGTH_LONG).show();
                    return;
                }

                final String accessToken = data.getStringExtra("ID_TOKEN");
                if (accessToken == null || accessToken.isEmpty()) {
                    Toast.makeText(getApplicationContext(), R.string.system_error, Toast.LENGTH_LONG).show();
                    return;
                }
                verifySocialAccount(AuthProvider.HUAWEI, accessToken);

            } else if (resultCode == 1) {
                Toast.makeText(getApplicationContext(), R.string.mailaddress_is_requireed, Toast.LENGTH_LONG).show();
            }
        } else {
            callbackManager.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * Web認証を開始する
     */
    public static void startSocialOpenWeb(final SnsAuthActivity activity) {
        // Static, but it works entirely on the passed activity's fields. authProvider must be set
        // before the call, otherwise the IllegalArgumentException below is thrown after the
        // progress is already shown.
        activity.showProgress();
        activity.socialOpenWebTask = new SocialOpenWebTask();
        // A new UUID is made on each call, so a token returning from an earlier web flow is
        // exchanged with the newest UUID.
        activity.authUuid = UUID.randomUUID().toString();
        SocialOpenWebTask openWebTask = activity.socialOpenWebTask;
        AuthProvider provider = activity.authProvider;
        String deviceId = activity.getAuthDeviceId();
        String uuid = activity.authUuid;
        SocialOpenWebCallback callback = new SocialOpenWebCallback(activity);
        synchronized (openWebTask) {
            if (openWebTask.task != null) {
                throw new IllegalStateException("This task can't run concurrently.");
            }
            if (provider == null || uuid == null) {
                throw new IllegalArgumentException("context, authProvider or uuid is null.");
            }
            openWebTask.callback = callback;
            AsyncTask requestTask = new ApiRequestTask<>(SocialOpenWebResponse.class, new com.brivoro.android.paint.tablet.api.SocialOpenWebCallback(openWebTask));
            try {
                String providerName = provider.getName();
                SocialOpenWebTask.Request request = new SocialOpenWebTask.Request(deviceId, providerName, uuid);
                String body = new ObjectMapper().writeValueAsString(request);
                requestTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, activity, "/auth-api/v1/social_open_web/", body);
                openWebTask.task = requestTask;
            } catch (IOException e) {
                throw new IllegalArgumentException("Failed to create request body. " + e.getMessage());
            }
        }
    }

    /**
     * SNS認証
     */
    public static void startSocialVerify(SnsAuthActivity activity, AuthProvider authProvider, String token) {
        // Entry point for the Facebook path; it only forwards to the activity's
        // verifySocialAccount.
        activity.verifySocialAccount(authProvider, token);
    }

    /**
     * アカウントとの紐づけを確認
     */
    public final void verifySocialAccount(final AuthProvider authProvider, final String token) {

        // Two steps: the verify request's callback chooses between logging in and signing up. For
        // a linked account it starts a social login request with the same provider and token and
        // leaves the progress showing. For an unlinked one it hides the progress, opens the
        // sign-up screen and finishes this activity.
        showProgress();

        SocialVerifyTask verifyTask = new SocialVerifyTask();
        socialVerifyTask = verifyTask;
        SocialVerifyTask.Callback callback = new SocialVerifyTask.Callback() {
            @Override
            public void onSuccess(SocialVerifyResponse response) {
                final SocialVerifyResponseBody responseBody = response.getBody();
                if (responseBody.hasBrivoroAccount()) {
                    SnsAuthActivity activity = SnsAuthActivity.this;
                    // The login wrapper replaces any earlier one on the activity, so onDestroy
                    // tears down this newest request.
                    SocialLoginTask loginTask = new SocialLoginTask();
                    activity.socialLoginTask = loginTask;
                    SocialLoginCallback loginCallback = new SocialLoginCallback(activity);
                    synchronized (loginTask) {
                        if (loginTask.task != null) {
                            throw new IllegalStateException("This task can't run concurrently.");
                        }
                        if (authProvider == null || token == null) {
                            throw new IllegalArgumentException("context, authProvider or token is null.");
                        }
                        loginTask.callback = loginCallback;
                        AsyncTask requestTask = new ApiRequestTask<>(LoginResponse.class, new com.brivoro.android.paint.tablet.api.SocialLoginCallback(loginTask));
                        try {
                            String providerName = authProvider.getName();
                            SocialLoginTask.Request request = new SocialLoginTask.Request(providerName, token);
                            String body = new ObjectMapper().writeValueAsString(request);
                            requestTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, activity,
                                    "/auth-api/v1/social_login/", body);
                            loginTask.task = requestTask;
                        } catch (IOException e) {
                            throw new IllegalArgumentException("Failed to create request body. " + e.getMessage());
                        }
                    }
                } else {
                    hideProgress();
                    // The provider token and the name, email and thumbnail URL from the verify
                    // response become extras that prefill the sign-up form.
                    Intent intent = SnsSignUpActivity.createIntent(SnsAuthActivity.this,
                            authProvider,
                            token,
                            responseBody.getProvidersName(),
                            responseBody.getProvidersEmail(),
                            responseBody.getProvidersThumbnailUrl());
                    startActivityForResult(intent, 560);
                    finish();
                }
            }

            @Override
            public void onFailure(String errorMessage) {
                // On failure the server's message is shown and the user can pick a provider again.
                hideProgress();
                Toast.makeText(getApplicationContext(), errorMessage, Toast.LENGTH_LONG).show();
            }
        };
        synchronized (verifyTask) {
            if (verifyTask.task != null) {
                throw new IllegalStateException("This task can't run concurrently.");
            }
            if (authProvider == null || token == null) {
                throw new IllegalArgumentException("context, authProvider or token is null.");
            }
            verifyTask.callback = callback;
            AsyncTask requestTask = new ApiRequestTask<>(SocialVerifyResponse.class, new SocialVerifyCallback(verifyTask));
            try {
                String providerName = authProvider.getName();
                SocialVerifyTask.SocialVerifyRequest request = new SocialVerifyTask.SocialVerifyRequest(providerName, token);
                String body = new ObjectMapper().writeValueAsString(request);
                requestTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, this, "/auth-api/v1/social_verify/", body);
                verifyTask.task = requestTask;
            } catch (IOException e) {
                throw new IllegalArgumentException("Failed to create request body. " + e.getMessage());
            }
        }
    }

    /**
     * ログイン完了
     */
    public void completeLogin(String token) {
        // Stores the session token under the "token" preference and clears the first-time-login
        // flag. It then logs the success event and returns RESULT_OK to the caller before closing.
        FileUtils.putStringPref(getApplicationContext(), "token", token);
        Toast.makeText(getApplicationContext(), R.string.message_complete_login, Toast.LENGTH_LONG).show();
        FileUtils.putBoolean(getApplicationContext(), "pref_first_time_login", false);

        AnalyticsLogger.sendSuccessLoginEvent();

        setResult(RESULT_OK);
        finish();
    }
}
