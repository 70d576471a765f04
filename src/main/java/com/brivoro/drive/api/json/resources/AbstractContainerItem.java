/*
 * Extends the annotated artwork base with a color mode for container items, keeping every
 * inherited mapping rule.
 */
package com.brivoro.drive.api.json.resources;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.brivoro.drive.api.json.resources.enums.ColorMode;

/**
 * Attributes shared by the items of an image container (comic items and draft comic items).
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
    "colorMode"
})
public abstract class AbstractContainerItem extends AbstractArtworkWithAnnotationInfo {

    // Mapped through the ColorMode enum and, per this class's order annotation, written before the
    // other properties.
    @JsonProperty("colorMode")
    public ColorMode colorMode;

    @JsonProperty("colorMode")
    public ColorMode getColorMode() {
        return colorMode;
    }

    @JsonProperty("colorMode")
    public void setColorMode(ColorMode colorMode) {
        this.colorMode = colorMode;
    }

}
