package index;

import app.engine.SortableSource;
import app.media.MediaPickerUtils;
import app.storage.BaseStore;
import entry.IndexEntry;
import java.util.LinkedHashSet;
import java.util.concurrent.ConcurrentHashMap;

public final class FulltextIndex implements IndexType {
    /**
     * One lock object shared by every store this index creates.
     */
    public final MediaPickerUtils lock = new MediaPickerUtils(2);
    public final ConcurrentHashMap cache = new ConcurrentHashMap();

    /**
     * Returns the store cached for this descriptor, building and caching one on first use. Every
     * later call with an equal descriptor gets that same store.
     */
    public final FulltextIndexStore getOrCreateEntry(IndexDescriptor descriptor, z9.b nitriteConfig) {
        ConcurrentHashMap concurrentHashMap = this.cache;
        if (concurrentHashMap.containsKey(descriptor)) {
            return (FulltextIndexStore) concurrentHashMap.get(descriptor);
        }
        BaseStore store = nitriteConfig.b_3.e;
        MediaPickerUtils mediaPickerUtils = this.lock;
        // All stores share this.lock and the config's store, so they do not each get their own
        // lock.
        FulltextIndexStore indexStore = new FulltextIndexStore(mediaPickerUtils, descriptor, store);
        concurrentHashMap.put(descriptor, indexStore);
        return indexStore;
    }

    @Override
    public final void evict(IndexDescriptor descriptor, z9.b nitriteConfig) {
        getOrCreateEntry(descriptor, nitriteConfig).evict();
    }

    @Override
    public final void close() {
        // Drops every cached store. A later call builds fresh ones from the config.
        this.cache.clear();
    }

    @Override
    public final void insert(IndexEntry entry, IndexDescriptor descriptor, z9.b nitriteConfig) {
        getOrCreateEntry(descriptor, nitriteConfig).insert(entry);
    }

    @Override
    public final void onRegister(z9.b nitriteConfig) {
    }

    @Override
    public final void update(IndexEntry entry, IndexDescriptor descriptor, z9.b nitriteConfig) {
        getOrCreateEntry(descriptor, nitriteConfig).update(entry);
    }

    @Override
    public final String getName() {
        return "Fulltext";
    }

    @Override
    public final LinkedHashSet search(SortableSource sortableSource, z9.b nitriteConfig) {
        return getOrCreateEntry(null, nitriteConfig).search(sortableSource);
    }
}
