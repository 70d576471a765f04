/*
 * Serves the walkthrough items to a pager, one page per item in list order, and passes each page
 * its item and the adapter's type.
 */
package app.ui.adapter;

import android.app.Fragment;
import android.app.FragmentManager;
import android.os.Bundle;

import androidx.legacy.app.FragmentStatePagerAdapter;

import com.brivoro.android.paint.tablet.model.WalkthroughItem;

import java.util.ArrayList;

/**
 * One WalkthroughPageFragment per walkthrough item.
 */
public class WalkthroughPagerAdapter extends FragmentStatePagerAdapter {

    public final ArrayList<WalkthroughItem> items;
    public final int type;

    public WalkthroughPagerAdapter(FragmentManager fragmentManager, ArrayList<WalkthroughItem> items, int type) {
        super(fragmentManager);
        this.items = items;
        this.type = type;
    }

    @Override
    public Fragment getItem(int position) {
        // A new fragment is made on each call, and its state goes in its arguments, so
        // FragmentStatePagerAdapter can build it again from them.
        Fragment fragment = new WalkthroughPageFragment();
        Bundle args = new Bundle();
        args.putParcelable("item", items.get(position));
        args.putInt("type", type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getCount() {
        // The page count follows the list held here, which is the list passed in.
        return items.size();
    }
}
