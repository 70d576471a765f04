/*
 * Maps the attributes common to stored materials onto an abstract base that material types extend.
 * Jackson reads and writes file, id, requesterCanUse, thumbnail and title in that order, skips
 * nulls, and keeps unknown keys in a side map so they are written back. Equality, hashing and
 * printing reflect over the runtime class, so subclass fields count too.
 */
package com.brivoro.drive.api.json.resources;

import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import java.util.HashMap;
import java.util.Map;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;

/**
 * Attributes shared by the stored materials (brushes, tiles, tones and items).
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
    "file",
    "id",
    "requesterCanUse",
    "thumbnail",
    "title"
})
public abstract class AbstractMaterial {

    // A nested File resource, null when the reply has none.
    @JsonProperty("file")
    public File file;
    @JsonProperty("id")
    public Long id;
    // A Boolean rather than boolean, so it has three states: true, false, or null when the reply
    // omits it, in which case it is also omitted on output.
    @JsonProperty("requesterCanUse")
    public Boolean requesterCanUse;
    @JsonProperty("thumbnail")
    public Thumbnail thumbnail;
    @JsonProperty("title")
    public String title;
    @JsonIgnore
    public Map<String, Object> additionalProperties = new HashMap<String, Object>();

    @JsonProperty("file")
    public File getFile() {
        return file;
    }

    @JsonProperty("file")
    public void setFile(File file) {
        this.file = file;
    }

    @JsonProperty("id")
    public Long getId() {
        return id;
    }

    @JsonProperty("id")
    public void setId(Long id) {
        this.id = id;
    }

    @JsonProperty("requesterCanUse")
    public Boolean getRequesterCanUse() {
        return requesterCanUse;
    }

    @JsonProperty("requesterCanUse")
    public void setRequesterCanUse(Boolean requesterCanUse) {
        this.requesterCanUse = requesterCanUse;
    }

    @JsonProperty("thumbnail")
    public Thumbnail getThumbnail() {
        return thumbnail;
    }

    @JsonProperty("thumbnail")
    public void setThumbnail(Thumbnail thumbnail) {
        this.thumbnail = thumbnail;
    }

    @JsonProperty("title")
    public String getTitle() {
        return title;
    }

    @JsonProperty("title")
    public void setTitle(String title) {
        this.title = title;
    }

    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    @JsonAnySetter
    public void setAdditionalProperty(String name, Object value) {
        // Stores one unmatched key per call; a duplicate key overwrites.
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
        // Two materials are equal only when every field matches, extras included, so an unknown
        // key present on one side makes them differ.
        return EqualsBuilder.reflectionEquals(this, other);
    }

}
