package app.zoom

/** Zooms the image shown in a view; the gesture listener reads and drives it. */
interface ZoomController {
    /** The view showing the image, or null once detached. */
    val view: CallbackImageView?
    val scaleHelper: ScaleHelper
    val zoomConfig: ZoomConfig
    /** Handles long presses on the image instead of the view's own listener, or null. */
    val longPressListener: ZoomListener?
    /** Handles taps on the image instead of the view's own listener, or null. */
    val tapListener: ZoomListener?

    /** Zooms the image to [scale]. */
    fun zoomTo(scale: Float)

    interface ScaleHelper {
        /** The current zoom scale. */
        fun zoomScale(): Float
    }

    interface ZoomConfig {
        /** The scales a double tap steps through, in ascending order. */
        val doubleClickScales: FloatArray
    }

    /** A tap or long-press listener; target is the object it was made for. */
    interface ZoomListener {
        val target: Any?
    }
}
