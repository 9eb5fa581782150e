package app.glide

import K0.n_2
import android.graphics.drawable.Drawable
import app.core.ExceptionWrapper
import app.download.progress.MapRegistry
import app.playservices.AppUtils
import app.threading.EventBusChecker
import java.io.File

/**
 * Glide target that hands the loaded file to [fileHandler] and keeps itself
 * registered in [MapRegistry] under the url's key while the load is pending.
 */
class ImageRequestTarget(
    val fileHandler: AppUtils,
    url: String?,
) : H0.e {
    @JvmField
    var request: G0.c_2? = null

    /**
     * Throws NullPointerException at construction when url is null.
     */
    val url: String = url!!

    override fun getRequest(): G0.c_2? = request

    override fun e(request: G0.c_2?) {
        this.request = request
    }

    override fun onDestroy() {}

    override fun onStart() {}

    override fun onStop() {}

    override fun a(size: G0.f) {}

    override fun b(placeholder: Drawable?) {
        // Registered here; d, f and c remove it from both maps, though only byKey is set here.
        MapRegistry.byKey[EventBusChecker.keyFor(url)] = this
    }

    override fun d(resource: Any, transition: I0.c_2?) {
        val file = resource as File
        // Entries are removed before fileHandler runs, so it sees the registry already cleared.
        MapRegistry.byKey.remove(EventBusChecker.keyFor(url))
        MapRegistry.byName.remove(EventBusChecker.keyFor(url))
        fileHandler.writeToFile(file)
    }

    override fun f(errorDrawable: Drawable?) {
        MapRegistry.byKey.remove(EventBusChecker.keyFor(url))
        MapRegistry.byName.remove(EventBusChecker.keyFor(url))
        // Load failures reach the handler as ExceptionWrapper code 10.
        fileHandler.onParseError(ExceptionWrapper(10))
    }

    override fun c(placeholder: Drawable?) {
        MapRegistry.byKey.remove(EventBusChecker.keyFor(url))
        MapRegistry.byName.remove(EventBusChecker.keyFor(url))
    }
    /**
     * Int.MIN_VALUE is Glide's SIZE_ORIGINAL, so the file is requested at its original dimensions.
     */
    val width = Int.MIN_VALUE
    val height = Int.MIN_VALUE

    override fun g(size: G0.f) {
        val w = width
        val h = height
        if (n_2.i(w, h)) {
            size.l(w, h)
            return
        }
        throw IllegalArgumentException("Width and height must both be > 0 or Target#SIZE_ORIGINAL, but given width: $w and height: $h, either provide dimensions in the constructor or call override()")
    }
}
