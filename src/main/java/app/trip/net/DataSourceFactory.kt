package app.trip.net

import provider.ApiProvider

/** Holds the train query API made from the shared Retrofit instance when first used. */
class DataSourceFactory {
    val api: Lazy<TrainQueryApi> = ApiProvider(TrainQueryApi::class.java)
}
