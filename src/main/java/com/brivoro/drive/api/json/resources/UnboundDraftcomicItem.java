/*
 * Extends AbstractUnboundItem with only a rendition page spread; unlike UnboundComicItem it has no
 * page number or item type. colorMode, description and title appear in the order list without
 * being declared here.
 */
package com.brivoro.drive.api.json.resources;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.brivoro.drive.api.json.resources.enums.RenditionPageSpread;

@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({"colorMode", "renditionPageSpread", "description", "title"})
public class UnboundDraftcomicItem
    extends AbstractUnboundItem
{

    // Null by default and omitted from output until set.
    @JsonProperty("renditionPageSpread")
    public RenditionPageSpread renditionPageSpread;

    @JsonProperty("renditionPageSpread")
    public RenditionPageSpread getRenditionPageSpread() {
        return renditionPageSpread;
    }

    @JsonProperty("renditionPageSpread")
    public void setRenditionPageSpread(RenditionPageSpread renditionPageSpread) {
        this.renditionPageSpread = renditionPageSpread;
    }

}
