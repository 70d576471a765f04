/*
 * Forwards the sign-up API result to the Callback of a SignUpTask and then clears that task's
 * running request reference.
 */
package com.brivoro.android.paint.tablet.api;

import app.net.task.ApiRequestTask;

import com.brivoro.auth.api.json.login.response.LoginResponse;

/**
 * サインアップのコールバック
 */
public class SignUpCallback implements ApiRequestTask.ResponseCallback<LoginResponse> {
	private final SignUpTask owner;

	public SignUpCallback(SignUpTask owner) {
		this.owner = owner;
	}

	@Override
	public void onSuccess(LoginResponse response) {
		// Holding the owner's lock keeps the callback check and task reset together; a callback
		// cleared to null makes the result disappear silently.
		synchronized (owner) {
			if (owner.callback != null) {
				owner.callback.onSuccess(response);
			}
			owner.task = null;
		}
	}

	@Override
	public void onFailure(String errorMessage) {
		synchronized (owner) {
			if (owner.callback != null) {
				owner.callback.onFailure(errorMessage);
			}
			owner.task = null;
		}
	}
}
