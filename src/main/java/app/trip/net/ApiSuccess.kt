package app.trip.net

/**
 * The value is untyped. toResult only builds this from non-null data.
 */
data class ApiSuccess(val value: Any?): ApiResult() {
    override fun toString(): String = "Success(value=$value)"
}
