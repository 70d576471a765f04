/*
 * Shows a paged introduction for one paid feature selected by the "type" extra. The int is mapped
 * to a PaidFeature, whose ordinal picks a fixed list of WalkthroughItem image and caption pairs.
 * WalkthroughPagerAdapter pages that list in binding.viewPager. The page indicator is hidden only
 * for PAINT_LOCK_MULTI_LAYER, and the close button finishes the activity.
 */
package com.brivoro.android.paint.tablet.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import app.databinding.PagerDialogBinding;
import app.feature.PaidFeature;
import app.ui.adapter.WalkthroughPagerAdapter;

import com.brivoro.android.paint.tablet.model.WalkthroughItem;
import com.simpledraw.tool.R;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * Manage for paid-function introduction screen.
 */
public class PaidFunctionDetailActivity extends BaseActivity {

	/**
	 * Set in onCreate; supplies viewPager, circlePageIndicator and closeButton.
	 */
	public PagerDialogBinding binding;

	/**
	 * intType is stored under "type" and mapped back through PaidFeature.fromValue in onCreate.
	 */
	public static Intent createIntent(Context context, int intType) {
		Intent intent = new Intent(context, PaidFunctionDetailActivity.class);
		intent.putExtra("type", intType);
		return intent;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_paid_function_detail);

		binding = DataBindingUtil.setContentView(this, R.layout.activity_paid_function_detail);
		// A missing extra reads as 0, which then goes through PaidFeature.fromValue like any other
		// value.
		int type = getIntent().getIntExtra("type", 0);
		PaidFeature pf = PaidFeature.fromValue(type);
		ArrayList<WalkthroughItem> items;

		// Both six-caption sets are loaded up front: ordinal 0 uses the external storage set and
		// ordinal 1 the cloud set.
		String messageHelpCloudStorageGallery1 = getString(R.string.message_help_cloud_storage_gallery_1);
		String messageHelpCloudStorageGallery2 = getString(R.string.message_help_cloud_storage_gallery_2);
		String messageHelpCloudStorageGallery3 = getString(R.string.message_help_cloud_storage_gallery_3);
		String messageHelpCloudStorageGallery4 = getString(R.string.message_help_cloud_storage_gallery_4);
		String messageHelpCloudStorageGallery5 = getString(R.string.message_help_cloud_storage_gallery_5);
		String messageHelpCloudStorageGallery6 = getString(R.string.message_help_cloud_storage_gallery_6);

		String messageHelpExternalStorageGallery1 = getString(R.string.message_help_external_storage_gallery_1);
		String messageHelpExternalStorageGallery2 = getString(R.string.message_help_external_storage_gallery_2);
		String messageHelpExternalStorageGallery3 = getString(R.string.message_help_external_storage_gallery_3);
		String messageHelpExternalStorageGallery4 = getString(R.string.message_help_external_storage_gallery_4);
		String messageHelpExternalStorageGallery5 = getString(R.string.message_help_external_storage_gallery_5);
		String messageHelpExternalStorageGallery6 = getString(R.string.message_help_external_storage_gallery_6);

		// The switch uses the enum's declaration order, not its value, so reordering PaidFeature
		// constants changes which pages a feature shows. An ordinal above 3 yields an empty list,
		// so the pager has no pages.
		switch (pf.ordinal()){
			case 0:
				items = new ArrayList<>(Arrays.asList(
						new WalkthroughItem(R.drawable.help_external_storage_1, messageHelpExternalStorageGallery1),
						new WalkthroughItem(R.drawable.help_external_storage_2, messageHelpExternalStorageGallery2),
						new WalkthroughItem(R.drawable.help_external_storage_3, messageHelpExternalStorageGallery3),
						new WalkthroughItem(R.drawable.help_external_storage_4, messageHelpExternalStorageGallery4),
						new WalkthroughItem(R.drawable.help_external_storage_5, messageHelpExternalStorageGallery5),
						new WalkthroughItem(R.drawable.help_external_storage_6, messageHelpExternalStorageGallery6)
				));
				break;
			case 1:
				items = new ArrayList<>(Arrays.asList(
						new WalkthroughItem(R.drawable.help_other_cloud_storage_1, messageHelpCloudStorageGallery1),
						new WalkthroughItem(R.drawable.help_other_cloud_storage_2, messageHelpCloudStorageGallery2),
						new WalkthroughItem(R.drawable.help_other_cloud_storage_3, messageHelpCloudStorageGallery3),
						new WalkthroughItem(R.drawable.help_other_cloud_storage_4, messageHelpCloudStorageGallery4),
						new WalkthroughItem(R.drawable.help_other_cloud_storage_5, messageHelpCloudStorageGallery5),
						new WalkthroughItem(R.drawable.help_other_cloud_storage_6, messageHelpCloudStorageGallery6)
				));
				break;
			case 2:
				// Four premium pages. Only the first item passes true as a third argument, and
				// ordinal 3 repeats that same first page alone.
				items = new ArrayList<>(Arrays.asList(
						new WalkthroughItem(R.drawable.introduction_layer_multi_select,
								getString(R.string.message_help_paint_premium_function_1), true),
						new WalkthroughItem(R.drawable.introduction_tone_curve,
								getString(R.string.message_help_paint_premium_function_3)),
						new WalkthroughItem(R.drawable.introduction_custom_palette_add,
								getString(R.string.message_help_paint_premium_function_4)),
						new WalkthroughItem(R.drawable.rate_app,
								getString(R.string.message_help_paint_premium_function_2))
				));
				break;
			case 3:
				items = new ArrayList<>(Arrays.asList(
						new WalkthroughItem(R.drawable.introduction_layer_multi_select,
								getString(R.string.message_help_paint_premium_function_1), true)
				));
				break;
			default:
				items = new ArrayList<>();
		}

		// The adapter receives the feature's value alongside the list it pages.
		WalkthroughPagerAdapter pagerAdapter = new WalkthroughPagerAdapter(getFragmentManager(), items, pf.value);
		binding.viewPager.setAdapter(pagerAdapter);
		// Every other feature shows the indicator attached to the pager, including one whose list
		// is empty.
		if (PaidFeature.PAINT_LOCK_MULTI_LAYER == pf) {
			binding.circlePageIndicator.setVisibility(View.GONE);
		} else {
			binding.circlePageIndicator.setVisibility(View.VISIBLE);
			binding.circlePageIndicator.setViewPager(binding.viewPager);
		}

		// The close button is the screen's way out: it ends the activity without setting a result.
		binding.closeButton.setOnClickListener((View view) -> finish());
	}
}
