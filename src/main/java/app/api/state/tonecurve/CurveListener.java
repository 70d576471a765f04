package app.api.state.tonecurve;

/**
 * Empty marker interface; CurveEditor casts its listener to ToneCurveGraphListener.
 */
public interface CurveListener {}
