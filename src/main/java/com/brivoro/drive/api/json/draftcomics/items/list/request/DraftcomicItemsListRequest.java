/*
 * Wraps the body of a draft-comic items list request so it serialises as {"body": {...}}.
 * Unrecognised top-level keys are kept in additionalProperties and written back beside body. A
 * null body is omitted, leaving {} plus any extra keys.
 */
package com.brivoro.drive.api.json.draftcomics.items.list.request;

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
public class DraftcomicItemsListRequest implements Requestable {

    @JsonProperty("body")
    public DraftcomicItemsListRequestBody body;
    @JsonIgnore
    public Map<String, Object> additionalProperties = new HashMap<String, Object>();

    @Override
	public boolean equals(Object another) {
        // Equal only when body and the extra-property map match; body is compared with its own
        // equals, which is likewise reflection-based.
        return EqualsBuilder.reflectionEquals(this, another);
    }

    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    @JsonProperty("body")
    public DraftcomicItemsListRequestBody getBody() {
        return body;
    }

    @Override
	public int hashCode() {
        // Hash taken over body and the extra map, so it shifts when either is mutated.
        return HashCodeBuilder.reflectionHashCode(this);
    }

    @JsonAnySetter
    public void setAdditionalProperty(String name, Object value) {
        this.additionalProperties.put(name, value);
    }

    @JsonProperty("body")
    public void setBody(DraftcomicItemsListRequestBody body) {
        this.body = body;
    }

    @Override
	public String toString() {
        // Lists body and the extra map by reflection.
        return ToStringBuilder.reflectionToString(this);
    }

}
