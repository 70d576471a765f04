/*
 * Wraps an unlock request body in a single "body" JSON property, matching the shape shown in the
 * class comment. Null fields are skipped, so a request whose body was never set serializes as {}
 * rather than {"body":{}}. setBody must be given an empty body object to produce the documented
 * shape.
 */
package com.brivoro.drive.api.json.comics.items.unlock.request;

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
 * ロックを解除します。 e.g.
 * {
 *   "body": {
 *   }
 * }
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
        "body"
})
public class ComicItemsUnlockRequest implements Requestable {

    @JsonProperty("body")
    public ComicItemsUnlockRequestBody body;
    // Collects top-level keys other than "body" when reading; getAdditionalProperties writes them
    // back beside it.
    @JsonIgnore
    public Map<String, Object> additionalProperties = new HashMap<String, Object>();

    @Override
    public boolean equals(Object other) {
        return EqualsBuilder.reflectionEquals(this, other);
    }

    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    @JsonProperty("body")
    public ComicItemsUnlockRequestBody getBody() {
        return body;
    }

    // Hashes all fields, the extras map included, so the value shifts when either the body or an
    // extra key changes.
    @Override
    public int hashCode() {
        return HashCodeBuilder.reflectionHashCode(this);
    }

    @JsonAnySetter
    public void setAdditionalProperty(String name, Object value) {
        this.additionalProperties.put(name, value);
    }

    @JsonProperty("body")
    public void setBody(ComicItemsUnlockRequestBody body) {
        this.body = body;
    }

    @Override
    public String toString() {
        return ToStringBuilder.reflectionToString(this);
    }

}
