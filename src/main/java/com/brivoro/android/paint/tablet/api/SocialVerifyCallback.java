/*
 * Forwards the social verification API result to the Callback of a SocialVerifyTask and then
 * clears that task's reference to the request.
 */
package com.brivoro.android.paint.tablet.api;

import app.net.task.ApiRequestTask;

import com.brivoro.android.paint.tablet.model.auth.SocialVerifyResponse;

/**
 * ソーシャル認証確認のコールバック
 */
public class SocialVerifyCallback implements ApiRequestTask.ResponseCallback<SocialVerifyResponse> {
	private final SocialVerifyTask owner;

	public SocialVerifyCallback(SocialVerifyTask owner) {
		this.owner = owner;
	}

	@Override
	public void onSuccess(SocialVerifyResponse response) {
		// Synchronizing on the owner makes the callback check and task reset one step; a null
		// callback means the result is not delivered.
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
