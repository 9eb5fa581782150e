/*
 * Holds the settings a store opens with: the file path in name, a read-only flag, cache and
 * page-split sizes, the auto-commit delay, version retention, and the store event listeners kept
 * in indexes.
 */
package store.mvstore;

import java.util.HashSet;

public final class MapConfig implements org.dizitart.no2.store.StoreConfig {
    /**
     * Starts empty and not null, so addStoreEventListener can add to it at once.
     */
    public HashSet indexes = new HashSet();
    public String name;
    public boolean readOnly;
    public int cacheSize;
    public boolean compressed;
    public int pageSplitSize;
    public int autoCommitDelay;
    public int retentionVersions;

    @Override
    public final MapConfig clone() {
        MapConfig mapConfig = new MapConfig();
        // A new HashSet, so listeners added to the clone don't reach the original; the listener
        // objects themselves are shared.
        mapConfig.indexes = new HashSet(this.indexes);
        mapConfig.name = this.name;
        mapConfig.cacheSize = this.cacheSize;
        mapConfig.readOnly = this.readOnly;
        mapConfig.compressed = this.compressed;
        mapConfig.pageSplitSize = this.pageSplitSize;
        mapConfig.autoCommitDelay = this.autoCommitDelay;
        mapConfig.retentionVersions = this.retentionVersions;
        return mapConfig;
    }

    /** The store file's path (name holds it). */
    @Override
    public String filePath() {
        return name;
    }

    @Override
    public Boolean isReadOnly() {
        // Boxed from the primitive field, so it is never null.
        return readOnly;
    }

    /** The store's event listeners are kept in indexes; the engine subscribes them when the store opens. */
    @Override
    public void addStoreEventListener(org.dizitart.no2.store.events.StoreEventListener listener) {
        indexes.add(listener);
    }
}
