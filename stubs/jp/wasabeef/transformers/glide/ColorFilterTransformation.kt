// Stand-in for the colour filter of the transformers library for Glide (jp.wasabeef.transformers), added to the
// tree's partial copy of that library (src/main/java/jp/wasabeef/transformers/glide), which lacks it.
package jp.wasabeef.transformers.glide

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import java.security.MessageDigest

/**
 * The transformers library's colour filter for Glide, which the tree's partial copy lacks: paints
 * [color] over the bitmap's opaque pixels (SRC_ATOP).
 */
class ColorFilterTransformation(private val color: Int) : BitmapTransformation() {

    override fun transform(pool: BitmapPool, toTransform: Bitmap, outWidth: Int, outHeight: Int): Bitmap {
        val config = toTransform.config ?: Bitmap.Config.ARGB_8888
        val result = pool.get(toTransform.width, toTransform.height, config)
        result.setHasAlpha(true)
        val paint = Paint(Paint.ANTI_ALIAS_FLAG)
        paint.colorFilter = PorterDuffColorFilter(color, PorterDuff.Mode.SRC_ATOP)
        Canvas(result).drawBitmap(toTransform, 0f, 0f, paint)
        return result
    }

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        messageDigest.update((ID + color).toByteArray(CHARSET))
    }

    override fun equals(other: Any?): Boolean = other is ColorFilterTransformation && other.color == color

    override fun hashCode(): Int = ID.hashCode() + color * 10

    private companion object {
        const val ID = "jp.wasabeef.transformers.glide.ColorFilterTransformation.1"
    }
}
