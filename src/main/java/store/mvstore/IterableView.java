/*
 * Turns a source object into an iterator chosen by kind. Kind 0 walks a TransactionalMap's
 * entries, kind 1 walks them largest key first through a MapCursor, and any other kind treats the
 * source as a plain Iterable. A source that doesn't match its kind fails the cast.
 */
package store.mvstore;

import java.util.Iterator;

import org.h2.mvstore.MVMap;

public final class IterableView implements org.dizitart.no2.common.RecordStream {
    public final int kind;
    public final Object source;

    public IterableView(Object obj, int i) {
        this.kind = i;
        this.source = obj;
    }

    @Override
    public final Iterator iterator() {
        switch (this.kind) {
            case 0:
                TransactionalMap transactionalMap = (TransactionalMap) this.source;
                // Throws NullPointerException for a null source before any iterator is built.
                transactionalMap.getClass();
                return new MapEntriesIterator(transactionalMap);
            case 1:
                MVMap map = ((TransactionalMap) this.source).map;
                return new MapCursor(map);
            default:
                return ((Iterable) this.source).iterator();
        }
    }
}
