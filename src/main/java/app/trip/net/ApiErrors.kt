package app.trip.net

/**
 * Turns an exception caught around a local query or a server call into an [ApiFailure] with the given code and
 * message; the exception's stack trace is printed. An ApiFailure stands for any ApiResult<T>.
 */
object ApiErrors {
    @JvmStatic
    fun fromException(e: Throwable, code: Int = 500, msg: String = ""): ApiResult<Nothing> {
        e.printStackTrace()
        return ApiFailure(code, msg)
    }

    /** [source] names where the exception came from ("local" for a database query); it goes to the log. */
    @JvmStatic
    fun fromException(e: Throwable, source: String, code: Int, msg: String): ApiResult<Nothing> {
        android.util.Log.w("ApiErrors", "$source: $msg", e)
        return ApiFailure(code, msg)
    }
}

fun errorException(e: Throwable, code: Int = 500, msg: String = ""): ApiResult<Nothing> =
    ApiErrors.fromException(e, code, msg)

fun Throwable.error(code: Int = 500, msg: String = ""): ApiResult<Nothing> = ApiErrors.fromException(this, code, msg)
