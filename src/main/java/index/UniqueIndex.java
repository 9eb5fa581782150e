package index;

import app.engine.SortableSource;
import entry.IndexEntry;
import errors.IndexingException;
import java.util.LinkedHashSet;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Value index plugin. Its name depends on kind, but every store operation fails in getEntry.
 */
public final class UniqueIndex implements IndexType {
    /**
     * 0 reports the name NonUnique; any other value reports Unique.
     */
    public final int kind;
    public final ConcurrentHashMap cache = new ConcurrentHashMap();

    public UniqueIndex(int i) {
        this.kind = i;
    }

    // Always fails: no index can be resolved here.
    public final ValueIndexStore getEntry(IndexDescriptor BTreeLeaf, z9.b nitriteConfig) {
        throw new IndexingException("Index descriptor cannot be null");
    }

    /**
     * Like insert, update and search, this throws IndexingException from getEntry and never
     * reaches a store.
     */
    @Override
    public final void evict(IndexDescriptor BTreeLeaf, z9.b nitriteConfig) {
        getEntry(BTreeLeaf, nitriteConfig).evict();
    }

    @Override
    public final void onRegister(z9.b nitriteConfig) {
    }

    @Override
    public final void insert(IndexEntry entry, IndexDescriptor BTreeLeaf, z9.b nitriteConfig) {
        getEntry(BTreeLeaf, nitriteConfig).insert(entry);
    }

    @Override
    public final void update(IndexEntry entry, IndexDescriptor BTreeLeaf, z9.b nitriteConfig) {
        getEntry(BTreeLeaf, nitriteConfig).update(entry);
    }

    @Override
    public final String getName() {
        switch (this.kind) {
            case 0:
                return "NonUnique";
            default:
                return "Unique";
        }
    }

    @Override
    public final LinkedHashSet search(SortableSource sortableSource, z9.b nitriteConfig) {
        return getEntry(null, nitriteConfig).search(sortableSource);
    }
}
