package app.common;

/**
 * A layer of the footprint map that the toolbar switches on and off: the track line
 * ({@link app.mood.flow.LineType}) or the stop points ({@link app.mood.flow.StopType}).
 */
public abstract class TrackFilter {
}
