/*
 * Holds an illustration's view, favourite and comment counts as strings, nested as "statistics" in
 * Content. Nulls are left out when written, and unknown keys are kept in additionalProperties and
 * written back.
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
        "view_count",
        "favorite_count",
        "comment_count"
})
public class Statics {

    // Each count is text, not a number, and compared as strings "9" comes after "100". Parse it
    // with Integer.parseInt or similar before sorting or summing, and expect a
    // NumberFormatException on null or non-numeric text.
    @JsonProperty("view_count")
    public String viewCount;
    @JsonProperty("favorite_count")
    public String favoriteCount;
    @JsonProperty("comment_count")
    public String commentCount;
    @JsonIgnore
    public Map<String, Object> additionalProperties = new HashMap<>();

    @JsonProperty("view_count")
    public String getViewCount() {
        return viewCount;
    }

    @JsonProperty("favorite_count")
    public String getFavoriteCount() {
        return favoriteCount;
    }

    @JsonProperty("comment_count")
    public String getCommentCount() {
        return commentCount;
    }

    @JsonProperty("view_count")
    public void setViewCount(String viewCount) {
        this.viewCount = viewCount;
    }

    @JsonProperty("favorite_count")
    public void setFavoriteCount(String favoriteCount) {
        this.favoriteCount = favoriteCount;
    }

    @JsonProperty("comment_count")
    public void setCommentCount(String commentCount) {
        this.commentCount = commentCount;
    }

    // Returns the live map, so entries added by callers are written as top-level keys next to the
    // counts.
    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    @JsonAnySetter
    public void setAdditionalProperty(String name, Object value) {
        this.additionalProperties.put(name, value);
    }

}
