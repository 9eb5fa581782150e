package app.glide

import com.bumptech.glide.Glide
import android.graphics.Bitmap
import android.graphics.Color
import android.util.LruCache
import util.AppContext
import app.location.ProviderFactory
import jp.wasabeef.transformers.glide.BlurTransformation

object BlurImageLoader {
    @JvmField
    val bitmapCache = lazy(ProviderFactory(29))

    @JvmStatic
    fun loadBlurred(key: String, url: String, radius: Int, callback: (Bitmap) -> Unit) {
        // Returns the cached bitmap right away when one is stored under key, with no Glide
        // request. The cast assumes the lazy value is an LruCache of String to Bitmap.
        val cached = (bitmapCache.value as LruCache<String, Bitmap>).get(key)
        if (cached != null) {
            callback(cached)
            return
        }

        val blackMask = Color.parseColor("#80372013")
        val customTransformation = jp.wasabeef.transformers.glide.ColorFilterTransformation(blackMask)

        // The transformations run in the listed order: crop, then the color filter, then the blur,
        // then corner rounding.
        val transform = com.bumptech.glide.load.MultiTransformation(
            com.bumptech.glide.load.resource.bitmap.CenterCrop(),
            customTransformation,
            BlurTransformation(AppContext.getApp(), 3, 12),
            com.bumptech.glide.load.resource.bitmap.RoundedCorners(1)
        )

        // The request uses the application context, so it is not bound to an activity's lifecycle.
        // override(radius) sets both width and height to radius.
        val request = Glide.with(AppContext.getApp())
            .asBitmap()
            .transform(transform)
            .override(radius)
            .load(url)
        // ImageTarget with kind 1 passes the bitmap to callback and stores it under key in
        // bitmapCache. A later call with the same key then takes the early return.
        request.into(ImageTarget(callback, key, 1) as com.bumptech.glide.request.target.Target<Bitmap>)
    }
}
