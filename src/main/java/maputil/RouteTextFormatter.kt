package maputil

/** The route texts of the trip map (durations and distances), as formatting.BoxingHelper writes them. */
typealias RouteTextFormatter = formatting.BoxingHelper
