/*
 * Holds the inner payload of the comment-update request: the new comment text plus any
 * unrecognised JSON keys. Its accessors override VersionsUpdateCommentBodyRequestable, so code
 * written against that interface can read and fill it. Jackson maps "comment" to the field and
 * routes every other key into the extras map.
 */
package com.brivoro.drive.api.json.comics.items.versions.updatecomment.request;

import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.brivoro.drive.api.interfaces.images.versions.updatecomment.request.VersionsUpdateCommentBodyRequestable;

import java.util.HashMap;
import java.util.Map;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;

/**
 * With NON_NULL, a null comment is left out entirely, so a fresh instance serializes as {} plus
 * whatever extras were added.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
        "comment"
})
public class ComicItemsVersionsUpdateCommentRequestBody implements VersionsUpdateCommentBodyRequestable {

    @JsonProperty("comment")
    public String comment;
    @JsonIgnore
    public Map<String, Object> additionalProperties = new HashMap<String, Object>();

    /**
     * No args constructor for use in serialization
     * 
     */
    public ComicItemsVersionsUpdateCommentRequestBody() {
    }

    @Override
    public boolean equals(Object other) {
        // Compares every non-static, non-transient field by reflection, so equality depends on
        // both the comment and the contents of the extras map. hashCode below reflects over the
        // same fields, which keeps the two consistent.
        return EqualsBuilder.reflectionEquals(this, other);
    }

    @Override
    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    /**
     * 
     * @return
     *     The comment
     */
    @Override
    @JsonProperty("comment")
    public String getComment() {
        return comment;
    }

    @Override
    public int hashCode() {
        return HashCodeBuilder.reflectionHashCode(this);
    }

    @Override
    @JsonAnySetter
    public void setAdditionalProperty(String name, Object value) {
        this.additionalProperties.put(name, value);
    }

    /**
     * 
     * @param comment
     *     The comment
     */
    @Override
    @JsonProperty("comment")
    public void setComment(String comment) {
        this.comment = comment;
    }

    @Override
    public String toString() {
        return ToStringBuilder.reflectionToString(this);
    }

}
