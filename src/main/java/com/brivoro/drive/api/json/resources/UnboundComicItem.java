/*
 * Extends AbstractUnboundItem with a page spread, a page number and a comic item type. The order
 * list puts comicItemType first and also names colorMode, description and title, which this class
 * doesn't declare. Null members are left out of the output.
 */
package com.brivoro.drive.api.json.resources;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.brivoro.drive.api.json.resources.enums.ComicItemType;
import com.brivoro.drive.api.json.resources.enums.RenditionPageSpread;

@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({"comicItemType", "renditionPageSpread", "colorMode", "pageNumber", "description", "title"})
public class UnboundComicItem
    extends AbstractUnboundItem
{

    // An enum field; with Jackson's default settings a spread string that matches no
    // RenditionPageSpread constant makes reading fail.
    @JsonProperty("renditionPageSpread")
    public RenditionPageSpread renditionPageSpread;
    // Long so an absent page number stays null and is omitted on write; nothing here checks that
    // it is positive.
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
