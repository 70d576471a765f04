/*
 * Wraps the list query in a JSON object whose only named property is "body", which holds a
 * DraftcomicsListRequestBody with the paging and ordering settings. Keys other than "body" found
 * when reading are kept in a map and written back as top-level keys. A null body is left out of
 * the output.
 */
package com.brivoro.drive.api.json.draftcomics.list.request;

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
 * /draftcomics/list のRequest
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({"body"})
public class DraftcomicsListRequest implements Requestable {

    @JsonProperty("body")
    public DraftcomicsListRequestBody body;

    // Hidden from Jackson as a field, so only its entries reach the JSON, written by the
    // any-getter.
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
        // Compares field by field using reflection, including the body and the extra-key map.
        return EqualsBuilder.reflectionEquals(this, other);
    }

    /**
     * 
     * @return
     * The additionalProperties
     */
    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    /**
     * 
     * @return
     * The body
     */
    @JsonProperty("body")
    public DraftcomicsListRequestBody getBody() {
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
        // Uses the same fields as equals, so changing the body or the map afterwards changes the
        // hash.
        return HashCodeBuilder.reflectionHashCode(this);
    }

    /**
     * 
     * @param name
     * @param value
     */
    @JsonAnySetter
    public void setAdditionalProperty(String name, Object value) {
        // A later call with the same name overwrites the earlier one.
        this.additionalProperties.put(name, value);
    }

    /**
     * 
     * @param body
     * The body
     */
    @JsonProperty("body")
    public void setBody(DraftcomicsListRequestBody body) {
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
