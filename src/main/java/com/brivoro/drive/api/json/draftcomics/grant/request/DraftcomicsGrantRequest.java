/*
 * Wraps a grant request body under a single body key for Jackson, so writing it yields
 * {"body":{...}}, or {} when the body is null. Unknown top-level keys read in go to a side map and
 * are written back beside body. Equality, hashing and toString use reflection over both fields.
 */
package com.brivoro.drive.api.json.draftcomics.grant.request;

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
public class DraftcomicsGrantRequest implements Requestable {

  @JsonProperty("body")
  public DraftcomicsGrantRequestBody body;
  // Handed out as-is by getAdditionalProperties; its entries count in equals and hashCode.
  @JsonIgnore
  public Map<String, Object> additionalProperties = new HashMap<String, Object>();

  /**
   * No args constructor for use in serialization
   * 
   */
  public DraftcomicsGrantRequest() {
  }

  @Override
  public boolean equals(Object other) {
    return EqualsBuilder.reflectionEquals(this, other);
  }

  @JsonAnyGetter
  public Map<String, Object> getAdditionalProperties() {
    return this.additionalProperties;
  }

  @JsonProperty("body")
  public DraftcomicsGrantRequestBody getBody() {
    return body;
  }

  @Override
  public int hashCode() {
    // Derived from the same fields as equals, so changing body or the map after using this object
    // as a hash key leaves it filed under the old hash.
    return HashCodeBuilder
            .reflectionHashCode(this);
  }

  @JsonAnySetter
  public void setAdditionalProperty(String name, Object value) {
    this.additionalProperties.put(name, value);
  }

  @JsonProperty("body")
  public void setBody(DraftcomicsGrantRequestBody body) {
    this.body = body;
  }

  @Override
  public String toString() {
    return ToStringBuilder.reflectionToString(this);
  }
}
