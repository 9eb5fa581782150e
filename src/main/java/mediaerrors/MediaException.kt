package mediaerrors

import java.io.IOException

/** A media file that can't be read. */
class MediaException(message: String) : IOException(message)
