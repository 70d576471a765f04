package com.facebook;

/**
 * Stand-in for the Facebook SDK's AccessToken (facebook-login): the token of a signed-in Facebook
 * user. The stand-in signs nobody in, so none is ever handed to the app.
 */
public class AccessToken {

    public final String token;

    public AccessToken(String token) {
        this.token = token;
    }

    public String getToken() {
        return token;
    }
}
