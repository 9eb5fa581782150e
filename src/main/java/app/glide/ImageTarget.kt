package app.glide

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.util.LruCache
import android.view.View
import app.image.BitmapTarget
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.seldevex.app.R

/**
 * Behavior depends on kind. With 0, owner is a BitmapTarget; with 1, a (Bitmap) -> Unit; with any
 * other value, a View whose background receives a Drawable. url serves as the cache key or as the
 * expected view tag.
 */
class ImageTarget(
    val owner: Any,
    val url: String,
    val kind: Int = 0
) : CustomTarget<Any>() {
    override fun onLoadCleared(placeholder: Drawable?) {
    }

    /**
     * Only kind 0 hears of a failure, through a null bitmap. Callback and View owners get no
     * signal.
     */
    override fun onLoadFailed(placeholder: Drawable?) {
        when (kind) {
            0 -> {
                (owner as BitmapTarget).updateBitmap(null)
            }
            else -> {
            }
        }
    }

    override fun onResourceReady(resource: Any, transition: Transition<in Any>?) {
        when (kind) {
            0 -> {
                // Kinds 0 and 1 both store the bitmap under url in BlurImageLoader.bitmapCache
                // after delivering it.
                val bitmap = resource as Bitmap
                (owner as BitmapTarget).updateBitmap(bitmap)
                (BlurImageLoader.bitmapCache.value as LruCache<String, Bitmap>).put(url, bitmap)
            }
            1 -> {
                val bitmap = resource as Bitmap
                (owner as (Bitmap) -> Unit).invoke(bitmap)
                (BlurImageLoader.bitmapCache.value as LruCache<String, Bitmap>).put(url, bitmap)
            }
            else -> {
                val drawable = resource as Drawable
                val view = owner as View
                // The background is set only if the view's tag still equals url, so a view rebound
                // to another url ignores the stale result. A null tag throws on the cast to
                // String.
                if ((view.getTag(R.id.imageViewTagHash) as String) == url) {
                    view.background = drawable
                }
            }
        }
    }
}
