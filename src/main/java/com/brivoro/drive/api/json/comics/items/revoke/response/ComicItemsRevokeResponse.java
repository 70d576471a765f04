/*
 * Carries the reply to a permission-removal call: a "body" object plus "message" and "code"
 * strings, written in that order. Jackson fills it from the response JSON and routes unknown
 * top-level keys into a side map. Fields the reply lacks stay null and are skipped again when the
 * object is written. message and code back the Responsible interface, so shared code can read the
 * status without knowing the concrete type.
 */
package com.brivoro.drive.api.json.comics.items.revoke.response;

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
@JsonPropertyOrder({"body", "message", "code"})
public class ComicItemsRevokeResponse implements Responsible {
    @JsonProperty("body")
    public ComicItemsRevokeResponseBody body;

    @JsonProperty("message")
    public String message;

    @JsonProperty("code")
    public String code;

    // Written back into the top level by getAdditionalProperties, which is why the field itself is
    // hidden from JSON.
    @JsonIgnore
    public Map<String, Object> additionalProperties = new HashMap<String, Object>();

    // Reflection-based, so equality also requires matching message, code and extra keys, not just
    // an equal body.
    @Override
    public boolean equals(Object other) {
        return EqualsBuilder.reflectionEquals(this, other);
    }

    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    @JsonProperty("body")
    public ComicItemsRevokeResponseBody getBody() {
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
        this.additionalProperties.put(name, value);
    }

    @JsonProperty("body")
    public void setBody(ComicItemsRevokeResponseBody body) {
        this.body = body;
    }

    @Override
    @JsonProperty("code")
    public void setCode(String value) {
        this.code = value;
    }

    @Override
    @JsonProperty("message")
    public void setMessage(String value) {
        this.message = value;
    }

    @Override
    public String toString() {
        return ToStringBuilder.reflectionToString(this);
    }

}
