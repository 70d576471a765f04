package com.brivoro.drive.api.interfaces;

/**
 * Marker for a request envelope sent to the drive and auth APIs.
 * Implementers carry their own body; nothing is required beyond the type.
 */
public interface Requestable {
}
