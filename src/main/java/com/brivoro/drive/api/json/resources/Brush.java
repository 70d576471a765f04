/*
 * Adds a script text and a nested default-settings object to the material properties inherited
 * from AbstractMaterial, under a fixed JSON key order that also places the inherited keys, with
 * null values dropped on write.
 */
package com.brivoro.drive.api.json.resources;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
    "isJumpOnly",
    "materialType",
    "lockedAt",
    "copyfromId",
    "isOfficial",
    "file",
    "updatedAt",
    "id",
    "createdAt",
    "title",
    "deletedAt",
    "type",
    "thumbnail",
    "requesterCanUse",
    "status",
    "description",
    "visibility",
    "scriptText",
    "defaultSettings",
    "appliedAt",
    "contentId",
    "requesterPermission",
    "ownerId",
    "usability"
})
public class Brush extends AbstractMaterial {

    // Kept as the exact string read from JSON; nothing here parses or checks it.
    @JsonProperty("scriptText")
    public String scriptText;
    // Nested object read as a whole; unknown keys inside it land in that object's own side map,
    // not in this class.
    @JsonProperty("defaultSettings")
    public BrushMaterialDefaultSettings defaultSettings;
    /**
     *
     * @return
     *     The scriptText
     */
    @JsonProperty("scriptText")
    public String getScriptText() {
        return scriptText;
    }

    /**
     *
     * @param scriptText
     *     The scriptText
     */
    @JsonProperty("scriptText")
    public void setScriptText(String scriptText) {
        this.scriptText = scriptText;
    }

	@JsonProperty("defaultSettings")
	public BrushMaterialDefaultSettings getDefaultSettings() {
		return defaultSettings;
	}

	@JsonProperty("defaultSettings")
	public void setDefaultSettings(BrushMaterialDefaultSettings defaultSettings) {
		this.defaultSettings = defaultSettings;
	}


}
