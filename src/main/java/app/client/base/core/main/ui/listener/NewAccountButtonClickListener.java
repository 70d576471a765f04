/*
 * Checks the sign-up form, then starts the sign-up request: the nickname, e-mail and password are
 * turned into JSON with Jackson and posted through an ApiRequestTask on the thread pool. The
 * answer goes to a SignUpCallback built on the SignUpTask, which holds the callback defined here.
 * That callback hides the progress and then either opens the finished screen and completes the
 * login, or shows the error as a toast.
 */
package app.client.base.core.main.ui.listener;

import android.os.AsyncTask;
import android.view.View;
import android.widget.Toast;

import app.net.task.ApiRequestTask;

import com.brivoro.android.paint.tablet.api.SignUpCallback;
import com.brivoro.android.paint.tablet.api.SignUpTask;
import com.brivoro.android.paint.tablet.ui.activity.NewAccountActivity;
import com.brivoro.android.paint.tablet.ui.activity.NewAccountFinishActivity;
import com.brivoro.auth.api.json.login.response.LoginResponse;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.simpledraw.tool.R;

import org.apache.commons.lang.StringUtils;

import java.io.IOException;

/**
 * "Sign up" on the sign-up screen: creates the account from the nickname, e-mail address (typed
 * twice) and password. The new user is logged in and the sign-up finished screen follows.
 */
public class NewAccountButtonClickListener implements View.OnClickListener {

    public final NewAccountActivity activity;

    public NewAccountButtonClickListener(NewAccountActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        String name = activity.mEditTextNickname.getText().toString().trim();
        final String email = activity.mEditTextId.getText().toString().trim();
        String emailAgain = activity.mEditTextIdAgain.getText().toString().trim();
        // The password is taken as typed and not trimmed, so leading or trailing spaces count as
        // part of it.
        String password = activity.mEditTextPassword.getText().toString();
        // An empty e-mail or password stops here with a toast. The nickname is not checked and may
        // be empty.
        if (StringUtils.isEmpty(email) || StringUtils.isEmpty(password)) {
            Toast.makeText(activity.getApplicationContext(), R.string.message_input_id_password,
                    Toast.LENGTH_LONG).show();
            return;
        }
        if (!email.equals(emailAgain)) {
            Toast.makeText(activity.getApplicationContext(), R.string.message_mailaddress_mismatch,
                    Toast.LENGTH_LONG).show();
            return;
        }

        activity.showProgress();
        SignUpTask signUpTask = new SignUpTask();
        // The activity keeps a reference to the task, so the task outlives this click handler.
        activity.signUpTask = signUpTask;
        SignUpTask.Callback callback = new SignUpTask.Callback() {
            @Override
            public void onSuccess(LoginResponse response) {
                activity.hideProgress();
                // The finished screen is started before completeLogin runs, and it receives the
                // e-mail address that was typed.
                activity.startActivity(NewAccountFinishActivity.createIntent(activity, email));
                activity.completeLogin(response.getBody().getApiKey());
            }

            @Override
            public void onFailure(String errorMessage) {
                activity.hideProgress();
                Toast.makeText(activity.getApplicationContext(), errorMessage, Toast.LENGTH_LONG).show();
            }
        };
        // Locks on the new task while its request is checked and set. A task whose request is
        // already set is refused with IllegalStateException, so one SignUpTask never runs two
        // requests.
        synchronized (signUpTask) {
            if (signUpTask.task != null) {
                throw new IllegalStateException("This task can't run concurrently.");
            }
            // The callback is set before the request is executed, so it is in place before any
            // answer can arrive.
            signUpTask.callback = callback;
            AsyncTask requestTask = new ApiRequestTask<>(LoginResponse.class, new SignUpCallback(signUpTask));
            try {
                SignUpTask.SignUpRequest request = new SignUpTask.SignUpRequest(name, email, password);
                String body = new ObjectMapper().writeValueAsString(request);
                requestTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, activity, "/auth-api/v1/signup/", body);
                // The task field is recorded only after execution starts without an exception; if
                // building the body fails, it stays unset.
                signUpTask.task = requestTask;
            } catch (IOException e) {
                // A body that cannot be serialized becomes an unchecked exception, and the request
                // is never sent.
                throw new IllegalArgumentException("Failed to create request body. " + e.getMessage());
            }
        }
    }
}
