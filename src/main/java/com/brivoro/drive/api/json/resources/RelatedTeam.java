/*
 * Models a team as seen by the requester, with storage figures, the requester's permission, the
 * member list and a link, bound to JSON by Jackson through annotated getters and setters. Unknown
 * keys land in the extras map through setAdditionalProperty and are written back out by
 * getAdditionalProperties. RelatedTeamHiddenMember extends this class and redeclares several of
 * these fields and accessors to keep them out of JSON, so a change to a property here may need a
 * matching change there. Null properties are left out on write, in the annotated order.
 */
package com.brivoro.drive.api.json.resources;

import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.brivoro.drive.api.json.resources.enums.Permission;

import java.net.URI;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;

/**
 * The order covers all eleven declared properties; any extras from the map are written after them.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({"description", "id", "isStorageQuotaExceeded", "isStorageQuotaWarning", "members", "name", "requesterPermission", "requesterPermissionSuspended", "storageUsageBytes", "thumbnail", "url"})
public class RelatedTeam {

    @JsonProperty("description")
    public String description;
    @JsonProperty("id")
    public Long id;
    // Boxed Boolean gives three states: true, false, or null when the key is absent, and null is
    // then omitted on write.
    @JsonProperty("isStorageQuotaExceeded")
    public Boolean isStorageQuotaExceeded;
    @JsonProperty("isStorageQuotaWarning")
    public Boolean isStorageQuotaWarning;
    @JsonProperty("name")
    public String name;
    @JsonProperty("requesterPermission")
    public Permission requesterPermission;
    @JsonProperty("requesterPermissionSuspended")
    public Boolean requesterPermissionSuspended;
    // Boxed Long so absence stays null instead of reading as zero bytes.
    @JsonProperty("storageUsageBytes")
    public Long storageUsageBytes;
    @JsonProperty("thumbnail")
    public Thumbnail thumbnail;
    // Read from a JSON string; a string that is not a valid URI makes deserialization fail.
    @JsonProperty("url")
    public URI url;
    // Starts empty, so a new team writes members as [] unless setMembers is given null.
    @JsonProperty("members")
    public List<Member> members = new ArrayList<Member>();
    @JsonIgnore
    public Map<String, Object> additionalProperties = new HashMap<String, Object>();

    // Compares every non-static, non-transient field by reflection, the members list and the
    // extras map included.
    @Override
    public boolean equals(Object that) {
        return EqualsBuilder.reflectionEquals(this, that);
    }

    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    @JsonProperty("description")
    public String getDescription() {
        return description;
    }

    @JsonProperty("id")
    public Long getId() {
        return id;
    }

    @JsonProperty("isStorageQuotaExceeded")
    public Boolean getIsStorageQuotaExceeded() {
        return isStorageQuotaExceeded;
    }

    @JsonProperty("isStorageQuotaWarning")
    public Boolean getIsStorageQuotaWarning() {
        return isStorageQuotaWarning;
    }

    // Returns the live list, so adding members through it changes this team.
    @JsonProperty("members")
    public List<Member> getMembers() {
        return members;
    }

    @JsonProperty("name")
    public String getName() {
        return name;
    }

    @JsonProperty("requesterPermission")
    public Permission getRequesterPermission() {
        return requesterPermission;
    }

    @JsonProperty("requesterPermissionSuspended")
    public Boolean getRequesterPermissionSuspended() {
        return requesterPermissionSuspended;
    }

    @JsonProperty("storageUsageBytes")
    public Long getStorageUsageBytes() {
        return storageUsageBytes;
    }

    @JsonProperty("thumbnail")
    public Thumbnail getThumbnail() {
        return thumbnail;
    }

    @JsonProperty("url")
    public URI getUrl() {
        return url;
    }

    @Override
    public int hashCode() {
        return HashCodeBuilder.reflectionHashCode(this);
    }

    // Puts each JSON key that matches no declared property into the extras map, overwriting an
    // earlier value under the same name.
    @JsonAnySetter
    public void setAdditionalProperty(String name, Object value) {
        this.additionalProperties.put(name, value);
    }

    @JsonProperty("description")
    public void setDescription(String description) {
        this.description = description;
    }

    @JsonProperty("id")
    public void setId(Long id) {
        this.id = id;
    }

    @JsonProperty("isStorageQuotaExceeded")
    public void setIsStorageQuotaExceeded(Boolean isStorageQuotaExceeded) {
        this.isStorageQuotaExceeded = isStorageQuotaExceeded;
    }

    @JsonProperty("isStorageQuotaWarning")
    public void setIsStorageQuotaWarning(Boolean isStorageQuotaWarning) {
        this.isStorageQuotaWarning = isStorageQuotaWarning;
    }

    // Stores the given reference without copying; passing null leaves members null and removes the
    // key from output.
    @JsonProperty("members")
    public void setMembers(List<Member> members) {
        this.members = members;
    }

    @JsonProperty("name")
    public void setName(String name) {
        this.name = name;
    }

    @JsonProperty("requesterPermission")
    public void setRequesterPermission(Permission requesterPermission) {
        this.requesterPermission = requesterPermission;
    }

    @JsonProperty("requesterPermissionSuspended")
    public void setRequesterPermissionSuspended(Boolean requesterPermissionSuspended) {
        this.requesterPermissionSuspended = requesterPermissionSuspended;
    }

    @JsonProperty("storageUsageBytes")
    public void setStorageUsageBytes(Long storageUsageBytes) {
        this.storageUsageBytes = storageUsageBytes;
    }

    @JsonProperty("thumbnail")
    public void setThumbnail(Thumbnail thumbnail) {
        this.thumbnail = thumbnail;
    }

    @JsonProperty("url")
    public void setUrl(URI url) {
        this.url = url;
    }

    @Override
    public String toString() {
        return ToStringBuilder.reflectionToString(this);
    }

}
