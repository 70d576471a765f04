/*
 * Request envelope that nests a ComicsCreateRequestBody under the single JSON key body. A caller
 * fills the body, sets it here and lets Jackson write the object. A null body is omitted entirely,
 * and any unknown top-level key is read into additionalProperties and written back from it.
 * Equality, hashing and printing use reflection over both fields.
 */
package com.brivoro.drive.api.json.comics.create.request;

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
@JsonPropertyOrder({"body"})
public class ComicsCreateRequest implements Requestable {

    @JsonProperty("body")
    public ComicsCreateRequestBody body;
    @JsonIgnore
    public Map<String, Object> additionalProperties = new HashMap<String, Object>();

    @Override
    public boolean equals(Object obj) {
        // Reflection compares body through its own equals, which is itself reflective, so two
        // requests match only when every body field and both extra-property maps agree.
        return EqualsBuilder.reflectionEquals(this, obj);
    }

    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    @JsonProperty("body")
    public ComicsCreateRequestBody getBody() {
        return body;
    }

    @Override
    public int hashCode() {
        return HashCodeBuilder.reflectionHashCode(this);
    }

    @JsonAnySetter
    public void setAdditionalProperty(String name, Object value) {
        this.additionalProperties.put(name, value);
    }

    @JsonProperty("body")
    public void setBody(ComicsCreateRequestBody body) {
        this.body = body;
    }

    @Override
    public String toString() {
        return ToStringBuilder.reflectionToString(this);
    }
}
