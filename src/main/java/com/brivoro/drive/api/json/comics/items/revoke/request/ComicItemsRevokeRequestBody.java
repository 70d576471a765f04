/*
 * Holds the two values of a permission-removal request body, a user ID and a permission, mapped
 * one-to-one to the JSON keys "userId" and "permission" and written in that order. The accessors
 * implement the body interface, so callers can fill or read the body without knowing this class.
 * Unknown keys go into a side map and come back out flat when the body is written.
 */
package com.brivoro.drive.api.json.comics.items.revoke.request;

import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.brivoro.drive.api.interfaces.images.revoke.request.RevokeBodyRequestable;
import com.brivoro.drive.api.json.resources.enums.Permission;

import java.util.HashMap;
import java.util.Map;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;

@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
        "userId",
        "permission"
})
public class ComicItemsRevokeRequestBody implements RevokeBodyRequestable {

    // Boxed so it can stay null; under the class-level NON_NULL rule an unset ID is dropped from
    // the JSON rather than sent as 0.
    @JsonProperty("userId")
    public Long userId;

    // Read and written through Jackson's mapping of the Permission enum; it is null when the key
    // is absent and then omitted again on output.
    @JsonProperty("permission")
    public Permission permission;
    @JsonIgnore
    public Map<String, Object> additionalProperties = new HashMap<String, Object>();

    @Override
    public boolean equals(Object other) {
        return EqualsBuilder.reflectionEquals(this, other);
    }

    @Override
    @JsonAnyGetter()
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

    // Built from every field by reflection, so the value changes whenever userId, permission or an
    // extra key changes.
    @Override
    public int hashCode() {
        return HashCodeBuilder.reflectionHashCode(this);
    }

    @Override
    @JsonAnySetter()
    public void setAdditionalProperty(String name, Object value) {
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
