package app.trip.net

/**
 * The value has the result type T. toResult only builds this from non-null data.
 */
data class ApiSuccess<out T>(val data: T): ApiResult<T>() {
    @JvmField
    val value: T = data

    override fun toString(): String = "Success(value=$value)"
}
