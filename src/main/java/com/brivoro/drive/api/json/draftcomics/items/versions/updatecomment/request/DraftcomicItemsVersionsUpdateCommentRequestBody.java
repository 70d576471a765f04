/*
 * Holds the body of the update-comment request: one "comment" string plus a map of any other keys.
 * It implements VersionsUpdateCommentBodyRequestable, so code written against that interface can
 * read and set the comment and the extra keys without naming this class. Jackson uses the same
 * getters and setters when it reads and writes JSON.
 */
package com.brivoro.drive.api.json.draftcomics.items.versions.updatecomment.request;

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
 * /draftcomics/:draftcomicId/items/:draftcomicItemId/versions/:draftcomicItemVersionId/updateComment
 * のRequest body
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({"comment"})
public class DraftcomicItemsVersionsUpdateCommentRequestBody implements VersionsUpdateCommentBodyRequestable {

    /**
     * バージョン情報に対するコメント
     */
    @JsonProperty("comment")
    public String comment;

    // Kept out of the JSON as a named property; the any-getter writes its entries as sibling keys
    // of "comment".
    @JsonIgnore
    public Map<String, Object> additionalProperties = new HashMap<String, Object>();

    /**
     * {@inheritDoc}
     *
     * <p>
     * このメソッドのインターフェースの説明については {@link Object#equals(Object)} を参照してください。
     * </p>
     */
    @Override
    public boolean equals(Object other) {
        // Reflection covers both comment and additionalProperties, so one extra key alone makes
        // two bodies unequal; a null argument gives false.
        return EqualsBuilder.reflectionEquals(this, other);
    }

    /**
     * @return
     * The additionalProperties
     */
    @Override
    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    /**
     * @return
     * バージョン情報に対するコメント
     */
    @Override
    @JsonProperty("comment")
    public String getComment() {
        // Null when no comment was set; the field is then left out on serialization, so the JSON
        // has no "comment" key at all rather than "comment": null.
        return comment;
    }

    /**
     * {@inheritDoc}
     *
     * <p>
     * このメソッドのインターフェースの説明については {@link Object#hashCode()} を参照してください。
     * </p>
     */
    @Override
    public int hashCode() {
        // Built from the same fields as equals, so it changes whenever comment or the map changes;
        // an instance changed while it sits in a hash-based collection can no longer be found
        // there.
        return HashCodeBuilder.reflectionHashCode(this);
    }

    /**
     * @param name
     * @param value
     */
    @Override
    @JsonAnySetter
    public void setAdditionalProperty(String name, Object value) {
        // Jackson calls this for each JSON key other than "comment"; a repeated key keeps only its
        // last value.
        this.additionalProperties.put(name, value);
    }

    /**
     * @param comment
     * バージョン情報に対するコメント
     */
    @Override
    @JsonProperty("comment")
    public void setComment(String comment) {
        this.comment = comment;
    }

    /**
     * {@inheritDoc}
     *
     * <p>
     * このメソッドのインターフェースの説明については {@link Object#toString()} を参照してください。
     * </p>
     */
    @Override
    public String toString() {
        return ToStringBuilder.reflectionToString(this);
    }

}
