/*
 * Asks the auth API for the web URL of a profile page location, with one request at a time per
 * instance. execute turns an Argument, or a subclass that carries content details, into the
 * request body and starts it on the thread pool, keeping the task and callback. The response
 * handlers forward the result and clear the task; cancelRequest drops the callback and cancels the
 * task. Every method that touches these fields locks this object.
 */
package com.brivoro.android.paint.tablet.api;

import android.content.Context;
import android.os.AsyncTask;

import app.net.task.ApiRequestTask;
import app.net.task.ServerError;
import app.net.task.ErrorInfo;
import app.api.state.CategoryCode;

import com.google.gson.Gson;
import com.brivoro.android.paint.tablet.model.profile.ProfileUrlResponse;
import com.simpledraw.tool.R;

public class ProfileUrlGetTask {

	/**
	 * Serialized with Gson as the body's fields, so field names become JSON keys, e.g. new
	 * Argument("x") becomes {"location":"x"}.
	 */
	public static class Argument {
		public final String location;

		public Argument(String location) {
			this.location = location;
		}
	}

	public static class PostToShueishaArgument extends Argument {
		public final String contentId;

		/**
		 * Leaves contentId null, which Gson omits by default, so only the location is sent.
		 */
		public PostToShueishaArgument() {
			this(null);
		}

		public PostToShueishaArgument(String contentId) {
			super("mypage_send_to_publishers");
			this.contentId = contentId;
		}
	}

	public static class PostedContentArgument extends Argument {
		public final String contentId;
		public final String categoryCode;

		public PostedContentArgument(CategoryCode category, String contentId) {
			super("mypage_posts");
			this.categoryCode = category.code;
			this.contentId = contentId;
		}
	}


	/**
	 * プロフィール画面のURLを取得するAPIのキャンセル
	 */
	public synchronized void cancelRequest() {
		// Clearing the callback first means a reply that still arrives is dropped by the handlers;
		// cancel(false) does not interrupt a running request.
		callback = null;

		if ( task != null ) {
			task.cancel(false);
		}

		task = null;
	}

	/**
	 * プロフィール画面のURLを取得するAPIの呼び出し
	 *  @param context   Context
	 *
	 * @param locationArgument 場所等を含むパラメーター
	 * @param cb      コールバック
	 * @throws IllegalArgumentException context is null.
	 */
	public synchronized void execute(Context context, Argument locationArgument, Callback cb) throws IllegalStateException, IllegalArgumentException {
		// While a request is in flight, a new call with a callback fails at once. With a null cb
		// this check is skipped and a new request replaces the stored task.
		if ( task != null && cb != null ) {
			cb.onFailure(new ServerError(context.getString(R.string.message_downloading)));
			return;
		}

		if ( context == null ) {
			throw new IllegalArgumentException("context must not be null.");
		}

		this.callback = cb;

		AsyncTask newTask = new ApiRequestTask<>(
				ProfileUrlResponse.class,
				new ApiRequestTask.ResponseCallback<ProfileUrlResponse>() {
					@Override
					public void onSuccess(ProfileUrlResponse response) {
						synchronized (ProfileUrlGetTask.this) {
							if ( callback != null ) {
								callback.onSuccess(response);
							}
							task = null;
						}
					}

					@Override
					public void onFailure(String errorMessage) {
						synchronized (ProfileUrlGetTask.this) {
							if ( callback != null ) {
								callback.onFailure(new ServerError(errorMessage));
							}
							task = null;
						}
					}
				}
		);

		// Embedded as the body member, e.g. {"body": {"location":"mypage_posts", ...} }.
		String body = new Gson().toJson(locationArgument);

		//noinspection unchecked
		newTask.executeOnExecutor(
                AsyncTask.THREAD_POOL_EXECUTOR,
				context,
				"/auth-api/v1/open_web/",
				"{\"body\": " + body + " }"
		);
		// Stored while this call still holds the lock; the handlers take the same lock before
		// clearing task, so they cannot clear it before this assignment.
		task = newTask;
	}



	/**
	 * プロフィール画面のURLを取得するAPIの呼び出し
	 *
	 * @param context   Context
	 * @param location 場所
	 * @param cb      コールバック
	 * @throws IllegalArgumentException context is null.
	 */
	public synchronized void executeForLocation(Context context, String location, Callback cb) throws IllegalStateException, IllegalArgumentException {
		execute(context, new Argument(location), cb);
	}

	/**
	 * プロフィール画面のURL取得のコールバック
	 */
	public interface Callback {
		void onSuccess(ProfileUrlResponse response);
		void onFailure(ErrorInfo error);
	}

	public AsyncTask task;
	public Callback callback;

}
