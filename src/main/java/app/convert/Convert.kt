package app.convert

import android.graphics.Rect

/**
 * A pooled image block made by PoolAdapter's factory: the source and destination rectangles of the
 * block, its scale (-1 while unset), its clip and the holder of its bitmap. Written from that caller.
 */
class Convert {
    var srcRect: Rect? = null
    var dstRect: Rect? = null
    var scale: Float = -1.0f
    var clipRect: Rect? = null
    var holder: Any? = null
}
