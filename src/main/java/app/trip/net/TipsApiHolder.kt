package app.trip.net

import provider.ApiProvider

/** The trip-guide API, made from the shared Retrofit instance when first used. */
object TipsApiHolder {
    @JvmField
    val tipsApi = ApiProvider(TripTipsApi::class.java)
}
