/*
 * Relays the token exchange API result to the Callback held by an ExchangeTokenTask, then clears
 * that task's reference to the finished request.
 */
package com.brivoro.android.paint.tablet.api;

import app.net.task.ApiRequestTask;

import com.brivoro.android.paint.tablet.model.auth.ExchangeTokenResponse;

/**
 * トークン交換APIのコールバック
 */
public class ExchangeTokenCallback implements ApiRequestTask.ResponseCallback<ExchangeTokenResponse> {
	private final ExchangeTokenTask owner;

	public ExchangeTokenCallback(ExchangeTokenTask owner) {
		this.owner = owner;
	}

	@Override
	public void onSuccess(ExchangeTokenResponse response) {
		// Locks the owner so reading its callback and resetting its task cannot interleave with
		// code that replaces them under the same lock; a null callback drops the result.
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
