/*
 * Carries the two inputs of a grant, a user id and a Permission, as the JSON object {"userId":...,
 * "permission":...}, in that order. It implements ContainersGrantBodyRequestable. Jackson reads
 * and writes both fields through the annotated accessors. Unknown keys are collected in a side map
 * and echoed back, and equality, hashing and printing are reflective.
 */
package com.brivoro.drive.api.json.draftcomics.grant.request;

import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.brivoro.drive.api.interfaces.imagecontainers.grant.request.ContainersGrantBodyRequestable;
import com.brivoro.drive.api.json.resources.enums.Permission;

import java.util.HashMap;
import java.util.Map;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;

@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({"userId", "permission"})
public class DraftcomicsGrantRequestBody implements ContainersGrantBodyRequestable {

  // Boxed so an unset id stays null and is left out of the output; a primitive long would always
  // write 0.
  @JsonProperty("userId")
  public Long userId;
  // A null permission is likewise omitted when writing.
  @JsonProperty("permission")
  public Permission permission;
  @JsonIgnore
  public Map<String, Object> additionalProperties = new HashMap<String, Object>();

  /**
   * No args constructor for use in serialization
   * 
   */
  public DraftcomicsGrantRequestBody() {
  }

  @Override
  public boolean equals(Object other) {
    return EqualsBuilder.reflectionEquals(this, other);
  }

  @Override
  @JsonAnyGetter
  public Map<String, Object> getAdditionalProperties() {
    return this.additionalProperties;
  }

  @Override
  @JsonProperty("permission")
  public Permission getPermission() {
    return permission;
  }

  @Override
  @JsonProperty("userId")
  public Long getUserId() {
    return userId;
  }

  @Override
  public int hashCode() {
    return HashCodeBuilder
            .reflectionHashCode(this);
  }

  @Override
  @JsonAnySetter
  public void setAdditionalProperty(String name, Object value) {
    // Declared by the interface too, so code holding only a ContainersGrantBodyRequestable can add
    // keys that are written alongside userId and permission.
    this.additionalProperties.put(name, value);
  }

  @Override
  @JsonProperty("permission")
  public void setPermission(Permission permission) {
    this.permission = permission;
  }

  @Override
  @JsonProperty("userId")
  public void setUserId(Long userId) {
    this.userId = userId;
  }

  @Override
  public String toString() {
    return ToStringBuilder.reflectionToString(this);
  }
}
