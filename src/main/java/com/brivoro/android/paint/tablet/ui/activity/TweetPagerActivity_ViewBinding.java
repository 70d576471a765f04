/*
 * Binds the tweet pager's view pager, toolbar, name and comment text views and bottom menu layout
 * into a TweetPagerActivity's fields, and nulls them on unbind. The constructor looks each view up
 * in the given root, so the layout must be inflated first. unbind works only once and throws after
 * the target reference has been cleared.
 */
package com.brivoro.android.paint.tablet.ui.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brivoro.android.paint.tablet.ui.widget.HackyViewPager;
import com.simpledraw.tool.R;

public class TweetPagerActivity_ViewBinding implements Unbinder {
	public TweetPagerActivity target;

	@UiThread
	public TweetPagerActivity_ViewBinding(TweetPagerActivity target, View source) {
		this.target = target;

		// A missing id or a view of the wrong class throws here, with the quoted field name in the
		// message.
		target.mHackyViewPager = Utils.findRequiredViewAsType(source, R.id.hackyViewPager, "field 'mHackyViewPager'", HackyViewPager.class);
		target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
		target.mTextViewName = Utils.findRequiredViewAsType(source, R.id.textViewName, "field 'mTextViewName'", TextView.class);
		target.mTextViewComment = Utils.findRequiredViewAsType(source, R.id.textViewComment, "field 'mTextViewComment'", TextView.class);
		target.mLinearLayoutBottomMenu = Utils.findRequiredViewAsType(source, R.id.linearLayoutBottomMenu, "field 'mLinearLayoutBottomMenu'", LinearLayout.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		TweetPagerActivity target = this.target;
		if (target == null) {
			throw new IllegalStateException("Bindings already cleared.");
		}
		// Nulling the reference before the fields makes a repeated unbind fail fast.
		this.target = null;

		target.mHackyViewPager = null;
		target.mToolbar = null;
		target.mTextViewName = null;
		target.mTextViewComment = null;
		target.mLinearLayoutBottomMenu = null;
	}
}
