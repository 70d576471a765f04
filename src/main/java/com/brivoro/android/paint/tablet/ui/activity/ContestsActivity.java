/*
 * Lists contests in a grid, taking them either from a JSON list passed in the launching intent or
 * from a ContestTask request, and lets the user re-sort them by start or finish date from a
 * toolbar popup. Every list that arrives goes through sortContests. It sorts the list, drops
 * contests without a category code, refills the adapter and saves the codes of all received
 * contests to a preference. The adapter marks as new any contest whose code was missing from that
 * preference when the screen opened, and forwards detail, watch and subscribe clicks to a
 * ContestActionHandler. A ViewAnimator shows child 0 while loading, child 1 for the list and child
 * 2 after a failed load.
 */
package com.brivoro.android.paint.tablet.ui.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.PopupMenu;
import android.widget.TextView;
import android.widget.ViewAnimator;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.contest.ContestActionHandler;
import app.net.task.ApiClient;
import app.net.task.ContestTask;
import app.net.task.ErrorInfo;
import app.util.FileUtils;
import app.util.ToastHelper;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.gson.Gson;
import com.brivoro.android.paint.tablet.model.contest.Contest;
import com.simpledraw.tool.R;
import com.squareup.picasso.Picasso;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.TimeZone;

public class ContestsActivity extends AppCompatActivity {

	/**
	 * Intent extra key holding the contests as JSON; newIntent writes it and onCreate reads it.
	 */
	private static final String ARG_CONTESTS = "ARG_CONTESTS";
	public Unbinder viewUnbinder;
	@BindView(R.id.toolbar)
	public Toolbar mToolbar;
	@BindView(R.id.viewAnimator)
	public ViewAnimator mViewAnimator;
	@BindView(R.id.swipeRefreshLayout)
	public SwipeRefreshLayout mSwipeRefreshLayout;
	@BindView(R.id.listContests)
	public GridView mListContests;
	@BindView(R.id.button_network_error)
	public Button mButtonNetworkError;

	public ContestAdapter adapter;

	/**
	 * Order applied to each newly arrived list; sortContests replaces it with the order it was
	 * last called with, so a pull-to-refresh keeps the user's last choice.
	 */
	public SortOrder sortOrder = SortOrder.START_ASCENDING;
	/**
	 * The displayed contests after filtering, in sorted order; the sort popup re-sorts this list
	 * in place.
	 */
	public List<Contest> contests;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_contests);

		viewUnbinder = ButterKnife.bind(this);
		mToolbar.setTitle(R.string.contests_title);
		mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				onBackPressed();
			}
		});
		mToolbar.inflateMenu(R.menu.toolbar_contests);
		mToolbar.setOnMenuItemClickListener(this::onToolbarMenuItemClick);

		mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
			@Override
			public void onRefresh() {
				loadContests();
			}
		});

		// The adapter's click handlers cast its listener to ContestActionHandler, so the listener
		// passed here must be of that type.
		adapter = new ContestAdapter(this, new ContestActionHandler(ContestsActivity.this));
		// Codes saved by the previous sortContests call. The adapter keeps this set even after
		// sortContests overwrites the preference, so badges on this screen compare against the
		// previous visit.
		Set<String> shownContests = FileUtils.getStringSet(this, "pref_last_showed_contests", new HashSet<>());
		adapter.shownContestCodes = shownContests;
		mListContests.setAdapter(adapter);

		// A list handed over through newIntent is shown without a network request; with no extra,
		// the screen starts on the loading child and fetches.
		String jsonData = getIntent().getStringExtra(ARG_CONTESTS);
		if (jsonData != null) {
			ContestListResponse jsonParsed = new Gson().fromJson(jsonData, ContestListResponse.class);
			sortContests(jsonParsed.contests, sortOrder);
		} else {
			contests = new ArrayList<>();
			mViewAnimator.setDisplayedChild(0);
			loadContests();
		}

		// Retry after a failed load: clears the list, returns to the loading child and fetches
		// again.
		mButtonNetworkError.setOnClickListener(v -> {
			contests = new ArrayList<>();
			mViewAnimator.setDisplayedChild(0);
			loadContests();
		});
	}

	@Override
	public void onDestroy() {
		// Unbinding nulls the bound view fields, and the load callbacks check for that to detect
		// that the screen is gone.
		if (viewUnbinder != null) {
			viewUnbinder.unbind();
			viewUnbinder = null;
		}
		super.onDestroy();
	}

	/**
	 * Fetches asynchronously. Both outcomes stop the refresh spinner and release any requested
	 * orientation. Success then hands the list to sortContests, while failure switches to the
	 * error child.
	 */
	public final void loadContests() {
		new ContestTask().load(this, new ContestTask.ContestCallback() {

			@Override
			public void onSuccess(List<Contest> list) {
				// A null view field means onDestroy already unbound the views, so the late result
				// is dropped before touching any view.
				if (mSwipeRefreshLayout == null) {
					return;
				}
				mSwipeRefreshLayout.setRefreshing(false);
				setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
				sortContests(list, sortOrder);
			}

			@Override
			public void onFailure(ErrorInfo errorInfo) {
				if (mSwipeRefreshLayout == null) {
					return;
				}
				mSwipeRefreshLayout.setRefreshing(false);
				setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);

				mViewAnimator.setDisplayedChild(2);
			}
		});
	}

	/**
	 * Wraps the list in ContestListResponse and stores it as JSON so onCreate can parse it back
	 * with the same type; a null list adds no extra, and the screen then loads from the network.
	 */
	public static Intent newIntent(Context context, List<Contest> contests) {
		Intent intent = new Intent(context, ContestsActivity.class);
		if (contests != null) {
			ContestListResponse res = new ContestListResponse(contests);
			intent.putExtra(ARG_CONTESTS, new Gson().toJson(res));
		}
		return intent;
	}

	/**
	 * JSON wrapper whose single field carries the contest list both ways through Gson.
	 */
	public static class ContestListResponse {
		public final List<Contest> contests;

		public ContestListResponse(List<Contest> contests) {
			this.contests = contests;
		}
	}

	/**
	 * Only the sort action opens the popup, yet every item is reported as consumed by returning
	 * true.
	 */
	public boolean onToolbarMenuItemClick(MenuItem item) {
		int selectedId = item.getItemId();
		if (selectedId == R.id.action_sort) {
			// The popup anchors to the view the toolbar created for this menu item, found by the
			// item's id.
			View anchor = this.findViewById(item.getItemId());
			PopupMenu popupMenu = new PopupMenu(ContestsActivity.this, anchor);
			popupMenu.getMenuInflater().inflate(R.menu.popup_contest_sort_menu, popupMenu.getMenu());
			popupMenu.show();

			popupMenu.setOnMenuItemClickListener(menuItem -> {
				// Each popup entry re-sorts the currently displayed list with the chosen order;
				// other ids do nothing.
				switch (menuItem.getItemId()) {
					case R.id.popup_sort_end_ascending:
						sortContests(contests, SortOrder.END_ASCENDING);
						break;
					case R.id.popup_sort_end_descending:
						sortContests(contests, SortOrder.END_DESCENDING);
						break;
					case R.id.popup_sort_start_ascending:
						sortContests(contests, SortOrder.START_ASCENDING);
						break;
					case R.id.popup_sort_start_descending:
						sortContests(contests, SortOrder.START_DESCENDING);
						break;
					default:
						break;
				}
				return true;
			});

			popupMenu.setOnDismissListener(menu -> {
			});
		}
		return true;

	}

	/**
	 * Grid adapter that binds each contest to a row, reusing a ContestViewHolder stored in the
	 * row's tag.
	 */
	public static class ContestAdapter extends ArrayAdapter<Contest> {

		public LayoutInflater inflater;
		public ContestItemListener listener;
		/**
		 * Codes that count as already seen; a contest whose code is absent gets the new badge.
		 */
		public Set<String> shownContestCodes;

		public ContestAdapter(Context context, ContestItemListener listener) {
			super(context, R.layout.list_item_contest);
			this.inflater = LayoutInflater.from(context);
			this.listener = listener;
			this.shownContestCodes = new HashSet<>();
		}

		@NonNull
		@Override
		public View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
			View itemView;
			ContestViewHolder holder;
			// New rows are inflated and get a holder stored as their tag; recycled rows reuse that
			// holder, so the child lookups run once per row view.
			if (convertView == null) {
				itemView = inflater.inflate(R.layout.list_item_contest, parent, false);
				holder = new ContestViewHolder(itemView);
				itemView.setTag(holder);
			} else {
				itemView = convertView;
				holder = (ContestViewHolder) itemView.getTag();
			}

			final Contest contest = getItem(position);
			if (contest == null) {
				return itemView;
			}

			// Banner
			if (contest.getBannerImage() != null) {
				String bannerUrl = contest.getBannerImage().getUrl();
				Picasso.get().load(bannerUrl).into(holder.banner);
			} else {
				// A recycled row may still have a load running for the previous contest;
				// cancelling it keeps that image from appearing on this row later.
				Picasso.get().cancelRequest(holder.banner);
				holder.banner.setImageDrawable(null);
			}

			// Title and category
			holder.title.setText(contest.getTitleWithCategory(getContext()));

			// Description
			if (TextUtils.isEmpty(contest.getDescription())) {
				holder.description.setVisibility(View.GONE);
			} else {
				holder.description.setVisibility(View.VISIBLE);
				holder.description.setText(contest.getDescription());
			}

			// Dates
			SimpleDateFormat sdf = new SimpleDateFormat("yyyy/MM/dd HH:mm");
			// Dates are shown in Asia/Tokyo time whatever the device zone is, with start and
			// finish joined by a separator and labelled (JST).
			sdf.setTimeZone(TimeZone.getTimeZone("Asia/Tokyo"));
			String dateText = sdf.format(contest.getStartedAt()) + "\u301c" + sdf.format(contest.getFinishedAt()) + "(JST)";
			holder.endDate.setText(dateText);

			// Detail link button
			holder.detailLinkButton.setText(contest.getDetailPageUrl());
			// Clicks reach the handler only when a listener was supplied.
			holder.detailLinkButton.setOnClickListener(v -> {
				if (listener != null) {
					((ContestActionHandler) listener).onDetailLinkClick(contest);
				}
			});

			// Watch button
			if (contest.isWatched()) {
				// Watched contests get the filled button with the unwatch label; the others get
				// the outlined ghost style with the watch label.
				holder.watchButton.setBackgroundResource(R.drawable.bg_button_brivoro);
				holder.watchButton.setText(R.string.unwatch_contest);
				holder.watchButton.setTextColor(getContext().getResources().getColor(android.R.color.white));
			} else {
				holder.watchButton.setBackgroundResource(R.drawable.bg_button_brivoro_ghost);
				holder.watchButton.setText(R.string.watch_contest);
				holder.watchButton.setTextColor(getContext().getResources().getColor(R.color.background_brivoro_blue));
			}
			// Sends the opposite of the current state, so a watched contest is sent false; users
			// who are not logged in only see a toast.
			holder.watchButton.setOnClickListener(v -> {
				if (listener != null) {
					if (ApiClient.isLoggedIn(getContext())) {
						boolean nextWatched = !contest.isWatched();
						((ContestActionHandler) listener).setWatched(contest, nextWatched);
					} else {
						ToastHelper.show(R.string.message_you_need_to_login);
					}
				}
			});

			// New badge
			if (shownContestCodes.contains(contest.getContestMasterCode())) {
				// The badge hides only when the code was in the set loaded when the screen opened.
				holder.newBadge.setVisibility(View.GONE);
			} else {
				holder.newBadge.setVisibility(View.VISIBLE);
			}

			// Subscribe button
			if (contest.canSubmit()) {
				holder.subscribeButton.setEnabled(true);
				holder.subscribeButton.setText(R.string.subscribe);
				holder.subscribeButton.setBackgroundResource(R.drawable.bg_button_brivoro);
			} else {
				holder.subscribeButton.setEnabled(false);
				holder.subscribeButton.setText(R.string.contest_comming_soon);
				holder.subscribeButton.setBackgroundResource(R.drawable.bg_button_disable);
			}
			// Subscribing also requires a login; otherwise a toast is shown.
			holder.subscribeButton.setOnClickListener(v -> {
				if (listener != null) {
					if (ApiClient.isLoggedIn(getContext())) {
						((ContestActionHandler) listener).subscribe(contest);
					} else {
						ToastHelper.show(R.string.message_you_need_to_login);
					}
				}
			});

			return itemView;
		}

		/**
		 * Empty marker type for the adapter's listener; the adapter calls its actions through a
		 * cast to ContestActionHandler.
		 */
		public interface ContestItemListener {
		}

		/**
		 * Looks up a row's child views once per inflated row; the watch button is the view with id
		 * buttonLater.
		 */
		public static class ContestViewHolder {
			public ImageView banner;
			public ImageView newBadge;
			public TextView title;
			public TextView description;
			public TextView endDate;
			public Button detailLinkButton;
			public Button watchButton;
			public Button subscribeButton;

			public ContestViewHolder(View itemView) {
				this.banner = itemView.findViewById(R.id.imageViewBanner);
				this.newBadge = itemView.findViewById(R.id.imageViewNew);
				this.title = itemView.findViewById(R.id.textTitle);
				this.description = itemView.findViewById(R.id.textDescription);
				this.endDate = itemView.findViewById(R.id.textEndDate);
				this.detailLinkButton = itemView.findViewById(R.id.buttonDetailLink);
				this.watchButton = itemView.findViewById(R.id.buttonLater);
				this.subscribeButton = itemView.findViewById(R.id.buttonSubscribe);
			}
		}
	}

	/**
	 * Static entry point that refetches the list for the given activity through loadContests.
	 */
	public static void reloadContests(ContestsActivity contestsActivity) {
		contestsActivity.loadContests();
	}

	/**
	 * Asks for confirmation before opening the contest's detail URL with ACTION_VIEW; cancelling
	 * just closes the dialog.
	 */
	public static void showWebOnlyDialog(ContestsActivity contestsActivity, Contest contest) {
		new AlertDialog.Builder(contestsActivity)
			.setMessage(contestsActivity.getString(R.string.message_contest_for_only_web))
			.setPositiveButton(R.string.open, (dialogInterface, i) -> {
				Uri uri = Uri.parse(contest.getDetailPageUrl());
				if (uri == null) {
					return;
				}
				contestsActivity.startActivity(new Intent(Intent.ACTION_VIEW, uri));
			})
			.setNegativeButton(R.string.cancel, null)
			.show();
	}

	/**
	 * Opens the contest's detail URL with ACTION_VIEW without asking first.
	 */
	public static void openDetailPage(ContestsActivity contestsActivity, Contest contest) {
		Uri uri = Uri.parse(contest.getDetailPageUrl());
		if (uri == null) {
			return;
		}
		contestsActivity.startActivity(new Intent(Intent.ACTION_VIEW, uri));
	}

	/**
	 * Sorts contestList in place, which reorders the caller's list too. The contests that have a
	 * category code are then copied into a new list that becomes this.contests and the adapter's
	 * contents. For example, START_DESCENDING turns starts 1, 3, 2 into 3, 2, 1, and filtering
	 * keeps that order. The list child is shown first, so even an empty result shows it.
	 */
	public final void sortContests(List<Contest> contestList, SortOrder sortOrder) {
		mViewAnimator.setDisplayedChild(1);

		Collections.sort(contestList, (c1, c2) -> {
			switch (sortOrder) {
				case START_ASCENDING:
					return c1.getStartedAt().compareTo(c2.getStartedAt());
				case START_DESCENDING:
					return c2.getStartedAt().compareTo(c1.getStartedAt());
				case END_ASCENDING:
					return c1.getFinishedAt().compareTo(c2.getFinishedAt());
				case END_DESCENDING:
					return c2.getFinishedAt().compareTo(c1.getFinishedAt());
				default:
					return 0;
			}
		});

		List<Contest> validContests = new ArrayList<>();
		for (Contest contest : contestList) {
			if (contest.getCategoryCode() != null) {
				validContests.add(contest);
			}
		}

		this.contests = validContests;
		this.sortOrder = sortOrder;

		adapter.clear();
		adapter.addAll(validContests);
		adapter.notifyDataSetChanged();

		// The saved codes come from the unfiltered list, so contests dropped for lacking a
		// category still count as seen next time; the previous set is replaced, not merged.
		Set<String> currentShownContests = new HashSet<>();
		for (Contest contest : contestList) {
			currentShownContests.add(contest.getContestMasterCode());
		}
		FileUtils.putStringSet(this, "pref_last_showed_contests", currentShownContests);
	}

	/**
	 * Which date to sort by and in which direction.
	 */
	public enum SortOrder {
		START_ASCENDING,
		START_DESCENDING,
		END_ASCENDING,
		END_DESCENDING
	}
}
