/*
 * Shows a full-screen, swipeable walkthrough of image-and-text slides. createIntent stores an int
 * type, and onCreate converts it to a PaidFeature. It picks a fixed slide list by that feature's
 * ordinal and hands the list and the feature value to a pager adapter. The itemCount, nextButton
 * and viewPager fields are shared with two listeners: one relabels the button on the last page,
 * and the other makes the button either advance one page or finish the activity.
 */
package com.brivoro.android.paint.tablet.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;

import androidx.viewpager.widget.ViewPager;

import app.feature.PaidFeature;
import app.ui.adapter.WalkthroughPagerAdapter;
import app.util.FileUtils;

import com.brivoro.android.paint.tablet.model.WalkthroughItem;
import com.simpledraw.tool.R;
import com.viewpagerindicator.CirclePageIndicator;

import java.util.ArrayList;

public class WalkthroughActivity extends BaseActivity {

	/**
	 * Number of slides, set once in onCreate. Both listeners read it to find the last index,
	 * itemCount - 1.
	 */
	public int itemCount;
	public Button nextButton;
	public ViewPager viewPager;

	/**
	 * 引数から{@link Intent}を生成して返します。
	 *
	 * @param context コンテキスト
	 * @param type    {@link PaidFeature}を int 型に変換して渡します。
	 *
	 * @return {@link Intent}。
	 */
	public static Intent createIntent(Context context, int type) {

		Intent intent = new Intent(context, WalkthroughActivity.class);
		intent.putExtra("type", type);
		return intent;

	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// フルスクリーン表示
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

		// パラメータからモードを取得
		PaidFeature paidFeature = PaidFeature.fromValue(getIntent().getIntExtra("type", 0));

		// モードによる分岐処理
		ArrayList<WalkthroughItem> items;
		// Ordinals 4 and 5 build the two quick-tour sets, and 0 and 1 build the external and cloud
		// storage help sets. Any other ordinal gives an empty list.
		switch (paidFeature.ordinal()) {

			// クイックツアー
			case 4:
				items = new ArrayList<>();
				// On smartphones all four images are swapped for phone versions, while the texts
				// stay the same.
				if (FileUtils.isSmartphone(getApplicationContext())) {
					//スマホの場合、スマホ用の画像に差し替え
					items.add(new WalkthroughItem(R.drawable.quick_tour_01_smartphone, getString(R.string.message_quick_tour_text_1)));
					items.add(new WalkthroughItem(R.drawable.quick_tour_02_smartphone, getString(R.string.message_quick_tour_text_2)));
					items.add(new WalkthroughItem(R.drawable.quick_tour_03_smartphone, getString(R.string.message_quick_tour_text_3)));
					items.add(new WalkthroughItem(R.drawable.quick_tour_04_smartphone, getString(R.string.message_quick_tour_text_5)));
				} else {
					items.add(new WalkthroughItem(R.drawable.quick_tour_01, getString(R.string.message_quick_tour_text_1)));
					items.add(new WalkthroughItem(R.drawable.quick_tour_02, getString(R.string.message_quick_tour_text_2)));
					items.add(new WalkthroughItem(R.drawable.quick_tour_03, getString(R.string.message_quick_tour_text_3)));
					items.add(new WalkthroughItem(R.drawable.quick_tour_04, getString(R.string.message_quick_tour_text_5)));

				}
				break;

			// クイックツアー：ツール
			case 5:
				items = new ArrayList<>();
				// Only the fifth image differs on smartphones. The first four slides are identical
				// in both branches.
				if (FileUtils.isSmartphone(getApplicationContext())) {
					//スマホの場合、5枚目の画像のみ差し替え
					items.add(new WalkthroughItem(R.drawable.quick_tour_tool_01, getString(R.string.message_quick_tour_tool_text_1)));
					items.add(new WalkthroughItem(R.drawable.quick_tour_tool_02, getString(R.string.message_quick_tour_tool_text_2)));
					items.add(new WalkthroughItem(R.drawable.quick_tour_tool_03, getString(R.string.message_quick_tour_tool_text_3)));
					items.add(new WalkthroughItem(R.drawable.quick_tour_tool_04, getString(R.string.message_quick_tour_tool_text_4)));
					items.add(new WalkthroughItem(R.drawable.quick_tour_tool_05_smartphone, getString(R.string.message_quick_tour_tool_text_5)));
				} else {
					items.add(new WalkthroughItem(R.drawable.quick_tour_tool_01, getString(R.string.message_quick_tour_tool_text_1)));
					items.add(new WalkthroughItem(R.drawable.quick_tour_tool_02, getString(R.string.message_quick_tour_tool_text_2)));
					items.add(new WalkthroughItem(R.drawable.quick_tour_tool_03, getString(R.string.message_quick_tour_tool_text_3)));
					items.add(new WalkthroughItem(R.drawable.quick_tour_tool_04, getString(R.string.message_quick_tour_tool_text_4)));
					items.add(new WalkthroughItem(R.drawable.quick_tour_tool_05, getString(R.string.message_quick_tour_tool_text_5)));
				}
				break;

			// ヘルプ：外部ストレージ
			case 0:

				// The storage help sets have no phone variants; each has six slides on every
				// device.
				items = new ArrayList<>();
				items.add(new WalkthroughItem(R.drawable.help_external_storage_1, getString(R.string.message_help_external_storage_gallery_1)));
				items.add(new WalkthroughItem(R.drawable.help_external_storage_2, getString(R.string.message_help_external_storage_gallery_2)));
				items.add(new WalkthroughItem(R.drawable.help_external_storage_3, getString(R.string.message_help_external_storage_gallery_3)));
				items.add(new WalkthroughItem(R.drawable.help_external_storage_4, getString(R.string.message_help_external_storage_gallery_4)));
				items.add(new WalkthroughItem(R.drawable.help_external_storage_5, getString(R.string.message_help_external_storage_gallery_5)));
				items.add(new WalkthroughItem(R.drawable.help_external_storage_6, getString(R.string.message_help_external_storage_gallery_6)));
				break;

			// ヘルプ：クラウドストレージ
			case 1:

				items = new ArrayList<>();
				items.add(new WalkthroughItem(R.drawable.help_other_cloud_storage_1, getString(R.string.message_help_cloud_storage_gallery_1)));
				items.add(new WalkthroughItem(R.drawable.help_other_cloud_storage_2, getString(R.string.message_help_cloud_storage_gallery_2)));
				items.add(new WalkthroughItem(R.drawable.help_other_cloud_storage_3, getString(R.string.message_help_cloud_storage_gallery_3)));
				items.add(new WalkthroughItem(R.drawable.help_other_cloud_storage_4, getString(R.string.message_help_cloud_storage_gallery_4)));
				items.add(new WalkthroughItem(R.drawable.help_other_cloud_storage_5, getString(R.string.message_help_cloud_storage_gallery_5)));
				items.add(new WalkthroughItem(R.drawable.help_other_cloud_storage_6, getString(R.string.message_help_cloud_storage_gallery_6)));
				break;

			// その他
			default:
				// An empty list still sets up the screen, and itemCount becomes 0.
				items = new ArrayList<>();
				break;
		}

		// 画面の設定
		setContentView(R.layout.activity_walkthrough);

		// Read after the switch so the listeners see the final size. For example, either storage
		// help set gives 6, making index 5 the last page.
		itemCount = items.size();
		nextButton = (Button) findViewById(R.id.button_next);
		// These fields must be assigned before the listeners below can fire, since both listeners
		// dereference them.
		viewPager = (ViewPager) findViewById(R.id.viewPager);

		// ViewPager のセットアップ
		WalkthroughPagerAdapter adapter =
				new WalkthroughPagerAdapter(getFragmentManager(), items, paidFeature.value);
		// The adapter is built from the framework fragment manager, the slide list and
		// paidFeature.value, not the ordinal used above.
		viewPager.setAdapter(adapter);

		CirclePageIndicator circlePageIndicator = (CirclePageIndicator) findViewById(R.id.circlePageIndicator);
		// Linking the indicator to the pager makes it track the pager's pages.
		circlePageIndicator.setViewPager(viewPager);

		// The page listener is registered on the indicator, which passes on the pager's page
		// changes it receives.
		circlePageIndicator.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {

			@Override
			public void onPageSelected(int position) {
				// With a four-slide quick tour, selecting position 3 (4 - 1) shows Close, and
				// positions 0 to 2 show Next.
				if (position == itemCount - 1) {
					nextButton.setText(R.string.close);
				} else {
					nextButton.setText(R.string.next);
				}
			}
		});

		// 次へボタンのセットアップ
		findViewById(R.id.button_next).setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				// Reads the pager's current item at click time, so the action matches the visible
				// page. On the last slide it finishes; otherwise it advances by one, for example
				// from 0 to 1.
				if (viewPager.getCurrentItem() == itemCount - 1) {
					finish();
				} else {
					viewPager.setCurrentItem(viewPager.getCurrentItem() + 1);
				}
			}
		});
	}
}
