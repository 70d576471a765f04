package com.brivoro.drive.api.interfaces.materials.update.response;

/**
 * Body of the response to a material update.
 */
public interface MaterialsUpdateBodyResponsible {
}
