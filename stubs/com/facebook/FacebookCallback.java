package com.facebook;

/**
 * Stand-in for the Facebook SDK's FacebookCallback (facebook-login): the app's listener for a
 * Facebook sign-in result. The stand-in SDK only ever calls onError.
 */
public interface FacebookCallback<RESULT> {

    void onSuccess(RESULT result);

    void onCancel();

    void onError(FacebookException error);
}
