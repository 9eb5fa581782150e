package store.mvstore;

import org.h2.mvstore.MVStore;

/**
 * Opens the MVStore that MVStoreEngine.openOrCreate() works on, from the engine's MapConfig (the part of the
 * adapter's MVStoreUtils.openOrCreate that builds and opens the store). Written from its one caller.
 */
final class StoreFactory {
    private StoreFactory() {
    }

    static MVStore create(MapConfig config) {
        MVStore.Builder builder = new MVStore.Builder();
        // A null or empty name opens an in-memory store.
        if (config.name != null && !config.name.isEmpty()) {
            builder = builder.fileName(config.name);
        }
        builder.autoCompactFillRate(0);
        if (config.readOnly) {
            builder = builder.readOnly();
        }
        if (config.cacheSize > 0) {
            builder = builder.cacheSize(config.cacheSize);
        }
        if (config.compressed) {
            builder = builder.compress();
        }
        if (config.pageSplitSize > 0) {
            builder = builder.pageSplitSize(config.pageSplitSize);
        }
        MVStore store = builder.open();
        if (config.autoCommitDelay > 0) {
            store.setAutoCommitDelay(config.autoCommitDelay);
        }
        if (config.retentionVersions >= 0) {
            store.setVersionsToKeep(config.retentionVersions);
        }
        return store;
    }
}
