package app.file

import java.io.File

/** Local files named by the app's image and video urls (plain paths, or file:// urls). */
object FilePaths {

    /** The local file that [url] names. */
    @JvmStatic
    fun toFile(url: String): File = File(url.removePrefix("file://"))

    /** The same as [toFile], for callers that name it so. */
    @JvmStatic
    fun fileFor(url: String): File = toFile(url)
}
