/*
 * Keeps a document store wholly in memory, with named collections and extra maps held in two
 * concurrent maps. openCollection creates or reuses collections, close releases every closeable
 * value and empties both maps, and the volatile closed flag makes that state visible to other
 * threads.
 */
package app.store.memory;

import app.storage.BaseStore;
import app.storage.DocumentCollection;
import org.dizitart.no2.common.Constants;

import java.util.HashSet;
import java.util.concurrent.ConcurrentHashMap;

public final class InMemoryStore extends BaseStore {
    public volatile boolean closed = false;
    public final ConcurrentHashMap collections = new ConcurrentHashMap();
    public final ConcurrentHashMap extraMaps = new ConcurrentHashMap();

    @Override
    public final void initialize() {
        postEvent(2);
    }

    @Override
    public final void close() {
        this.closed = true;
        // Values are closed before the maps are cleared; if one close throws, the rest stay open
        // and both maps keep their entries.
        ActionConsumer closeValues = new ActionConsumer(0);
        this.collections.entrySet().forEach(closeValues);
        this.extraMaps.entrySet().forEach(closeValues);
        this.collections.clear();
        this.extraMaps.clear();
    }

    @Override
    public final String getStoreName() {
        String version = Constants.NITRITE_VERSION;
        return "InMemory/" + version;
    }

    @Override
    public final boolean isOpened() {
        // Open means an entry under the "$nitrite_users" key exists in either map.
        return this.collections.containsKey("$nitrite_users") || this.extraMaps.containsKey("$nitrite_users");
    }

    @Override
    public final boolean isInMemory() { return true; }

    @Override
    public final boolean isClosed() { return this.closed; }

    @Override
    public final synchronized DocumentCollection openCollection(String collectionName) {
        ConcurrentHashMap concurrentHashMap = this.collections;
        if (concurrentHashMap.containsKey(collectionName)) {
            DocumentCollection nitriteCollection = (DocumentCollection) concurrentHashMap.get(collectionName);
            // A closed collection is dropped and replaced by a new one, so a closed entry is not
            // returned from here.
            if (!nitriteCollection.isClosed()) {
                return nitriteCollection;
            }
            concurrentHashMap.remove(collectionName);
        }
        InMemoryDocumentCollection nitriteMap = new InMemoryDocumentCollection(collectionName, this);
        concurrentHashMap.put(collectionName, nitriteMap);
        return nitriteMap;
    }

    @Override
    public final void shutdown() {
        // Assumes the store's config is a SetHolder; users stays null until a listener is added,
        // and the walk is skipped then.
        HashSet hashSet = ((SetHolder) this.config).users;
        if (hashSet != null) {
            // Null entries are skipped.
            for (Object storeModule : hashSet) {
                if (storeModule == null) {
                    continue;
                }
                storeModule.getClass();
            }
        }
        // Posted after the user set has been walked.
        postEvent(1);
    }

    public final void removeCollection(String name) {
        // Removes the entry without closing it.
        this.collections.remove(name);
    }
}
