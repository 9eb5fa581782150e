package app.cursors

/** A read position in an indexed sequence (written from its callers, TypedDispatcher and CursorWrapper). */
interface Cursor {
    val position: Int
}
