/*
 * Extends the container-item JSON model with one extra property, renditionPageSpread, which
 * Jackson reads and writes through the annotated field and accessors.
 */
package com.brivoro.drive.api.json.resources;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.brivoro.drive.api.json.resources.enums.RenditionPageSpread;

/**
 * Null properties are omitted. The order list also names keys this class does not declare; Jackson
 * applies the order to them only when the object has such a property, and otherwise skips them.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
    "additionalSolidPermissions",
    "appliedAt",
    "appliedById",
    "colorMode",
    "contentId",
    "copyfromId",
    "createdAt",
    "createdById",
    "deletedAt",
    "deletedById",
    "description",
    "id",
    "lastAnnotatedAt",
    "lockedAt",
    "lockedById",
    "ordering",
    "ownerId",
    "renditionPageSpread",
    "requesterAnnotationReadAt",
    "requesterNumberOfUnreadAnnotations",
    "requesterPermission",
    "requesterPermissionSuspended",
    "status",
    "thumbnail",
    "title",
    "type",
    "updatedAt",
    "updatedById"
})
public class DraftcomicItem
    extends AbstractContainerItem
{

    // Null when the key is absent, and then left out of the output.
    @JsonProperty("renditionPageSpread")
    public RenditionPageSpread renditionPageSpread;

    /**
     * 
     * @return
     *     The renditionPageSpread
     */
    @JsonProperty("renditionPageSpread")
    public RenditionPageSpread getRenditionPageSpread() {
        return renditionPageSpread;
    }

    /**
     * 
     * @param renditionPageSpread
     *     The renditionPageSpread
     */
    @JsonProperty("renditionPageSpread")
    public void setRenditionPageSpread(RenditionPageSpread renditionPageSpread) {
        this.renditionPageSpread = renditionPageSpread;
    }

}
