/*
 * Delivers a social sign-up API result to the Callback of a SocialSignUpTask and clears that
 * task's reference to the request.
 */
package com.brivoro.android.paint.tablet.api;

import app.net.task.ApiRequestTask;

import com.brivoro.auth.api.json.login.response.LoginResponse;

/**
 * ソーシャルサインアップのコールバック
 */
public class SocialSignUpCallback implements ApiRequestTask.ResponseCallback<LoginResponse> {
	private final SocialSignUpTask owner;

	public SocialSignUpCallback(SocialSignUpTask owner) {
		this.owner = owner;
	}

	@Override
	public void onSuccess(LoginResponse response) {
		// Locked on the owner so callback check and task reset happen together; with callback null
		// the result is dropped.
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
