/*
 * Wraps the update-comment request payload in a JSON object whose one named property is "body",
 * which holds a DraftcomicItemsVersionsUpdateCommentRequestBody. Jackson fills the body through
 * setBody and sends every other top-level key to setAdditionalProperty, which stores it in a map.
 * On output, the map's entries are written back beside "body", so unrecognised keys survive a
 * read-and-write round trip.
 */
package com.brivoro.drive.api.json.draftcomics.items.versions.updatecomment.request;

import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.brivoro.drive.api.interfaces.Requestable;

import java.util.HashMap;
import java.util.Map;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;

/**
 * /draftcomics/:draftcomicId/items/:draftcomicItemId/versions/:draftcomicItemVersionId/updateComment
 * のRequest
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({"body"})
public class DraftcomicItemsVersionsUpdateCommentRequest implements Requestable {

    // A null body is dropped from the serialized JSON, because the class includes only non-null
    // values.
    @JsonProperty("body")
    public DraftcomicItemsVersionsUpdateCommentRequestBody body;

    // Ignored as a property, so the map never appears under its own key; the any-getter writes its
    // entries flat instead.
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
        // Compares every instance field by reflection, so two requests with equal bodies but
        // different extra properties are not equal.
        return EqualsBuilder.reflectionEquals(this, other);
    }

    /**
     * 
     * @return
     * The additionalProperties
     */
    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        // Returns the live map, not a copy, so a caller's changes show up in later serialization,
        // equals and hashCode.
        return this.additionalProperties;
    }

    /**
     * 
     * @return
     * The body
     */
    @JsonProperty("body")
    public DraftcomicItemsVersionsUpdateCommentRequestBody getBody() {
        return body;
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
        return HashCodeBuilder.reflectionHashCode(this);
    }

    /**
     * 
     * @param name
     * @param value
     */
    @JsonAnySetter
    public void setAdditionalProperty(String name, Object value) {
        // A repeated name replaces the earlier value, since the HashMap keeps one entry per key.
        this.additionalProperties.put(name, value);
    }

    /**
     * 
     * @param body
     * The body
     */
    @JsonProperty("body")
    public void setBody(DraftcomicItemsVersionsUpdateCommentRequestBody body) {
        this.body = body;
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
