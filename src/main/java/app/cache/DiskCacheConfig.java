/*
 * Base holder for a disk cache's size limit and for the provider of its directory, both fixed at
 * construction.
 */
package app.cache;

public abstract class DiskCacheConfig {
    public final long maxSize;
    public final CacheDirectoryProvider directoryProvider;

    public DiskCacheConfig(CacheDirectoryProvider directoryProvider, long maxSize) {
        this.maxSize = maxSize;
        this.directoryProvider = directoryProvider;
    }
}
