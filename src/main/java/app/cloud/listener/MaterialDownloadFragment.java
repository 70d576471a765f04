package app.cloud.listener;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import app.loader.ItemLoader;
import app.loader.MaterialLoader;
import app.loader.TileLoader;
import app.loader.ToneLoader;

import com.astuetz.PagerSlidingTabStrip;
import com.brivoro.drive.api.json.resources.AbstractMaterial2;
import com.simpledraw.tool.R;

import java.util.List;

/**
 * The material download screen: one tab each for the server's tiles, tones and items, listed by
 * title as their loaders bring them in. The loaders keep what they loaded (the host activity
 * releases them when it leaves), so a recreated screen shows the lists again at once.
 */
public class MaterialDownloadFragment extends Fragment {

    public ViewPager viewPager;
    public MaterialPagerAdapter pagerAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_material_download, container, false);
        pagerAdapter = new MaterialPagerAdapter(
                new MaterialLoader[]{TileLoader.INSTANCE, ToneLoader.INSTANCE, ItemLoader.INSTANCE},
                new String[]{getString(R.string.tile), getString(R.string.tone), getString(R.string.item)});
        viewPager = (ViewPager) view.findViewById(R.id.viewpager);
        viewPager.setAdapter(pagerAdapter);
        ((PagerSlidingTabStrip) view.findViewById(R.id.tabs)).setViewPager(viewPager);
        return view;
    }

    /**
     * Loads every list again from its first page.
     */
    public void refresh() {
        for (MaterialLoader loader : pagerAdapter.loaders) {
            loader.reset();
        }
        for (int i = 0; i < pagerAdapter.pages.length; i++) {
            if (pagerAdapter.pages[i] != null) {
                pagerAdapter.load(i);
            }
        }
    }

    /**
     * One list page per loader. A page starts its loader when it is first shown, unless the loader
     * already holds materials.
     */
    public class MaterialPagerAdapter extends PagerAdapter {

        public final MaterialLoader[] loaders;
        public final String[] titles;
        public final View[] pages;

        public MaterialPagerAdapter(MaterialLoader[] loaders, String[] titles) {
            this.loaders = loaders;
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
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            View page = LayoutInflater.from(container.getContext())
                    .inflate(R.layout.page_material_download, container, false);
            ListView list = (ListView) page.findViewById(R.id.list_material_download);
            list.setEmptyView(page.findViewById(R.id.text_material_download_status));
            list.setAdapter(new ArrayAdapter<String>(container.getContext(),
                    android.R.layout.simple_list_item_1));
            pages[position] = page;
            container.addView(page);
            if (loaders[position].items == null) {
                load(position);
            } else {
                show(position, loaders[position].items);
            }
            return page;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
            pages[position] = null;
            loaders[position].callback = null;
        }

        @SuppressWarnings("unchecked")
        public void load(final int position) {
            ((ArrayAdapter<String>) ((ListView) pages[position].findViewById(R.id.list_material_download))
                    .getAdapter()).clear();
            ((TextView) pages[position].findViewById(R.id.text_material_download_status))
                    .setText(R.string.message_processing);
            loaders[position].callback = new MaterialListListener() {
                @Override
                public void onLoaded(List items) {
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
            adapter.clear();
            for (Object item : items) {
                adapter.add(((AbstractMaterial2) item).getTitle());
            }
            adapter.notifyDataSetChanged();
            ((TextView) pages[position].findViewById(R.id.text_material_download_status))
                    .setText(R.string.message_no_materials);
        }
    }
}
