/*
 * The four tone curve channels: one common curve plus red, green and blue.
 */
package app.api.state.tonecurve;

public enum Channel {
    COMMON,
    R,
    G,
    B,
}
