/*
 * Hands the social OpenWeb API result to the Callback of a SocialOpenWebTask, then drops that
 * task's reference to the finished request.
 */
package com.brivoro.android.paint.tablet.api;

import app.net.task.ApiRequestTask;

import com.brivoro.android.paint.tablet.model.auth.SocialOpenWebResponse;

/**
 * ソーシャルOpenWeb APIのコールバック
 */
public class SocialOpenWebCallback implements ApiRequestTask.ResponseCallback<SocialOpenWebResponse> {
	private final SocialOpenWebTask owner;

	public SocialOpenWebCallback(SocialOpenWebTask owner) {
		this.owner = owner;
	}

	@Override
	public void onSuccess(SocialOpenWebResponse response) {
		// The owner's lock keeps the callback read and task reset from interleaving with other
		// locked updates of the owner; a null callback discards the response.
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
