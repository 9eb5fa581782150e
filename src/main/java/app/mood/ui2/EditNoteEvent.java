/*
 * A diary event that carries a list of ids, with equality and hash taken from that list's
 * contents.
 */
package app.mood.ui2;

import java.util.ArrayList;

public final class EditNoteEvent extends DiaryEvent {
    public final ArrayList ids;

    public EditNoteEvent(ArrayList arrayList) {
        // The list is stored as given, so later changes by the caller also change equality and
        // hash.
        this.ids = arrayList;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof EditNoteEvent)) {
            return false;
        }
        return this.ids.equals(((EditNoteEvent) obj).ids);
    }

    @Override
    public final int hashCode() {
        return this.ids.hashCode();
    }

    @Override
    public final String toString() {
        return "EditNoteEvent(ids=" + this.ids + ")";
    }
}
