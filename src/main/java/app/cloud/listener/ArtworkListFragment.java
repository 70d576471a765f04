package app.cloud.listener;

import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.legacy.app.FragmentPagerAdapter;

import ads.config.AdConfig;
import app.databinding.FragmentMyGalleryBinding;

import com.brivoro.android.paint.tablet.ui.activity.ArtworkListActivity;
import com.brivoro.android.paint.tablet.ui.fragment.CloudStorageFragment;
import com.brivoro.android.paint.tablet.ui.fragment.ComicListFragment;
import com.brivoro.android.paint.tablet.ui.fragment.IllustrationListFragment;
import com.brivoro.android.paint.tablet.ui.fragment.SdStorageFragment;
import com.simpledraw.tool.R;

/**
 * The gallery ("My gallery"): a toolbar, tabs over the kinds of artworks and a banner. The tabs
 * are, in this order (the tab indexes the pick mode hands back as "result_gallery_tab_index"):
 * 0 the drafts in the app, 1 the cloud illustrations, 2 the cloud comics, 3 the device storage,
 * 4 other cloud storage. The host's defaultActiveTabIndex picks the first tab shown.
 */
public class ArtworkListFragment extends BaseFragment {

    /** The tabs' titles, by tab index. */
    public static final int[] TAB_TITLES = {
            R.string.gallery_tab_local,
            R.string.gallery_tab_illustrations,
            R.string.gallery_tab_comics,
            R.string.gallery_tab_device,
            R.string.gallery_tab_other_cloud,
    };

    public FragmentMyGalleryBinding binding;
    public TabsAdapter tabsAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentMyGalleryBinding.inflate(inflater, container, false);

        Activity activity = getActivity();
        boolean pickMode = activity instanceof ArtworkListActivity && ((ArtworkListActivity) activity).modeFileSelect;
        binding.toolbar.setTitle(pickMode ? R.string.gallery_title_pick : R.string.home_my_gallery);
        binding.toolbar.setNavigationContentDescription(R.string.gallery_back);
        binding.toolbar.setNavigationOnClickListener(v -> {
            if (getActivity() != null) {
                getActivity().finish();
            }
        });

        if (!pickMode) {
            binding.toolbar.inflateMenu(R.menu.toolbar_gallery);
            binding.toolbar.setOnMenuItemClickListener(new GalleryMenuClickListener(this));
        }

        tabsAdapter = new TabsAdapter(getChildFragmentManager());
        binding.viewPager.setAdapter(tabsAdapter);
        binding.tabs.setupWithViewPager(binding.viewPager);
        // Restored state keeps the tab the user was on; a new screen starts on the asked one.
        if (savedInstanceState == null && activity instanceof ArtworkListActivity) {
            int index = ((ArtworkListActivity) activity).defaultActiveTabIndex;
            if (index >= 0 && index < TAB_TITLES.length) {
                binding.viewPager.setCurrentItem(index, false);
            }
        }

        if (AdConfig.isAdFree(activity.getApplicationContext())) {
            addBannerAd(binding.bannerAdFrame.getAdId(), binding.bannerAdFrame, binding.bannerAdFrame.getBannerSize());
        } else {
            binding.bannerAdFrame.setVisibility(View.GONE);
        }

        return binding.getRoot();
    }

    /**
     * The tab pages. Each is made once and kept by the child fragment manager under its index.
     */
    public class TabsAdapter extends FragmentPagerAdapter {

        public TabsAdapter(FragmentManager fragmentManager) {
            super(fragmentManager);
        }

        @Override
        public Fragment getItem(int position) {
            switch (position) {
                case 0:
                    return new DraftListFragment();
                case 1:
                    return new IllustrationListFragment();
                case 2:
                    return new ComicListFragment();
                case 3:
                    return new SdStorageFragment();
                default:
                    return new CloudStorageFragment();
            }
        }

        @Override
        public int getCount() {
            return TAB_TITLES.length;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return getString(TAB_TITLES[position]);
        }
    }
}
