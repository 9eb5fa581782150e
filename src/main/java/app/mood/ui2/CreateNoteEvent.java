/*
 * A diary event that asks for a note at a given time, with equality based on that time.
 */
package app.mood.ui2;

import app.trip.data.CommonUtils;

public final class CreateNoteEvent extends DiaryEvent {
    public final long time;

    public CreateNoteEvent(long j) {
        this.time = j;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CreateNoteEvent)) {
            return false;
        }
        // Two events are equal only when their time values match, and hashCode mirrors this
        // through Long.hashCode.
        return this.time == ((CreateNoteEvent) obj).time;
    }

    @Override
    public final int hashCode() {
        return Long.hashCode(this.time);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("CreateNoteEvent(time=");
        return CommonUtils.appendLongAndString(this.time, ")", sb);
    }
}
