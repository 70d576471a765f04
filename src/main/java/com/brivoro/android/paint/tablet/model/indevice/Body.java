/*
 * Represents the paged body of an illustration list: the total count, the page count, the current
 * page and the list of Content records. Null fields are left out when written. Unrecognised keys
 * are collected into additionalProperties and written back as top-level keys.
 */
package com.brivoro.android.paint.tablet.model.indevice;

import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
        "count",
        "num_pages",
        "page",
        "contents"
})
public class Body {

    // These are boxed Integers, so a key absent from the JSON stays null instead of 0, and
    // unboxing page or numPages without a check throws NullPointerException.
    @JsonProperty("count")
    public Integer count;
    @JsonProperty("num_pages")
    public Integer numPages;
    @JsonProperty("page")
    public Integer page;
    // Empty by default, but setContents(null) or an explicit JSON null makes it null, and NON_NULL
    // then drops "contents" from the output.
    @JsonProperty("contents")
    public List<Content> contents = new ArrayList<>();
    @JsonIgnore
    public Map<String, Object> additionalProperties = new HashMap<>();

    @JsonProperty("contents")
    public List<Content> getContents() {
        return contents;
    }

    @JsonProperty("count")
    public Integer getCount() {
        return count;
    }

    @JsonProperty("num_pages")
    public Integer getNumPages() {
        return numPages;
    }

    @JsonProperty("page")
    public Integer getPage() {
        return page;
    }

    @JsonProperty("contents")
    public void setContents(List<Content> contents) {
        this.contents = contents;
    }

    @JsonProperty("count")
    public void setCount(Integer count) {
        this.count = count;
    }

    @JsonProperty("num_pages")
    public void setNumPages(Integer numPages) {
        this.numPages = numPages;
    }

    @JsonProperty("page")
    public void setPage(Integer page) {
        this.page = page;
    }

    // Returns the live map, so changes made by callers appear in the next serialization.
    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    @JsonAnySetter
    public void setAdditionalProperty(String name, Object value) {
        this.additionalProperties.put(name, value);
    }

}
