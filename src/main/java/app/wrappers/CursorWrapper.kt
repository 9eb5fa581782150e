package app.wrappers

import app.cursors.Cursor

/** A cursor handed out by a factory: the wrapped cursor, its factory and the factory's kind (TypedDispatcher). */
class CursorWrapper(val factory: Any?, val cursor: Cursor, val kind: Int) : Cursor {
    override val position: Int get() = cursor.position
}
