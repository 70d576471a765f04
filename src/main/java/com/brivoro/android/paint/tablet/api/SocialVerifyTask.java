/*
 * Holds one social verification request's running AsyncTask, reset by SocialVerifyCallback after
 * the reply, and the caller's Callback. SocialVerifyRequest wraps provider and token in a body
 * member.
 */
package com.brivoro.android.paint.tablet.api;

import android.os.AsyncTask;

import com.brivoro.android.paint.tablet.model.auth.SocialVerifyResponse;

/**
 * ソーシャル認証確認APIのリクエストとコールバック
 */
public class SocialVerifyTask {

	/**
	 * Set back to null by SocialVerifyCallback when a reply is handled.
	 */
	public AsyncTask<Object, Void, SocialVerifyResponse> task;
	public Callback callback;

	public static class SocialVerifyRequest {
		public SocialVerifyRequestBody body;

		public SocialVerifyRequest(String provider, String token) {
			body =  new SocialVerifyRequestBody(provider, token);
		}
	}

	public static class SocialVerifyRequestBody {
		public String provider;
		public String token;

		public SocialVerifyRequestBody(String provider, String token) {
			this.provider = provider;
			this.token = token;
		}
	}

	public interface Callback {
		void onSuccess(SocialVerifyResponse response);
		void onFailure(String errorMessage);
	}
}
