/*
 * Holds one page of a paged follow listing read from JSON: the page number, the page count, and
 * lists of followed users and followers, each getter exposing its field under the same key.
 */
package com.brivoro.android.paint.tablet.model.follow;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.brivoro.android.paint.tablet.model.user.UserInfoResponseBody;

import java.util.ArrayList;
import java.util.List;

public class FollowListResponseBody {
    @JsonProperty("page")
    public int page;

    @JsonProperty("num_pages")
    public int numPages;

    /**
     * Empty by default, so a response without "follows" yields an empty list rather than null;
     * "followers" below works the same way.
     */
    @JsonProperty("follows")
    public List<UserInfoResponseBody> follows = new ArrayList<UserInfoResponseBody>();

    @JsonProperty("followers")
    public List<UserInfoResponseBody> followers = new ArrayList<UserInfoResponseBody>();

    @JsonProperty("followers")
    public List<UserInfoResponseBody> getFollowers() {
        return followers;
    }

    @JsonProperty("follows")
    public List<UserInfoResponseBody> getFollows() {
        return follows;
    }

    @JsonProperty("num_pages")
    public int getNumPages() {
        return numPages;
    }

    @JsonProperty("page")
    public int getPage() {
        return page;
    }

}
