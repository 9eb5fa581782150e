package network

import app.trip.net.TripPlanApi
import app.trip.net.getPlanApi

/** The trip plan API of the app's server. */
object ApiProvider {

    @JvmStatic
    fun api(): TripPlanApi = getPlanApi()
}
