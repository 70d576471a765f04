/*
 * Version record that embeds the applying and creating users as RelatedUser objects, where Version
 * holds only their ids. It implements VersionsDetailBodyResponsible. The @Override marks show each
 * accessor, including the extra-key pair, is declared by a supertype, so renaming one stops
 * compilation. Unknown keys are kept and written back, nulls are omitted, and equality and hashing
 * are reflective.
 */
package com.brivoro.drive.api.json.resources;

import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.brivoro.drive.api.interfaces.images.versions.detail.response.VersionsDetailBodyResponsible;

import java.util.HashMap;
import java.util.Map;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;

@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({"appliedAt", "appliedBy", "comment", "createdAt", "createdBy", "exportFile", "isAuto", "isLoaded", "isOldVersionLocked", "isStorageQuotaExceeded", "parentVersionNumber", "sourceFile", "status", "thumbnail", "versionNumber"})
public class VersionDetail
    extends AbstractVersion
    implements VersionsDetailBodyResponsible
{

    // A nested object on the wire, read into RelatedUser, not a numeric id.
    @JsonProperty("appliedBy")
    public RelatedUser appliedBy;
    @JsonProperty("createdBy")
    public RelatedUser createdBy;

    // Declared here rather than inherited, so subclasses such as VersionDetailWithFileUploadInfo
    // collect their unknown keys in this same map.
    @JsonIgnore
    public Map<String, Object> additionalProperties = new HashMap<String, Object>();

    @Override
    @JsonProperty("appliedBy")
    public RelatedUser getAppliedBy() {
        return appliedBy;
    }

    @Override
    @JsonProperty("appliedBy")
    public void setAppliedBy(RelatedUser appliedBy) {
        this.appliedBy = appliedBy;
    }

    @Override
    @JsonProperty("createdBy")
    public RelatedUser getCreatedBy() {
        return createdBy;
    }

    @Override
    @JsonProperty("createdBy")
    public void setCreatedBy(RelatedUser createdBy) {
        this.createdBy = createdBy;
    }

    @Override
    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    @Override
    @JsonAnySetter
    public void setAdditionalProperty(String name, Object value) {
        // A later duplicate key replaces the earlier value.
        this.additionalProperties.put(name, value);
    }

    @Override
    public String toString() {
        return ToStringBuilder.reflectionToString(this);
    }

    @Override
    public int hashCode() {
        return HashCodeBuilder.reflectionHashCode(this);
    }

    @Override
    public boolean equals(Object other) {
        // Reflection works on the runtime object, so in a subclass the subclass's own fields take
        // part as well.
        return EqualsBuilder.reflectionEquals(this, other);
    }

}
