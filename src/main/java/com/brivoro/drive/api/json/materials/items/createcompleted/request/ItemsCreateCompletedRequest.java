/*
 * Wraps the createcompleted request payload under a single "body" key for Jackson to read and
 * write. JSON keys other than "body" are caught by the any-setter into additionalProperties and
 * written back at top level by the any-getter, so unknown keys survive a read and write. Equality,
 * hash code and string form are built by reflection over body and that map.
 */
package com.brivoro.drive.api.json.materials.items.createcompleted.request;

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
 * /materials/items/createcompleted リクエストボディのJSONモデル
 * 
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
    "body"
})
public class ItemsCreateCompletedRequest implements Requestable {

    // When setBody was never called, the class-level NON_NULL rule drops this key, and the request
    // serializes as {} plus any extra keys.
    @JsonProperty("body")
    public ItemsCreateCompletedRequestBody body;
    // Ignored as a named property so the map is not nested under an "additionalProperties" key;
    // its entries reach JSON only through the any-getter.
    @JsonIgnore
    public Map<String, Object> additionalProperties = new HashMap<String, Object>();

    /**
     *
     * @param obj
     * @return true = Equals
     */
    @Override
    public boolean equals(Object obj) {
        // Two requests are equal when their body objects are equal by the body's own equals and
        // their additionalProperties maps hold equal entries.
        return EqualsBuilder.reflectionEquals(this, obj);
    }

    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    @JsonProperty("body")
    public ItemsCreateCompletedRequestBody getBody() {
        return body;
    }

    /**
     *
     * @return hashCode
     */
    @Override
    public int hashCode() {
        return HashCodeBuilder.reflectionHashCode(this);
    }

    @JsonAnySetter
    public void setAdditionalProperty(String name, Object value) {
        this.additionalProperties.put(name, value);
    }

    @JsonProperty("body")
    public void setBody(ItemsCreateCompletedRequestBody body) {
        this.body = body;
    }

    /**
     *
     * @return string result
     */
    @Override
    public String toString() {
        return ToStringBuilder.reflectionToString(this);
    }

}
