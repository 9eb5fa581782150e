package app.cursors

/** Makes a cursor at a position (written from its callers, TypedDispatcher). */
interface CursorFactory {
    fun createCursor(position: Int, flag: Boolean): Cursor
}
