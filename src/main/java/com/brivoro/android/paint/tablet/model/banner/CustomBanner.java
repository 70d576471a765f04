package com.brivoro.android.paint.tablet.model.banner;

/**
 * One custom banner: its name within a category, the page it opens and the image it shows.
 * Built by CustomBannerList from the banner list response.
 */
public class CustomBanner {
    public String mName;
    public String mUrl;
    public String mImageUrl;

    /**
     * @param name     banner name, the key of the banner in its category
     * @param url      URL opened when the banner is tapped
     * @param imageUrl URL of the banner image
     */
    public CustomBanner(String name, String url, String imageUrl) {
        this.mName = name;
        this.mUrl = url;
        this.mImageUrl = imageUrl;
    }

    /**
     * Gets the banner name
     *
     * @return name
     */
    public String getName() {
        return mName;
    }

    /**
     * Gets the URL opened by the banner
     *
     * @return url
     */
    public String getUrl() {
        return mUrl;
    }

    /**
     * Gets the banner image URL
     *
     * @return image URL
     */
    public String getImageUrl() {
        return mImageUrl;
    }
}
