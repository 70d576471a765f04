/*
 * Keeps the running AsyncTask of a social sign-up request, which SocialSignUpCallback clears on
 * reply, and the caller's Callback. Request nests provider, token, name and email under a body
 * member.
 */
package com.brivoro.android.paint.tablet.api;

import android.os.AsyncTask;

import com.brivoro.auth.api.json.login.response.LoginResponse;

/**
 * ソーシャルサインアップAPIのリクエストとコールバック
 */
public class SocialSignUpTask {

	/**
	 * Reset to null by SocialSignUpCallback once the reply has been passed on.
	 */
	public AsyncTask<Object, Void, LoginResponse> task;
	public Callback callback;

	public static class Request {
		public RequestBody body;

		public Request(String provider, String token, String name, String email) {
			body = new RequestBody(provider, token, name, email);
		}
	}

	public static class RequestBody {
		public String provider;
		public String token;
		public String name;
		public String email;

		/**
		 * Arguments follow the same order as Request's constructor, provider first and email last.
		 */
		public RequestBody(String provider, String token, String name, String email) {
			this.provider = provider;
			this.token = token;
			this.name = name;
			this.email = email;
		}
	}

	public interface Callback {
		void onSuccess(LoginResponse response);
		void onFailure(String errorMessage);
	}
}
