/*
 * Lists the six attributes a comic item update can carry, three enum-typed and three plain, each
 * mapped to a JSON key of the same name. Every field starts null and class-level NON_NULL
 * inclusion applies, so only the attributes a caller sets are written, and one object can express
 * a partial change. Unrecognized keys go to the extra map in both directions.
 */
package com.brivoro.drive.api.json.comics.items.update.request;

import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.brivoro.drive.api.json.resources.enums.ColorMode;
import com.brivoro.drive.api.json.resources.enums.ComicItemType;
import com.brivoro.drive.api.json.resources.enums.RenditionPageSpread;

import java.util.HashMap;
import java.util.Map;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;

/**
 * New attributes of a comic item. A null value is left out of the request.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
    "colorMode",
    "comicItemType",
    "description",
    "pageNumber",
    "renditionPageSpread",
    "title"
})
public class ComicItemsUpdateRequestBody {

    // For example, setting only title to "Cover" and pageNumber to 3 writes
    // {"pageNumber":3,"title":"Cover"}. The keys follow the declared order, and the four unset
    // fields are left out.
    @JsonProperty("colorMode")
    public ColorMode colorMode;
    @JsonProperty("comicItemType")
    public ComicItemType comicItemType;
    // An empty string is not null, so it is sent as "" rather than left out.
    @JsonProperty("description")
    public String description;
    // Boxed, so an unset value leaves the key out, where a primitive would always send 0. No range
    // is checked here.
    @JsonProperty("pageNumber")
    public Long pageNumber;
    @JsonProperty("renditionPageSpread")
    public RenditionPageSpread renditionPageSpread;
    @JsonProperty("title")
    public String title;
    // Extra keys put here are written at the same level as the six attributes.
    @JsonIgnore
    public Map<String, Object> additionalProperties = new HashMap<String, Object>();

    @JsonProperty("colorMode")
    public ColorMode getColorMode() {
        return colorMode;
    }

    @JsonProperty("colorMode")
    public void setColorMode(ColorMode colorMode) {
        this.colorMode = colorMode;
    }

    @JsonProperty("comicItemType")
    public ComicItemType getComicItemType() {
        return comicItemType;
    }

    @JsonProperty("comicItemType")
    public void setComicItemType(ComicItemType comicItemType) {
        this.comicItemType = comicItemType;
    }

    @JsonProperty("description")
    public String getDescription() {
        return description;
    }

    @JsonProperty("description")
    public void setDescription(String description) {
        this.description = description;
    }

    @JsonProperty("pageNumber")
    public Long getPageNumber() {
        return pageNumber;
    }

    @JsonProperty("pageNumber")
    public void setPageNumber(Long pageNumber) {
        this.pageNumber = pageNumber;
    }

    @JsonProperty("renditionPageSpread")
    public RenditionPageSpread getRenditionPageSpread() {
        return renditionPageSpread;
    }

    @JsonProperty("renditionPageSpread")
    public void setRenditionPageSpread(RenditionPageSpread renditionPageSpread) {
        this.renditionPageSpread = renditionPageSpread;
    }

    @JsonProperty("title")
    public String getTitle() {
        return title;
    }

    @JsonProperty("title")
    public void setTitle(String title) {
        // Passing null here removes title from the request rather than sending a JSON null, so
        // this body cannot ask for a field to be cleared.
        this.title = title;
    }

    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    @JsonAnySetter
    public void setAdditionalProperty(String name, Object value) {
        this.additionalProperties.put(name, value);
    }

    @Override
    public String toString() {
        return ToStringBuilder.reflectionToString(this);
    }

    @Override
    public int hashCode() {
        return HashCodeBuilder.reflectionHashCode(this);
    }

    @Override
    public boolean equals(Object other) {
        // Reflective equality compares all six fields plus the map, so two bodies must match in
        // both their set and unset attributes.
        return EqualsBuilder.reflectionEquals(this, other);
    }

}
