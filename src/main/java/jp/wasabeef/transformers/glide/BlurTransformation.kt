/*
 * Blurs Glide images by taking a smaller target bitmap from the pool and passing the source and
 * target to the processor, which the constructor builds from radius and sampling.
 */
package jp.wasabeef.transformers.glide

import android.content.Context
import android.graphics.Bitmap
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import app.blur.BlurProcessor
import app.transform.TransformationBase

class BlurTransformation @JvmOverloads constructor(
    context: Context,
    radius: Int = 25,
    private val sampling: Int = 1
) : TransformationBase(
    BlurProcessor(
        context,
        radius,
        sampling,
        true
    )
) {
    override fun transformBitmap(context: Context, pool: BitmapPool, bitmap: Bitmap): Bitmap {
        // Sampling shrinks the target: for example, 1000x600 with sampling 4 gives 250x150.
        // Integer division truncates, and a sampling of 0 throws ArithmeticException.
        val width = bitmap.width / sampling
        val height = bitmap.height / sampling
        // A source bitmap that reports no config falls back to ARGB_8888.
        val config = bitmap.config ?: Bitmap.Config.ARGB_8888
        val scaled = pool.get(width, height, config)
        return processor.transform(bitmap, scaled)
    }
}
