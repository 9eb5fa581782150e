/*
 * Runs a Nitrite store on top of an H2 MVStore. openOrCreate builds the MVStore from the MapConfig
 * and raises Opened. Maps are then opened by name, wrapped in TransactionalMap and cached in
 * openMaps, so repeated opens return the same wrapper until it closes or is dropped. commit and
 * close forward to the MVStore and raise the matching store events, and close also shuts every
 * cached map and the event bus. Opening a map retries against older store versions for a fixed set
 * of error codes before giving up.
 */
package store.mvstore;

import org.h2.mvstore.FileStore;
import org.h2.mvstore.MVMap;
import org.h2.mvstore.MVStore;
import org.h2.mvstore.MVStoreException;

import org.dizitart.no2.common.util.StringUtils;
import org.dizitart.no2.exceptions.NitriteIOException;
import org.dizitart.no2.store.AbstractNitriteStore;
import org.dizitart.no2.store.NitriteMap;
import org.dizitart.no2.store.events.StoreEvents;
import org.h2.mvstore.DataUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import java.util.HashSet;
import java.util.Iterator;
import java.util.concurrent.ConcurrentHashMap;

public final class MVStoreEngine extends AbstractNitriteStore {
    public static final Logger LOG = LoggerFactory.getLogger(MVStoreEngine.class);
    public MVStore mvStore;
    /**
     * Maps each map name to its TransactionalMap wrapper. Entries leave through removeFromCache,
     * dropMap or close.
     */
    public final ConcurrentHashMap openMaps = new ConcurrentHashMap();
    public final ConcurrentHashMap orphanMaps = new ConcurrentHashMap();

    @Override
    public final void commit() {
        this.mvStore.commit();
        // The Commit event is raised only after the commit returned without throwing.
        alert(StoreEvents.Commit);
    }

    @Override
    public final void close() {
        try {
            ConcurrentHashMap openMaps = this.openMaps;
            // Each map's close calls removeFromCache, which removes entries from openMaps during
            // this loop. ConcurrentHashMap iterators allow that without
            // ConcurrentModificationException.
            Iterator it = openMaps.values().iterator();
            while (it.hasNext()) {
                NitriteMap collection = (NitriteMap) it.next();
                collection.close();
            }

            ConcurrentHashMap orphanMaps = this.orphanMaps;
            Iterator it2 = orphanMaps.values().iterator();
            if (it2.hasNext()) {
                it2.next().getClass();
                throw new ClassCastException();
            }

            openMaps.clear();
            orphanMaps.clear();
            ((MapConfig) getStoreConfig()).getClass();
            // The MVStore is closed only after every cached map was closed and both caches were
            // emptied. The Closed event follows, and then the event bus is shut.
            this.mvStore.close();
            alert(StoreEvents.Closed);
            eventBus.close();
        } catch (Throwable th) {
            // Any throwable, checked ones included, leaves close unwrapped.
            throw rethrowUnchecked(th);
        }
    }

    @Override
    public final String getStoreVersion() {
        return "MVStore/2.2.224";
    }

    @Override
    public final boolean hasMap(String mapName) {
        MVStore store = this.mvStore;
        // Before openOrCreate, mvStore is null and this throws NullPointerException. A map exists
        // when the meta map holds the key name.<mapName>.
        store.getClass();
        return store.getMetaMap().containsKey("name." + mapName);
    }

    @Override
    public final boolean hasUnsavedChanges() {
        MVStore store = this.mvStore;
        // Before openOrCreate this reports no unsaved changes, and isClosed below reports closed.
        return store != null && store.hasUnsavedChanges();
    }

    @Override
    public final boolean isClosed() {
        MVStore store = this.mvStore;
        return store == null || store.isClosed();
    }

    @Override
    public final NitriteMap openMap(String str, Class keyType, Class valueType) {
        ConcurrentHashMap openMaps = this.openMaps;
        // The cached wrapper is returned, so each name has one TransactionalMap while it stays
        // open. keyType and valueType are not used.
        if (openMaps.containsKey(str)) {
            return (TransactionalMap) openMaps.get(str);
        }
        MVMap map = openMap(str);

        TransactionalMap nitriteMap = new TransactionalMap(map, this);
        openMaps.put(str, nitriteMap);
        return nitriteMap;
    }

    @Override
    public final void openOrCreate() {
        // Every other method that touches mvStore depends on this running first.
        this.mvStore = StoreFactory.create((MapConfig) getStoreConfig());

        HashSet set = ((MapConfig) getStoreConfig()).indexes;
        if (set != null) {
            Iterator it = set.iterator();
            while (it.hasNext()) {
                Object item = it.next();
                if (item != null) {
                    throw new ClassCastException();
                }
                this.eventBus.getClass();
            }
        }

        alert(StoreEvents.Opened);
    }

    public final void removeFromCache(String str) {
        // Null and empty names are ignored.
        if (StringUtils.isNullOrEmpty(str)) {
            return;
        }
        this.openMaps.remove(str);
    }

    // Retries with older store versions when the map cannot be opened
    public final MVMap openMap(String str) {
        // Example: the current version is 5 and opening fails with one of the listed error codes.
        // The store rolls back to 4 and tries again, and so on down to version 0, where the error
        // is thrown. Codes outside the list are thrown at once.
        Exception e = null;
        try {
            MVMap.Builder builder = new MVMap.Builder();
            long version = this.mvStore.getCurrentVersion();
            while (version >= 0) {
                try {
                    return this.mvStore.openMap(str, builder);
                } catch (MVStoreException storeException) {
                    e = storeException;
                    if (version == 0) {
                        throw e;
                    }
                    LOG.warn("Error opening map {} with version {}, retrying with previous version", str, version, e);
                    int code = storeException.getErrorCode();
                    if (code != 1 && code != 2 && code != 6 && code != 8 && code != 9 && code != 50) {
                        throw e;
                    }
                    this.mvStore.rollbackTo(version - 1);
                    version = this.mvStore.getCurrentVersion();
                }
            }
        } catch (Exception failure) {
            e = failure;
        }
        // Every exception, including those rethrown above, ends here wrapped in a
        // NitriteIOException that names the map. If the loop never ran, the cause is null.
        throw new NitriteIOException("Unable to open map " + str, e);
    }

    public final void dropMap(String str) {
        // The map is opened first to get the MVMap to remove. The later steps run under the store
        // lock, which is released in finally.
        MVMap map = openMap(str);
        MVStore store = this.mvStore;
        store.storeLock.lock();
        try {
            // A store whose state is not 0 counts as closed and is rejected with error code 4.
            if (store.state != 0) {
                throw DataUtils.newMVStoreException(4, "This store is closed", store.getPanicException());
            }
            FileStore fileStore = store.getFileStore();
            // The meta map and the file store's layout map can't be dropped; checkArgument throws
            // for them.
            DataUtils.checkArgument(map != store.getMetaMap() && (fileStore == null || map != fileStore.getLayoutMap()), "Removing the meta map is not allowed");
            map.clear();
            map.closed = true;
            int id = map.getId();
            String name = store.getMapName(id);
            // Both the map's id key and its name.<name> key are removed from the meta map.
            // metaChanged is set only when a key was present.
            if (store.getMetaMap().remove(MVMap.getMapKey(id)) != null) {
                store.metaChanged = true;
            }
            if (store.getMetaMap().remove("name." + name) != null) {
                store.metaChanged = true;
            }
            fileStore = store.getFileStore();
            // The map leaves store.maps only when the file store is absent or read-only and no
            // versions are kept.
            if ((fileStore == null || fileStore.isReadOnly()) && store.getVersionsToKeep() <= 0) {
                store.maps.remove(Integer.valueOf(id));
            }
        } finally {
            store.storeLock.unlock();
        }
        // After the lock is released, the name also leaves the catalog and the wrapper cache.
        getCatalog().remove(str);
        this.openMaps.remove(str);
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable th) throws T {
        // The cast to T is erased, so the throwable is thrown unchanged. Callers write throw
        // rethrowUnchecked(th) so the compiler sees that path end, although the method never
        // returns.
        throw (T) th;
    }
}
