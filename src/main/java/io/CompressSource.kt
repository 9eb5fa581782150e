package io

import android.content.Context
import android.net.Uri
import java.io.InputStream

/** One image to compress, read from its content or file [uri]. */
class CompressSource(val uri: Uri) {
    /** Opens the image's bytes; the caller closes the stream. */
    fun open(context: Context): InputStream =
        context.contentResolver.openInputStream(uri) ?: throw java.io.FileNotFoundException(uri.toString())

    override fun toString(): String = uri.toString()
}
