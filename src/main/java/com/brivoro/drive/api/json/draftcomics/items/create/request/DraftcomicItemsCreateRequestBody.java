/*
 * Carries the fields for creating one draft comic item; Jackson writes them in the declared order
 * and leaves out null fields, so a caller sets only the options it needs. The accessors marked
 * @Override belong to ContainerItemsCreateBodyRequestable, so code written against that interface
 * can read and write description, insertBefore, colorMode, title, copyfromId and ownerId without
 * knowing this class. Unknown JSON keys survive a read-then-write round trip through
 * additionalProperties. Equality, hashing and toString walk every field by reflection.
 */
package com.brivoro.drive.api.json.draftcomics.items.create.request;

import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.brivoro.drive.api.interfaces.images.create.request.ContainerItemsCreateBodyRequestable;
import com.brivoro.drive.api.json.resources.enums.ColorMode;
import com.brivoro.drive.api.json.resources.enums.RenditionPageSpread;

import java.util.HashMap;
import java.util.Map;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;

/**
 * NON_NULL drops a null field's key instead of sending null: a body with only title set to "A"
 * serializes as {"title":"A"}, and one with nothing set as {}.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
    ("description"),
    ("insertBefore"),
    ("renditionPageSpread"),
    ("colorMode"),
    ("title"),
    ("copyfromId"),
    ("ownerId")
})
public class DraftcomicItemsCreateRequestBody implements ContainerItemsCreateBodyRequestable {

    /**
     * アイテムに付与する説明（オプションです）
     * <br>制約：ないです
     * 
     */
    @JsonProperty("description")
    public String description;
    /**
     * 挿入先のフォルダ・ネットワークディスクに存在しているアイテムのid（オプションです）
     * 
     */
    @JsonProperty("insertBefore")
    public Long insertBefore;
    /**
     * 見開き表示にするかどうか
     * 
     */
    @JsonProperty("renditionPageSpread")
    public RenditionPageSpread renditionPageSpread;
    /**
     * カラーモード
     * 
     */
    @JsonProperty("colorMode")
    public ColorMode colorMode;
    /**
     * アイテムのタイトル（オプション）
     * <br>制約：ないです
     * 
     */
    @JsonProperty("title")
    public String title;
    /**
     * 複製元になるfileId
     * 
     */
    @JsonProperty("copyfromId")
    public Long copyfromId;
    /**
     * ファイルを所有するユーザーの id
     * <br>
     * ネットワークディスクでアイテムを作成する場合は必須です。
     * 
     */
    @JsonProperty("ownerId")
    public Long ownerId;
    // Kept out of the JSON as a key of its own; its entries appear as top-level properties through
    // the any-getter.
    @JsonIgnore
    public Map<String, Object> additionalProperties = new HashMap<String, Object>();

    @Override
	public boolean equals(Object obj) {
		// Compares every instance field, including the enums, the Long ids and
		// additionalProperties, so two bodies that differ only in an unknown extra key are
		// unequal.
		return EqualsBuilder.reflectionEquals(this, obj);
	}

    @JsonAnyGetter
    @Override
    public Map<String, Object> getAdditionalProperties() {
        // Returns the live map rather than a copy, so a caller's changes show up in the serialized
        // output.
        return this.additionalProperties;
    }

    /**
     * カラーモード
     * 
     */
    @JsonProperty("colorMode")
    @Override
    public ColorMode getColorMode() {
        return colorMode;
    }

    /**
     * 複製元になるfileId
     * 
     */
    @Override
	@JsonProperty("copyfromId")
    public Long getCopyfromId() {
        return copyfromId;
    }

    /**
     * アイテムに付与する説明（オプションです）
     * <br>制約：ないです
     * 
     */
    @Override
	@JsonProperty("description")
    public String getDescription() {
        return description;
    }

    /**
     * 挿入先のフォルダ・ネットワークディスクに存在しているアイテムのid（オプションです）
     * 
     */
    @Override
	@JsonProperty("insertBefore")
    public Long getInsertBefore() {
        return insertBefore;
    }

    /**
     * ファイルを所有するユーザーの id
     * <br>
     * ネットワークディスクでアイテムを作成する場合は必須です。
     * 
     */
    @Override
	@JsonProperty("ownerId")
    public Long getOwnerId() {
        return ownerId;
    }

    /**
     * 見開き表示にするかどうか
     * 
     */
    @JsonProperty("renditionPageSpread")
    public RenditionPageSpread getRenditionPageSpread() {
        return renditionPageSpread;
    }

    /**
     * アイテムのタイトル（オプション）
     * <br>制約：ないです
     * 
     */
    @Override
	@JsonProperty("title")
    public String getTitle() {
        return title;
    }

    @Override
	public int hashCode() {
		// Uses the same fields as equals, so equal bodies hash alike. All fields are public and
		// mutable, so changing one after the object is stored in a hash-based collection changes
		// its hash and can make it unfindable there.
		return HashCodeBuilder.reflectionHashCode(this);
	}

    @JsonAnySetter
    @Override
    public void setAdditionalProperty(String name, Object value) {
        // Jackson calls this for each JSON key with no matching property; a repeated key
        // overwrites the earlier value.
        this.additionalProperties.put(name, value);
    }

    @JsonProperty("colorMode")
    @Override
    public void setColorMode(ColorMode colorMode) {
        this.colorMode = colorMode;
    }

    @JsonProperty("copyfromId")
    @Override
    public void setCopyfromId(Long copyfromId) {
        this.copyfromId = copyfromId;
    }

    /**
     * アイテムに付与する説明（オプションです）
     * <br>制約：ないです
     * 
     */
    @JsonProperty("description")
    @Override
    public void setDescription(String description) {
        this.description = description;
    }

    /**
     * 挿入先のフォルダ・ネットワークディスクに存在しているアイテムのid（オプションです）
     * 
     */
    @JsonProperty("insertBefore")
    @Override
    public void setInsertBefore(Long insertBefore) {
        this.insertBefore = insertBefore;
    }

    /**
     * ファイルを所有するユーザーの id
     * <br>
     * ネットワークディスクでアイテムを作成する場合は必須です。
     * 
     */
    @JsonProperty("ownerId")
    @Override
    public void setOwnerId(Long ownerId) {
        this.ownerId = ownerId;
    }

    /**
     * 見開き表示にするかどうか
     * 
     */
    @JsonProperty("renditionPageSpread")
    public void setRenditionPageSpread(RenditionPageSpread renditionPageSpread) {
        this.renditionPageSpread = renditionPageSpread;
    }

    /**
     * アイテムのタイトル（オプション）
     * <br>制約：ないです
     * 
     */
    @JsonProperty("title")
    @Override
    public void setTitle(String title) {
        this.title = title;
    }

    @Override
	public String toString() {
		// Lists every field by reflection, including the extra-property map, so the output grows
		// with any unknown keys received.
		return ToStringBuilder.reflectionToString(this);
	}

}
