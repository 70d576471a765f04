/*
 * Extends the artwork type that carries annotation info by adding a storage-usage object and a
 * list of publish transactions. The key order it declares also places the inherited properties,
 * and null values are left out on write.
 */
package com.brivoro.drive.api.json.resources;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import java.util.ArrayList;
import java.util.List;

@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
    "additionalSolidPermissions",
    "appliedAt",
    "appliedById",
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
    "ownerId",
    "publishTransactions",
    "requesterAnnotationReadAt",
    "requesterNumberOfUnreadAnnotations",
    "requesterPermission",
    "requesterPermissionSuspended",
    "status",
    "storageUsage",
    "thumbnail",
    "title",
    "type",
    "updatedAt",
    "updatedById"
})
public class ArtworkWithAdditionalMetaInfo extends AbstractArtworkWithAnnotationInfo {
   // Null until set or read from JSON; a missing key stays absent on output.
   @JsonProperty("storageUsage")
   public ArtworkStorageUsage storageUsage;

    // Starts empty, so JSON without publishTransactions still writes "publishTransactions":[];
    // null from the setter removes the key instead.
    @JsonProperty("publishTransactions")
    public List<PublishTransaction> publishTransactions = new ArrayList<PublishTransaction>();

    @JsonProperty("publishTransactions")
    public List<PublishTransaction> getPublishTransactions() {
		return publishTransactions;
	}

    /**
     *
     * @return
     *     The storageUsage
     */
    @JsonProperty("storageUsage")
    public ArtworkStorageUsage getStorageUsage() {
        return storageUsage;
    }

    @JsonProperty("publishTransactions")
	public void setPublishTransactions(List<PublishTransaction> publishTransactions) {
		// Stores the caller's list itself, not a copy, so later changes to that list show in this
		// object.
		this.publishTransactions = publishTransactions;
	}

    /**
     *
     * @param storageUsage
     *     The storageUsage
     */
    @JsonProperty("storageUsage")
    public void setStorageUsage(ArtworkStorageUsage storageUsage) {
        this.storageUsage = storageUsage;
    }

}
