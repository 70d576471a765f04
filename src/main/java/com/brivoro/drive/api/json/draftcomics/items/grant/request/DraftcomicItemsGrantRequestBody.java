/*
 * Grant request body carrying a user id and a permission value, read and written by Jackson, with
 * unknown keys kept in a side map. Both typed fields are reference types, so leaving either unset
 * omits its key on write instead of sending a default such as 0. The getters and setters satisfy
 * GrantBodyRequestable. Equality, hashing and toString are reflection-based over the two fields
 * and the map.
 */
package com.brivoro.drive.api.json.draftcomics.items.grant.request;

import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.brivoro.drive.api.interfaces.images.grant.request.GrantBodyRequestable;
import com.brivoro.drive.api.json.resources.enums.Permission;

import java.util.HashMap;
import java.util.Map;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;

@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({ "userId", "permission" })
public class DraftcomicItemsGrantRequestBody implements GrantBodyRequestable {
	@JsonProperty("permission")
	public Permission permission;
	// Boxed Long rather than long, so a missing id stays null and is skipped instead of being
	// written as 0.
	@JsonProperty("userId")
	public Long userId;
	@JsonIgnore
	public Map<String, Object> additionalProperties = new HashMap<String, Object>();

	@Override
	public boolean equals(final java.lang.Object other) {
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
		return HashCodeBuilder.reflectionHashCode(this);
	}

	@Override
	@JsonAnySetter
	public void setAdditionalProperty(final String name, final Object value) {
		this.additionalProperties.put(name, value);
	}

	@Override
	@JsonProperty("permission")
	public void setPermission(final Permission permission) {
		this.permission = permission;
	}

	@Override
	@JsonProperty("userId")
	public void setUserId(final Long userId) {
		this.userId = userId;
	}

	@Override
	public String toString() {
		return ToStringBuilder.reflectionToString(this);
	}
}
