package app.cache;

import java.io.File;

import com.bumptech.glide.load.Key;

import com.bumptech.glide.load.engine.cache.DiskCache;

/**
 * Finds and writes cache files that are addressed by a Key.
 */
public interface DiskCacheAccess {
    File getCacheFile(Key key);

    void writeToCache(Key key, DiskCache.Writer writer);
}
