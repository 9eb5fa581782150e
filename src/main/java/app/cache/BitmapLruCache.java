/*
 * Memory cache of Glide resources, bounded by the sum of each resource's getSize, where a null
 * entry costs 1. When the base LruCache evicts an entry, the listener in the cache field, if one
 * is set, receives the removed resource.
 */
package app.cache;

import com.bumptech.glide.util.LruCache;

import com.bumptech.glide.load.Key;

import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.engine.cache.MemoryCache.ResourceRemovedListener;

public final class BitmapLruCache extends LruCache {
    /**
     * Stays null until something assigns it, and while it is null evictions notify nobody.
     */
    public ResourceRemovedListener cache;

    @Override // K0.k
    public final int getSize(Object obj) {
        Resource resource = (Resource) obj;
        return resource == null ? 1 : resource.getSize();
    }

    @Override // K0.k
    public final void onItemEvicted(Object obj, Object obj2) {
        Key key = (Key) obj;
        Resource resource = (Resource) obj2;
        ResourceRemovedListener cache = this.cache;
        if (cache != null && resource != null) {
            cache.onResourceRemoved(resource);
        }
    }

    public BitmapLruCache(long size) {
        super(size);
    }
}
