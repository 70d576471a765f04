package com.brivoro.drive.api.json.illustrations.revoke.request;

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

/**
 * IllustrationsRevokeRequestBody.
 * 
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
    "userId",
    "permission"
})
public class IllustrationsRevokeRequestBody implements RevokeBodyRequestable {

    /** User Id. */
    @JsonProperty("userId")
    public Long userId;

    /** Permission. */
    @JsonProperty("permission")
    public Permission permission;

    /** Specify the request item of JSON. */
    @JsonIgnore
    public Map<String, Object> additionalProperties = new HashMap<String, Object>();

    /**
     * Compare Request Json.
     * 
     * @param other
     *            Compared Object
     * @return Result of Comparison
     */
    @Override
    public boolean equals(Object other) {
        // Reflection compares userId, permission and the extra-key map, so extra keys alone make
        // two bodies unequal.
        return EqualsBuilder.reflectionEquals(this, other);
    }

    /**
     * get additional properties(Json key-value pair).
     * 
     * @return additional properties
     */
    @JsonAnyGetter
    @Override
    public Map<String, Object> getAdditionalProperties() {
        // This is the live map, not a copy. Jackson writes each entry as a top-level key beside
        // userId and permission.
        return this.additionalProperties;
    }

    /**
     * get permission.
     * 
     * @return permission code
     */
    @Override
    @JsonProperty("permission")
    public Permission getPermission() {
        // A null permission is left out of the JSON by NON_NULL instead of being sent as an
        // explicit null.
        return permission;
    }

    /**
     * get user id.
     * 
     * @return user id
     */
    @Override
    @JsonProperty("userId")
    public Long getUserId() {
        // The Long wrapper lets null mean unset. NON_NULL then omits the key instead of sending 0.
        return userId;
    }

    /**
     * hash function.
     * 
     * @return hash value
     */
    @Override
    public int hashCode() {
        // This hashes the same reflected fields that equals compares, so equal bodies hash alike.
        // Do not mutate it while it is a hash key.
        return HashCodeBuilder.reflectionHashCode(this);
    }

    /**
     * set additional properties(Json key-value pair).
     * 
     * @param name
     *            Additional property key
     * @param value
     *            Additional property value
     */
    @JsonAnySetter
    @Override
    public void setAdditionalProperty(String name, Object value) {
        // Keys other than userId and permission are collected here instead of failing
        // deserialization. A repeated key keeps only its last value.
        this.additionalProperties.put(name, value);
    }

    /**
     * set permission.
     * 
     * @param permission
     *            permission code
     */
    @Override
    @JsonProperty("permission")
    public void setPermission(Permission permission) {
        this.permission = permission;
    }

    /**
     * set user id.
     * 
     * @param userId
     *            user id
     */
    @Override
    @JsonProperty("userId")
    public void setUserId(Long userId) {
        this.userId = userId;
    }

    /**
     * @return The string of this object
     */
    @Override
    public String toString() {
        return ToStringBuilder.reflectionToString(this);
    }


}
