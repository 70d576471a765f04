/*
 * Holds the batch-wide settings and the list of UnboundDraftcomicItem entries for creating several
 * draft comic items in one request. ownerId and insertBefore apply to the whole batch, and each
 * element of items carries its own creation data; Jackson writes them in the order ownerId,
 * insertBefore, items. The accessors marked @Override belong to
 * ContainerItemsCreateBulkBodyRequestable typed to UnboundDraftcomicItem, so generic bulk-creation
 * code can fill this body through that interface. Unknown JSON keys are kept in
 * additionalProperties.
 */
package com.brivoro.drive.api.json.draftcomics.items.createbulk.request;

import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.brivoro.drive.api.interfaces.images.createbulk.request.ContainerItemsCreateBulkBodyRequestable;
import com.brivoro.drive.api.json.resources.UnboundDraftcomicItem;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;

/**
 * items starts as an empty list, so an untouched body serializes items as [] instead of omitting
 * it; only setItems(null) drops that key. A null ownerId or insertBefore is always dropped.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
    ("ownerId"),
    ("insertBefore"),
    ("items")
})
public class DraftcomicItemsCreateBulkRequestBody implements ContainerItemsCreateBulkBodyRequestable<UnboundDraftcomicItem> {

    /**
     * ファイルを所有するユーザーの id
     * <br>
     * ネットワークディスクでアイテムを作成する場合は必須です。
     *
     */
    @JsonProperty("ownerId")
    public Long ownerId;
    /**
     * 挿入先のフォルダ・ネットワークディスクに存在しているアイテムのid（オプションです）
     *
     */
    @JsonProperty("insertBefore")
    public Long insertBefore;
    /**
     * アイテム作成時に必要となる情報のリスト
     *
     */
    @JsonProperty("items")
    public List<UnboundDraftcomicItem> items = new ArrayList<UnboundDraftcomicItem>();
    @JsonIgnore
    public Map<String, Object> additionalProperties = new HashMap<String, Object>();

    @Override
	public boolean equals(Object obj) {
		// items is compared with the list's own equals, so the same items in a different order
		// make two bodies unequal.
		return EqualsBuilder.reflectionEquals(this, obj);
	}

    @JsonAnyGetter
    @Override
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    /**
     * 挿入先のフォルダ・ネットワークディスクに存在しているアイテムのid（オプションです）
     *
     */
    @JsonProperty("insertBefore")
    @Override
    public Long getInsertBefore() {
        return insertBefore;
    }

    /**
     * アイテム作成時に必要となる情報のリスト
     *
     */
    @JsonProperty("items")
    @Override
    public List<UnboundDraftcomicItem> getItems() {
        // Returns the live list, so callers can add entries directly instead of building a list
        // for setItems.
        return items;
    }

    /**
     * ファイルを所有するユーザーの id
     * <br>
     * ネットワークディスクでアイテムを作成する場合は必須です。
     *
     */
    @JsonProperty("ownerId")
    @Override
    public Long getOwnerId() {
        return ownerId;
    }

    @Override
	public int hashCode() {
		return HashCodeBuilder.reflectionHashCode(this);
	}

    @JsonAnySetter
    @Override
    public void setAdditionalProperty(String name, Object value) {
        // A repeated unknown key overwrites the earlier value.
        this.additionalProperties.put(name, value);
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
     * アイテム作成時に必要となる情報のリスト
     *
     */
    @JsonProperty("items")
    @Override
    public void setItems(List<UnboundDraftcomicItem> items) {
        // Stores the caller's list reference without copying it, so later changes to that list
        // show up in this body. Passing null makes getItems return null and removes items from the
        // JSON.
        this.items = items;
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

    @Override
	public String toString() {
		// Prints every field reflectively; the items list appears through its own toString.
		return ToStringBuilder.reflectionToString(this);
	}

}
