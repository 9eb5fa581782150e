package app.cache;

import java.io.File;

import o0.e;

import app.report.Y_2;

/**
 * Finds and writes cache files that are addressed by an e key.
 */
public interface DiskCacheAccess {
    File getCacheFile(e key);

    void writeToCache(e key, Y_2 writer);
}
