/*
 * Jackson reads the tags array into a List of Tag and keeps other keys in additionalProperties;
 * when written, tags comes first, the extra keys follow, and NON_NULL drops tags only if it is
 * null.
 */
package com.brivoro.android.paint.tablet.model.search;

import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.brivoro.android.paint.tablet.model.indevice.Tag;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Body of the illustration search view. tags starts as an empty list, so getTags() is non-null
 * unless the JSON holds an explicit null.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
        "tags"
})
public class IllustrationSearchViewResponseBody {

    @JsonProperty("tags")
    public List<Tag> tags = new ArrayList<>();
    @JsonIgnore
    public Map<String, Object> additionalProperties = new HashMap<>();

    @JsonProperty("tags")
    public List<Tag> getTags() {
        // Returns the live list, so adding to it changes this body; an empty list is not null and
        // is still written as [] under NON_NULL.
        return tags;
    }

    @JsonProperty("tags")
    public void setTags(List<Tag> tags) {
        // Accepts null, after which getTags returns null and the tags key is left out when
        // written.
        this.tags = tags;
    }

    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    @JsonAnySetter
    public void setAdditionalProperty(String name, Object value) {
        this.additionalProperties.put(name, value);
    }

}
