package com.brivoro.android.paint.tablet.model.banner;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Banners grouped by category name. The constructor keeps the given map as it is, without copying
 * it.
 */
public class CustomBannerList {
    public Map<String, List<CustomBanner>> mBanners;

    /**
     * Creates banner item list
     *
     * @param banners banner items in a format of map
     */
    public CustomBannerList(Map<String, List<CustomBanner>> banners) {
        this.mBanners = banners;
    }

    /**
     * Creates banner item list from CustomBannerListResponse
     *
     * @param response response
     *
     * @return banner item list
     */
    public static CustomBannerList createFromResponse(CustomBannerListResponse response) {
        Map<String, List<CustomBanner>> banners = new HashMap<String, List<CustomBanner>>();

        // The outer key is the category. Each inner key becomes a banner name, and the inner value
        // supplies that banner's URL and image.
        for(Map.Entry<String, Map<String, CustomBannerResponse>> custumBannerMapList : response.entrySet()){

            Map<String,CustomBannerResponse> customBannerResponseMap = custumBannerMapList.getValue();

            // Banner order within a category follows the iteration order of the inner map.
            List<CustomBanner> customBannerList = new ArrayList<CustomBanner>();
            for (Map.Entry<String, CustomBannerResponse> customBanner : customBannerResponseMap.entrySet()) {
                customBannerList.add(new CustomBanner(
                        customBanner.getKey(),
                        customBanner.getValue().getUrl(),
                        customBanner.getValue().getImage()));
            }
            // A category whose inner map is empty still gets an entry, holding an empty list.
            banners.put(custumBannerMapList.getKey(), customBannerList);

        }

        return new CustomBannerList(banners);
    }

    /**
     * Gets custom banner item of the key.
     *
     * @param category banner category
     * @param key      banner key
     *
     * @return banner item
     */
    public CustomBanner getCustomBanner(String category, String key) {
        List<CustomBanner> banners = getCustomBanners(category);
        // Null means the category is unknown. An empty list also falls through the loop and
        // returns null.
        if (banners == null) {
            return null;
        }

        for (CustomBanner banner : banners) {
            // key must be non-null. Names come from map keys, so they are unique within a category
            // and the first match is the only one.
            if (key.equals(banner.getName())) {
                return banner;
            }
        }

        return null;
    }

    /**
     * Gets custom banner list of the key.
     *
     * @param category banner category
     * @return CustomBanner list
     */
    public List<CustomBanner> getCustomBanners(String category) {
        // A category that is not present yields null rather than an empty list.
        if (mBanners.containsKey(category)) {
            return mBanners.get(category);
        }
        return null;
    }
}
