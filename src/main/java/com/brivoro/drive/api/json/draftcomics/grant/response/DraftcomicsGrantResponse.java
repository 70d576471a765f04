/*
 * Binds the reply to a grant call: a JSON object with body, message and code. Body is parsed into
 * DraftcomicsGrantResponseBody, while message and code serve the Responsible interface. Other
 * top-level keys are kept in a side map and written back. Null fields are skipped on output, and
 * equals, hashCode and toString reflect over all fields.
 */
package com.brivoro.drive.api.json.draftcomics.grant.response;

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
 * With NON_NULL, a reply holding only code "0" writes as {"code":"0"}, since the null body and
 * message drop out and the empty side map adds nothing.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({

  "body",
  "message",
  "code"
})
public class DraftcomicsGrantResponse implements Responsible {

  @JsonProperty("body")
  public DraftcomicsGrantResponseBody body;
  @JsonProperty("message")
  public String message;
  @JsonProperty("code")
  public String code;
  @JsonIgnore
  public Map<String, Object> additionalProperties = new HashMap<String, Object>();

  /**
   * No args constructor for use in serialization
   * 
   */
  public DraftcomicsGrantResponse() {
  }

  @Override
  public boolean equals(Object other) {
    // Returns false for a null or unrelated argument and otherwise compares body, message, code
    // and the side map field by field.
    return EqualsBuilder.reflectionEquals(this, other);
  }

  @JsonAnyGetter
  public Map<String, Object> getAdditionalProperties() {
    return this.additionalProperties;
  }

  @JsonProperty("body")
  public DraftcomicsGrantResponseBody getBody() {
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
    return HashCodeBuilder
            .reflectionHashCode(this);
  }

  @JsonAnySetter
  public void setAdditionalProperty(String name, Object value) {
    this.additionalProperties.put(name, value);
  }

  @JsonProperty("body")
  public void setBody(DraftcomicsGrantResponseBody body) {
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
    return ToStringBuilder.reflectionToString(this);
  }
}
