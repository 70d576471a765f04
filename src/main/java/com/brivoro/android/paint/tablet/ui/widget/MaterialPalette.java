/*
 * Panel of material pages shown as three swipeable tabs, with buttons to add, download, capture,
 * refresh and delete materials. The constructor builds a pager adapter holding one fragment per
 * material type, registers this palette as each fragment's type listener, and styles the tab strip
 * before linking it to the pager. Fragment notices arrive through notifyMaterialType and button
 * presses through onClick; both reach the painting screen by treating the palette listener as a
 * MaterialActionHandler and using its paintFragment, so setListener must be given such a handler
 * first. Page index and type are tied: 0 is TILE, 1 TONE and 2 ITEM, both in the adapter and in
 * getMaterialType.
 */
package com.brivoro.android.paint.tablet.ui.widget;

import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentManager;
import android.content.Context;
import android.content.Intent;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import androidx.legacy.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import app.cloud.listener.MaterialActionHandler;
import app.cloud.listener.MaterialFragment;
import app.util.FileUtils;

import com.astuetz.PagerSlidingTabStrip;
import com.brivoro.android.paint.tablet.ui.activity.MaterialDownloadActivity;
import com.brivoro.drive.api.json.resources.enums.MaterialType;
import com.simpledraw.tool.R;

import java.util.ArrayList;
import java.util.List;

/**
 * マテリアルパレット<br/>
 * Material Palette
 */
public class MaterialPalette extends LinearLayout implements View.OnClickListener, MaterialFragment.MaterialTypeListener {

    public ViewPager viewPager;
    public MaterialPagerAdapter adapter;
    public MaterialPaletteListener listener;

    public MaterialPalette(Context context, AttributeSet attrs) {
        super(context, attrs);

        LinearLayout.inflate(context, R.layout.layout_material_palette, this);

        setOrientation(LinearLayout.VERTICAL);

        // The context must be an Activity, since the platform fragment manager is taken from it.
        android.app.FragmentManager manager = ((Activity) context).getFragmentManager();

        if (adapter == null) {
            // getItem returns the adapter's own list entries, so setting materialTypeListener on
            // them reaches the very fragments the pager will show.
            adapter = new MaterialPagerAdapter(manager, context);
            ((MaterialFragment) adapter.getItem(0)).materialTypeListener = this;
            ((MaterialFragment) adapter.getItem(1)).materialTypeListener = this;
            ((MaterialFragment) adapter.getItem(2)).materialTypeListener = this;
        }

        viewPager = (ViewPager) findViewById(R.id.viewpager);
        viewPager.setAdapter(adapter);

        findViewById(R.id.button_material_add).setOnClickListener(this);
        findViewById(R.id.button_material_cloud).setOnClickListener(this);
        findViewById(R.id.button_material_camera).setOnClickListener(this);
        findViewById(R.id.button_material_refresh).setOnClickListener(this);
        findViewById(R.id.button_material_delete).setOnClickListener(this);

        // Density turns dp into pixels: at density 2 the tab padding is 16 pixels and the
        // indicator 6 pixels high.
        final double scale = getResources().getDisplayMetrics().density;

        PagerSlidingTabStrip tabs = (PagerSlidingTabStrip) findViewById(R.id.tabs);
        tabs.setTabBackground(R.drawable.bg_tab_pager);
        tabs.setTextColor(getResources().getColor(android.R.color.white));
        tabs.setTabPaddingLeftRight((int) (scale * 8));
        tabs.setDividerColor(getResources().getColor(android.R.color.transparent));
        tabs.setShouldExpand(true);
        tabs.setIndicatorColor(getResources().getColor(R.color.accent));
        tabs.setIndicatorHeight((int) (scale * 3));
        tabs.setAllCaps(false);
        tabs.setUnderlineColor(getResources().getColor(R.color.border_base));
        // The underline height is in raw pixels, unlike the density-scaled values above.
        tabs.setUnderlineHeight(1);

        // Linked last, after the pager has its adapter, so the strip can read the page count and
        // titles.
        tabs.setViewPager(viewPager);
    }

    @Override
    public void notifyMaterialType(MaterialType materialType) {
        // Without a listener the painting screen cannot be reached, so the notice is dropped.
        if (listener == null) {
            return;
        }

        // Branches on the position of the constant within MaterialType
        int ordinal = materialType.ordinal();
        // Ordinal 1 switches the tool group to the control tool, repaints, hides the side panel
        // and sets its state to -1 when the side-panel layout is in use, then refreshes the
        // layers; ordinals 3 and 5 select tool 2 and repaint; any other ordinal does nothing.
        if (ordinal == 1) {
            ((MaterialActionHandler) listener).paintFragment.mToolMenu.toolGroup.check(R.id.radioButton_tool_control);
            ((MaterialActionHandler) listener).paintFragment.mCanvasView.repaint();

            // The side panel is only touched when FileUtils reports the side-panel layout for the
            // application context.
            if (FileUtils.useSidePanelLayout(((MaterialActionHandler) listener).paintFragment.getActivity().getApplicationContext())) {
                ((MaterialActionHandler) listener).paintFragment.sidePanel.setVisibility(GONE);
                ((MaterialActionHandler) listener).paintFragment.mCommandMenu.setSidePanelState(-1);
            }
            ((MaterialActionHandler) listener).paintFragment.mLayerPalette.refreshLayers();
        } else if (ordinal == 3 || ordinal == 5) {
            ((MaterialActionHandler) listener).paintFragment.selectTool(2);
            ((MaterialActionHandler) listener).paintFragment.mCanvasView.repaint();
        }
    }

    /**
     * このページの素材タイプを返します.<br/>
     * Returns the material type of this page.
     *
     * @return 素材タイプ / Material Type
     */
    public MaterialType getMaterialType() {
        // Any page other than 1 or 2, page 0 included, reports TILE.
        if (viewPager.getCurrentItem() == 1) {
            return MaterialType.TONE;
        }
        if (viewPager.getCurrentItem() == 2) {
            return MaterialType.ITEM;
        }
        return MaterialType.TILE;
    }

    @Override
    public void onClick(View v) {
        // The add and camera cases rely on the listener already being a MaterialActionHandler set
        // through setListener.
        switch (v.getId()) {
            case R.id.button_material_add:
                ((MaterialActionHandler) listener).paintFragment.launchGallery();
                break;
            case R.id.button_material_cloud:
                // The cloud button opens the download screen straight from this view's context and
                // needs no listener.
                Intent intent = new Intent(this.getContext(), MaterialDownloadActivity.class);
                this.getContext().startActivity(intent);
                break;
            case R.id.button_material_camera:
                ((MaterialActionHandler) listener).paintFragment.launchCamera();
                break;
            case R.id.button_material_refresh: {
                // Refresh and delete act on the fragment of the page currently shown, taken from
                // the adapter's list.
                int position = viewPager.getCurrentItem();
                ((MaterialFragment) adapter.getItem(position)).refresh();
                break;
            }
            case R.id.button_material_delete: {
                int position = viewPager.getCurrentItem();
                MaterialFragment frag = (MaterialFragment) adapter.getItem(position);
                // Each press flips the fragment's delete mode, so a second press turns it off;
                // notifying the adapter redraws the items in the new mode.
                frag.materialAdapter.deleteMode = !frag.materialAdapter.deleteMode;
                frag.materialAdapter.notifyDataSetChanged();
                break;
            }
            default:
                break;
        }
    }

    public void setListener(MaterialPaletteListener listener) {
        this.listener = listener;
    }

    public interface MaterialPaletteListener {

    }

    /**
     * Fixed three-page adapter whose fragments are created once in the constructor and kept in a
     * list, so getItem returns the same instance on every call.
     */
    public static class MaterialPagerAdapter extends FragmentStatePagerAdapter {

        public List<Fragment> fragments = new ArrayList<>();
        /**
         * Titles are added in the same order as the fragments, so one position indexes both lists.
         */
        public List<String> titles;

        public MaterialPagerAdapter(FragmentManager fm, Context context) {
            super(fm);
            this.fragments.add(MaterialFragment.newInstance(MaterialType.TILE));
            this.fragments.add(MaterialFragment.newInstance(MaterialType.TONE));
            this.fragments.add(MaterialFragment.newInstance(MaterialType.ITEM));

            titles = new ArrayList<>();
            titles.add(context.getResources().getString(R.string.tile));
            titles.add(context.getResources().getString(R.string.tone));
            titles.add(context.getResources().getString(R.string.item));
        }

        @Override
        public Fragment getItem(int position) {
            // Positions outside 0 to 2 throw IndexOutOfBoundsException from the list.
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles.get(position);
        }

        @Override
        public Parcelable saveState() {
            // Returning null means the pager saves none of the pages' fragment states.
            return null;
        }
    }
}
