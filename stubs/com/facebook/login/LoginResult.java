package com.facebook.login;

import com.facebook.AccessToken;

/**
 * Stand-in for the Facebook SDK's LoginResult (facebook-login): a successful Facebook sign-in.
 * The stand-in signs nobody in, so none is ever handed to the app.
 */
public class LoginResult {

    public final AccessToken accessToken;

    public LoginResult(AccessToken accessToken) {
        this.accessToken = accessToken;
    }

    public AccessToken getAccessToken() {
        return accessToken;
    }
}
