/*
 * Compresses each image source into a new file and reports the run through LiveData. compress runs
 * the whole batch on the given dispatcher, passing each source through sourceMapper and then
 * compressOne. It posts reset, then either success with the files or an error with the failing
 * source, then clear. The var settings are read inside compressOne, so they must be set before
 * compress starts.
 */
package io

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import androidx.lifecycle.MutableLiveData
import app.result.ClearEvent
import app.result.Error
import app.result.ResetEvent
import app.result.ResultState
import app.result.Success
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import java.io.File
import java.io.FileOutputStream
import kotlin.math.ceil

/**
 * Compresses the images of [sources] into [outputDir], in the way of the Luban algorithm: each
 * image is decoded at a sample size chosen from its proportions (when [enabled]; else at full
 * size) and written in [compressFormat] at [quality]. [liveData] reports the run: start, the
 * list of files (in source order), an error, and the finish.
 */
class CityRepository(private val context: Context, private val sources: List<CompressSource>) {
    var outputDir: String = context.cacheDir.path + "/"
    var enabled: Boolean = true
    var overwrite: Boolean = false
    var quality: Int = 80
    var sourceMapper: (CompressSource) -> CompressSource = { it }
    var nameProvider: (String) -> String = { it }
    var compressFormat: Bitmap.CompressFormat = Bitmap.CompressFormat.JPEG
    val liveData = MutableLiveData<ResultState>()

    suspend fun compress(liveData: MutableLiveData<ResultState>, dispatcher: Lazy<CoroutineDispatcher>) {
        // Reset is posted first and ClearEvent after both success and error, so observers see a
        // run bracketed by these two events.
        liveData.value = ResetEvent.instance
        var current: CompressSource? = null
        try {
            val files = withContext(dispatcher.value) {
                sources.map { source ->
                    current = source
                    compressOne(sourceMapper(source))
                }
            }
            liveData.value = Success(files)
        } catch (e: Exception) {
            liveData.value = Error(e, current)
        }
        liveData.value = ClearEvent.instance
    }

    private fun compressOne(source: CompressSource): File {
        // A bounds-only decode fills outWidth and outHeight without reading pixels; the stream is
        // opened again below because this pass consumes it.
        val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        source.open(context).use { BitmapFactory.decodeStream(it, null, bounds) }
        val options = BitmapFactory.Options().apply {
            inSampleSize = if (enabled) sampleSize(bounds.outWidth, bounds.outHeight) else 1
        }
        // A null decode throws, and compress turns that into an Error.
        val bitmap = source.open(context).use { BitmapFactory.decodeStream(it, null, options) }
            ?: throw IllegalArgumentException("not an image: $source")
        val dir = File(outputDir).apply { mkdirs() }
        val extension = when (compressFormat) {
            Bitmap.CompressFormat.PNG -> ".png"
            Bitmap.CompressFormat.JPEG -> ".jpg"
            else -> ".webp"
        }
        // The default name is the millisecond time, a random 0 to 999 and the extension, passed
        // through nameProvider.
        var file = File(dir, nameProvider(System.currentTimeMillis().toString() + (Math.random() * 1000).toInt() + extension))
        // On a name clash without overwrite, the nanosecond time is appended; with overwrite,
        // FileOutputStream replaces the existing file.
        if (file.exists() && !overwrite) {
            file = File(dir, "${file.nameWithoutExtension}_${System.nanoTime()}$extension")
        }
        FileOutputStream(file).use { bitmap.compress(compressFormat, quality, it) }
        bitmap.recycle()
        return file
    }

    /** Luban's sample size for an image of the given size. */
    private fun sampleSize(width: Int, height: Int): Int {
        // Odd sides are rounded up to even: 3001 by 4000 becomes 3002 by 4000, scale about 0.75,
        // long side under 4990, so the sample size is 2.
        val w = if (width % 2 == 1) width + 1 else width
        val h = if (height % 2 == 1) height + 1 else height
        val longSide = maxOf(w, h)
        val shortSide = minOf(w, h)
        if (longSide <= 0) return 1
        val scale = shortSide.toFloat() / longSide
        return if (scale <= 1 && scale > 0.5625) {
            when {
                longSide < 1664 -> 1
                longSide < 4990 -> 2
                longSide in 4991..10239 -> 4
                else -> maxOf(1, longSide / 1280)
            }
        } else if (scale <= 0.5625 && scale > 0.5) {
            maxOf(1, longSide / 1280)
        } else {
            // For a 1000 by 4000 image, scale is 0.25, so 4000 / 5120 is 0.78, which ceils to 1.
            maxOf(1, ceil(longSide / (1280.0 / scale)).toInt())
        }
    }
}
