/*
 * Carries the fields a client sends when creating an illustration version: a comment, two FileStat
 * objects and a parent version number, written in alphabetical key order. Every field is a
 * reference type, so any field left null is dropped from the JSON rather than sent as a default.
 * Keys not mapped here are kept in additionalProperties and written from it.
 */
package com.brivoro.drive.api.json.illustrations.versions.create.request;

import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.brivoro.drive.api.json.resources.FileStat;

import java.util.HashMap;
import java.util.Map;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;

/**
 * A new version of an illustration: the stats of its source and export files and the
 * version it is based on.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
    "comment",
    "exportFileStat",
    "parentVersionNumber",
    "sourceFileStat"
})
public class IllustrationsVersionsCreateRequestBody {

    @JsonProperty("comment")
    public String comment;
    // Stats of the export file, kept separate from sourceFileStat; each is serialized as a nested
    // object by FileStat's own mapping.
    @JsonProperty("exportFileStat")
    public FileStat exportFileStat;
    // Boxed so that an unset number is omitted instead of being sent as 0. For example, setting
    // only comment and both file stats, with an empty map, produces a JSON object with three keys.
    @JsonProperty("parentVersionNumber")
    public Long parentVersionNumber;
    @JsonProperty("sourceFileStat")
    public FileStat sourceFileStat;
    @JsonIgnore
    public Map<String, Object> additionalProperties = new HashMap<String, Object>();

    @JsonProperty("comment")
    public String getComment() {
        return comment;
    }

    @JsonProperty("comment")
    public void setComment(String comment) {
        this.comment = comment;
    }

    @JsonProperty("exportFileStat")
    public FileStat getExportFileStat() {
        return exportFileStat;
    }

    @JsonProperty("exportFileStat")
    public void setExportFileStat(FileStat exportFileStat) {
        this.exportFileStat = exportFileStat;
    }

    @JsonProperty("parentVersionNumber")
    public Long getParentVersionNumber() {
        return parentVersionNumber;
    }

    @JsonProperty("parentVersionNumber")
    public void setParentVersionNumber(Long parentVersionNumber) {
        this.parentVersionNumber = parentVersionNumber;
    }

    @JsonProperty("sourceFileStat")
    public FileStat getSourceFileStat() {
        return sourceFileStat;
    }

    @JsonProperty("sourceFileStat")
    public void setSourceFileStat(FileStat sourceFileStat) {
        this.sourceFileStat = sourceFileStat;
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

    // Two bodies are equal only when comment, parentVersionNumber, both FileStat values and the
    // map all match; the FileStat values are compared with FileStat's own equals.
    @Override
    public boolean equals(Object other) {
        return EqualsBuilder.reflectionEquals(this, other);
    }

}
