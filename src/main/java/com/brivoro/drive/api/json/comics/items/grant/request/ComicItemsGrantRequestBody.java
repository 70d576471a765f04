/*
 * Jackson body for a grant request: it names the user by userId and the access level as a
 * Permission enum, written in that order, with other keys collected in additionalProperties. Every
 * accessor implements GrantBodyRequestable, so callers can build the body through that interface.
 * userId is a boxed Long, so a missing key leaves it null rather than zero, and NON_NULL then
 * omits it on write. Equality, hash and toString reflect over both fields and the map.
 */
package com.brivoro.drive.api.json.comics.items.grant.request;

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

/**
 * <pre>
 * 漫画の権限付与のリクエストボディ
 * </pre>
 *
 */
@JsonInclude(value = JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
	"userId",
	"permission"
})
public class ComicItemsGrantRequestBody implements GrantBodyRequestable {

	/**
	 * ユーザーID
	 */
	@JsonProperty("userId")
	public Long userId;
	/**
	 * 権限
	 */
	@JsonProperty("permission")
	public Permission permission;
	// Keys other than userId and permission land here, and a repeated key keeps only the last
	// value.
	@JsonIgnore
	public Map<String, Object> additionalProperties = new HashMap<String, Object>();

	@Override
	public boolean equals(Object other) {
		return EqualsBuilder.reflectionEquals(this, other);
	}

	@Override
	@JsonAnyGetter
	public Map<String, Object> getAdditionalProperties() {
		return this.additionalProperties;
	}

	/**
	 * 権限
	 * 
	 * @return
	 *     The permission
	 */
	@Override
	@JsonProperty("permission")
	public Permission getPermission() {
		// With Jackson's default settings, a permission string that matches no Permission constant
		// makes deserialization fail instead of leaving this null.
		return permission;
	}

	/**
	 * ユーザーID
	 * 
	 * @return
	 *     The userId
	 */
	@Override
	@JsonProperty("userId")
	public Long getUserId() {
		// Null when the JSON has no userId; callers must check for null before unboxing to avoid a
		// NullPointerException.
		return userId;
	}

	@Override
	public int hashCode() {
		return HashCodeBuilder.reflectionHashCode(this);
	}

	@Override
	@JsonAnySetter
	public void setAdditionalProperty(String name, Object value) {
		// Replaces any earlier value under the same name.
		this.additionalProperties.put(name, value);
	}

	/**
	 * 権限
	 * 
	 * @param permission
	 *     The permission
	 */
	@Override
	@JsonProperty("permission")
	public void setPermission(Permission permission) {
		this.permission = permission;
	}

	/**
	 * ユーザーID
	 * 
	 * @param userId
	 *     The userId
	 */
	@Override
	@JsonProperty("userId")
	public void setUserId(Long userId) {
		// Accepts null, which clears the user so the key is dropped from the output.
		this.userId = userId;
	}

	@Override
	public String toString() {
		return ToStringBuilder.reflectionToString(this);
	}

}
