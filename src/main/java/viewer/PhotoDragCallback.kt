package viewer

import android.view.View

/**
 * Hears the drags on a photo of the image viewer; [photoView] is the view that shows the photo (an
 * io.getstream PhotoView), which app.anim.GestureHandler lets its parent take over at the edges.
 */
interface PhotoDragCallback {
    val photoView: View
}
