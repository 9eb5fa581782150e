/*
 * Supplies the directory that a disk cache keeps its files in, and DiskCacheConfig holds one.
 */
package app.cache;

import java.io.File;

public interface CacheDirectoryProvider {
    File getDirectory();
}
