package api

import app.trip.net.TripPlanApi
import app.trip.net.getPlanApi

/** Holds the trip-plan API made from the shared Retrofit instance. */
class ApiService {
    val planApi: TripPlanApi get() = getPlanApi()
}
