package com.brivoro.drive.api.json.materials.tones.update.request;

import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.brivoro.drive.api.interfaces.materials.update.request.MaterialsUpdateBodyRequestable;
import com.brivoro.drive.api.json.resources.enums.Usability;
import com.brivoro.drive.api.json.resources.enums.Visibility;

import java.util.HashMap;
import java.util.Map;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;

/**
 * The Tones update request body.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
        "densityPercent", "title", "description", "visibility", "lpi", "usability"
})
public class TonesUpdateRequestBody implements MaterialsUpdateBodyRequestable {

    /** The density percent. */
    @JsonProperty("densityPercent")
    public Long densityPercent;

    /** The title. */
    @JsonProperty("title")
    public String title;

    /** The description. */
    @JsonProperty("description")
    public String description;

    /** The visibility. */
    @JsonProperty("visibility")
    public Visibility visibility;

    /** The lpi. */
    @JsonProperty("lpi")
    public Long lpi;

    /** The usability. */
    @JsonProperty("usability")
    public Usability usability;

    /** The additional properties. */
    @JsonIgnore
    public Map<String, Object> additionalProperties = new HashMap<String, Object>();

    /* (non Javadoc)
     * @see java.lang.Object#equals(java.lang.Object)
     */
    @Override
    public boolean equals(Object other) {
        // Reflection compares all six properties plus additionalProperties. A body with lpi null
        // differs from one with lpi 0.
        return EqualsBuilder.reflectionEquals(this, other);
    }

    /* (non Javadoc)
     * @see com.brivoro.drive.api.interfaces.materials.update.request.MaterialsUpdateBodyRequestable
     * #getAdditionalProperties()
     */
    @Override
    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        // Live map, not a copy. Its entries are serialized as top-level keys alongside
        // densityPercent, title and the rest.
        return this.additionalProperties;
    }

    /**
     * Gets the density percent.
     *
     * @return the density percent
     */
    @JsonProperty("densityPercent")
    public Long getDensityPercent() {
        // Boxed Long, so an unset value stays null rather than 0. Under NON_NULL it is omitted
        // from the JSON instead of being sent as zero.
        return densityPercent;
    }

    /* (non Javadoc)
     * @see com.brivoro.drive.api.interfaces.materials.update.request
     * .MaterialsUpdateBodyRequestable#getDescription()
     */
    @Override
    @JsonProperty("description")
    public String getDescription() {
        return description;
    }

    /**
     * Gets the lpi.
     *
     * @return the lpi
     */
    @JsonProperty("lpi")
    public Long getLpi() {
        // Null when unset, like densityPercent. A zero is serialized, a null is not.
        return lpi;
    }

    /* (non Javadoc)
     * @see com.brivoro.drive.api.interfaces.materials.update.request
     * .MaterialsUpdateBodyRequestable#getTitle()
     */
    @Override
    @JsonProperty("title")
    public String getTitle() {
        return title;
    }

    /* (non Javadoc)
     * @see com.brivoro.drive.api.interfaces.materials.update.request
     * .MaterialsUpdateBodyRequestable#getUsability()
     */
    @Override
    @JsonProperty("usability")
    public Usability getUsability() {
        return usability;
    }

    /* (non Javadoc)
     * @see com.brivoro.drive.api.interfaces.materials.update.request
     * .MaterialsUpdateBodyRequestable#getVisibility()
     */
    @Override
    @JsonProperty("visibility")
    public Visibility getVisibility() {
        return visibility;
    }

    /* (non Javadoc)
     * @see java.lang.Object#hashCode()
     */
    @Override
    public int hashCode() {
        // Uses the same fields as equals. Setting any property or adding an unmapped key changes
        // the result.
        return HashCodeBuilder.reflectionHashCode(this);
    }

    /* (non Javadoc)
     * @see com.brivoro.drive.api.interfaces.materials.update.request
     * .MaterialsUpdateBodyRequestable#setAdditionalProperty(java.lang.String, java.lang.Object)
     */
    @Override
    @JsonAnySetter
    public void setAdditionalProperty(String name, Object value) {
        // Receives any JSON key other than the six declared properties. A duplicate key keeps only
        // the last value.
        this.additionalProperties.put(name, value);
    }

    /**
     * Sets the density percent.
     *
     * @param densityPercent the new density percent
     */
    @JsonProperty("densityPercent")
    public void setDensityPercent(Long densityPercent) {
        // Stores the value exactly as given. Null drops the key from the serialized body.
        this.densityPercent = densityPercent;
    }

    /* (non Javadoc)
     * @see com.brivoro.drive.api.interfaces.materials.update.request
     * .MaterialsUpdateBodyRequestable#setDescription(java.lang.String)
     */
    @Override
    @JsonProperty("description")
    public void setDescription(String description) {
        this.description = description;
    }

    /**
     * Sets the lpi.
     *
     * @param lpi the new lpi
     */
    @JsonProperty("lpi")
    public void setLpi(Long lpi) {
        // Stores the value exactly as given. Null drops "lpi" from the serialized body.
        this.lpi = lpi;
    }

    /* (non Javadoc)
     * @see com.brivoro.drive.api.interfaces.materials.update.request
     * .MaterialsUpdateBodyRequestable#setTitle(java.lang.String)
     */
    @Override
    @JsonProperty("title")
    public void setTitle(String title) {
        this.title = title;
    }

    /* (non Javadoc)
     * @see com.brivoro.drive.api.interfaces.materials.update.request
     * .MaterialsUpdateBodyRequestable
     * #setUsability(com.brivoro.drive.api.json.resources.enums.Usability)
     */
    @Override
    @JsonProperty("usability")
    public void setUsability(Usability usability) {
        // A null usability is omitted from the serialized body because of NON_NULL.
        this.usability = usability;
    }

    /* (non Javadoc)
     * @see com.brivoro.drive.api.interfaces.materials.update.request
     * .MaterialsUpdateBodyRequestable
     * #setVisibility(com.brivoro.drive.api.json.resources.enums.Visibility)
     */
    @Override
    @JsonProperty("visibility")
    public void setVisibility(Visibility visibility) {
        // A null visibility is omitted from the serialized body because of NON_NULL.
        this.visibility = visibility;
    }

    /* (non Javadoc)
     * @see java.lang.Object#toString()
     */
    @Override
    public String toString() {
        // Lists every field by reflection, including the full additionalProperties map.
        return ToStringBuilder.reflectionToString(this);
    }
}
