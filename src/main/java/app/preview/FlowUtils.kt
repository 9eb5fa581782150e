package app.preview

import android.view.View
import net.mikaelzero.mojito.Mojito

/** Opens the image viewer (mojito) on a list of images, from the tapped view. */
object FlowUtils {
    /** Shows [urls] starting at [position], opening from [view]. */
    @JvmStatic
    fun showImageUrlPreview(view: View, urls: List<String>, position: Int) {
        Mojito.start(view.context) {
            urls(urls)
            position(position)
            views(view)
        }
    }

    /** The same for a list of uris or paths of any kind (each shown by its string form). */
    @JvmStatic
    fun showImagePreview(view: View, images: List<*>, position: Int) =
        showImageUrlPreview(view, images.map { it.toString() }, position)
}
