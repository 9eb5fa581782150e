package app.palette

import androidx.palette.graphics.Palette
import com.bumptech.glide.request.target.ImageViewTarget

/**
 * Colours the background of [target]'s view from the image's palette: the dominant swatch, else
 * the dark vibrant one, else the light vibrant one; with none (or no palette) the background stays.
 * This is the role that CallbackRouter's kind 4 plays (onGenerated).
 */
class PaletteBackgroundListener(private val target: ImageViewTarget<*>) : Palette.PaletteAsyncListener {
    override fun onGenerated(palette: Palette?) {
        if (palette != null) {
            val view = target.view
            val swatch = palette.dominantSwatch ?: palette.darkVibrantSwatch ?: palette.lightVibrantSwatch
            if (swatch != null) {
                view.setBackgroundColor(swatch.rgb)
            }
        }
    }
}
