/*
 * Supplies list rows for the pages of a library book from the pages list, which must be assigned
 * before the adapter is used, since count and lookup read it without a null check. Each row shows
 * the title, new and popular badges, a login badge when the page needs login and the user is not
 * logged in, a downloaded icon when a stored preference for the page's model file id is non-empty,
 * and a Picasso thumbnail with a placeholder when there is no URL.
 */
package app.library.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import app.net.task.ApiClient;
import app.util.FileUtils;

import com.brivoro.android.paint.tablet.model.Image;
import com.brivoro.android.paint.tablet.model.mdbnlibrary.MdbnLibraryPage;
import com.simpledraw.tool.R;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

/**
 * A Adapter for book content
 */

public class PageListAdapter extends BaseAdapter {

    public Context context;
    public LayoutInflater inflater = null;
    public ArrayList<MdbnLibraryPage> pages = null;

    public PageListAdapter(Context context) {
        this.context = context;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        // Throws NullPointerException while pages is still null.
        return pages.size();
    }

    @Override
    public Object getItem(int position) {
        return pages.get(position);
    }

    @Override
    public long getItemId(int position) {
        return pages.get(position).getId();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        // A new row each call; convertView is not reused.
        View view = inflater.inflate(R.layout.list_item_mdbn_library_page, parent, false);

        MdbnLibraryPage page = pages.get(position);

        TextView text = view.findViewById(R.id.page_title);
        text.setText(page.getTitle());

        TextView popularMark = view.findViewById(R.id.popular_mark);
        TextView newMark = view.findViewById(R.id.new_mark);
        popularMark.setVisibility(View.GONE);
        newMark.setVisibility(View.GONE);

        float scaleDensity = context.getResources().getDisplayMetrics().scaledDensity;
        // Converts the pixel size to sp and takes 80%, e.g. 24px at density 3.0 gives 8sp, then
        // 6.4sp.
        popularMark.setTextSize((float) (popularMark.getTextSize() / scaleDensity * 0.8));
        newMark.setTextSize((float) (newMark.getTextSize() / scaleDensity * 0.8));

        if (page.isMarkAsNew()) {
            newMark.setVisibility(View.VISIBLE);
        }
        if (page.isMarkAsPopular()) {
            popularMark.setVisibility(View.VISIBLE);
        }

        TextView loginRequired = view.findViewById(R.id.login_required);
        loginRequired.setVisibility(View.GONE);
        loginRequired.setTextSize((float) (loginRequired.getTextSize() / scaleDensity * 0.8));
        // The badge shows only when the page requires login and no user is logged in, so a
        // logged-in user never sees it.
        if (page.isRequireLoggedIn()) {
            if (!ApiClient.isLoggedIn(context)) {
                loginRequired.setVisibility(View.VISIBLE);
            }
        }

        // The key joins a fixed prefix with the model file id, e.g. id 42 gives a key ending in
        // _42; the default "" means nothing was stored, which keeps the icon hidden.
        String lastDownloadedMdp =
                FileUtils.getStringPref(
                        context,
                        "MdbnLibraryLastDownloadMdp_" + pages.get(position).getModelFileId(),
                        ""
                );
        ImageView downloadedStatus = view.findViewById(R.id.already_download_mdp);
        downloadedStatus.setVisibility(View.GONE);
        if (!lastDownloadedMdp.isEmpty()) {
            downloadedStatus.setVisibility(View.VISIBLE);
        }

        ImageView thumbnail  = view.findViewById(R.id.page_thumbnail);

        Image image = page.getThumbnailImage();
        String url;

        // As in the book list, an empty URL counts as no image, and a non-null image must have a
        // non-null URL.
        if (image == null || image.getUrl().isEmpty()) {
            url = "";
        } else {
            url = image.getUrl();
        }

        // With no URL, the placeholder is loaded as the image itself; otherwise the real thumbnail
        // is fitted inside the view.
        if (url.isEmpty()) {
            Picasso.get().load(R.drawable.ic_placeholder).placeholder(R.drawable.ic_placeholder).into(thumbnail);
        } else {
            Picasso
                    .get()
                    .load(url)
                    .placeholder(R.drawable.ic_placeholder_white)
                    .fit()
                    .centerInside()
                    .into(thumbnail);
        }

        return view;
    }

}
