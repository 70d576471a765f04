/*
 * Holds the body of a tile list query: optional min/max range filters, boolean flags, a colour
 * mode, a keyword, ID and owner filter lists, an ordering and paging, most of them exposed through
 * MaterialsListBodyRequestable. Jackson maps each JSON key to the field of the same name, and keys
 * with no field go to additionalProperties, which are written back as top-level keys. Nulls are
 * omitted but the two filter lists start as empty lists, so a freshly built body serializes to
 * {"idFilters":[],"ownerFilters":[]}. equals and hashCode list each field by hand and must be kept
 * in step with the field set.
 */
package com.brivoro.drive.api.json.materials.tiles.list.request;

import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.brivoro.drive.api.interfaces.materials.list.request.MaterialsListBodyRequestable;
import com.brivoro.drive.api.json.resources.enums.ColorMode;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;

/**
 * Properties are written in alphabetical order, which matches the field order. Each range bound is
 * an optional Long, and a null bound is simply not sent: densityMin 20 with densityMax null
 * serializes only "densityMin":20. Nothing here checks that a minimum is at most its maximum, or
 * that page and itemsPerPage are positive; values go out as given.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
        "canUse",
        "colorMode",
        "densityMax",
        "densityMin",
        "diagonalMax",
        "diagonalMin",
        "dpiMax",
        "dpiMin",
        "fileSizeMax",
        "fileSizeMin",
        "heightMax",
        "heightMin",
        "idFilters",
        "isJumpOnly",
        "isOfficial",
        "itemsPerPage",
        "keyword",
        "lpiMax",
        "lpiMin",
        "ordering",
        "ownerFilters",
        "page",
        "widthMax",
        "widthMin"
})
public class TilesListRequestBody implements MaterialsListBodyRequestable {

    /**
     * モデルで利用可能かどうかのフラグ
     */
    @JsonProperty("canUse")
    public Boolean canUse;
    /**
     * カラーモード
     */
    @JsonProperty("colorMode")
    public ColorMode colorMode;
    /**
     * 密度(%)の上位制限
     */
    @JsonProperty("densityMax")
    public Long densityMax;
    /**
     * 密度(%)の下位制限
     */
    @JsonProperty("densityMin")
    public Long densityMin;
    /**
     * 対角線の長さの上位制限
     */
    @JsonProperty("diagonalMax")
    public Long diagonalMax;
    /**
     * 対角線の長さの下位制限
     */
    @JsonProperty("diagonalMin")
    public Long diagonalMin;
    /**
     * 解像度の上位制限
     */
    @JsonProperty("dpiMax")
    public Long dpiMax;
    /**
     * 解像度の下位制限
     */
    @JsonProperty("dpiMin")
    public Long dpiMin;
    /**
     * ファイルサイズの上位制限
     */
    @JsonProperty("fileSizeMax")
    public Long fileSizeMax;
    /**
     * ファイルサイズの下位制限
     */
    @JsonProperty("fileSizeMin")
    public Long fileSizeMin;
    /**
     * 高さの上位制限
     */
    @JsonProperty("heightMax")
    public Long heightMax;
    /**
     * 高さの下位制限
     */
    @JsonProperty("heightMin")
    public Long heightMin;
    /**
     * 任意のタイルID集合でフィルタリング
     */
    @JsonProperty("idFilters")
    public List<Long> idFilters = new ArrayList<Long>();
    /**
     * ジャンプモデルのみをフィルタリングするフラグ
     */
    @JsonProperty("isJumpOnly")
    public Boolean isJumpOnly;
    /**
     * 公式タイルのみをフィルタリングするフラグ
     */
    @JsonProperty("isOfficial")
    public Boolean isOfficial;
    /**
     * 1ページ当たりに含むアイテムの数
     */
    @JsonProperty("itemsPerPage")
    public Long itemsPerPage;
    /**
     * キーワード検索
     */
    @JsonProperty("keyword")
    public String keyword;
    /**
     * 線数の上位制限
     */
    @JsonProperty("lpiMax")
    public Long lpiMax;
    /**
     * 線数の下位制限
     */
    @JsonProperty("lpiMin")
    public Long lpiMin;
    /**
     * ソートオーダー
     */
    @JsonProperty("ordering")
    public MaterialsListBodyRequestable.Ordering ordering;
    /**
     * 所有者IDによるフィルタ（可変長）
     */
    @JsonProperty("ownerFilters")
    public List<Long> ownerFilters = new ArrayList<Long>();
    /**
     * ページ番号
     */
    @JsonProperty("page")
    public Long page;
    /**
     * 幅の上位制限
     */
    @JsonProperty("widthMax")
    public Long widthMax;
    /**
     * 幅の下位制限
     */
    @JsonProperty("widthMin")
    public Long widthMin;
    // Catches every incoming key not declared above and starts empty so the any-setter can write
    // to it at once. It takes part in equals and hashCode, so two bodies with identical filters
    // but different extra keys are unequal.
    @JsonIgnore
    public Map<String, Object> additionalProperties = new HashMap<String, Object>();

    // Returns the Boolean as stored: null means the flag is absent and is dropped from the JSON,
    // which is not the same as an explicit false.
    @Override
    @JsonProperty("canUse")
    public Boolean getCanUse() {
        return canUse;
    }

    @Override
    @JsonProperty("canUse")
    public void setCanUse(Boolean canUse) {
        this.canUse = canUse;
    }

    @Override
    @JsonProperty("colorMode")
    public ColorMode getColorMode() {
        return colorMode;
    }

    @Override
    @JsonProperty("colorMode")
    public void setColorMode(ColorMode colorMode) {
        this.colorMode = colorMode;
    }

    @JsonProperty("densityMax")
    public Long getDensityMax() {
        return densityMax;
    }

    // Setters store values as given with no clamping; the field comment describes density as a
    // percentage, but no 0 to 100 range is enforced.
    @JsonProperty("densityMax")
    public void setDensityMax(Long densityMax) {
        this.densityMax = densityMax;
    }

    @JsonProperty("densityMin")
    public Long getDensityMin() {
        return densityMin;
    }

    @JsonProperty("densityMin")
    public void setDensityMin(Long densityMin) {
        this.densityMin = densityMin;
    }

    @Override
    @JsonProperty("diagonalMax")
    public Long getDiagonalMax() {
        return diagonalMax;
    }

    @Override
    @JsonProperty("diagonalMax")
    public void setDiagonalMax(Long diagonalMax) {
        this.diagonalMax = diagonalMax;
    }

    @Override
    @JsonProperty("diagonalMin")
    public Long getDiagonalMin() {
        return diagonalMin;
    }

    @Override
    @JsonProperty("diagonalMin")
    public void setDiagonalMin(Long diagonalMin) {
        this.diagonalMin = diagonalMin;
    }

    @Override
    @JsonProperty("dpiMax")
    public Long getDpiMax() {
        return dpiMax;
    }

    @Override
    @JsonProperty("dpiMax")
    public void setDpiMax(Long dpiMax) {
        this.dpiMax = dpiMax;
    }

    @Override
    @JsonProperty("dpiMin")
    public Long getDpiMin() {
        return dpiMin;
    }

    @Override
    @JsonProperty("dpiMin")
    public void setDpiMin(Long dpiMin) {
        this.dpiMin = dpiMin;
    }

    @Override
    @JsonProperty("fileSizeMax")
    public Long getFileSizeMax() {
        return fileSizeMax;
    }

    @Override
    @JsonProperty("fileSizeMax")
    public void setFileSizeMax(Long fileSizeMax) {
        this.fileSizeMax = fileSizeMax;
    }

    @Override
    @JsonProperty("fileSizeMin")
    public Long getFileSizeMin() {
        return fileSizeMin;
    }

    @Override
    @JsonProperty("fileSizeMin")
    public void setFileSizeMin(Long fileSizeMin) {
        this.fileSizeMin = fileSizeMin;
    }

    @Override
    @JsonProperty("heightMax")
    public Long getHeightMax() {
        return heightMax;
    }

    @Override
    @JsonProperty("heightMax")
    public void setHeightMax(Long heightMax) {
        this.heightMax = heightMax;
    }

    @Override
    @JsonProperty("heightMin")
    public Long getHeightMin() {
        return heightMin;
    }

    @Override
    @JsonProperty("heightMin")
    public void setHeightMin(Long heightMin) {
        this.heightMin = heightMin;
    }

    // Returns the live list, not a copy, so callers can add IDs directly: getIdFilters().add(5L)
    // makes the body serialize "idFilters":[5].
    @JsonProperty("idFilters")
    public List<Long> getIdFilters() {
        return idFilters;
    }

    // Stores the given list reference. Passing null drops the key from the output, while an empty
    // list is still written as []; the two states also compare unequal in equals.
    @JsonProperty("idFilters")
    public void setIdFilters(List<Long> idFilters) {
        this.idFilters = idFilters;
    }

    @Override
    @JsonProperty("isJumpOnly")
    public Boolean getIsJumpOnly() {
        return isJumpOnly;
    }

    @Override
    @JsonProperty("isJumpOnly")
    public void setIsJumpOnly(Boolean isJumpOnly) {
        this.isJumpOnly = isJumpOnly;
    }

    @Override
    @JsonProperty("isOfficial")
    public Boolean getIsOfficial() {
        return isOfficial;
    }

    @Override
    @JsonProperty("isOfficial")
    public void setIsOfficial(Boolean isOfficial) {
        this.isOfficial = isOfficial;
    }

    @Override
    @JsonProperty("itemsPerPage")
    public Long getItemsPerPage() {
        return itemsPerPage;
    }

    @Override
    @JsonProperty("itemsPerPage")
    public void setItemsPerPage(Long itemsPerPage) {
        this.itemsPerPage = itemsPerPage;
    }

    @Override
    @JsonProperty("keyword")
    public String getKeyword() {
        return keyword;
    }

    // Keeps the keyword exactly as passed, with no trimming; an empty string is non-null and is
    // therefore still sent.
    @Override
    @JsonProperty("keyword")
    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    @JsonProperty("lpiMax")
    public Long getLpiMax() {
        return lpiMax;
    }

    @JsonProperty("lpiMax")
    public void setLpiMax(Long lpiMax) {
        this.lpiMax = lpiMax;
    }

    @JsonProperty("lpiMin")
    public Long getLpiMin() {
        return lpiMin;
    }

    @JsonProperty("lpiMin")
    public void setLpiMin(Long lpiMin) {
        this.lpiMin = lpiMin;
    }

    @Override
    @JsonProperty("ordering")
    public MaterialsListBodyRequestable.Ordering getOrdering() {
        return ordering;
    }

    @Override
    @JsonProperty("ordering")
    public void setOrdering(MaterialsListBodyRequestable.Ordering ordering) {
        this.ordering = ordering;
    }

    // Like idFilters, returns the live initial list, so owner IDs added through this getter appear
    // in the serialized body.
    @Override
    @JsonProperty("ownerFilters")
    public List<Long> getOwnerFilters() {
        return ownerFilters;
    }

    // Replaces the list reference: null removes the key from the output, and an empty list still
    // sends [].
    @Override
    @JsonProperty("ownerFilters")
    public void setOwnerFilters(List<Long> ownerFilters) {
        this.ownerFilters = ownerFilters;
    }

    @Override
    @JsonProperty("page")
    public Long getPage() {
        return page;
    }

    @Override
    @JsonProperty("page")
    public void setPage(Long page) {
        this.page = page;
    }

    @Override
    @JsonProperty("widthMax")
    public Long getWidthMax() {
        return widthMax;
    }

    @Override
    @JsonProperty("widthMax")
    public void setWidthMax(Long widthMax) {
        this.widthMax = widthMax;
    }

    @Override
    @JsonProperty("widthMin")
    public Long getWidthMin() {
        return widthMin;
    }

    @Override
    @JsonProperty("widthMin")
    public void setWidthMin(Long widthMin) {
        this.widthMin = widthMin;
    }

    // Jackson writes each entry of this live map as its own top-level key, so putting "foo" with
    // value 1 here yields "foo":1 alongside the declared keys.
    @Override
    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    // Jackson calls this once for each unrecognised key while reading; a repeated key overwrites
    // the earlier value.
    @Override
    @JsonAnySetter
    public void setAdditionalProperty(String name, Object value) {
        this.additionalProperties.put(name, value);
    }

    // Reflection-based, so it lists every field, extra properties included, and needs no change
    // when fields are added.
    @Override
    public String toString() {
        return ToStringBuilder.reflectionToString(this);
    }

    // Appends the same 25 values, in the same order, that equals compares, so equal bodies get
    // equal hash codes; a new field must be appended both here and in equals.
    @Override
    public int hashCode() {
        return new HashCodeBuilder().
                append(canUse).append(colorMode).append(densityMax).
                append(densityMin).append(diagonalMax).append(diagonalMin).
                append(dpiMax).append(dpiMin).append(fileSizeMax).
                append(fileSizeMin).append(heightMax).append(heightMin).
                append(idFilters).append(isJumpOnly).append(isOfficial).
                append(itemsPerPage).append(keyword).append(lpiMax).
                append(lpiMin).append(ordering).append(ownerFilters).
                append(page).append(widthMax).append(widthMin).
                append(additionalProperties).toHashCode();
    }

    @Override
    public boolean equals(Object other) {
        // Returns early on identity, before any field comparison.
        if (other == this) {
            return true;
        }
        // instanceof rejects null and accepts subclasses, so equals(null) returns false.
        if ((other instanceof TilesListRequestBody) == false) {
            return false;
        }
        TilesListRequestBody rhs = ((TilesListRequestBody) other);
        // Each pair is compared with equals, so the filter lists must hold the same IDs in the
        // same order: [1, 2] and [2, 1] are unequal, and null differs from an empty list. The
        // extras maps must match key for key.
        return new EqualsBuilder().
                append(canUse, rhs.canUse).append(colorMode, rhs.colorMode).
                append(densityMax, rhs.densityMax).append(densityMin, rhs.densityMin).
                append(diagonalMax, rhs.diagonalMax).append(diagonalMin, rhs.diagonalMin).
                append(dpiMax, rhs.dpiMax).append(dpiMin, rhs.dpiMin).
                append(fileSizeMax, rhs.fileSizeMax).append(fileSizeMin, rhs.fileSizeMin).
                append(heightMax, rhs.heightMax).append(heightMin, rhs.heightMin).
                append(idFilters, rhs.idFilters).append(isJumpOnly, rhs.isJumpOnly).
                append(isOfficial, rhs.isOfficial).append(itemsPerPage, rhs.itemsPerPage).
                append(keyword, rhs.keyword).append(lpiMax, rhs.lpiMax).
                append(lpiMin, rhs.lpiMin).append(ordering, rhs.ordering).
                append(ownerFilters, rhs.ownerFilters).append(page, rhs.page).
                append(widthMax, rhs.widthMax).append(widthMin, rhs.widthMin).
                append(additionalProperties, rhs.additionalProperties).isEquals();
    }

}
