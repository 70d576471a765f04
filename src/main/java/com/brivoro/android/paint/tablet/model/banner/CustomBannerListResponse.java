/*
 * Names the nested map type (category to banner name to banner entry) so Jackson can decode it;
 * CustomBannerList.createFromResponse flattens it into per-category lists.
 */
package com.brivoro.android.paint.tablet.model.banner;

import java.util.HashMap;
import java.util.Map;

public class CustomBannerListResponse extends HashMap<String, Map<String, CustomBannerResponse>> {

}
