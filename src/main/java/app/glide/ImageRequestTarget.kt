package app.glide

import android.graphics.drawable.Drawable
import app.core.ExceptionWrapper
import app.download.progress.MapRegistry
import net.mikaelzero.mojito.loader.ImageLoader
import app.threading.EventBusChecker
import com.bumptech.glide.request.Request
import com.bumptech.glide.request.target.SizeReadyCallback
import com.bumptech.glide.request.target.Target
import com.bumptech.glide.request.transition.Transition
import com.bumptech.glide.util.Util
import java.io.File

/**
 * Glide target that hands the loaded file to [fileHandler] and keeps itself
 * registered in [MapRegistry] under the url's key while the load is pending.
 */
class ImageRequestTarget(
    val fileHandler: ImageLoader.Callback,
    url: String?,
) : Target<Any> {
    /**
     * Glide sets this through setRequest and reads it through getRequest. The target never starts
     * or clears it itself.
     */
    @JvmField
    var request: Request? = null

    /**
     * The non-null assertion throws NullPointerException at construction when url is null.
     */
    val url: String = url!!

    override fun getRequest(): Request? = request

    override fun setRequest(request: Request?) {
        this.request = request
    }

    /**
     * The lifecycle callbacks are empty, so this target does nothing when its host starts, stops
     * or is destroyed.
     */
    override fun onDestroy() {}

    override fun onStart() {}

    override fun onStop() {}

    /**
     * getSize keeps no reference to the callback, so there is nothing to remove.
     */
    override fun removeCallback(size: SizeReadyCallback) {}

    override fun onLoadStarted(placeholder: Drawable?) {
        // Registered here; onResourceReady, onLoadFailed and onLoadCleared remove it from both maps, though only byKey is set here.
        synchronized(MapRegistry::class.java) {
        MapRegistry.byKey[EventBusChecker.keyFor(url)] = this
        }
    }

    override fun onResourceReady(resource: Any, transition: Transition<in Any>?) {
        // The cast assumes the request loads a File. Any other resource type throws
        // ClassCastException before the maps are cleaned up.
        val file = resource as File
        // This locks on the MapRegistry class, the same lock that onLoadStarted uses when it
        // registers, so the two never interleave.
        synchronized(MapRegistry::class.java) {
        MapRegistry.byKey.remove(EventBusChecker.keyFor(url))
        MapRegistry.byName.remove(EventBusChecker.keyFor(url))
        }
        // The handler runs after the lock is released.
        fileHandler.onSuccess(file)
    }

    override fun onLoadFailed(errorDrawable: Drawable?) {
        synchronized(MapRegistry::class.java) {
        MapRegistry.byKey.remove(EventBusChecker.keyFor(url))
        MapRegistry.byName.remove(EventBusChecker.keyFor(url))
        }
        // Failure is reported with a fixed ExceptionWrapper code, and errorDrawable is ignored.
        fileHandler.onFail(ExceptionWrapper(10))
    }

    /**
     * Clearing only unregisters the target, and fileHandler is not told.
     */
    override fun onLoadCleared(placeholder: Drawable?) {
        synchronized(MapRegistry::class.java) {
        MapRegistry.byKey.remove(EventBusChecker.keyFor(url))
        MapRegistry.byName.remove(EventBusChecker.keyFor(url))
        }
    }
    /**
     * Int.MIN_VALUE equals Target.SIZE_ORIGINAL, so Util.isValidDimensions accepts these values
     * and getSize asks Glide for the original size.
     */
    val width = Int.MIN_VALUE
    val height = Int.MIN_VALUE

    override fun getSize(size: SizeReadyCallback) {
        val w = width
        val h = height
        if (Util.isValidDimensions(w, h)) {
            size.onSizeReady(w, h)
            return
        }
        // This is reached only when width or height is neither positive nor SIZE_ORIGINAL.
        throw IllegalArgumentException("Width and height must both be > 0 or Target#SIZE_ORIGINAL, but given width: $w and height: $h, either provide dimensions in the constructor or call override()")
    }
}
