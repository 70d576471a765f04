package com.google.android.gms.auth;

/**
 * Stand-in for Google Play services' sign-in (play-services-auth-base, which needs Google Play
 * services on the device): a failed token request.
 */
public class GoogleAuthException extends Exception {

    public GoogleAuthException(String message) {
        super(message);
    }
}
