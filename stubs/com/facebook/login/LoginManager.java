package com.facebook.login;

import android.app.Activity;

import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;

import java.util.Collection;

/**
 * Stand-in for the Facebook SDK's LoginManager (facebook-login). Facebook sign-in is not
 * available here: a sign-in started from a {@link com.facebook.login.widget.LoginButton} is
 * reported to the registered callback as an error, and nobody is ever signed in.
 */
public class LoginManager {

    static final String UNAVAILABLE = "Facebook sign-in is not available.";

    private static final LoginManager INSTANCE = new LoginManager();

    private FacebookCallback<LoginResult> callback;

    public static LoginManager getInstance() {
        return INSTANCE;
    }

    public synchronized void registerCallback(CallbackManager callbackManager,
                                              FacebookCallback<LoginResult> callback) {
        this.callback = callback;
    }

    /** No Facebook session is ever open, so there is nothing to close. */
    public void logOut() {
    }

    /** A sign-in attempt (what LoginButton starts on a click): it fails at once. */
    public void logIn(Activity activity, Collection<String> permissions) {
        FacebookCallback<LoginResult> target;
        synchronized (this) {
            target = callback;
        }
        if (target != null) {
            target.onError(new FacebookException(UNAVAILABLE));
        }
    }
}
