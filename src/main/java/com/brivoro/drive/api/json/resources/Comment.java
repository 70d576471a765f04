/*
 * Holds a comment record with ids for its annotation, artwork, author and version, bound to JSON
 * by Jackson. Declared keys map to typed fields, while unknown keys go through
 * setAdditionalProperty into a map and are written back by getAdditionalProperties, so they
 * survive a parse and re-serialize cycle. equals and hashCode read the same eight fields in the
 * same order, which keeps them consistent.
 */
package com.brivoro.drive.api.json.resources;

import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;

/**
 * Listed keys are written in this order, comment first, and entries from the any-getter come after
 * them.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
        "comment", "artworkId", "annotationId", "authorId", "versionNumber", "id", "createdAt"
})
public class Comment {

    @JsonProperty("annotationId")
    public Long annotationId;

    @JsonProperty("artworkId")
    public Long artworkId;

    @JsonProperty("authorId")
    public Long authorId;

    @JsonProperty("comment")
    public String comment;

    // equals compares this Date by its millisecond value, so two instants with the same
    // millisecond count as the same.
    @JsonProperty("createdAt")
    public Date createdAt;

    @JsonProperty("id")
    public Long id;

    @JsonProperty("versionNumber")
    public Long versionNumber;

    // Excluded as a named property so the map itself is never nested in output. For example,
    // parsing {"id":5,"tag":"x"} sets id to 5 and stores tag=x here, and serializing then writes
    // tag back at top level.
    @JsonIgnore
    public Map<String, Object> additionalProperties = new HashMap<String, Object>();

    @Override
    public boolean equals(Object other) {
        // Identity shortcut before the field-by-field comparison.
        if (other == this) {
            return true;
        }
        // Also returns false for null, since null is not an instance of any type; subclasses pass
        // this test.
        if ((other instanceof Comment) == false) {
            return false;
        }
        Comment rhs = ((Comment) other);
        // EqualsBuilder treats two nulls as equal, so two fresh instances with no fields set are
        // equal.
        return new EqualsBuilder().append(this.comment, rhs.comment).append(this.artworkId, rhs.artworkId).append(this.annotationId, rhs.annotationId).append(this.authorId, rhs.authorId).append(this.versionNumber, rhs.versionNumber).append(this.id, rhs.id).append(this.createdAt, rhs.createdAt).append(this.additionalProperties, rhs.additionalProperties).isEquals();
    }

    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    /**
     * @see #annotationId
     */
    @JsonProperty("annotationId")
    public Long getAnnotationId() {
        return annotationId;
    }

    /**
     * @see #artworkId
     */
    @JsonProperty("artworkId")
    public Long getArtworkId() {
        return artworkId;
    }

    /**
     * @see #authorId
     */
    @JsonProperty("authorId")
    public Long getAuthorId() {
        return authorId;
    }

    /**
     * @see #comment
     */
    @JsonProperty("comment")
    public String getComment() {
        return comment;
    }

    /**
     * @see #createdAt
     */
    @JsonProperty("createdAt")
    public Date getCreatedAt() {
        return createdAt;
    }

    /**
     * @see #id
     */
    @JsonProperty("id")
    public Long getId() {
        return id;
    }

    /**
     * @see #versionNumber
     */
    @JsonProperty("versionNumber")
    public Long getVersionNumber() {
        return versionNumber;
    }

    @Override
    public int hashCode() {
        // Uses the same fields as equals, so equal objects hash alike. Because the fields are
        // mutable, an instance must not change while it is a key in a hash-based collection.
        return new HashCodeBuilder().append(comment).append(artworkId).append(annotationId).append(authorId).append(versionNumber).append(id).append(createdAt).append(additionalProperties).toHashCode();
    }

    @JsonAnySetter
    public void setAdditionalProperty(String name, Object value) {
        // A repeated unknown key overwrites the earlier value in the map.
        this.additionalProperties.put(name, value);
    }

    /**
     * @see #annotationId
     */
    @JsonProperty("annotationId")
    public void setAnnotationId(Long annotationId) {
        this.annotationId = annotationId;
    }

    /**
     * @see #artworkId
     */
    @JsonProperty("artworkId")
    public void setArtworkId(Long artworkId) {
        this.artworkId = artworkId;
    }

    /**
     * @see #authorId
     */
    @JsonProperty("authorId")
    public void setAuthorId(Long authorId) {
        this.authorId = authorId;
    }

    /**
     * @see #comment
     */
    @JsonProperty("comment")
    public void setComment(String comment) {
        this.comment = comment;
    }

    /**
     * @see #createdAt
     */
    @JsonProperty("createdAt")
    public void setCreatedAt(Date createdAt) {
        this.createdAt = createdAt;
    }

    /**
     * @see #id
     */
    @JsonProperty("id")
    public void setId(Long id) {
        this.id = id;
    }

    /**
     * @see #versionNumber
     */
    @JsonProperty("versionNumber")
    public void setVersionNumber(Long versionNumber) {
        this.versionNumber = versionNumber;
    }

    @Override
    public String toString() {
        // The reflection output lists every field, including the additionalProperties map.
        return ToStringBuilder.reflectionToString(this);
    }

}
