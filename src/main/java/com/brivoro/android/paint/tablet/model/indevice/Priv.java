/*
 * Holds the "priv" block of a Content record: the last access date, the available like count, the
 * favourite date and the view status, all as strings. Jackson fills the fields through the setters
 * and omits nulls when writing. Unknown keys are kept in additionalProperties so they survive a
 * round trip.
 */
package com.brivoro.android.paint.tablet.model.indevice;

import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import java.util.HashMap;
import java.util.Map;

@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
        "last_access_date",
        "available_like_count",
        "favorite_date",
        "view_status"
})
public class Priv {

    // Dates stay in whatever text form the JSON carries, and nothing here parses or checks them,
    // so sorting or comparing them needs a parse first.
    @JsonProperty("last_access_date")
    public String lastAccessDate;
    // A count kept as text, and as strings "10" sorts before "9", so convert it to a number before
    // comparing or doing arithmetic.
    @JsonProperty("available_like_count")
    public String availableLikeCount;
    @JsonProperty("favorite_date")
    public String favoriteDate;
    @JsonProperty("view_status")
    public String viewStatus;
    @JsonIgnore
    public Map<String, Object> additionalProperties = new HashMap<>();

    @JsonProperty("last_access_date")
    public String getLastAccessDate() {
        return lastAccessDate;
    }

    @JsonProperty("available_like_count")
    public String getAvailableLikeCount() {
        return availableLikeCount;
    }

    @JsonProperty("favorite_date")
    public String getFavoriteDate() {
        return favoriteDate;
    }

    @JsonProperty("view_status")
    public String getViewStatus() {
        return viewStatus;
    }

    @JsonProperty("last_access_date")
    public void setLastAccessDate(String lastAccessDate) {
        this.lastAccessDate = lastAccessDate;
    }

    @JsonProperty("available_like_count")
    public void setAvailableLikeCount(String availableLikeCount) {
        this.availableLikeCount = availableLikeCount;
    }

    @JsonProperty("favorite_date")
    public void setFavoriteDate(String favoriteDate) {
        this.favoriteDate = favoriteDate;
    }

    @JsonProperty("view_status")
    public void setViewStatus(String viewStatus) {
        this.viewStatus = viewStatus;
    }

    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    // Collects keys that have no mapped property. A repeated key overwrites the earlier one, and
    // the map is the same one getAdditionalProperties returns.
    @JsonAnySetter
    public void setAdditionalProperty(String name, Object value) {
        this.additionalProperties.put(name, value);
    }

}
