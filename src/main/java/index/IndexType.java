package index;

import app.engine.SortableSource;
import entry.IndexEntry;
import java.util.LinkedHashSet;
import plugin.ConfigurablePlugin;

/**
 * Plugin contract for one kind of index; insert, update and evict address a single index by its
 * descriptor.
 */
public interface IndexType extends ConfigurablePlugin {
    void evict(IndexDescriptor identifier, z9.b nitriteConfig);

    void insert(IndexEntry entry, IndexDescriptor identifier, z9.b nitriteConfig);

    String getName();

    LinkedHashSet search(SortableSource sortableSource, z9.b nitriteConfig);

    void update(IndexEntry entry, IndexDescriptor identifier, z9.b nitriteConfig);
}
