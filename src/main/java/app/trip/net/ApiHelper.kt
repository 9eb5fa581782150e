/*
 * Gives access to the app's Retrofit services and turns server replies into results: an
 * AppResponse becomes an ApiResult, and small helpers test or cast that result.
 */
package app.trip.net

import com.seldevex.datasource.remote.bean.AppResponse
import provider.ApiProvider
import retrofit2.Retrofit
import app.playservices.AppUtils

@JvmField
val itineraryApi = ApiProvider(ItineraryApi::class.java)
@JvmField
val scheduleApi = ApiProvider(ScheduleApi::class.java)
@JvmField
val planApi = ApiProvider(TripPlanApi::class.java)

fun <T> createApi(api: Class<T>): T {
    return (AppUtils.sharedSettings.config as Retrofit).create(api)
}

fun getTipsApi(): TripTipsApi {
    return TipsApiHolder.tipsApi.value
}

fun getAccountApi(): UserApi {
    return AuthService.api.value
}

fun getPlanApi(): TripPlanApi {
    return planApi.value
}

fun ApiResult<*>.isSuccess(): Boolean {
    return this is ApiSuccess
}

fun ApiResult<*>.isFailure(): Boolean {
    return this is ApiFailure
}

/**
 * Successful with data gives ApiSuccess, successful with null data gives ApiCompleted, and
 * anything else gives ApiFailure. A null msg becomes "", so a failed reply with code 7 and a null
 * msg gives ApiFailure(7, "").
 */
fun <T> AppResponse<T>.toResult(): ApiResult<T> {
    val msg = this.msg ?: ""
    return if (this.isSuccessful) {
        this.data?.let {
            ApiSuccess(it)
        } ?: ApiCompleted(this.code, msg)
    } else {
        ApiFailure(this.code, msg)
    }
}

/**
 * Throws ClassCastException unless this is an ApiSuccess, so check isSuccess first.
 */
fun <T> ApiResult<T>.asSuccess(): ApiSuccess<T> {
    return this as ApiSuccess<T>
}
