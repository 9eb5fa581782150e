/*
 * Counts the bytes read from the wrapped stream and turns the total into percentages for the
 * target MapRegistry holds under the normalized URL. onStart fires while no percentage is stored
 * yet, and onProgress fires on each change. Both registry entries are removed once the total
 * reaches the content length.
 */
package app.download.progress

import app.threading.EventBusChecker
import okio.Buffer
import okio.BufferedSource
import okio.ForwardingSource

class ProgressSource(
  private val body: ProgressResponseBody, private val source: BufferedSource,
) : ForwardingSource(source) {

  private var bytesRead: Long = 0L

  override fun read(sink: Buffer, byteCount: Long): Long {

    val bytesRead = super.read(sink, byteCount)
    val responseBody = body.responseBody!!
    val fullLength = responseBody.contentLength()

    // End of stream (-1) sets the running total to the full length, so the completion branch below
    // is taken. Example: 1000 bytes read as 300, 400 and 300 report 30, then 70, then remove the
    // entries.
    this.bytesRead = if (bytesRead == -1L) {
      fullLength
    } else {
      this.bytesRead + bytesRead
    }

    return bytesRead.apply {
      // Report progress to the target registered for this URL, if any
      val uri = EventBusChecker.normalize(body.url.toString())
      synchronized(MapRegistry::class.java) {
      val target = MapRegistry.byKey[uri]
      if (target != null) {
        val oldPercentage = MapRegistry.byName[uri]
        if (oldPercentage == null) {
          target.fileHandler.onStart()
        }
        if (fullLength <= this@ProgressSource.bytesRead) {
          MapRegistry.byKey.remove(EventBusChecker.normalize(uri))

          MapRegistry.byName.remove(EventBusChecker.normalize(uri))

        } else {
          val percentage = (this@ProgressSource.bytesRead.toFloat() / fullLength * 100).toInt()

          if (oldPercentage == null || percentage != oldPercentage) {

            MapRegistry.byName[uri] = percentage
            target.fileHandler.onProgress(percentage)
          }
        }
      }
      }
    }
  }
}
