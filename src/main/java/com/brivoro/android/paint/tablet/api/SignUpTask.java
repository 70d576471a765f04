/*
 * Holds one sign-up request's running AsyncTask, reset to null by SignUpCallback after the reply,
 * and the caller's Callback. SignUpRequest wraps the name, email and password in a body member.
 */
package com.brivoro.android.paint.tablet.api;

import android.os.AsyncTask;

import com.brivoro.auth.api.json.login.response.LoginResponse;

/**
 * サインアップAPIのリクエストとコールバック
 */
public class SignUpTask {

	/**
	 * Cleared by SignUpCallback after the result is delivered to callback.
	 */
	public AsyncTask<Object, Void, LoginResponse> task;
	public Callback callback;

	public SignUpTask() {
	}

	public static class SignUpRequest {
		public SignUpRequestBody body;

		public SignUpRequest(String name, String email, String password) {
			body =  new SignUpRequestBody(name, email, password);
		}
	}

	public static class SignUpRequestBody {
		public String name;
		public String email;
		public String password;

		public SignUpRequestBody(String name, String email, String password) {
			this.name = name;
			this.email = email;
			this.password = password;
		}
	}

	public interface Callback {
		void onSuccess(LoginResponse response);
		void onFailure(String errorMessage);
	}
}
