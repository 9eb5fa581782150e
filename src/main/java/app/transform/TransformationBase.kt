package app.transform

import android.content.Context
import android.graphics.Bitmap
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import app.blur.BlurProcessor
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import java.security.MessageDigest

/**
 * A Glide bitmap transformation that hands each bitmap, with the pool, to [transformBitmap];
 * [processor] does the pixel work and names the transformation in Glide's cache keys.
 */
abstract class TransformationBase(val processor: BlurProcessor) : BitmapTransformation() {

    abstract fun transformBitmap(context: Context, pool: BitmapPool, bitmap: Bitmap): Bitmap

    override fun transform(pool: BitmapPool, toTransform: Bitmap, outWidth: Int, outHeight: Int): Bitmap =
        transformBitmap(processor.context, pool, toTransform)

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        messageDigest.update((javaClass.name + processor.key()).toByteArray(CHARSET))
    }

    override fun equals(other: Any?): Boolean =
        other is TransformationBase && other.javaClass == javaClass && other.processor.key() == processor.key()

    override fun hashCode(): Int = (javaClass.name + processor.key()).hashCode()
}
