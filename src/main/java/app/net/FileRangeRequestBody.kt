/*
 * OkHttp request body that streams a file's bytes from offset start up to, but not including, end.
 * It sets no content type and reads through a 1024-byte buffer.
 */
package app.net

import okhttp3.MediaType
import okhttp3.RequestBody
import okio.BufferedSink
import java.io.File
import java.io.RandomAccessFile

/**
 * The constructor takes end before start.
 */
class FileRangeRequestBody(
    private val end: Long,
    private val start: Long,
    private val file: File
) : RequestBody() {

    private val bufferSize = 1024

    override fun contentLength(): Long {
        // The byte count of the range: start 0 and end 2500 give 2500.
        return end - start
    }

    override fun contentType(): MediaType? {
        return null
    }

    override fun writeTo(sink: BufferedSink) {
        var buffer = ByteArray(bufferSize)
        var hasReadLength: Long = 0
        RandomAccessFile(file, "r").use { randomAccessFile ->
            randomAccessFile.seek(start)
            var readLength = 0
            while (hasReadLength < this.contentLength()) {
                // With start 0 and end 2500, two full 1024-byte reads run, then a 452-byte buffer
                // makes the last read stop at end.
                if (bufferSize + hasReadLength > contentLength()) {
                    // 剩余不足1024长度
                    buffer = ByteArray((contentLength() - hasReadLength).toInt())
                }
                readLength = randomAccessFile.read(buffer)
                sink.write(buffer, 0, readLength)
                hasReadLength += readLength.toLong()
            }
        }
    }
}
