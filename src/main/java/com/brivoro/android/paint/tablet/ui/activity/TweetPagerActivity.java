/*
 * Shows cached tweets in a view pager, with the author's screen name and the text for the current
 * page. onCreate sets up the adapter and listeners, then registers a TweetUpdateListener in the
 * shared TweetCache under a key unique to this instance. If the cache already holds statuses,
 * every registered callback is notified at once; otherwise a TweetFetchTask starts unless one is
 * already running. onDetachedFromWindow removes this instance's callback, and showStatus reads the
 * statuses list, which must be filled before a page is shown.
 */
package com.brivoro.android.paint.tablet.ui.activity;

import android.os.AsyncTask;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import app.api.state.TweetCache;
import app.api.state.TweetFetchTask;
import app.core.listener.BottomMenuClickListener;
import app.core.listener.TweetPagerNavigationClickListener;
import app.core.listener.PageChangeListener;
import app.core.listener.TweetUpdateListener;
import app.cloud.adapter.ContentPagerAdapter;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brivoro.android.paint.tablet.ui.widget.HackyViewPager;
import com.simpledraw.tool.R;

import java.util.List;
import java.util.Map;

import twitter4j.Status;

/**
 * ツイートを表示するアクティビティ
 */
public class TweetPagerActivity extends BaseActivity {

	public static final String TAG = TweetPagerActivity.class.getSimpleName();

	@BindView(R.id.hackyViewPager) public HackyViewPager mHackyViewPager;
	@BindView(R.id.toolbar) public Toolbar mToolbar;
	@BindView(R.id.textViewName) public TextView mTextViewName;
	@BindView(R.id.textViewComment) public TextView mTextViewComment;
	@BindView(R.id.linearLayoutBottomMenu) public LinearLayout mLinearLayoutBottomMenu;

	public ContentPagerAdapter adapter;
	public List<Status> statuses;

	/**
	 * Built from the class name and the identity hash in hex, for example
	 * "TweetPagerActivity@1b2c3d", so two live instances register under different keys.
	 */
	private final String mCallbackKey = TAG + "@" + Integer.toHexString(System.identityHashCode(this));

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_tweet_pager);

		ButterKnife.bind(this);

		adapter = new ContentPagerAdapter(getApplicationContext());
		mHackyViewPager.setAdapter(adapter);

		mToolbar.setNavigationOnClickListener(new TweetPagerNavigationClickListener(this));

		mHackyViewPager.addOnPageChangeListener(new PageChangeListener(this));

		mLinearLayoutBottomMenu.setOnClickListener(new BottomMenuClickListener(this));

		TweetCache cache = TweetCache.instance;
		// Callbacks are keyed per instance, so each instance keeps its own entry. The entry
		// is removed in onDetachedFromWindow.
		cache.callbacks.put(mCallbackKey, new TweetUpdateListener(this));

		TweetCache loadedCache = TweetCache.instance;
		if (loadedCache.statuses.size() != 0) {
			// 取得済みのツイートがあればすぐに通知する
			for (Map.Entry<String, TweetCache.Callback> entry : loadedCache.callbacks.entrySet()) {
				// Notifies every registered callback, including those of other instances, not only
				// the one just added.
				entry.getValue().onSuccess(loadedCache.statuses);
			}
		} else {
			// 取得中でなければ取得を開始する
			AsyncTask task = loadedCache.task;
			// A new fetch starts when there is no task or its status is PENDING or FINISHED. A new
			// TweetFetchTask is created each time because an AsyncTask instance can execute only
			// once.
			if (!(task != null && task.getStatus() == AsyncTask.Status.RUNNING)) {
				AsyncTask currentTask = loadedCache.task;
				if (!(currentTask != null && currentTask.getStatus() == AsyncTask.Status.RUNNING)) {
					loadedCache.task = new TweetFetchTask(loadedCache).execute(new String[0]);
				}
			}
		}
	}

	/**
	 * ウィンドウから切り離された時にリスナーを解除する
	 */
	@Override
	public void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		TweetCache cache = TweetCache.instance;
		cache.callbacks.remove(mCallbackKey);
	}

	public static void showStatus(TweetPagerActivity activity, int position) {
		// statuses must be non-null and position must be a valid index into it, or this throws.
		Status status = activity.statuses.get(position);
		activity.mTextViewName.setText("@" + status.getUser().getScreenName());
		activity.mTextViewComment.setText(status.getText());
	}

}
