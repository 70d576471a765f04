/*
 * Shows a grid of official social network icons. Tapping one logs an analytics event tagged with
 * the default locale and opens that network's URL from string resources. Drawable resource ids
 * serve both as the adapter's items and as the keys the click switch dispatches on, so an icon
 * must appear in both the list and the switch to do anything. The dialog installs the click
 * listener under the adapter's lock, and each icon click reads it under the same lock.
 */
package app.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.GridView;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import app.util.AnalyticsLogger;
import app.util.UrlOpener;

import com.simpledraw.tool.R;

import java.util.Arrays;
import java.util.Locale;

/**
 * Official SNS dialog
 */
public class OfficialSnsDialog extends DialogFragment {

    /**
     * New instance
     *
     */
    public static OfficialSnsDialog newInstance() {
        // An empty bundle still makes getArguments non-null for this fragment.
        Bundle bundle = new Bundle();

        OfficialSnsDialog fragment = new OfficialSnsDialog();
        fragment.setArguments(bundle);

        return fragment;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        View view = View.inflate(getActivity(), R.layout.dialog_official_sns, null);

        GridView gridView = (GridView) view.findViewById(R.id.gridViewOfficialSns);
        SnsAdapter adapter = new SnsAdapter(getActivity());
        // This order is the grid order; the switch below matches icons by id, not by position.
        adapter.addAll(Arrays.asList(
                R.drawable.ic_official_twitter,
                R.drawable.ic_official_facebook,
                R.drawable.ic_official_tumblr,
                R.drawable.ic_official_youtube,
                R.drawable.ic_weibo,
                R.drawable.ic_bilibili,
                R.drawable.ic_baidu,
                R.drawable.ic_plurk,
                R.drawable.ic_vk
        ));
        // A tap delivers the icon's drawable id; each case logs one analytics event and then opens
        // the matching URL.
        SnsAdapter.SnsClickListener listener = new SnsAdapter.SnsClickListener() {
            @Override
            public void onSnsClick(int snsId) {
                Locale locale = Locale.getDefault();
                switch (snsId) {
                    case R.drawable.ic_bilibili:
                        AnalyticsLogger.sendOfficialYoukuClick(locale.toString());
                        UrlOpener.openUrl(getActivity(), getString(R.string.bilibili_url));
                        break;
                    case R.drawable.ic_weibo:
                        AnalyticsLogger.sendOfficialWeiboClick(locale.toString());
                        UrlOpener.openUrl(getActivity(), getString(R.string.weibo_url));
                        break;
                    case R.drawable.ic_baidu:
                        AnalyticsLogger.sendOfficialBaiduClick(locale.toString());
                        UrlOpener.openUrl(getActivity(), getString(R.string.baidu_url));
                        break;
                    case R.drawable.ic_official_facebook:
                        AnalyticsLogger.sendOfficialFacebookClick(locale.toString());
                        UrlOpener.openUrl(getActivity(), getString(R.string.facebook_url));
                        break;
                    case R.drawable.ic_official_tumblr:
                        AnalyticsLogger.sendOfficialTumblrClick(locale.toString());
                        UrlOpener.openUrl(getActivity(), getString(R.string.tumblr_url));
                        break;
                    case R.drawable.ic_official_twitter:
                        AnalyticsLogger.sendOfficialTwitterClick(locale.toString());
                        UrlOpener.openUrl(getActivity(), getString(R.string.twitter_url));
                        break;
                    case R.drawable.ic_plurk:
                        AnalyticsLogger.sendOfficialPlurkClick(locale.toString());
                        UrlOpener.openUrl(getActivity(), getString(R.string.plurk_url));
                        break;
                    case R.drawable.ic_official_youtube:
                        AnalyticsLogger.sendOfficialYoutubeClick(locale.toString());
                        UrlOpener.openUrl(getActivity(), getString(R.string.youtube_url));
                        break;
                    case R.drawable.ic_vk:
                        AnalyticsLogger.sendOfficialVkClick(locale.toString());
                        UrlOpener.openUrl(getActivity(), getString(R.string.vk_url));
                        break;
                    // An id with no case is ignored, so a new icon added to the list does nothing
                    // until a case is added.
                    default:
                        break;


                }
            }
        };
        // Uses the same monitor as the click handler, which locks SnsAdapter.this, so the listener
        // is read and written under one lock.
        synchronized (adapter) {
            adapter.clickListener = listener;
        }
        gridView.setAdapter(adapter);

        return new AlertDialog.Builder(getActivity())
                .setTitle(R.string.official_sns)
                .setView(view)
                .create();
    }

    /**
     * Items are drawable resource ids; each one becomes a clickable icon.
     */
    public static class SnsAdapter extends ArrayAdapter<Integer> {
        public LayoutInflater inflater;
        public SnsClickListener clickListener;

        public SnsAdapter(Context context) {
            // Starts with no items; the dialog adds them with addAll.
            super(context, R.layout.list_item_official_sns);
            inflater = LayoutInflater.from(context);
        }

        @NonNull
        @Override
        public View getView(int position, View convertView, @NonNull ViewGroup parent) {
            IconHolder holder;
            // The row is inflated only once; its ImageView is cached in the tag so recycled rows
            // skip findViewById.
            if (convertView == null) {
                convertView = inflater.inflate(R.layout.list_item_official_sns, parent, false);

                holder = new IconHolder();
                holder.iconView = (ImageView) convertView.findViewById(R.id.imageSnsIcon);

                convertView.setTag(holder);
            } else {
                holder = (IconHolder) convertView.getTag();
            }

            final Integer iconRes = getItem(position);
            // A null item returns the row unchanged, so a recycled row keeps its previous icon and
            // click handler.
            if (iconRes == null) {
                return convertView;
            }

            holder.iconView.setImageResource(iconRes);
            // A new handler is attached on every bind, replacing the one from the row's previous
            // position, and it captures this position's id.
            holder.iconView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    synchronized (SnsAdapter.this) {
                        // Until a listener is set, taps are ignored.
                        if (clickListener != null)
                            clickListener.onSnsClick(iconRes);
                    }
                }
            });

            return convertView;
        }

        public static class IconHolder {
            public ImageView iconView;
        }

        public interface SnsClickListener {
            void onSnsClick(int snsId);
        }
    }
}
