/*
 * Delegates length and type to the wrapped body and serves its bytes through a ProgressSource,
 * which reads this wrapper's url and wrapped body back while it counts.
 */
package app.download.progress

import okhttp3.HttpUrl
import okhttp3.MediaType
import okhttp3.ResponseBody
import okio.BufferedSource
import okio.buffer

/**
 * [ResponseBody] that wraps another provided [ResponseBody] to add an internal [ProgressSource]
 */
class ProgressResponseBody(val url: HttpUrl, val responseBody: ResponseBody?, val listener: MapRegistry) :
    ResponseBody() {
  private var bufferedSource: BufferedSource? = null

  override fun contentLength(): Long {
    return responseBody!!.contentLength()
  }

  override fun contentType(): MediaType? {
    return responseBody!!.contentType()
  }

  override fun source(): BufferedSource {
    // Built once and cached, so repeated calls return the same stream and its read position.
    if (bufferedSource == null) {
      val source = responseBody!!.source()
      bufferedSource = ProgressSource(this, source).buffer()
    }
    return bufferedSource!!
  }
}
