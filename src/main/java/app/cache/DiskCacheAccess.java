package app.cache;

import java.io.File;

import com.bumptech.glide.load.Key;

import app.report.Y_2;

/**
 * Finds and writes cache files that are addressed by a Key.
 */
public interface DiskCacheAccess {
    File getCacheFile(Key key);

    void writeToCache(Key key, Y_2 writer);
}
