/*
 * Walks a TableMap slot by slot from index 0 up to its length, yielding keys, entry views or
 * values depending on kind, and can remove the slot last yielded. The constructor snapshots
 * modCount, and both next() and remove() throw ConcurrentModificationException if the map's count
 * has moved since. nextIndex is -1 once exhausted, and lastReturned stays -1 until next() runs, so
 * remove() must follow a next().
 */
package app.collection2;

import app.blur.AppUtils;

import java.util.ConcurrentModificationException;
import java.util.Iterator;
import java.util.NoSuchElementException;

public final class MapIterator implements Iterator {
    public final TableMap map;
    // 0 iterates keys, 1 entries, anything else values.
    public final int kind;
    public final TableMap source;
    /**
     * Slot to read next, or -1 when no slots remain; hasNext() only tests its sign.
     */
    public int nextIndex;
    public int expectedModCount;
    public int lastReturned;

    public MapIterator(TableMap map, int kind) {
        this.kind = kind;
        this.source = map;
        this.map = map;
        this.expectedModCount = map.modCount;
        // An empty map starts exhausted, so hasNext() is false straight away.
        this.nextIndex = map.isEmpty() ? -1 : 0;
        this.lastReturned = -1;
    }

    @Override
    public final boolean hasNext() {
        return this.nextIndex >= 0;
    }

    @Override
    public final Object next() {
        int i;
        Object value;
        TableMap m = this.map;
        if (m.modCount != this.expectedModCount) {
            throw new ConcurrentModificationException();
        }
        if (!hasNext()) {
            throw new NoSuchElementException();
        }
        i = this.nextIndex;
        this.lastReturned = i;
        switch (this.kind) {
            case 0:
                value = this.source.keysArray()[i];
                break;
            case 1:
                // Entries are built as a view over the map and the slot index.
                value = new MapEntryView(this.source, i);
                break;
            default:
                value = this.source.valuesArray()[i];
                break;
        }
        i = this.nextIndex + 1;
        this.nextIndex = i;
        // With length 3, returning slot 2 moves nextIndex to 3, which is reset to -1 to end
        // iteration.
        if (i >= m.length) {
            this.nextIndex = -1;
        }
        return value;
    }

    @Override
    public final void remove() {
        TableMap m = this.map;
        if (m.modCount != this.expectedModCount) {
            throw new ConcurrentModificationException();
        }
        com.google.common.base.Preconditions.checkState(this.lastReturned >= 0, "no calls to next() since the last call to remove()");
        // Advanced before the removal because next() requires it to equal map.modCount afterwards,
        // so the step of 32 has to match what m.remove adds.
        this.expectedModCount += 32;
        m.remove(m.keysArray()[this.lastReturned]);
        // Steps back one slot so the next call to next() reads the index of the slot just removed.
        this.nextIndex--;
        // Resetting makes a second remove() fail the checkState above until next() is called
        // again.
        this.lastReturned = -1;
    }
}
