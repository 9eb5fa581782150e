package sources

import locations.SourceLocation
import java.io.InputStream

/** A source of media data: its stream and where it comes from. */
interface MediaSource {
    fun open(): InputStream

    fun dataSource(): SourceLocation

    /** Builds a reader over the source's asset, carrying the given name, label, payload and options. */
    fun createReader(name: String, label: String, payload: Any?, options: mediaoptions.ReaderOptions): media.AssetMediaReader
}
