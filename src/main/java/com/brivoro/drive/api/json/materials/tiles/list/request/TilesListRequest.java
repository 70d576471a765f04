/*
 * Top-level wrapper for a tile list request; its only declared key is body, which holds a
 * TilesListRequestBody carrying the filters and paging. Any other top-level key is stored by the
 * any-setter and written back by the any-getter, so it survives a read-then-write. With a null
 * body and no extras, the object serializes to {}.
 */
package com.brivoro.drive.api.json.materials.tiles.list.request;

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

@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
    "body"
})
public class TilesListRequest implements Requestable {

    @JsonProperty("body")
    public TilesListRequestBody body;
    // Ignored as a property itself so it is not nested under its own name; it starts empty so
    // unknown keys can be stored straight away.
    @JsonIgnore
    public Map<String, Object> additionalProperties = new HashMap<String, Object>();

    @JsonProperty("body")
    public TilesListRequestBody getBody() {
        return body;
    }

    @JsonProperty("body")
    public void setBody(TilesListRequestBody body) {
        this.body = body;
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

    // Reflection equality covers body and additionalProperties; the body is compared with its own
    // equals, so the nested field-by-field rules of TilesListRequestBody decide the result.
    @Override
    public boolean equals(Object other) {
        return EqualsBuilder.reflectionEquals(this, other);
    }

}
