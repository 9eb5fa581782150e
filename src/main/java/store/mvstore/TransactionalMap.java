/*
 * Adapts an H2 MVMap to Nitrite's map interface for MVStoreEngine. Writes (clear, put,
 * putIfAbsent, remove) register version usage on the MVStore before touching the map, deregister
 * it in finally, and update the last-modified time. Reads go straight to the MVMap. The closed and
 * dropped flags gate close and drop; both take the wrapper out of the engine's cache, and drop
 * also deletes the map through the engine. Iteration is handed to IterableView with a kind code: 0
 * for entries, 1 for reversed entries, 2 for values.
 */
package store.mvstore;

import org.h2.mvstore.MVMap;
import org.h2.mvstore.MVStore;
import org.h2.mvstore.MVStore.TxCounter;
import org.dizitart.no2.common.RecordStream;
import org.dizitart.no2.common.util.ValidationUtils;
import org.dizitart.no2.store.NitriteMap;
import org.dizitart.no2.store.NitriteStore;

import java.util.Collection;
import java.util.concurrent.atomic.AtomicBoolean;

public final class TransactionalMap implements NitriteMap {
    /**
     * Set by close and by drop. isClosed reads only this flag, so a dropped map also reports
     * closed.
     */
    public final AtomicBoolean closed;
    public final AtomicBoolean dropped;
    public final MVMap map;
    public final MVStoreEngine store;
    public final MVStore mvStore;

    public TransactionalMap(MVMap nitritePureMap, MVStoreEngine nitriteMVStore) {
        this.map = nitritePureMap;
        this.store = nitriteMVStore;
        // Taken from the MVMap, so usage is registered on the store that owns the map.
        this.mvStore = nitritePureMap.store;
        this.closed = new AtomicBoolean(false);
        this.dropped = new AtomicBoolean(false);
    }

    @Override
    public final void clear() {
        MVStore mvStore = this.mvStore;
        // Holding the counter marks the current version as in use while the map is cleared.
        // Deregistering in finally releases it even when clear throws.
        TxCounter counter = mvStore.registerVersionUsage();
        try {
            map.clear();
            updateLastModifiedTime();
        } finally {
            mvStore.deregisterVersionUsage(counter);
        }
    }

    @Override
    public final void close() {
        // Closing twice, or closing after drop, does nothing.
        if (this.closed.get() || this.dropped.get()) {
            return;
        }
        this.closed.compareAndSet(false, true);
        // After this, the engine's openMap builds a new wrapper for the same name.
        this.store.removeFromCache(getName());
    }

    @Override
    public final Object get(Object obj) {
        return map.get(obj);
    }

    @Override
    public final String getName() {
        // The name is looked up by the map's id on every call, not stored.
        return map.store.getMapName(map.getId());
    }

    @Override
    public final NitriteStore getStore() {
        return this.store;
    }

    @Override
    public final boolean isClosed() {
        return this.closed.get();
    }

    @Override
    public final boolean isEmpty() {
        return map.isEmpty();
    }

    @Override
    public final RecordStream entries() {
        return new IterableView(this, 0);
    }

    @Override
    public final void drop() {
        MVStoreEngine nitriteMVStore = this.store;
        // Dropping twice does nothing.
        if (this.dropped.get()) {
            return;
        }
        this.dropped.compareAndSet(false, true);
        this.closed.compareAndSet(false, true);
        MVStore mvStore = this.mvStore;
        TxCounter counter = mvStore.registerVersionUsage();
        try {
            nitriteMVStore.removeFromCache(getName());
            // getName is evaluated before dropMap runs, while the map's name entry is still in the
            // meta map that dropMap clears.
            nitriteMVStore.dropMap(getName());
        } finally {
            mvStore.deregisterVersionUsage(counter);
        }
    }

    @Override
    public final boolean isDropped() {
        return this.dropped.get();
    }

    @Override
    public final void put(Object obj, Object obj2) {
        // Null values are refused before any version usage is registered.
        ValidationUtils.notNull(obj2, "value cannot be null");
        MVStore mvStore = this.mvStore;
        TxCounter counter = mvStore.registerVersionUsage();
        try {
            map.put(obj, obj2);
            updateLastModifiedTime();
        } finally {
            mvStore.deregisterVersionUsage(counter);
        }
    }

    @Override
    public final RecordStream reversedEntries() {
        // Kind 1 gives a MapCursor, largest key first.
        return new IterableView(this, 1);
    }

    @Override
    public final Object remove(Object obj) {
        MVStore mvStore = this.mvStore;
        TxCounter counter = mvStore.registerVersionUsage();
        Object remove;
        try {
            remove = map.remove(obj);
            updateLastModifiedTime();
        } finally {
            mvStore.deregisterVersionUsage(counter);
        }
        // Returns the previous value that MVMap.remove gave back, or null when the key was absent.
        return remove;
    }

    @Override
    public final boolean containsKey(Object key) {
        return this.map.containsKey(key);
    }

    @Override
    public final IterableView values() {
        // Kind 2 iterates this values collection directly.
        Collection values = (Collection) this.map.values();
        return new IterableView(values, 2);
    }

    @Override
    public final Object putIfAbsent(Object key, Object value) {
        ValidationUtils.notNull(value, "value cannot be null");
        MVStore mvStore = this.mvStore;
        TxCounter counter = mvStore.registerVersionUsage();
        try {
            Object o = this.map.putIfAbsent(key, value);
            // The modification time is updated even when the key was present and nothing was
            // written.
            updateLastModifiedTime();
            return o;
        } finally {
            mvStore.deregisterVersionUsage(counter);
        }
    }

    // NitriteMap members the copy lacks, as in the adapter's NitriteMVMap.
    @Override
    public final long size() {
        // The count is a long, so sizes above Integer.MAX_VALUE are reported exactly.
        return map.sizeAsLong();
    }

    @Override
    public final RecordStream keys() {
        return RecordStream.fromIterable(map.keySet());
    }

    @Override
    public final Object firstKey() {
        return map.firstKey();
    }

    @Override
    public final Object lastKey() {
        return map.lastKey();
    }

    @Override
    public final Object higherKey(Object key) {
        return map.higherKey(key);
    }

    @Override
    public final Object ceilingKey(Object key) {
        return map.ceilingKey(key);
    }

    @Override
    public final Object lowerKey(Object key) {
        return map.lowerKey(key);
    }

    @Override
    public final Object floorKey(Object key) {
        return map.floorKey(key);
    }
}
