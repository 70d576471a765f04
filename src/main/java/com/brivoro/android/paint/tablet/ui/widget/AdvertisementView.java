/*
 * Shows a web page inside a WebView declared in a layout. It reads an integer size attribute,
 * builds a URL from a string resource plus the current default locale, turns off scroll bars and
 * zoom, enables JavaScript and DOM storage, and starts loading at once. On detach from the window
 * it stops loading and destroys itself, so an instance cannot be reused after it has been
 * detached.
 */
package com.brivoro.android.paint.tablet.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.simpledraw.tool.R;

import java.util.Locale;

public class AdvertisementView extends WebView {
    /**
     * AdvertisementViewを作成する。
     * @param context Context
     * @param attrs AttributeSet
     */
    public AdvertisementView(Context context, AttributeSet attrs) {
        super(context, attrs);

        Locale.getDefault();
        String url;

        // Reads the first attribute of the AdvertisementView styleable and uses 0 when the layout
        // does not set it. The TypedArray is recycled as soon as that value is read.
        TypedArray ta = getContext().obtainStyledAttributes(attrs, R.styleable.AdvertisementView);
        int sizeType = ta.getInteger(0, 0);
        ta.recycle();

        // Both branches build the same text, so the size attribute does not change the address.
        // For example, with a locale of en_US the URL is the resource string followed by "en_US".
        switch (sizeType) {
            case 0:
                url = getContext().getString(R.string.advertise_url) + Locale.getDefault().toString();
                break;
            case 1:
            default:
                url = getContext().getString(R.string.advertise_url) + Locale.getDefault().toString();
                break;
        }

        this.setVerticalScrollBarEnabled(false);
        this.setScrollBarStyle(WebView.SCROLLBARS_INSIDE_OVERLAY);

        WebSettings settings = this.getSettings();
        settings.setUseWideViewPort(false);
        settings.setLoadWithOverviewMode(false);
        settings.setBuiltInZoomControls(false);
        settings.setDisplayZoomControls(false);
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        loadUrl(url);
    }

    /**
     * ウィンドウから切り離されたときに読み込みを止めてWebViewを破棄する。
     */
    @Override
    public void onDetachedFromWindow() {
        // Loading is stopped and the clients are detached before destroy(), and the superclass is
        // notified last.
        this.stopLoading();
        this.setWebChromeClient(null);
        this.setWebViewClient(null);
        this.destroy();
        super.onDetachedFromWindow();
    }
}
