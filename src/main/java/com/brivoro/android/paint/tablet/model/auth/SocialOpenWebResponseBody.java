/*
 * Wraps the url field of a JSON response body; getUrl returns null when the key is absent.
 */
package com.brivoro.android.paint.tablet.model.auth;

import com.fasterxml.jackson.annotation.JsonProperty;

public class SocialOpenWebResponseBody {

    @JsonProperty("url")
    public String url;

    /**
     * @return url
     */
    public String getUrl() {
        return url;
    }

}
