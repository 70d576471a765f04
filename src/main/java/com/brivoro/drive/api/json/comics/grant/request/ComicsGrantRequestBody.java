/*
 * Carries the user id and the permission to grant, and Jackson writes userId before permission. A
 * null value is omitted from the JSON rather than sent as null. The accessors, including those for
 * extra keys, meet the ContainersGrantBodyRequestable contract. Keys the class does not declare
 * are kept in additionalProperties, so they survive a read and write.
 */
package com.brivoro.drive.api.json.comics.grant.request;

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

/**
 * COMICS 権限付与のパラメータ
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
    "userId",
    "permission"
})
public class ComicsGrantRequestBody implements ContainersGrantBodyRequestable
{
    @JsonProperty("permission")
    public Permission permission;

    // A boxed Long lets an unset id stay null and be left out, where a primitive would always
    // write 0.
    @JsonProperty("userId")
    public Long userId;

    @JsonIgnore
    public Map<String, Object> additionalProperties = new HashMap<String, Object>();

    @Override
    @JsonProperty("permission")
    public Permission getPermission()
    {
        return this.permission;
    }

    @Override
    @JsonProperty("permission")
    public void setPermission(final Permission permission)
    {
        this.permission = permission;
    }

    @Override
    @JsonProperty("userId")
    public Long getUserId()
    {
        return this.userId;
    }

    @Override
    @JsonProperty("userId")
    public void setUserId(final Long userId)
    {
        this.userId = userId;
    }

    @Override
    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties()
    {
        return this.additionalProperties;
    }

    @Override
    @JsonAnySetter
    public void setAdditionalProperty(final String name, final Object value)
    {
        // A repeated key overwrites the earlier value, and a null value is stored as it is.
        this.additionalProperties.put(name, value);
    }

    @Override
    public String toString()
    {
        return ToStringBuilder.reflectionToString(this);
    }

    @Override
    public int hashCode()
    {
        return HashCodeBuilder.reflectionHashCode(this);
    }

    // Reflection equality includes the map, so extra keys affect both equals and hashCode.
    @Override
    public boolean equals(final Object other)
    {
        return EqualsBuilder.reflectionEquals(this, other);
    }
}
