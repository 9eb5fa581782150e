/*
 * Keeps one TextIndex per IndexDescriptor in a concurrent map. Each index is built on first use
 * from the config's NitriteStore and one tokenizer that all the indexes share. Every operation
 * first resolves its index through getOrCreateEntry and then delegates: evict drops the index,
 * insert writes the entry, update removes the entry, and search asks it for matching ids. close
 * only empties the map, so a later call builds a fresh TextIndex for the same descriptor.
 */
package index;

import org.dizitart.no2.collection.FindPlan;
import org.dizitart.no2.index.fulltext.EnglishTextTokenizer;
import org.dizitart.no2.store.NitriteStore;
import org.dizitart.no2.common.FieldValues;
import org.dizitart.no2.NitriteConfig;
import org.dizitart.no2.index.IndexDescriptor;
import org.dizitart.no2.index.TextIndex;
import java.util.LinkedHashSet;
import java.util.concurrent.ConcurrentHashMap;

public final class FulltextIndex implements IndexType {
    public final EnglishTextTokenizer lock = new EnglishTextTokenizer();
    /**
     * Keyed by IndexDescriptor, with the TextIndex built for that descriptor as the value.
     */
    public final ConcurrentHashMap cache = new ConcurrentHashMap();

    public final TextIndex getOrCreateEntry(IndexDescriptor descriptor, NitriteConfig nitriteConfig) {
        ConcurrentHashMap concurrentHashMap = this.cache;
        // A cached index is returned as is, so the store read below only happens the first time a
        // descriptor is seen.
        if (concurrentHashMap.containsKey(descriptor)) {
            return (TextIndex) concurrentHashMap.get(descriptor);
        }
        NitriteStore store = nitriteConfig.getNitriteStore();
        EnglishTextTokenizer mediaPickerUtils = this.lock;
        TextIndex indexStore = new TextIndex(mediaPickerUtils, descriptor, store);
        concurrentHashMap.put(descriptor, indexStore);
        return indexStore;
    }

    @Override
    public final void evict(IndexDescriptor descriptor, NitriteConfig nitriteConfig) {
        // If the descriptor is not cached yet, its index is created and cached first and then
        // dropped.
        getOrCreateEntry(descriptor, nitriteConfig).drop();
    }

    @Override
    public final void close() {
        // Clears the cache without calling drop on any cached index.
        this.cache.clear();
    }

    @Override
    public final void insert(FieldValues entry, IndexDescriptor descriptor, NitriteConfig nitriteConfig) {
        getOrCreateEntry(descriptor, nitriteConfig).write(entry);
    }

    @Override
    public final void initialize(NitriteConfig nitriteConfig) {
    }

    @Override
    public final void update(FieldValues entry, IndexDescriptor descriptor, NitriteConfig nitriteConfig) {
        getOrCreateEntry(descriptor, nitriteConfig).remove(entry);
    }

    @Override
    public final String getName() {
        return "Fulltext";
    }

    @Override
    public final LinkedHashSet search(FindPlan sortableSource, NitriteConfig nitriteConfig) {
        // The descriptor comes from the find plan itself, so the plan must carry one.
        return getOrCreateEntry(sortableSource.getIndexDescriptor(), nitriteConfig).findNitriteIds(sortableSource);
    }
}
