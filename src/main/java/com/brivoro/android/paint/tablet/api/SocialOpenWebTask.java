/*
 * Holds a social OpenWeb request's running AsyncTask, cleared by SocialOpenWebCallback when the
 * reply arrives, and the caller's Callback. Request nests deliver scheme, provider and request key
 * under a body member.
 */
package com.brivoro.android.paint.tablet.api;

import android.os.AsyncTask;

import com.brivoro.android.paint.tablet.model.auth.SocialOpenWebResponse;

/**
 * ソーシャルOpenWeb APIのリクエストとコールバック
 */
public class SocialOpenWebTask {

	/**
	 * Reset to null by SocialOpenWebCallback after the result is passed on.
	 */
	public AsyncTask<Object, Void, SocialOpenWebResponse> task;
	public Callback callback;

	public static class Request {
		public RequestBody body;

		public Request(String deliverScheme, String provider, String requestKey) {
			body = new RequestBody(deliverScheme, provider, requestKey);
		}
	}

	public static class RequestBody {
		public String provider;
		public String requestKey;
		public String deliverScheme;

		/**
		 * Parameters come in the same order as in the Request constructor, deliverScheme first,
		 * unlike the field order above.
		 */
		public RequestBody(String deliverScheme, String provider, String requestKey) {
			this.provider = provider;
			this.requestKey = requestKey;
			this.deliverScheme = deliverScheme;
		}
	}

	public interface Callback {
		void onSuccess(SocialOpenWebResponse response);
		void onFailure(String errorMessage);
	}
}
