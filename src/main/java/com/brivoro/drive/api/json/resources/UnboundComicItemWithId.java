/*
 * Holds the same spread, page number and item-type members as UnboundComicItem but extends
 * AbstractUnboundItemWithId. Its order list differs, starting with description and ending with
 * comicItemType and then id, so equivalent data is written with its members in a different
 * sequence.
 */
package com.brivoro.drive.api.json.resources;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.brivoro.drive.api.json.resources.enums.ComicItemType;
import com.brivoro.drive.api.json.resources.enums.RenditionPageSpread;

@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({"description", "renditionPageSpread", "colorMode", "title", "pageNumber", "comicItemType", "id"})
public class UnboundComicItemWithId
    extends AbstractUnboundItemWithId
{

    // Read from its string form into the enum; an unrecognised value makes reading fail under
    // Jackson's defaults.
    @JsonProperty("renditionPageSpread")
    public RenditionPageSpread renditionPageSpread;
    // Nullable, so leaving it unset drops pageNumber from the output instead of sending 0.
    @JsonProperty("pageNumber")
    public Long pageNumber;
    @JsonProperty("comicItemType")
    public ComicItemType comicItemType;

    @JsonProperty("renditionPageSpread")
    public RenditionPageSpread getRenditionPageSpread() {
        return renditionPageSpread;
    }

    @JsonProperty("renditionPageSpread")
    public void setRenditionPageSpread(RenditionPageSpread renditionPageSpread) {
        this.renditionPageSpread = renditionPageSpread;
    }

    @JsonProperty("pageNumber")
    public Long getPageNumber() {
        return pageNumber;
    }

    @JsonProperty("pageNumber")
    public void setPageNumber(Long pageNumber) {
        this.pageNumber = pageNumber;
    }

    @JsonProperty("comicItemType")
    public ComicItemType getComicItemType() {
        return comicItemType;
    }

    @JsonProperty("comicItemType")
    public void setComicItemType(ComicItemType comicItemType) {
        this.comicItemType = comicItemType;
    }

}
