/*
 * Models the reply to the update-comment call as three named JSON properties, "body", "message"
 * and "code", plus a map that catches any other top-level key. On reading, Jackson calls the
 * setters for the named keys and setAdditionalProperty for the rest. On writing, the named
 * properties come out in the order body, message, code, followed by the map's entries, and any of
 * the three that is null is left out. The code and message accessors satisfy the Responsible
 * interface, so callers can check the status without knowing the body type.
 */
package com.brivoro.drive.api.json.draftcomics.items.versions.updatecomment.response;

import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.brivoro.drive.api.interfaces.Responsible;

import java.util.HashMap;
import java.util.Map;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;

/**
 * /draftcomics/:draftcomicId/items/:draftcomicItemId/versions/:draftcomicItemVersionId/updateComment
 * のResponse
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({"body", "message", "code"})
public class DraftcomicItemsVersionsUpdateCommentResponse implements Responsible {

    // Null when the reply has no "body" key, so callers must check it before reading the body.
    @JsonProperty("body")
    public DraftcomicItemsVersionsUpdateCommentResponseBody body;
    // Kept as the String received; nothing here parses or checks it.
    @JsonProperty("code")
    public String code;
    // Like code, it stays null if the key is absent.
    @JsonProperty("message")
    public String message;
    // Not written as a property of its own; the any-getter flattens its entries into the top-level
    // object.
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
        // Reflection includes additionalProperties, so replies that differ only by an unrecognised
        // key compare unequal.
        return EqualsBuilder.reflectionEquals(this, other);
    }

    /**
     * 
     * @return
     * The additionalProperties
     */
    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        // Returns the backing map itself, so a caller who edits it changes this response.
        return this.additionalProperties;
    }

    /**
     * 
     * @return
     * The body
     */
    @JsonProperty("body")
    public DraftcomicItemsVersionsUpdateCommentResponseBody getBody() {
        return body;
    }

    /**
     * 
     * @return
     * The code
     */
    @Override
    @JsonProperty("code")
    public String getCode() {
        return code;
    }

    /**
     * 
     * @return
     * The message
     */
    @Override
    @JsonProperty("message")
    public String getMessage() {
        return message;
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
        // Receives every top-level key other than body, message and code; a duplicate key
        // overwrites the stored value.
        this.additionalProperties.put(name, value);
    }

    /**
     * 
     * @param body
     * The body
     */
    @JsonProperty("body")
    public void setBody(DraftcomicItemsVersionsUpdateCommentResponseBody body) {
        this.body = body;
    }

    /**
     * 
     * @param code
     * The code
     */
    @Override
    @JsonProperty("code")
    public void setCode(String code) {
        this.code = code;
    }

    /**
     * 
     * @param message
     * The message
     */
    @Override
    @JsonProperty("message")
    public void setMessage(String message) {
        this.message = message;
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
