package app.bitmappool

/** The bitmap pool that Glide hands to a transformation. */
typealias BitmapCache = com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
