/*
 * Fills a three-tab pager with server material lists and sends the ticked entries off for
 * download. The pager adapter owns one page view per tab and points each shared loader's callback
 * at that page, so loader results are drawn only while the page exists. download() reads ticks
 * from the live pages and maps each list position back to the loader's item at the same index.
 * refresh() restarts the loaders and reloads the visible pages. The broadcast receiver is attached
 * only between onResume and onPause.
 */
package app.cloud.listener;

import android.app.Fragment;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import app.loader.ItemLoader;
import app.loader.MaterialLoader;
import app.loader.TileLoader;
import app.loader.ToneLoader;

import com.astuetz.PagerSlidingTabStrip;
import com.brivoro.android.paint.tablet.api.MaterialDownloadService;
import com.brivoro.android.paint.tablet.model.MaterialItem;
import com.brivoro.drive.api.json.resources.AbstractMaterial;
import com.brivoro.drive.api.json.resources.enums.MaterialType;
import com.simpledraw.tool.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The material download screen: one tab each for the server's tiles, tones and items, listed by
 * title as their loaders bring them in, a page at a time as the list is scrolled to its end. The
 * materials ticked in the lists are downloaded by MaterialDownloadService; its result broadcast is
 * shown at the bottom while the screen is in front. The loaders keep what they loaded (the host
 * activity releases them when it leaves), so a recreated screen shows the lists again at once.
 */
public class MaterialDownloadFragment extends Fragment {

    /**
     * Intent action the result receiver is registered for in onResume; only broadcasts carrying
     * exactly this action reach resultReceiver.
     */
    public static final String ACTION_RESULT = "com.brivoro.name.android.brivoro.paint.tablet.material_download";

    public ViewPager viewPager;
    public MaterialPagerAdapter pagerAdapter;
    public TextView resultText;

    /**
     * Writes the service's result into resultText. When the name extra is missing or empty only
     * the message is shown; otherwise the name goes on a second line below the message.
     */
    public BroadcastReceiver resultReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String message = intent.getStringExtra("material_result_message");
            String name = intent.getStringExtra("material_result_name");
            resultText.setText(name == null || name.isEmpty() ? message : message + "\n" + name);
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_material_download, container, false);
        // The three arrays run in parallel: index i is tab i, with its loader, the type stamped on
        // materials chosen from that tab, and the tab title.
        pagerAdapter = new MaterialPagerAdapter(
                new MaterialLoader[]{TileLoader.INSTANCE, ToneLoader.INSTANCE, ItemLoader.INSTANCE},
                new MaterialType[]{MaterialType.TILE, MaterialType.TONE, MaterialType.ITEM},
                new String[]{getString(R.string.tile), getString(R.string.tone), getString(R.string.item)});
        viewPager = (ViewPager) view.findViewById(R.id.viewpager);
        viewPager.setAdapter(pagerAdapter);
        ((PagerSlidingTabStrip) view.findViewById(R.id.tabs)).setViewPager(viewPager);
        resultText = (TextView) view.findViewById(R.id.text_material_download_result);
        view.findViewById(R.id.button_material_download).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                download();
            }
        });
        // The host activity must implement MaterialDownloadPresenter.MaterialDownloadListener, or
        // this cast throws when the button is pressed.
        view.findViewById(R.id.button_material_download_refresh).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((MaterialDownloadPresenter.MaterialDownloadListener) getActivity()).onRefreshRequested();
            }
        });
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The registration is paired with the unregister in onPause, so a result that arrives
        // while the screen is paused is never shown.
        getActivity().registerReceiver(resultReceiver, new IntentFilter(ACTION_RESULT));
    }

    @Override
    public void onPause() {
        super.onPause();
        // Must mirror onResume exactly; unregistering a receiver that was never registered throws.
        getActivity().unregisterReceiver(resultReceiver);
    }

    /**
     * Loads every list again from its first page.
     */
    public void refresh() {
        // Every loader is reset, including those whose page is not currently instantiated.
        for (MaterialLoader loader : pagerAdapter.loaders) {
            loader.reset();
        }
        // Only live pages are reloaded here. A page created later calls load itself in
        // instantiateItem when its loader holds no items.
        for (int i = 0; i < pagerAdapter.pages.length; i++) {
            if (pagerAdapter.pages[i] != null) {
                pagerAdapter.load(i);
            }
        }
    }

    /**
     * Hands the materials ticked in the lists to the download service as one batch.
     */
    public void download() {
        ArrayList<MaterialItem> chosen = new ArrayList<>();
        for (int i = 0; i < pagerAdapter.pages.length; i++) {
            // A destroyed page has no ListView, so ticks made on it are not collected.
            if (pagerAdapter.pages[i] == null) {
                continue;
            }
            ListView list = (ListView) pagerAdapter.pages[i].findViewById(R.id.list_material_download);
            // This works only because each list uses CHOICE_MODE_MULTIPLE. Keys are list
            // positions, and entries can be false for rows that were unticked.
            SparseBooleanArray checked = list.getCheckedItemPositions();
            for (int j = 0; j < checked.size(); j++) {
                if (checked.valueAt(j)) {
                    // The list position is used as an index into loader.items. show() adds titles
                    // in the same order as the items, so position 3 in the list is
                    // loader.items.get(3).
                    AbstractMaterial material = (AbstractMaterial) pagerAdapter.loaders[i].items.get(checked.keyAt(j));
                    chosen.add(new MaterialItem(pagerAdapter.types[i], material.getId(), material.getTitle(), null, null));
                }
            }
        }
        Context context = getActivity().getApplicationContext();
        // With nothing ticked the service is not started and resultText keeps its current text.
        if (chosen.isEmpty()) {
            Toast.makeText(context, R.string.message_choose_materials, Toast.LENGTH_SHORT).show();
            return;
        }
        // All chosen materials go to the service in one intent. Its outcome arrives later through
        // the ACTION_RESULT broadcast.
        context.startService(MaterialDownloadService.createIntent(context, chosen));
        resultText.setText(R.string.message_start_downloading);
    }

    /**
     * One list page per loader. A page starts its loader when it is first shown, unless the loader
     * already holds materials, and asks for the next page when its list is scrolled to the end.
     */
    public class MaterialPagerAdapter extends PagerAdapter {

        public final MaterialLoader[] loaders;
        public final MaterialType[] types;
        public final String[] titles;
        /**
         * The page view per tab, or null while the pager has not instantiated it or has destroyed
         * it. Callbacks, refresh() and download() all check this before touching a page.
         */
        public final View[] pages;

        public MaterialPagerAdapter(MaterialLoader[] loaders, MaterialType[] types, String[] titles) {
            this.loaders = loaders;
            this.types = types;
            this.titles = titles;
            this.pages = new View[loaders.length];
        }

        @Override
        public int getCount() {
            return loaders.length;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles[position];
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // instantiateItem returns the page view itself as its key, so the key and the view are
            // the same object.
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, final int position) {
            View page = LayoutInflater.from(container.getContext())
                    .inflate(R.layout.page_material_download, container, false);
            ListView list = (ListView) page.findViewById(R.id.list_material_download);
            list.setEmptyView(page.findViewById(R.id.text_material_download_status));
            // Multiple-choice mode is what lets download() read ticks through
            // getCheckedItemPositions.
            list.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
            list.setAdapter(new ArrayAdapter<String>(container.getContext(),
                    android.R.layout.simple_list_item_multiple_choice));
            list.setOnScrollListener(new AbsListView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(AbsListView view, int scrollState) {
                }

                @Override
                public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                    MaterialLoader loader = loaders[position];
                    // Loads more only when the last row is visible, the loader has fewer items
                    // than its totalCount, and no load is running. Example: 20 rows and totalCount
                    // 45, with rows 12 to 19 visible (12 + 8 >= 20), ask for the next page. At 45
                    // of 45 nothing happens.
                    if (totalItemCount > 0 && firstVisibleItem + visibleItemCount >= totalItemCount
                            && loader.items != null && loader.items.size() < loader.totalCount
                            && !loader.isLoading()) {
                        load(position);
                    }
                }
            });
            // pages[position] must be set before load or show is called, because both look up
            // views through it.
            pages[position] = page;
            container.addView(page);
            // A null items list means nothing was loaded since the last reset. Otherwise the
            // materials the loader already holds are shown without a request.
            if (loaders[position].items == null) {
                load(position);
            } else {
                show(position, loaders[position].items);
            }
            return page;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Dropping both the page and the loader's callback stops a later load result from
            // being drawn into a removed view.
            container.removeView((View) object);
            pages[position] = null;
            loaders[position].callback = null;
        }

        /**
         * Asks the page's loader for its next page (the first when it holds none, which empties
         * the list and shows that it is loading).
         */
        @SuppressWarnings("unchecked")
        public void load(final int position) {
            // Clearing happens only for a first page. Choices are cleared too, so no old position
            // stays ticked against a new item.
            if (loaders[position].items == null) {
                ((ListView) pages[position].findViewById(R.id.list_material_download)).clearChoices();
                ((ArrayAdapter<String>) ((ListView) pages[position].findViewById(R.id.list_material_download))
                        .getAdapter()).clear();
                ((TextView) pages[position].findViewById(R.id.text_material_download_status))
                        .setText(R.string.message_processing);
            }
            // Each call replaces the loader's callback, so only the latest page registered for
            // this loader gets results.
            loaders[position].callback = new MaterialListListener() {
                @Override
                public void onLoaded(List items) {
                    // The page may have been destroyed while the request was running.
                    if (pages[position] != null) {
                        show(position, items);
                    }
                }

                @Override
                public void onError(String message) {
                    if (pages[position] != null) {
                        ((TextView) pages[position].findViewById(R.id.text_material_download_status))
                                .setText(message);
                    }
                }
            };
            loaders[position].load(getActivity().getApplicationContext());
        }

        @SuppressWarnings("unchecked")
        public void show(int position, List items) {
            ListView list = (ListView) pages[position].findViewById(R.id.list_material_download);
            ArrayAdapter<String> adapter = (ArrayAdapter<String>) list.getAdapter();
            // The list is rebuilt from the full item list each time; onLoaded gets everything
            // loaded since the reset, not just the new page.
            adapter.clear();
            for (Object item : items) {
                adapter.add(((AbstractMaterial) item).getTitle());
            }
            // The status text is the list's empty view, so "no materials" shows only when the
            // loader returned none. It also replaces any earlier loading or error text.
            adapter.notifyDataSetChanged();
            ((TextView) pages[position].findViewById(R.id.text_material_download_status))
                    .setText(R.string.message_no_materials);
        }
    }
}
