/*
 * Jackson-mapped envelope for the tile-material update reply. It holds a body object plus message
 * and code strings. Null members are left out of the JSON, and the rest are written in body,
 * message, code order. Keys that match no declared property are kept in a side map on reading and
 * written back on output, so unknown fields survive a read-and-write round trip. The message and
 * code accessors override declarations from Responsible, and equality, hashing and string form are
 * all built by reflection over every field.
 */
package com.brivoro.drive.api.json.materials.tiles.update.response;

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
 * 素材「タイル素材」の更新のレスポンス
 *
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
    "body",
    "message",
    "code"
})
public class TilesUpdateResponse implements Responsible {

    /**
     * body
     * 
     */
    @JsonProperty("body")
    public TilesUpdateResponseBody body;
    /**
     * message
     * 
     */
    @JsonProperty("message")
    public String message;
    /**
     * code
     * 
     */
    @JsonProperty("code")
    public String code;
    // Excluded from normal property mapping so it is not emitted as a nested
    // "additionalProperties" object; its entries are instead written at the top level by the
    // any-getter below.
    @JsonIgnore
    public Map<String, Object> additionalProperties = new HashMap<String, Object>();

    /**
     * body
     * 
     */
    @JsonProperty("body")
    public TilesUpdateResponseBody getBody() {
        return body;
    }

    /**
     * body
     * 
     */
    @JsonProperty("body")
    public void setBody(TilesUpdateResponseBody body) {
        this.body = body;
    }

    /**
     * message
     * 
     */
    @Override
    @JsonProperty("message")
    public String getMessage() {
        return message;
    }

    /**
     * message
     * 
     */
    @Override
    @JsonProperty("message")
    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * code
     * 
     */
    @Override
    @JsonProperty("code")
    public String getCode() {
        return code;
    }

    /**
     * code
     * 
     */
    @Override
    @JsonProperty("code")
    public void setCode(String code) {
        this.code = code;
    }

    @Override
    public String toString() {
        return ToStringBuilder.reflectionToString(this);
    }

    @Override
    public int hashCode() {
        // The hash comes from every field's current value, including the extra-properties map, so
        // changing an instance after placing it in a HashSet or using it as a HashMap key makes it
        // unreachable there.
        return HashCodeBuilder.reflectionHashCode(this);
    }

    @Override
    public boolean equals(Object other) {
        return EqualsBuilder.reflectionEquals(this, other);
    }

    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    @JsonAnySetter
    public void setAdditionalProperty(String name, Object value) {
        this.additionalProperties.put(name, value);
    }

}
