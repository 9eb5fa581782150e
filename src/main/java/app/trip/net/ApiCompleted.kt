/*
 * A successful response without data, keeping the server's code and message.
 */
package app.trip.net

data class ApiCompleted(val code: Int, val msg: String): ApiResult<Nothing>() {
    override fun toString(): String = "Completed(code=$code, msg=$msg)"
}
