package app.io

import java.io.IOException

object IoExceptions {
    /** [e] itself when it is an IOException, else an IOException caused by it. */
    @JvmStatic
    fun wrap(e: Exception): IOException = e as? IOException ?: IOException(e)
}
