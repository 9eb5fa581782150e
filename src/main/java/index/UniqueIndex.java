/*
 * Index type whose name depends on kind. Every descriptor-based operation goes through getEntry,
 * which throws IndexingException on every call. As a result, evict, insert, update and search
 * throw before drop, write, remove or findNitriteIds can run. Only getName and initialize return
 * normally, and initialize does nothing.
 */
package index;

import org.dizitart.no2.collection.FindPlan;
import org.dizitart.no2.common.FieldValues;
import org.dizitart.no2.exceptions.IndexingException;
import org.dizitart.no2.NitriteConfig;
import org.dizitart.no2.index.IndexDescriptor;
import org.dizitart.no2.index.NitriteIndex;
import java.util.LinkedHashSet;
import java.util.concurrent.ConcurrentHashMap;

public final class UniqueIndex implements IndexType {
    /**
     * Chooses the name that getName reports. Only 0 has its own name.
     */
    public final int kind;
    public final ConcurrentHashMap cache = new ConcurrentHashMap();

    public UniqueIndex(int i) {
        this.kind = i;
    }

    // Always fails: no index can be resolved here.
    public final NitriteIndex getEntry(IndexDescriptor BTreeLeaf, NitriteConfig nitriteConfig) {
        throw new IndexingException("Index descriptor cannot be null");
    }

    @Override
    public final void evict(IndexDescriptor BTreeLeaf, NitriteConfig nitriteConfig) {
        getEntry(BTreeLeaf, nitriteConfig).drop();
    }

    @Override
    public final void initialize(NitriteConfig nitriteConfig) {
    }

    @Override
    public final void insert(FieldValues entry, IndexDescriptor BTreeLeaf, NitriteConfig nitriteConfig) {
        getEntry(BTreeLeaf, nitriteConfig).write(entry);
    }

    @Override
    public final void update(FieldValues entry, IndexDescriptor BTreeLeaf, NitriteConfig nitriteConfig) {
        getEntry(BTreeLeaf, nitriteConfig).remove(entry);
    }

    @Override
    public final String getName() {
        // For example, kind 0 gives "NonUnique", and 1, 7 or -1 all give "Unique".
        switch (this.kind) {
            case 0:
                return "NonUnique";
            default:
                return "Unique";
        }
    }

    @Override
    public final LinkedHashSet search(FindPlan sortableSource, NitriteConfig nitriteConfig) {
        return getEntry(sortableSource.getIndexDescriptor(), nitriteConfig).findNitriteIds(sortableSource);
    }
}
