package app.trip.net

/** The server APIs by what they serve, as the home repository names them: homeApi is the home itinerary API. */
object ApiServices {
    @JvmField
    val homeApi = itineraryApi
}
