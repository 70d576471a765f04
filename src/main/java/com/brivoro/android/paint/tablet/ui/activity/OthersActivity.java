/*
 * Shows the "Other" menu as a list of OthersItem rows drawn by OthersAdapter, with one
 * partner-only row added when PartnerUtils enables it. A tap dispatches on the row's title string
 * id to open a URL, share text, show a dialog or start another activity. The partner row needs a
 * login: a logged-out user is sent to WelcomeActivity with request code 256. onActivityResult
 * re-checks login before calling requestProfileUrl, whose ProfileUrlCallback opens the fetched
 * URL.
 */
package com.brivoro.android.paint.tablet.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import app.databinding.OthersListBinding;
import app.net.task.ApiClient;
import app.dialog.OfficialSnsDialog;
import app.util.AnalyticsLogger;
import app.util.AppSetup;
import lib.paint.app.core.impl.util.PartnerUtils;
import app.util.UrlOpener;

import com.brivoro.android.paint.tablet.api.ProfileUrlGetTask;
import com.simpledraw.tool.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class OthersActivity extends BaseActivity {

	/**
	 * Simple class name, also read by ProfileUrlCallback.
	 */
	public static final String TAG = OthersActivity.class.getSimpleName();

	/**
	 * Set in onCreate; provides the toolbar and listViewOthers used there.
	 */
	public OthersListBinding binding;

	/**
	 * Holds the icon, title and description resource ids of one row. titleRes also serves as the
	 * key for click dispatch, so each entry needs a distinct title id.
	 */
	public class OthersItem {

		public int iconRes;
		public int titleRes;
		public int descriptionRes;

		public OthersItem(int iconRes, int titleRes, int descriptionRes) {
			this.iconRes = iconRes;
			this.titleRes = titleRes;
			this.descriptionRes = descriptionRes;
		}

		public int getTitleRes() { return titleRes; }
	}

	/**
	 * Recycles row views and keeps their child views in a ViewHolder stored as the row's tag.
	 */
	public static class OthersAdapter extends ArrayAdapter<OthersItem> {

		public LayoutInflater inflater;

		public OthersAdapter(Context context) {
			super(context, R.layout.list_item_others);
			inflater = LayoutInflater.from(context);
		}

		@NonNull
		@Override
		public View getView(int position, View convertView, @NonNull ViewGroup parent) {
			View view;
			final ViewHolder holder;
			// A row is inflated only when no recycled view is offered. Storing the holder as the
			// tag lets recycled rows skip findViewById.
			if (convertView == null) {
				view = inflater.inflate(R.layout.list_item_others, parent, false);
				holder = new ViewHolder();
				holder.rootView = view.findViewById(R.id.layoutOthersContent);
				holder.icon = (ImageView) view.findViewById(R.id.imageOthersItemIcon);
				holder.title = (TextView) view.findViewById(R.id.textOthersItemTitle);
				holder.description = (TextView) view.findViewById(R.id.textOthersItemDescription);
				view.setTag(holder);
			} else {
				holder = (ViewHolder) convertView.getTag();
				view = convertView;
			}

			OthersItem item = getItem(position);
			// A null item returns the row without rebinding, so a recycled row keeps its previous
			// contents.
			if (item == null)
				return view;

			holder.icon.setImageResource(item.iconRes);
			holder.title.setText(item.titleRes);
			holder.description.setText(item.descriptionRes);

			return view;
		}

		public static class ViewHolder {
			public View rootView;
			public ImageView icon;
			public TextView title;
			public TextView description;
		}
	}

	/**
	 * Filled in onCreate and read by the item click listener to map a position back to its
	 * OthersItem.
	 */
	public OthersAdapter adapter;

	public static Intent createIntent(Context context) {
		return new Intent(context, OthersActivity.class);
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		// Request code 256 is the one used when starting WelcomeActivity for the partner row.
		// Checking login again means a login that was abandoned triggers no request.
		switch (requestCode) {
		case 256:
			if (ApiClient.isLoggedIn(this)) {
				requestProfileUrl();
			}
			break;
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_others);

		binding = DataBindingUtil.setContentView(this, R.layout.activity_others);

		binding.toolbar.setTitle(getString(R.string.other));

		adapter = new OthersAdapter(this);

		// List order is display order, and position 0 is the paid-functions entry.
		List<OthersItem> items = new ArrayList<>();
		items.addAll(Arrays.asList(
				new OthersItem(R.drawable.ic_home_continue, R.string.compensation_functions_title, R.string.compensation_functions_description),
				new OthersItem(R.drawable.ic_other_tutorial, R.string.tutorial_title, R.string.tutorial_description),
				new OthersItem(R.drawable.ic_home_canvas, R.string.show_how_to_use_tips, R.string.help_description),
				new OthersItem(R.drawable.ic_other_movie, R.string.making_movie, R.string.making_movie_description),
				new OthersItem(R.drawable.ic_other_help, R.string.faq, R.string.faq_description),
				new OthersItem(R.drawable.ic_other_report, R.string.feedback, R.string.bug_report_description),
				new OthersItem(R.drawable.ic_contest_info, R.string.other_contest_info_title, R.string.other_contest_info_description),
				new OthersItem(R.drawable.ic_other_sns, R.string.official_sns, R.string.official_sns_description),
				new OthersItem(R.drawable.ic_other_share, R.string.app_share, R.string.app_share_description),
				new OthersItem(R.drawable.ic_official_twitter, R.string.tweets_title, R.string.tweets_description)
		));
		// Index 6 puts the partner row right after the feedback row (positions 0 to 5) and ahead
		// of contest info, growing the list from ten rows to eleven.
		if (PartnerUtils.isPartnerEnabled()) {
			items.add(6,
					new OthersItem(R.drawable.ic_work_white_24dp, R.string.post_to_shueisha,
							R.string.post_to_shueisha_description));
		}
		adapter.addAll(items);

		binding.listViewOthers.setAdapter(adapter);

		binding.toolbar.setNavigationOnClickListener(v -> finish());

		binding.listViewOthers.setOnItemClickListener((parent, view, position, id) -> {
			// Every row that onCreate can add has a case here, so each of the eleven possible
			// titles triggers an action.
			switch (adapter.getItem(position).getTitleRes()) {
			case R.string.feedback:
				AnalyticsLogger.sendWebPageOpenEvent(10);
				UrlOpener.openUrl(this,
						getString(R.string.brivoro_paint_feedback_url) + AppSetup.getFeedbackParams());
				break;
			case R.string.faq:
				AnalyticsLogger.sendWebPageOpenEvent(9);
				UrlOpener.openUrl(this,
						getString(R.string.brivoro_paint_faq_url));
				break;
			case R.string.tutorial_title:
				UrlOpener.openUrl(this,
						getString(R.string.tutorial_url, "1"));
				break;
			case R.string.app_share:
				AnalyticsLogger.sendShareAppEvent();
				UrlOpener.shareText(this, getString(R.string.message_share_app) + getString(R.string.message_share_app_url));
				break;
			case R.string.other_contest_info_title:
				AnalyticsLogger.sendWebPageOpenEvent(7);
				UrlOpener.openUrl(this, getString(R.string.brivoro_contest_url));
				break;
			case R.string.show_how_to_use_tips:
				AnalyticsLogger.sendBrivoRoLogoClick();
				UrlOpener.openUrl(this, getString(R.string.help_url));
				break;
			case R.string.official_sns:
				OfficialSnsDialog dialog = OfficialSnsDialog.newInstance();
				// Shown through the framework FragmentManager with an empty tag.
				dialog.show(getFragmentManager(), "");
				break;
			case R.string.making_movie:
				startActivity(new Intent(this, MovieListActivity.class));
				break;
			case R.string.tweets_title:
				startActivity(new Intent(this, TweetPagerActivity.class));
				break;
			case R.string.compensation_functions_title:
				startActivity(new Intent(this, PaidFunctionsListActivity.class));
				break;
			case R.string.post_to_shueisha:
				// When already logged in, the URL is fetched at once. Otherwise login runs first
				// and onActivityResult resumes with request code 256.
				if (ApiClient.isLoggedIn(this)) {
					requestProfileUrl();
				} else {
					startActivityForResult(new Intent(this, WelcomeActivity.class),
							256);
				}
				break;
			}
		});
	}

	/**
	 * Starts ProfileUrlGetTask with a new argument object and a callback tied to this activity; on
	 * success the callback opens the returned URL.
	 */
	public final void requestProfileUrl() {
		new ProfileUrlGetTask().execute(this, new ProfileUrlGetTask.PostToShueishaArgument(),
				new ProfileUrlCallback(this));
	}
}
