/*
 * Binds a JSON reply of body, message and code to fields and back through Jackson. Any other
 * top-level key read in lands in a side map and is written out again, so it survives a
 * read-then-write pass. Null fields are dropped on output, and equals, hashCode and toString all
 * read every field by reflection, the side map included.
 */
package com.brivoro.drive.api.json.draftcomics.detail.response;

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
public class DraftcomicsDetailResponse implements Responsible {

  @JsonProperty("body")
  public DraftcomicsDetailResponseBody body;
  @JsonProperty("message")
  public String message;
  @JsonProperty("code")
  public String code;
  // Marked ignored so the any-getter spreads its entries as top-level keys instead of nesting them
  // under an additionalProperties key.
  @JsonIgnore
  public Map<String, Object> additionalProperties = new HashMap<String, Object>();

  /**
   * No args constructor for use in serialization
   * 
   */
  public DraftcomicsDetailResponse() {
  }

  @Override
  public boolean equals(Object other) {
    return EqualsBuilder.reflectionEquals(this, other);
  }

  @JsonAnyGetter
  public Map<String, Object> getAdditionalProperties() {
    // Returns the live map, not a copy, so a caller's edits change what this object writes and
    // compares.
    return this.additionalProperties;
  }

  @JsonProperty("body")
  public DraftcomicsDetailResponseBody getBody() {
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
    // Jackson calls this for each key that matches no declared property; a repeated name
    // overwrites the earlier value.
    this.additionalProperties.put(name, value);
  }

  @JsonProperty("body")
  public void setBody(DraftcomicsDetailResponseBody body) {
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
