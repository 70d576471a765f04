/*
 * Creates one zoomable page for each URL in urls when the pager asks for it. Each page is
 * inflated, given a tap handler and filled by Picasso, then added to the container. The page view
 * is returned as its own key object, which isViewFromObject and destroyItem rely on.
 */
package app.cloud.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import com.github.chrisbanes.photoview.PhotoView;
import com.github.chrisbanes.photoview.PhotoViewAttacher;
import com.simpledraw.tool.R;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

/**
 * Pages of pictures by URL (the preview pager's works, the tweet pager's images), each zoomable;
 * a tap on a picture is passed to the listener, which may be null.
 */
public class ContentPagerAdapter extends PagerAdapter {

    public interface Listener {
        void onPageTap();
    }

    public final Context context;
    public List<String> urls = new ArrayList<>();
    public Listener listener;

    public ContentPagerAdapter(Context context) {
        this.context = context;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_pager_image, container, false);
        PhotoView photoView = (PhotoView) view.findViewById(R.id.imageView);
        // The listener field is read when a tap happens, so it can be set or cleared after pages
        // already exist.
        new PhotoViewAttacher(photoView).setOnPhotoTapListener((imageView, x, y) -> {
            if (listener != null) {
                listener.onPageTap();
            }
        });
        // fit() waits until the view is measured and scales the picture to it; the same
        // placeholder is shown while loading and when the load fails.
        Picasso.get()
                .load(urls.get(position))
                .fit()
                .centerInside()
                .placeholder(R.drawable.ic_placeholder_white_xlarge)
                .error(R.drawable.ic_placeholder_white_xlarge)
                .into(photoView);
        container.addView(view);
        return view;
    }

    @Override
    public int getCount() {
        return urls.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the page view itself as the key, so an identity comparison is
        // enough.
        return view == object;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
