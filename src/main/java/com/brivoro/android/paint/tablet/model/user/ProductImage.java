package com.brivoro.android.paint.tablet.model.user;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * An image of a user profile (avatar or header). It is read both by Gson, into UserInfo, and by
 * Jackson, into UserInfoResponseBody, and is Serializable so UserInfo can be put in a Bundle.
 */
public class ProductImage implements Serializable {

    @SerializedName("url")
    @Expose
    @JsonProperty("url")
    public String url;

    public String getUrl() {
        return url;
    }
}
