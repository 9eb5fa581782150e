/*
 * Gathers the package's top-level API accessors and ApiResult checks on one object, so Kotlin
 * calls them as members and Java, through @JvmStatic, as static methods; each member forwards to a
 * top-level function or property, or tests or casts a result.
 */
package app.trip.net

import com.seldevex.datasource.remote.bean.AppResponse

/**
 * The helpers of ApiHelper.kt under the name callers give them: `ApiHelper.isSuccess(r)` from Kotlin
 * and Java alike.
 */
object ApiHelper {
    @JvmStatic
    val scheduleApi get() = app.trip.net.scheduleApi

    @JvmStatic
    val planApi get() = app.trip.net.planApi

    val tipsApi: TripTipsApi
        /**
         * Renamed because the default getter name getTipsApi would clash with the getTipsApi()
         * function below.
         */
        @JvmName("tipsApiValue") get() = app.trip.net.getTipsApi()

    @JvmStatic
    fun tipsApi(): TripTipsApi = app.trip.net.getTipsApi()

    @JvmStatic
    fun getTipsApi(): TripTipsApi = app.trip.net.getTipsApi()

    @JvmStatic
    fun getPlanApi(): TripPlanApi = app.trip.net.getPlanApi()

    @JvmStatic
    fun getAccountApi(): UserApi = app.trip.net.getAccountApi()

    @JvmStatic
    fun <T> createApi(api: Class<T>): T = app.trip.net.createApi(api)

    /**
     * A null result is not an ApiSuccess, so this gives false.
     */
    @JvmStatic
    fun isSuccess(result: ApiResult<*>?): Boolean = result is ApiSuccess

    @JvmStatic
    fun isFailure(result: ApiResult<*>?): Boolean = result is ApiFailure

    @JvmStatic
    fun <T> toResult(response: AppResponse<T>): ApiResult<T> = response.toResult()

    /**
     * Any result that is not an ApiSuccess makes the cast throw ClassCastException; the same holds
     * for success and unwrap.
     */
    @JvmStatic
    fun <T> asSuccess(result: ApiResult<T>): ApiSuccess<T> = result as ApiSuccess<T>

    @JvmStatic
    fun <T> success(result: ApiResult<T>): ApiSuccess<T> = result as ApiSuccess<T>

    @JvmStatic
    fun <T> unwrap(result: ApiResult<T>): ApiSuccess<T> = result as ApiSuccess<T>
}
