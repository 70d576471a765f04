/*
 * Keeps the running AsyncTask of one social login request, which SocialLoginCallback clears on
 * reply, and the caller's Callback. Request nests provider and token under a body member.
 */
package com.brivoro.android.paint.tablet.api;

import android.os.AsyncTask;

import com.brivoro.auth.api.json.login.response.LoginResponse;

/**
 * ソーシャルログインAPIのリクエストとコールバック
 */
public class SocialLoginTask {

	/**
	 * Reset to null by SocialLoginCallback once a reply is handled.
	 */
	public AsyncTask<Object, Void, LoginResponse> task;
	public Callback callback;

	public static class Request {
		public RequestBody body;

		public Request(String provider, String token) {
			body = new RequestBody(provider, token);
		}
	}

	public static class RequestBody {
		public String provider;
		public String token;

		public RequestBody(String provider, String token) {
			this.provider = provider;
			this.token = token;
		}
	}

	public interface Callback {
		void onSuccess(LoginResponse response);
		void onFailure(String errorMessage);
	}
}
