package app.trip.net

/** Whether the call failed (an [ApiFailure]). */
val ApiResult<*>.isFailed: Boolean get() = this is ApiFailure

/** The trip-plan API, made from the shared Retrofit instance when first used. */
fun apiService(): TripPlanApi = getPlanApi()
