package media

import android.content.res.AssetFileDescriptor
import mediaoptions.ReaderOptions
import java.io.Closeable

/** A reader of one media asset, opened from its file descriptor. */
class AssetMediaReader(@JvmField val descriptor: AssetFileDescriptor) : Closeable {
    @JvmField
    var name: String? = null

    @JvmField
    var label: String? = null

    @JvmField
    var payload: Any? = null

    @JvmField
    var options: ReaderOptions? = null

    override fun close() {
        descriptor.close()
    }
}
