package bitmappool

import android.graphics.Bitmap

/** A pool of reusable bitmaps. */
interface BitmapPoolHolder {
    /** A bitmap of the given size and config: a pooled one, or a new one when the pool has none. */
    fun obtain(width: Int, height: Int, config: Bitmap.Config?): Bitmap
}
