/*
 * A mutable holder for one Cursor, so code can share or swap a cursor reference.
 */
package app.threading;

import android.database.Cursor;

public final class CursorHolder {

    public Cursor cursor;
}
