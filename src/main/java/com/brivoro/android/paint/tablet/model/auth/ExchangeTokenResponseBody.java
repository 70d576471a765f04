/*
 * Wraps the apiKey field of a JSON response body; it stays null when the response has no such key.
 */
package com.brivoro.android.paint.tablet.model.auth;

import com.fasterxml.jackson.annotation.JsonProperty;

public class ExchangeTokenResponseBody {
    @JsonProperty("apiKey")
    public String apiKey;

    /**
     * @return apiKey
     */
    public String getApiKey() {
        return apiKey;
    }
}
