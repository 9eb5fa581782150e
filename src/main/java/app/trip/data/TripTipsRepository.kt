package app.trip.data

/** The trip-guide repository of this package is [TripRepository2] (guides, their cities and places). */
typealias TripTipsRepository = TripRepository2
