/*
 * Fills the navigation drawer list with a fixed set of entries and forwards logo taps, item taps
 * and long presses to the host activity, which must implement NavigationDrawerCallbacks. Items are
 * reported by their drawable resource id, not their position, so the host tells entries apart by
 * icon. loadItems rebuilds the list and the API host label from the current login state. It
 * depends on the adapter and host view created in onCreateView.
 */
package com.brivoro.android.paint.tablet.ui.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;
import androidx.fragment.app.Fragment;

import app.net.task.ApiClient;
import app.util.AppSetup;

import com.simpledraw.tool.R;

import java.util.ArrayList;
import java.util.List;

public class NavigationDrawerFragment extends Fragment {

    /**
     * Host activity, set in onAttach and cleared in onDetach; every click handler checks it for
     * null.
     */
    public NavigationDrawerCallbacks callbacks;
    public DrawerAdapter drawerAdapter;
    public TextView hostTextView;

    /**
     * Implemented by the host activity; item methods receive the entry's icon resource id as its
     * identifier.
     */
    public interface NavigationDrawerCallbacks {
        void onDrawerItemClicked(int iconRes);

        void onDrawerItemLongClicked(int iconRes);

        void onLogoClicked();
    }

    /**
     * Builds nine entries in fixed order; the sixth reads logout or login depending on the current
     * login state. The adapter is cleared before the new entries are added, so repeated calls do
     * not duplicate them.
     */
    public void loadItems() {
        boolean isLoggedIn = ApiClient.isLoggedIn(getActivity().getApplicationContext());
        @StringRes int loginText = isLoggedIn ? R.string.logout : R.string.login;

        List<DrawerItem> data = new ArrayList<>();
        data.add(new DrawerItem(R.drawable.ic_drawer_project_list, getString(R.string.home)));
        data.add(new DrawerItem(R.drawable.ic_drawer_feedback, getString(R.string.feedback)));
        data.add(new DrawerItem(R.drawable.ic_drawer_rate_app, getString(R.string.evaluation)));
        data.add(new DrawerItem(R.drawable.ic_drawer_document, getString(R.string.about_this_app)));
        data.add(new DrawerItem(R.drawable.ic_drawer_help, getString(R.string.help)));
        data.add(new DrawerItem(R.drawable.ic_drawer_login, getString(loginText)));
        data.add(new DrawerItem(com.mopub.mobileads.R.drawable.ic_settings, getString(R.string.initialize)));
        AppSetup.checkNoAdOption();
        data.add(new DrawerItem(R.drawable.ic_ad_block, getString(R.string.no_ad_option)));
        data.add(new DrawerItem(R.drawable.ic_drawer_other_24dp, getString(R.string.other)));

        // hostTextView must already be found, which is why onCreateView assigns it before calling
        // this method.
        hostTextView.setText(ApiClient.getApiUrl(getActivity().getApplicationContext()));
        drawerAdapter.clear();
        drawerAdapter.addAll(data);
        drawerAdapter.notifyDataSetChanged();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Turns a host without the interface into a ClassCastException with a clear message at
        // attach time.
        try {
            callbacks = (NavigationDrawerCallbacks) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException("Activity must implement NavigationDrawerCallbacks.");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_navigation_drawer, container, false);
        TextView versionTextView = (TextView) root.findViewById(R.id.textView_version_number);
        versionTextView.setText("Ver. 22.3");

        // The adapter exists from here on, and loadItems fills it at the end of this method.
        drawerAdapter = new DrawerAdapter(getActivity().getApplicationContext());
        ImageView logoImageView = (ImageView) root.findViewById(R.id.image_app_logo);
        logoImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callbacks != null) {
                    callbacks.onLogoClicked();
                }
            }
        });

        ListView listView = (ListView) root.findViewById(R.id.listview_drawer);
        listView.setAdapter(drawerAdapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                if (callbacks != null) {
                    DrawerItem item = drawerAdapter.getItem(position);
                    callbacks.onDrawerItemClicked(item.iconRes);
                }
            }
        });

        // Returns false when no host is attached, so the long press is not consumed.
        listView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                if (callbacks != null) {
                    DrawerItem item = drawerAdapter.getItem(position);
                    callbacks.onDrawerItemLongClicked(item.iconRes);
                    return true;
                }
                return false;
            }
        });

        // Must be assigned before loadItems, which writes the API URL into it.
        hostTextView = (TextView) root.findViewById(R.id.textView_host);
        loadItems();

        return root;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        callbacks = null;
    }

    /**
     * Starts with an empty list; loadItems supplies the data.
     */
    public static class DrawerAdapter extends ArrayAdapter<DrawerItem> {

        public DrawerAdapter(Context context) {
            super(context, R.layout.list_item_drawer, new ArrayList<DrawerItem>());
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View itemView = convertView;
            if (itemView == null) {
                itemView = View.inflate(getContext(), R.layout.list_item_drawer, null);
            }

            DrawerItem item = getItem(position);
            ImageView iconImageView = (ImageView) itemView.findViewById(R.id.image_drawer_icon);
            iconImageView.setImageResource(item.iconRes);
            TextView titleTextView = (TextView) itemView.findViewById(R.id.text_drawer_title);
            titleTextView.setText(item.title);

            return itemView;
        }
    }

    /**
     * Drawer entry; iconRes doubles as the identifier passed to the callbacks.
     */
    public static class DrawerItem {

        @DrawableRes
        public int iconRes;
        public String title;

        public DrawerItem(@DrawableRes int iconRes, String title) {
            this.iconRes = iconRes;
            this.title = title;
        }
    }
}
