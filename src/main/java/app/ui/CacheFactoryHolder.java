/*
 * Holds one process-wide, mutable CacheDataSource.Factory in a static field that starts out null.
 */
package app.ui;

import androidx.media3.datasource.cache.CacheDataSource;

public abstract class CacheFactoryHolder {
    public static CacheDataSource.Factory cacheFactory;
}
