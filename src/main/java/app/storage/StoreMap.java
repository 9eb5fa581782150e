/*
 * Contract for one named key-value map inside a store. It covers reads, writes, removal, filtered
 * matching and forward and reversed entry streams. Its one default method keeps a per-map
 * Attributes record in the store's metadata map, keyed by the map's name, and reaches that map
 * through getStore().openMap.
 */
package app.storage;

import common.MapFilter;
import common.MapFunction;

import meta.Attributes;

import records.EntryStream;

import streams.ValueStream;

import android.text.TextUtils;

import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

public interface StoreMap extends AutoCloseable {
    void clear();

    Object get(Object key);

    String getName();

    AbstractStore getStore();

    boolean isClosed();

    boolean isEmpty();

    EntryStream entries();

    void drop();

    boolean isDropped();

    void put(Object key, Object value);

    EntryStream reversedEntries();

    Object remove(Object key);

    // Records creation and modification times of this map in the store's metadata map.
    default void updateLastModifiedTime() {
        // Skips dropped maps, maps with an empty name and the metadata map itself, so the metadata
        // map never gets an entry for itself.
        if (!isDropped() && !TextUtils.isEmpty(getName()) && !"$nitrite_meta_map".equals(getName())) {
            StoreMap metaMap = getStore().openMap("$nitrite_meta_map");
            if (metaMap != null) {
                Attributes attributes = (Attributes) metaMap.get(getName());
                if (attributes == null) {
                    String name = getName();
                    attributes = new Attributes();
                    // A fresh Attributes gets its own concurrent property map before any value is
                    // set on it.
                    attributes.properties = new ConcurrentHashMap<>();
                    attributes.set("owner", name);
                    attributes.set("created_at", Long.toString(System.currentTimeMillis()));
                    attributes.set("uuid", UUID.randomUUID().toString());
                    metaMap.put(getName(), attributes);
                }
                // Runs on every call for both new and existing entries. On first creation,
                // created_at and this value come from separate clock reads and can differ.
                attributes.set("last_modified_at", Long.toString(System.currentTimeMillis()));
            }
        }
    }

    boolean anyMatch(MapFilter filter);

    ValueStream values();

    Object apply(MapFilter filter, MapFunction function);
}
