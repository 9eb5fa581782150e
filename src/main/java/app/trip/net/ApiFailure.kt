/*
 * A failed call's result, with code defaulting to 500 and message to empty.
 */
package app.trip.net

data class ApiFailure(val code: Int = 500, val msg: String = ""): ApiResult<Nothing>() {
    override fun toString(): String = "Failure(code=$code, msg=$msg)"
}
