/*
 * Holds the state of one token exchange request: the running AsyncTask, which
 * ExchangeTokenCallback resets to null once a reply arrives, and the caller's Callback. Request
 * nests the app key, request key and token under a body member.
 */
package com.brivoro.android.paint.tablet.api;

import android.os.AsyncTask;

import com.brivoro.android.paint.tablet.model.auth.ExchangeTokenResponse;

/**
 * トークン交換APIのリクエストとコールバック
 */
public class ExchangeTokenTask {

	/**
	 * Cleared by ExchangeTokenCallback after the reply has been handed to callback.
	 */
	public AsyncTask<Object, Void, ExchangeTokenResponse> task;
	public Callback callback;

	public static class Request {
		public RequestBody body;

		public Request(String appKey, String requestKey, String token) {
			body = new RequestBody(appKey, requestKey, token);
		}
	}

	public static class RequestBody {
		public String appKey;
		public String requestKey;
		public String token;

		public RequestBody(String appKey, String requestKey, String token) {
			this.appKey = appKey;
			this.requestKey = requestKey;
			this.token = token;
		}
	}

	public interface Callback {
		void onSuccess(ExchangeTokenResponse response);
		void onFailure(String errorMessage);
	}
}
