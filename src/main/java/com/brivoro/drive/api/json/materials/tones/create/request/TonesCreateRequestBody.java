/*
 * Jackson-mapped body for creating a tone material. It holds the general material fields (title,
 * description, file stats, visibility, owner and usability) plus the density and lines-per-inch
 * values. The accessors marked @Override, including the extra-property pair, satisfy declarations
 * inherited through MaterialsCreateBodyRequestable and can be used through that interface type.
 * Null fields are skipped on writing, and the remaining ones come out in the declared property
 * order. Unrecognized keys are collected into a map and echoed back.
 */
package com.brivoro.drive.api.json.materials.tones.create.request;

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
 * トーン素材新規作成のリクエストのボディ
 * 
 * data object holding material information
 * 
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({ "densityPercent", "title", "description", "fileStat", "visibility", "lpi", "ownerId", "usability" })
public class TonesCreateRequestBody implements MaterialsCreateBodyRequestable {

	/**
	 * densityPercent
	 * 
	 * density of dots
	 * 
	 */
	@JsonProperty("densityPercent")
	public Long densityPercent;
	/**
	 * title
	 * 
	 * material's title
	 * 
	 */
	@JsonProperty("title")
	public String title;
	/**
	 * description
	 * 
	 * material's description
	 * 
	 */
	@JsonProperty("description")
	public String description;
	/**
	 * file, thumbnail stats
	 * 
	 * filesizes and thumbnail sizes
	 * 
	 */
	@JsonProperty("fileStat")
	public FileStat fileStat;
	/**
	 * visibility
	 * 
	 */
	@JsonProperty("visibility")
	public Visibility visibility;
	/**
	 * lines per inch
	 * 
	 */
	@JsonProperty("lpi")
	public Long lpi;
	/**
	 * ownerId
	 * 
	 */
	@JsonProperty("ownerId")
	public Long ownerId;
	/**
	 * usability
	 * 
	 */
	@JsonProperty("usability")
	public Usability usability;
	// Kept out of normal mapping; the any-setter fills it with JSON keys that match none of the
	// eight declared properties, and the any-getter writes them back at the same level as those
	// properties.
	@JsonIgnore
	public Map<String, Object> additionalProperties = new HashMap<String, Object>();

	/**
	 * densityPercent
	 * 
	 * density of dots
	 * 
	 */
	@JsonProperty("densityPercent")
	public Long getDensityPercent() {
		// Boxed Long, so an absent or JSON-null density stays null here and is then dropped from
		// output by the NON_NULL rule rather than written as zero.
		return densityPercent;
	}

	/**
	 * densityPercent
	 * 
	 * density of dots
	 * 
	 */
	@JsonProperty("densityPercent")
	public void setDensityPercent(Long densityPercent) {
		this.densityPercent = densityPercent;
	}

	/**
	 * title
	 * 
	 * material's title
	 * 
	 */
	@Override
	@JsonProperty("title")
	public String getTitle() {
		return title;
	}

	/**
	 * title
	 * 
	 * material's title
	 * 
	 */
	@Override
	@JsonProperty("title")
	public void setTitle(String title) {
		this.title = title;
	}

	/**
	 * description
	 * 
	 * material's description
	 * 
	 */
	@Override
	@JsonProperty("description")
	public String getDescription() {
		return description;
	}

	/**
	 * description
	 * 
	 * material's description
	 * 
	 */
	@Override
	@JsonProperty("description")
	public void setDescription(String description) {
		this.description = description;
	}

	/**
	 * file, thumbnail stats
	 * 
	 * filesizes and thumbnail sizes
	 * 
	 */
	@Override
	@JsonProperty("fileStat")
	public FileStat getFileStat() {
		return fileStat;
	}

	/**
	 * file, thumbnail stats
	 * 
	 * filesizes and thumbnail sizes
	 * 
	 */
	@Override
	@JsonProperty("fileStat")
	public void setFileStat(FileStat fileStat) {
		this.fileStat = fileStat;
	}

	/**
	 * visibility
	 * 
	 */
	@Override
	@JsonProperty("visibility")
	public Visibility getVisibility() {
		return visibility;
	}

	/**
	 * visibility
	 * 
	 */
	@Override
	@JsonProperty("visibility")
	public void setVisibility(Visibility visibility) {
		this.visibility = visibility;
	}

	/**
	 * lines per inch
	 * 
	 */
	@JsonProperty("lpi")
	public Long getLpi() {
		// Like density, this is a boxed Long, so null means unset and the key is omitted when
		// writing.
		return lpi;
	}

	/**
	 * lines per inch
	 * 
	 */
	@JsonProperty("lpi")
	public void setLpi(Long lpi) {
		this.lpi = lpi;
	}

	/**
	 * ownerId
	 * 
	 */
	@Override
	@JsonProperty("ownerId")
	public Long getOwnerId() {
		return ownerId;
	}

	/**
	 * ownerId
	 * 
	 */
	@Override
	@JsonProperty("ownerId")
	public void setOwnerId(Long ownerId) {
		this.ownerId = ownerId;
	}

	/**
	 * usability
	 * 
	 */
	@Override
	@JsonProperty("usability")
	public Usability getUsability() {
		return usability;
	}

	/**
	 * usability
	 * 
	 */
	@Override
	@JsonProperty("usability")
	public void setUsability(Usability usability) {
		this.usability = usability;
	}

	@Override
	public String toString() {
		return ToStringBuilder.reflectionToString(this);
	}

	@Override
	public int hashCode() {
		// The hash covers every field, the extras map included; changing any of them after the
		// object is placed in a hash-based collection makes it unfindable there.
		return HashCodeBuilder.reflectionHashCode(this);
	}

	@Override
	public boolean equals(Object other) {
		// Field-by-field reflective comparison, so two bodies that differ only in an unknown key
		// captured in the extras map are not equal.
		return EqualsBuilder.reflectionEquals(this, other);
	}

	@Override
	@JsonAnyGetter
	public Map<String, Object> getAdditionalProperties() {
		return this.additionalProperties;
	}

	@Override
	@JsonAnySetter
	public void setAdditionalProperty(String name, Object value) {
		// Last write wins for a repeated key.
		this.additionalProperties.put(name, value);
	}

}
