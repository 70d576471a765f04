package com.facebook;

/**
 * Stand-in for the Facebook SDK's FacebookException (facebook-login): the error a failed
 * Facebook sign-in reports.
 */
public class FacebookException extends RuntimeException {

    public FacebookException(String message) {
        super(message);
    }
}
