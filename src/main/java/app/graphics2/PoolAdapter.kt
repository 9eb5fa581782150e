/*
 * Serves several Glide and app interfaces from one class whose kind value picks some of its
 * behaviour. As a bitmap pool it stores nothing: it hands out newly created bitmaps, recycles any
 * bitmap put back, and its trim, clear and size hooks do nothing. matches checks UIElement flags
 * for some kinds, and createInstance builds a Rect, a Convert or an MD5 digest depending on kind.
 */
package app.graphics2

import android.graphics.Bitmap
import android.graphics.Rect
import com.bumptech.glide.load.Option.CacheKeyUpdater as KeyUpdater
import delegate.CellDelegate
import app.convert.Convert
import com.bumptech.glide.util.pool.FactoryPools.Factory as ObjectFactory
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import app.serializer.EnumSerializerHolder
import com.bumptech.glide.d_2
import com.seldevex.app.galvedex.vm.UIElement
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException

open class PoolAdapter(val kind: Int) : KeyUpdater<Any>, CellDelegate, BitmapPool, ObjectFactory<Any> {
    override fun get(i: Int, v: Int, h: Bitmap.Config): Bitmap = Bitmap.createBitmap(i, v, h)
    /**
     * Adds nothing to the digest, so value never affects the cache key.
     */
    override fun update(key: ByteArray, value: Any, message: MessageDigest) {}
    /**
     * The bitmap is recycled at once, so the caller must not draw with it afterwards.
     */
    override fun put(bitmap: Bitmap) { bitmap.recycle() }
    override fun clearMemory() {}
    override fun create(): Any = EnumSerializerHolder()
    override fun getDirty(v: Int, i: Int, config: Bitmap.Config): Bitmap = Bitmap.createBitmap(v, i, config)
    /**
     * For the listed kinds, data that is not a UIElement is rejected; every other kind accepts any
     * data.
     */
    override fun matches(data: Any): Boolean = when(kind) {
        21 -> data is UIElement && (data.action || data.isEmpty)
        20, 24 -> data is UIElement && data.isTitle
        22, 25 -> data is UIElement && (data.isText || data.isImage)
        else -> true
    }
    override fun trimMemory(level: Int) {}
    // Glide's BitmapPoolAdapter: a pool that keeps nothing has no size
    override fun getMaxSize(): Long = 0
    override fun setSizeMultiplier(sizeMultiplier: Float) {}
    fun createInstance(): Any? = when(kind) {
        15 -> createTile15()
        2 -> createMD5()
        else -> createRect()
    }

    private fun createRect(): Rect = Rect()
    private fun createTile15(): Convert = Convert().apply { srcRect = Rect() }.apply { dstRect = Rect() }.apply { scale = -1.0f }
        .apply { clipRect = Rect() }.apply { holder = d_2(18) }

    private fun createMD5(): MessageDigest? = try {
        MessageDigest.getInstance("MD5")
    } catch (e: NoSuchAlgorithmException) {
        e.printStackTrace()
        null
    }
}
