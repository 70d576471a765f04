package app.api.state.tonecurve;

/**
 * Empty marker interface; CurveEditor casts its listener to CurveDialog.
 */
public interface CurveListener {}
