/*
 * Holds the fields of a new tile material, each mapped one-to-one to a JSON property by Jackson:
 * title, description, owner, visibility, usability, file details, and the numeric densityPercent
 * and lpi. The accessors marked @Override satisfy the shared material-creation body interface,
 * while the densityPercent and lpi accessors belong to this class alone. Any JSON property without
 * a matching field goes into additionalProperties and is written back out at the top level, so a
 * round trip keeps fields this class does not model.
 */
package com.brivoro.drive.api.json.materials.tiles.create.request;

import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.brivoro.drive.api.interfaces.materials.create.request.MaterialsCreateBodyRequestable;
import com.brivoro.drive.api.json.resources.FileStat;
import com.brivoro.drive.api.json.resources.enums.Usability;
import com.brivoro.drive.api.json.resources.enums.Visibility;

import java.util.HashMap;
import java.util.Map;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;

/**
 * Fields left null are omitted from the JSON. The listed order sets the output order, in place of
 * the field declaration order.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({ "densityPercent", "title", "description", "fileStat", "visibility", "lpi", "ownerId", "usability" })
public class TilesCreateRequestBody implements MaterialsCreateBodyRequestable
{
    // Boxed Long rather than long, so an unset value stays null and is dropped from the JSON
    // instead of being sent as 0.
    @JsonProperty("densityPercent")
    public Long densityPercent;
    @JsonProperty("description")
    public String description;
    @JsonProperty("fileStat")
    public FileStat fileStat;
    @JsonProperty("lpi")
    public Long lpi;
    @JsonProperty("ownerId")
    public Long ownerId;
    @JsonProperty("title")
    public String title;
    @JsonProperty("usability")
    public Usability usability;
    @JsonProperty("visibility")
    public Visibility visibility;
    // Collects unknown properties on read. It is ignored as a field, so its entries serialize flat
    // through the any-getter rather than as a nested object.
    @JsonIgnore
    public Map<String, Object> additionalProperties = new HashMap<String, Object>();

    // Compares every instance field by reflection, additionalProperties included. Two bodies with
    // the same named fields still differ if one carries an extra property the other lacks.
    @Override
    public boolean equals(Object other)
    {
        return EqualsBuilder.reflectionEquals(this, other);
    }

    @Override
    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties()
    {
        return this.additionalProperties;
    }

    @JsonProperty("densityPercent")
    public Long getDensityPercent()
    {
        return densityPercent;
    }

    @Override
    @JsonProperty("description")
    public String getDescription()
    {
        return description;
    }

    @Override
    @JsonProperty("fileStat")
    public FileStat getFileStat()
    {
        return fileStat;
    }

    @JsonProperty("lpi")
    public Long getLpi()
    {
        return lpi;
    }

    @Override
    @JsonProperty("ownerId")
    public Long getOwnerId()
    {
        return ownerId;
    }

    @Override
    @JsonProperty("title")
    public String getTitle()
    {
        return title;
    }

    @Override
    @JsonProperty("usability")
    public Usability getUsability()
    {
        return usability;
    }

    @Override
    @JsonProperty("visibility")
    public Visibility getVisibility()
    {
        return visibility;
    }

    @Override
    public int hashCode()
    {
        // The hash is built from the current field values. Changing a field after the object is
        // stored in a hash-based set, or used as a map key, changes its hash.
        return HashCodeBuilder.reflectionHashCode(this);
    }

    @Override
    @JsonAnySetter
    public void setAdditionalProperty(String name, Object value)
    {
        // If a property name repeats, the earlier value is overwritten, because HashMap.put
        // replaces an existing entry.
        this.additionalProperties.put(name, value);
    }

    @JsonProperty("densityPercent")
    public void setDensityPercent(Long densityPercent)
    {
        this.densityPercent = densityPercent;
    }

    @Override
    @JsonProperty("description")
    public void setDescription(String description)
    {
        this.description = description;
    }

    @Override
    @JsonProperty("fileStat")
    public void setFileStat(FileStat fileStat)
    {
        this.fileStat = fileStat;
    }

    @JsonProperty("lpi")
    public void setLpi(Long lpi)
    {
        this.lpi = lpi;
    }

    @Override
    @JsonProperty("ownerId")
    public void setOwnerId(Long ownerId)
    {
        this.ownerId = ownerId;
    }

    @Override
    @JsonProperty("title")
    public void setTitle(String title)
    {
        this.title = title;
    }

    @Override
    @JsonProperty("usability")
    public void setUsability(Usability usability)
    {
        this.usability = usability;
    }

    @Override
    @JsonProperty("visibility")
    public void setVisibility(Visibility visibility)
    {
        this.visibility = visibility;
    }

    @Override
    public String toString()
    {
        return ToStringBuilder.reflectionToString(this);
    }
}
