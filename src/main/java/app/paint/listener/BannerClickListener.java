/*
 * Opens a banner's URL when its view is clicked, launching it through UrlOpener with the context
 * of the holder's image view.
 */
package app.paint.listener;

import android.view.View;

import app.util.UrlOpener;

import com.brivoro.android.paint.tablet.model.banner.CustomBanner;
import com.brivoro.android.paint.tablet.ui.widget.ShueishaBannerView;

public class BannerClickListener implements View.OnClickListener {
    public BannerClickListener(ShueishaBannerView.BannerListener holder, CustomBanner banner) {
        this.holder = holder;
        this.banner = banner;
    }

    public final ShueishaBannerView.BannerListener holder;
    public final CustomBanner banner;
    @Override
    public void onClick(View v) {
        // The URL is fetched from the banner at click time, not at construction.
        UrlOpener.openUrl(holder.imageView.getContext(), banner.getUrl());
    }
}
