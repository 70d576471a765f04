/*
 * Narrows RelatedTeam so that Jackson reads and writes only description, id, name, thumbnail, url
 * and any extras. It redeclares the storage, permission and members fields under the same names
 * and overrides their getters and setters with @JsonIgnore, leaving the inherited description, id,
 * name, thumbnail and url accessors in use. Because the fields are redeclared rather than
 * inherited, each instance carries two copies of each of these, and the accessors here reach only
 * the copies declared in this class.
 */
package com.brivoro.drive.api.json.resources;

import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.brivoro.drive.api.json.resources.enums.Permission;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;

/**
 * The order lists only the five properties still written; the ignored ones are absent from it.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({"description", "id", "name", "thumbnail", "url"})
public class RelatedTeamHiddenMember extends RelatedTeam {
    // hides parent members
    @JsonIgnore
    public Boolean isStorageQuotaExceeded;
    @JsonIgnore
    public Boolean isStorageQuotaWarning;
    @JsonIgnore
    public Permission requesterPermission;
    @JsonIgnore
    public Boolean requesterPermissionSuspended;
    @JsonIgnore
    public Long storageUsageBytes;
    @JsonIgnore
    public List<Member> members = new ArrayList<Member>();
    // Shadows the parent's extras map; the any-setter and any-getter below are overridden so both
    // use this copy, leaving the inherited map untouched by them.
    @JsonIgnore
    public Map<String, Object> additionalProperties = new HashMap<String, Object>();

    // Reflection walks this class and RelatedTeam, so both the redeclared copies and the inherited
    // fields are compared.
    @Override
    public boolean equals(Object that) {
        return EqualsBuilder.reflectionEquals(this, that);
    }

    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    // Returns this class's copy of the field, not RelatedTeam's.
    @JsonIgnore
    public Boolean getIsStorageQuotaExceeded() {
        return isStorageQuotaExceeded;
    }

    @JsonIgnore
    public Boolean getIsStorageQuotaWarning() {
        return isStorageQuotaWarning;
    }

    @JsonIgnore
    public List<Member> getMembers() {
        return members;
    }

    @JsonIgnore
    public Permission getRequesterPermission() {
        return requesterPermission;
    }

    @JsonIgnore
    public Boolean getRequesterPermissionSuspended() {
        return requesterPermissionSuspended;
    }

    @JsonIgnore
    public Long getStorageUsageBytes() {
        return storageUsageBytes;
    }

    @Override
    public int hashCode() {
        return HashCodeBuilder.reflectionHashCode(this);
    }

    @JsonAnySetter
    public void setAdditionalProperty(String name, Object value) {
        this.additionalProperties.put(name, value);
    }

    @JsonIgnore
    public void setIsStorageQuotaExceeded(Boolean isStorageQuotaExceeded) {
        this.isStorageQuotaExceeded = isStorageQuotaExceeded;
    }

    @JsonIgnore
    public void setIsStorageQuotaWarning(Boolean isStorageQuotaWarning) {
        this.isStorageQuotaWarning = isStorageQuotaWarning;
    }

    @JsonIgnore
    public void setMembers(List<Member> members) {
        this.members = members;
    }

    @JsonIgnore
    public void setRequesterPermission(Permission requesterPermission) {
        this.requesterPermission = requesterPermission;
    }

    @JsonIgnore
    public void setRequesterPermissionSuspended(Boolean requesterPermissionSuspended) {
        this.requesterPermissionSuspended = requesterPermissionSuspended;
    }

    @JsonIgnore
    public void setStorageUsageBytes(Long storageUsageBytes) {
        this.storageUsageBytes = storageUsageBytes;
    }

    @Override
    public String toString() {
        return ToStringBuilder.reflectionToString(this);
    }

}
