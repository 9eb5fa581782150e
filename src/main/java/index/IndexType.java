/*
 * Plugin contract for one kind of index. Each write or lookup gets the IndexDescriptor and the
 * NitriteConfig, so an implementation can resolve a separate index per descriptor; search returns
 * the matching ids as a LinkedHashSet.
 */
package index;

import org.dizitart.no2.collection.FindPlan;
import org.dizitart.no2.common.FieldValues;
import java.util.LinkedHashSet;
import org.dizitart.no2.common.module.NitritePlugin;
import org.dizitart.no2.NitriteConfig;
import org.dizitart.no2.index.IndexDescriptor;

public interface IndexType extends NitritePlugin {
    void evict(IndexDescriptor identifier, NitriteConfig nitriteConfig);

    void insert(FieldValues entry, IndexDescriptor identifier, NitriteConfig nitriteConfig);

    String getName();

    LinkedHashSet search(FindPlan findPlan, NitriteConfig nitriteConfig);

    void update(FieldValues entry, IndexDescriptor identifier, NitriteConfig nitriteConfig);
}
