/*
 * Maps one annotation object between JSON and Java. Jackson fills the named fields through their
 * annotated setters and sends unknown keys to the any-setter map. On writing, it leaves out every
 * null field and writes the map's keys beside the named ones. The comments list starts empty, so a
 * reply without that key still gives a list to iterate. equals and hashCode compare all fields by
 * reflection, including the extra map and the comments list.
 */
package com.brivoro.drive.api.json.resources;

import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;

/**
 * A comment thread pinned to a point of an artwork. x and y are relative to the canvas size.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
    "artworkId",
    "comments",
    "id",
    "inactivatedAt",
    "lastCommentedAt",
    "requesterReadAt",
    "x",
    "y"
})
public class Annotation {

    @JsonProperty("artworkId")
    public Long artworkId;
    @JsonProperty("comments")
    public List<Comment> comments = new ArrayList<Comment>();
    @JsonProperty("id")
    public Long id;
    // The three Date fields are read and written in the ObjectMapper's date format; with Jackson's
    // defaults a Date is written as epoch milliseconds, and a null one is left out.
    @JsonProperty("inactivatedAt")
    public Date inactivatedAt;
    @JsonProperty("lastCommentedAt")
    public Date lastCommentedAt;
    @JsonProperty("requesterReadAt")
    public Date requesterReadAt;
    // Boxed, so a missing coordinate stays null and is left out on writing rather than becoming
    // 0.0.
    @JsonProperty("x")
    public Double x;
    @JsonProperty("y")
    public Double y;
    @JsonIgnore
    public Map<String, Object> additionalProperties = new HashMap<String, Object>();

    @JsonProperty("artworkId")
    public Long getArtworkId() {
        return artworkId;
    }

    @JsonProperty("artworkId")
    public void setArtworkId(Long artworkId) {
        this.artworkId = artworkId;
    }

    @JsonProperty("comments")
    public List<Comment> getComments() {
        return comments;
    }

    @JsonProperty("comments")
    public void setComments(List<Comment> comments) {
        // Stores the caller's list itself, not a copy, so later changes to that list show up in
        // this annotation.
        this.comments = comments;
    }

    @JsonProperty("id")
    public Long getId() {
        return id;
    }

    @JsonProperty("id")
    public void setId(Long id) {
        this.id = id;
    }

    @JsonProperty("inactivatedAt")
    public Date getInactivatedAt() {
        return inactivatedAt;
    }

    @JsonProperty("inactivatedAt")
    public void setInactivatedAt(Date inactivatedAt) {
        this.inactivatedAt = inactivatedAt;
    }

    @JsonProperty("lastCommentedAt")
    public Date getLastCommentedAt() {
        return lastCommentedAt;
    }

    @JsonProperty("lastCommentedAt")
    public void setLastCommentedAt(Date lastCommentedAt) {
        this.lastCommentedAt = lastCommentedAt;
    }

    @JsonProperty("requesterReadAt")
    public Date getRequesterReadAt() {
        return requesterReadAt;
    }

    @JsonProperty("requesterReadAt")
    public void setRequesterReadAt(Date requesterReadAt) {
        this.requesterReadAt = requesterReadAt;
    }

    @JsonProperty("x")
    public Double getX() {
        return x;
    }

    @JsonProperty("x")
    public void setX(Double x) {
        this.x = x;
    }

    @JsonProperty("y")
    public Double getY() {
        return y;
    }

    @JsonProperty("y")
    public void setY(Double y) {
        this.y = y;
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
        // Reflection covers every field, so changing any field, or adding to comments or the extra
        // map, changes the hash; an annotation should not be changed while it sits in a hash-based
        // set or map.
        return HashCodeBuilder.reflectionHashCode(this);
    }

    @Override
    public boolean equals(Object other) {
        return EqualsBuilder.reflectionEquals(this, other);
    }

}
