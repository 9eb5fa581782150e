package app.trip.net

/** The weather API; every instance goes through the one made from the shared Retrofit instance. */
class WeatherApiHolder : WeatherApi by api {
    companion object {
        val api: WeatherApi by lazy { createApi(WeatherApi::class.java) }
    }
}
