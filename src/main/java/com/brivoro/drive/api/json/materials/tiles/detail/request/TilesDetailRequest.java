/*
 * Wraps the tile detail request body under a single body key for Jackson, omitting that key when
 * the body is null. Any other key read next to the body is stored in a side map and written back
 * on output. Equality, hashing and the string form all come from reflection over the body field
 * and that map.
 */
package com.brivoro.drive.api.json.materials.tiles.detail.request;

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
 * タイルデータ詳細情報APIリクエスト
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
    "body"
})
public class TilesDetailRequest implements Requestable {

    /**
     * ボディ
     */
    @JsonProperty("body")
    public TilesDetailRequestBody body;
    @JsonIgnore
    public Map<String, Object> additionalProperties = new HashMap<String, Object>();

    @Override
    public boolean equals(Object other) {
        return EqualsBuilder.reflectionEquals(this, other);
    }

    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        // Exposes the live map rather than a copy, so additions made through it are serialized and
        // take part in equals.
        return this.additionalProperties;
    }

    /**
     * ボディ
     */
    @JsonProperty("body")
    public TilesDetailRequestBody getBody() {
        return body;
    }

    @Override
    public int hashCode() {
        return HashCodeBuilder.reflectionHashCode(this);
    }

    @JsonAnySetter
    public void setAdditionalProperty(String name, Object value) {
        // Later values for the same name replace earlier ones; the map keeps one entry per key.
        this.additionalProperties.put(name, value);
    }

    /**
     * ボディ
     */
    @JsonProperty("body")
    public void setBody(TilesDetailRequestBody body) {
        this.body = body;
    }

    @Override
    public String toString() {
        return ToStringBuilder.reflectionToString(this);
    }

}
