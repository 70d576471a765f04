/*
 * Lists three paid functions as rows with an icon and a title, drawn by FunctionsAdapter.
 * ButterKnife binds the list and toolbar after the layout is set. Clicks go to a
 * FunctionItemClickListener, and the toolbar's navigation button goes to a
 * NavigationClickListener, both built with this activity.
 */
package com.brivoro.android.paint.tablet.ui.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;

import base.lib.android.app.core.ui.activity.FunctionItemClickListener;
import base.lib.android.app.core.ui.activity.NavigationClickListener;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.simpledraw.tool.R;

import java.util.Arrays;

public class PaidFunctionsListActivity extends BaseActivity {

	/**
	 * Pairs an icon drawable id with a title string id for one row.
	 */
	public class FunctionItem {
		public int iconRes;
		public int titleRes;

		public FunctionItem(int iconRes, int titleRes) {
			this.iconRes = iconRes;
			this.titleRes = titleRes;
		}
	}

	/**
	 * Recycles rows through a ViewHolder kept in each row's tag, like OthersActivity's adapter.
	 */
	public static class FunctionsAdapter extends ArrayAdapter<PaidFunctionsListActivity.FunctionItem> {
		public LayoutInflater inflater;

		public FunctionsAdapter(Context context) {
			super(context, R.layout.list_item_paid_function);
			inflater = LayoutInflater.from(context);
		}

		@NonNull
		@Override
		public View getView(int position, View convertView, @NonNull ViewGroup parent) {
			View view;
			final ViewHolder holder;
			// Inflates only when nothing is recycled, and caches the child views so reused rows
			// skip findViewById.
			if (convertView == null) {
				view = inflater.inflate(R.layout.list_item_paid_function, parent, false);
				holder = new ViewHolder();
				holder.rootView = view.findViewById(R.id.layoutFunction);
				holder.icon = (ImageView) view.findViewById(R.id.imageItemIcon);
				holder.title = (TextView) view.findViewById(R.id.textItemTitle);
				view.setTag(holder);
			} else {
				holder = (ViewHolder) convertView.getTag();
				view = convertView;
			}

			PaidFunctionsListActivity.FunctionItem item = getItem(position);
			// A null item returns the row unchanged, keeping whatever it showed before.
			if (item == null)
				return view;

			holder.icon.setImageResource(item.iconRes);
			holder.title.setText(item.titleRes);

			return view;
		}

		public static class ViewHolder {
			public View rootView;
			public ImageView icon;
			public TextView title;
		}
	}


	/**
	 * Bound to the layout's listViewOthers id.
	 */
	@BindView(R.id.listViewOthers)
	public ListView mOthers;
	@BindView(R.id.toolbar)
	public Toolbar mToolbar;

	public FunctionsAdapter adapter;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_paid_function_list);
		// Binding must follow setContentView, or the toolbar and list ids cannot be found.
		ButterKnife.bind(this);

		mToolbar.setTitle(getString(R.string.compensation_functions_title));
		adapter = new FunctionsAdapter(this);

		// This order fixes the list positions that the item click listener receives: external
		// storage gallery 0, cloud storage 1, paint functions 2.
		adapter.addAll(Arrays.asList(
				new FunctionItem(R.drawable.ic_folder_large, R.string.function_title_external_storage_gallery),
				new FunctionItem(R.drawable.ic_cloud_tab, R.string.function_title_cloud_storage),
				new FunctionItem(R.drawable.ic_home_continue, R.string.function_title_paint_functions)
		));

		mOthers.setAdapter(adapter);
		mToolbar.setNavigationOnClickListener(new NavigationClickListener(this));
		mOthers.setOnItemClickListener(new FunctionItemClickListener(this));
	}
}
