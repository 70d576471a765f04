/*
 * Checks the typed inputs, sends one social sign-up request on the thread pool and handles its
 * answer on the screen. The nickname and e-mail address are settled first, and a missing address
 * stops here with a message. The callback is set on a new SocialSignUpTask, which
 * SocialSignUpCallback wraps for the ApiRequestTask, so the answer reaches onSuccess or onFailure
 * below. The progress layout shows from the start of the request until either of them runs.
 */
package app.ui.activity;

import android.app.Activity;
import android.os.AsyncTask;
import android.view.View;
import android.widget.Toast;

import app.net.task.ApiRequestTask;
import app.util.FileUtils;

import com.brivoro.android.paint.tablet.api.SocialSignUpCallback;
import com.brivoro.android.paint.tablet.api.SocialSignUpTask;
import com.brivoro.android.paint.tablet.ui.activity.SnsSignUpActivity;
import com.brivoro.auth.api.json.login.response.LoginResponse;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.simpledraw.tool.R;

import org.apache.commons.lang.StringUtils;

import java.io.IOException;

/**
 * "Register" on the social sign-up screen: creates an account linked to the other service's
 * account, with the nickname typed in (the service's name when none is) and the service's e-mail
 * address (the one typed in when the service gave none), and logs the new user in.
 */
public class RegisterClickListener implements View.OnClickListener {

    public final SnsSignUpActivity activity;

    public RegisterClickListener(SnsSignUpActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // A nickname that is blank after trimming falls back to the name the activity holds.
        String name = activity.mEditTextNickname.getText().toString().trim();
        if (StringUtils.isEmpty(name)) {
            name = activity.name;
        }
        // An address the activity holds wins even when it is empty, and only a null one lets the
        // typed field count, so an empty held address ends in the message below.
        String email = activity.email != null ? activity.email : activity.mEditTextId.getText().toString().trim();
        if (StringUtils.isEmpty(email)) {
            Toast.makeText(activity.getApplicationContext(), R.string.mailaddress_is_requireed, Toast.LENGTH_LONG).show();
            return;
        }

        activity.mLayoutProgress.setVisibility(View.VISIBLE);
        SocialSignUpTask signUpTask = new SocialSignUpTask();
        // The running task is kept on the activity.
        activity.socialSignUpTask = signUpTask;
        SocialSignUpTask.Callback callback = new SocialSignUpTask.Callback() {
            @Override
            public void onSuccess(LoginResponse response) {
                activity.mLayoutProgress.setVisibility(View.GONE);
                // The new account's API key is stored as the "token" preference before the screen
                // closes.
                FileUtils.putStringPref(activity.getApplicationContext(), "token", response.getBody().getApiKey());
                Toast.makeText(activity.getApplicationContext(), R.string.message_complete_login, Toast.LENGTH_LONG).show();
                // RESULT_OK tells the screen that started this one that the user is now logged in.
                activity.setResult(Activity.RESULT_OK);
                activity.finish();
            }

            @Override
            public void onFailure(String errorMessage) {
                activity.mLayoutProgress.setVisibility(View.GONE);
                Toast.makeText(activity.getApplicationContext(), errorMessage, Toast.LENGTH_LONG).show();
            }
        };
        // Under the task's lock the callback is set before the request starts, so
        // SocialSignUpCallback can reach it when the answer comes, and a task already holding a
        // request is refused.
        synchronized (signUpTask) {
            if (signUpTask.task != null) {
                throw new IllegalStateException("This task can't run concurrently.");
            }
            signUpTask.callback = callback;
            AsyncTask requestTask = new ApiRequestTask<>(LoginResponse.class, new SocialSignUpCallback(signUpTask));
            try {
                SocialSignUpTask.Request request = new SocialSignUpTask.Request(
                        activity.authProvider.getName(), activity.token, name, email);
                String body = new ObjectMapper().writeValueAsString(request);
                // The thread pool lets this run beside other AsyncTasks instead of waiting in the
                // serial queue; the activity, the API path and the JSON body go to ApiRequestTask.
                requestTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, activity,
                        "/auth-api/v1/social_signup/", body);
                signUpTask.task = requestTask;
            } catch (IOException e) {
                throw new IllegalArgumentException("Failed to create request body. " + e.getMessage());
            }
        }
    }
}
