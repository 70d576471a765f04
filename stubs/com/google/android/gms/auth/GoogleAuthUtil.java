package com.google.android.gms.auth;

import android.content.Context;
import android.content.Intent;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for Google Play services' sign-in (play-services-auth-base; the real one asks Google
 * Play services on the device, which can't be had here). It hands out the OAuth token the device
 * holds for a Google account once the user consented to the app's use of it ({@link #consent},
 * called by a test or run in the user's place, with a token the Drive replacement gave out); before
 * that it answers as Google's does, with the consent screen to show (UserRecoverableAuthException).
 */
public final class GoogleAuthUtil {

    public static final String CONSENT_ACTION = "com.google.android.gms.auth.CONSENT";

    static final Map<String, String> TOKENS = new HashMap<>();

    private GoogleAuthUtil() {
    }

    /** The user consented: the account's token is token from now on (null takes the consent back). */
    public static synchronized void consent(String accountName, String token) {
        if (token == null) {
            TOKENS.remove(accountName);
        } else {
            TOKENS.put(accountName, token);
        }
    }

    public static synchronized String getToken(Context context, String accountName, String scope)
            throws java.io.IOException, GoogleAuthException {
        if (accountName == null) {
            throw new GoogleAuthException("BadUsername");
        }
        String token = TOKENS.get(accountName);
        if (token == null) {
            throw new UserRecoverableAuthException("NeedPermission",
                    new Intent(CONSENT_ACTION).setPackage("com.google.android.gms").putExtra("authAccount", accountName));
        }
        return token;
    }

    /** Forgets a token the server refused; the next request asks for consent again. */
    public static synchronized void clearToken(Context context, String token) {
        TOKENS.values().remove(token);
    }
}
