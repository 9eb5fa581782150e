package datasource

import java.io.InputStream

/** Where an image's bytes come from. */
interface ImageSource {
    /** Opens a new stream over the image's bytes; the caller closes it. */
    fun openInputStream(): InputStream
}
