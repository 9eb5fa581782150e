package store.mvstore;

import java.util.Iterator;
import java.util.Map;

import org.dizitart.no2.common.tuples.Pair;

/**
 * Walks a map's entries in key order as key-value pairs (the entries() iterator of Nitrite's NitriteMVMap, an
 * anonymous class in the library).
 */
final class MapEntriesIterator implements Iterator<Pair<Object, Object>> {
    private final Iterator<Map.Entry<Object, Object>> entryIterator;

    MapEntriesIterator(TransactionalMap map) {
        this.entryIterator = map.map.entrySet().iterator();
    }

    @Override
    public boolean hasNext() {
        return entryIterator.hasNext();
    }

    @Override
    public Pair<Object, Object> next() {
        Map.Entry<Object, Object> entry = entryIterator.next();
        return new Pair<>(entry.getKey(), entry.getValue());
    }
}
