/*
 * Adds only a rendition page spread to AbstractUnboundItemWithId. The order list writes it after
 * description and before id and title, whichever of those are present.
 */
package com.brivoro.drive.api.json.resources;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.brivoro.drive.api.json.resources.enums.RenditionPageSpread;

@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({"colorMode", "description", "renditionPageSpread", "id", "title"})
public class UnboundDraftcomicItemWithId
    extends AbstractUnboundItemWithId
{

    // Left null, the member is dropped from the output under NON_NULL.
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
