package app.image

import android.content.Context
import android.graphics.Bitmap
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.Target

/** Loads images as bitmaps through Glide, blocking the calling thread (never call it on the main thread). */
object BitmapLoader {
    /**
     * Decodes [model] (a file path, a content: URI or an URL) to at most [width] x [height] pixels; 0 keeps the
     * image's own size in that direction. Null when the image can't be loaded.
     */
    @JvmStatic
    fun loadBitmap(model: String?, context: Context, width: Int, height: Int): Bitmap? = try {
        Glide.with(context).asBitmap().load(model)
            .submit(
                if (width > 0) width else Target.SIZE_ORIGINAL,
                if (height > 0) height else Target.SIZE_ORIGINAL
            ).get()
    } catch (e: Exception) {
        null
    }
}
