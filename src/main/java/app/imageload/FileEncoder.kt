package app.imageload

import com.bumptech.glide.load.Options
import java.io.File

/**
 * Writes a decoded resource to a cache file (Glide's ResourceEncoder, untyped): encode answers
 * whether the file was written; the strategy is Glide's EncodeStrategy ordinal (0 SOURCE,
 * 1 TRANSFORMED, 2 NONE).
 */
interface FileEncoder {
    fun encode(resource: Any?, file: File?, options: Options?): Boolean

    fun getEncodeStrategy(options: Options?): Int
}
