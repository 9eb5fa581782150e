package app.location2

import android.util.LruCache

/**
 * An in-memory cache of up to [maxSize] entries, least recently used first out; [kind] tells the
 * caches apart (the blurred-bitmap cache is kind 1).
 */
class RetryPolicy(maxSize: Int, val kind: Int) : LruCache<Any, Any>(maxSize)
