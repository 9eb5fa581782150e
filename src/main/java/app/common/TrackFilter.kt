package app.common

/**
 * A layer of the footprint map that the toolbar switches on and off: the track line
 * ([app.mood.flow.LineType]) or the stop points ([app.mood.flow.StopType]).
 */
abstract class TrackFilter
