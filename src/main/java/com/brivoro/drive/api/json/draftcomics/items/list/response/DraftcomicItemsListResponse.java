/*
 * Models the JSON reply to a draft-comic items list call: a body with the listing, plus a message
 * and a code. Jackson binds the named fields through the annotated setters, and any other
 * top-level key goes to setAdditionalProperty and is written back through getAdditionalProperties.
 * Null fields are left out of the output; the rest come in the order body, message, code.
 */
package com.brivoro.drive.api.json.draftcomics.items.list.response;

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

@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
    "body",
    "message",
    "code"
})
public class DraftcomicItemsListResponse implements Responsible {

    @JsonProperty("body")
    public DraftcomicItemsListResponseBody body;
    // Unlike body, message and code have getters and setters declared by Responsible, so code
    // written against that interface reaches them but not body.
    @JsonProperty("message")
    public String message;
    @JsonProperty("code")
    public String code;
    @JsonIgnore
    public Map<String, Object> additionalProperties = new HashMap<String, Object>();

    @Override
	public boolean equals(Object another) {
        // Reflection-based: the body, both strings and the extra map must all match; a null
        // argument gives false.
        return EqualsBuilder.reflectionEquals(this, another);
    }

    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    @JsonProperty("body")
    public DraftcomicItemsListResponseBody getBody() {
        return body;
    }

	@Override
    @JsonProperty("code")
    public String getCode() {
        return code;
    }

	@Override
    @JsonProperty("message")
    public String getMessage() {
        return message;
    }

    @Override
	public int hashCode() {
        return HashCodeBuilder.reflectionHashCode(this);
    }

    @JsonAnySetter
    public void setAdditionalProperty(String name, Object value) {
        // A repeated key overwrites the earlier value.
        this.additionalProperties.put(name, value);
    }

    @JsonProperty("body")
    public void setBody(DraftcomicItemsListResponseBody body) {
        this.body = body;
    }

	@Override
    @JsonProperty("code")
    public void setCode(String code) {
        this.code = code;
    }

	@Override
    @JsonProperty("message")
    public void setMessage(String message) {
        this.message = message;
    }

    @Override
	public String toString() {
        // Prints every field, including the body and extra map, by reflection.
        return ToStringBuilder.reflectionToString(this);
    }

}
