package app.travel.schedule

import app.trip.data.TripTipsRepository
import com.seldevex.datasource.local.entities.TripWithDestinationCity
import com.seldevex.v.ui.details.vm.queryTripWithDestination

/** The guide [tripId] with its cities, as a list of at most one (read once). */
suspend fun TripTipsRepository.getTripsWithDestinationAwait(tripId: Long): List<TripWithDestinationCity> =
    queryTripWithDestination(tripId)

/** The guide [tripId] with its cities, or null when there is none (read once). */
suspend fun TripTipsRepository.getTripWithDestinationAwait(tripId: Long): TripWithDestinationCity? =
    getTripsWithDestinationAwait(tripId).firstOrNull()
