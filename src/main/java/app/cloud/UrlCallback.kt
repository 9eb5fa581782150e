/*
 * Turns drive callbacks into a suspended String result. Kind 0 handles a success response and
 * every other kind handles a failure; each branch resumes, with "" unless a url is read.
 */
package app.cloud

import kotlinx.coroutines.CancellableContinuation

class UrlCallback(private val callback: CancellableContinuation<String>, private val kind: Int) : net.ResultCallback {
    override fun accept(result: Any?) {
        when (kind) {
            0 -> {
                // A missing "url" key gives "" from optString, and any exception while reading
                // also resumes with "".
                val resp = result as net.ResultResponse
                try {
                    val url = resp.data.toJson().optString("url")
                    callback.resume(url, ErrorCode.SUCCESS)
                } catch (e: Exception) {
                    callback.resume("", ErrorCode.FETCH_FAILED)
                }
            }
            1 -> {
                // Failure kinds cast the result to Exception, so a result of any other type throws
                // ClassCastException out of accept.
                val e = result as Exception
                callback.resume("", ErrorCode.PARSE_FAILED)
            }
            2 -> {
                val e = result as Exception
                callback.resume("", ErrorCode.TOKEN_FAILED)
            }
            3 -> {
                val e = result as Exception
                callback.resume("", ErrorCode.CANCELLED)
            }
            else -> {
                val e = result as Exception
                callback.resume("", ErrorCode.EXPIRED)
            }
        }
    }
}
