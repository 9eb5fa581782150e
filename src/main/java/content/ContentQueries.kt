package content

import android.content.Context
import android.database.Cursor
import android.net.Uri

/** Queries of the device's content providers (the media store). */
object ContentQueries {
    /** The rows of [uri] with the [projection] columns; an empty [selection] or [sortOrder] means none. */
    @JvmStatic
    fun query(uri: Uri, context: Context, projection: Array<String>, selection: String, sortOrder: String): Cursor? =
        context.contentResolver.query(uri, projection, selection.ifEmpty { null }, null, sortOrder.ifEmpty { null })
}
