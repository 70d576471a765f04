/*
 * Models a grant reply body that declares no properties. Every key Jackson reads is stored in a
 * side map and written back unchanged as a top-level key, so the class round-trips any JSON
 * object.
 */
package com.brivoro.drive.api.json.draftcomics.grant.response;

import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.brivoro.drive.api.interfaces.imagecontainers.grant.response.ContainersGrantBodyResponsible;

import java.util.HashMap;
import java.util.Map;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;

@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({})
public class DraftcomicsGrantResponseBody implements ContainersGrantBodyResponsible {

  // The only field, so an input of {"a":1} yields a map holding a mapped to 1, and an empty body
  // writes as {}.
  @JsonIgnore
  public Map<String, Object> additionalProperties = new HashMap<String, Object>();

  /**
   * No args constructor for use in serialization
   * 
   */
  public DraftcomicsGrantResponseBody() {
  }

  @Override
  public boolean equals(Object other) {
    // With no other field, two bodies are equal exactly when their maps are equal.
    return EqualsBuilder.reflectionEquals(this, other);
  }

  @Override
  @JsonAnyGetter
  public Map<String, Object> getAdditionalProperties() {
    return this.additionalProperties;
  }

  @Override
  public int hashCode() {
    return HashCodeBuilder
            .reflectionHashCode(this);
  }

  @Override
  @JsonAnySetter
  public void setAdditionalProperty(String name, Object value) {
    this.additionalProperties.put(name, value);
  }

  @Override
  public String toString() {
    return ToStringBuilder.reflectionToString(this);
  }

}
