/*
 * Receives ProfileUrlGetTask results for OthersActivity. On success it reads the URL from the
 * response body and opens it with UrlOpener, using the stored activity as context.
 */
package com.brivoro.android.paint.tablet.ui.activity;

import app.net.task.ErrorInfo;
import app.util.UrlOpener;

import com.brivoro.android.paint.tablet.api.ProfileUrlGetTask;
import com.brivoro.android.paint.tablet.model.profile.ProfileUrlResponse;

public class ProfileUrlCallback implements ProfileUrlGetTask.Callback {
	/**
	 * The context used to open the URL; held for as long as the callback is.
	 */
	private final OthersActivity activity;

	public ProfileUrlCallback(OthersActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onFailure(ErrorInfo errorInfo) {
		String tag = OthersActivity.TAG;
	}

	@Override
	public void onSuccess(ProfileUrlResponse profileUrlResponse) {
		String urlString = profileUrlResponse.getBody().getUrl();
		UrlOpener.openUrl(activity, urlString);
	}
}
