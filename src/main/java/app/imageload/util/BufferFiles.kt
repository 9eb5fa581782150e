package app.imageload.util

import com.bumptech.glide.util.ByteBufferUtil
import java.io.File
import java.io.IOException
import java.nio.ByteBuffer

/** Writes a buffer's remaining bytes to a file (Glide's ByteBufferUtil.toFile). */
object BufferFiles {
    @JvmStatic
    @Throws(IOException::class)
    fun write(buffer: ByteBuffer, file: File?) {
        ByteBufferUtil.toFile(buffer, file!!)
    }
}
