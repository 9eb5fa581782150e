package app.glide

import com.bumptech.glide.Glide
import android.graphics.Bitmap
import android.view.ViewGroup
import androidx.core.view.drawToBitmap
import com.google.android.material.imageview.ShapeableImageView
import com.seldevex.app.R
import com.bumptech.glide.GenericTransitionOptions

object ImageViewUtils {
    /** Glide's default transition options (no transition), which the shrunk build kept here. */
    @JvmField
    val imageOptions: GenericTransitionOptions<Any> = GenericTransitionOptions()

    @JvmStatic
    fun loadInto(imageView: ShapeableImageView, url: String?) {
        Glide.with(imageView)
            .asBitmap()
            .load(url)
            .centerCrop()
            .error(R.drawable.default_cover)
            .dontAnimate()
            .placeholder(R.drawable.default_cover)
            .into(imageView)
    }

    /** Loads the image at [url] into [imageView] like [loadInto], with the default cover while loading or on failure. */
    @JvmStatic
    fun loadImage(imageView: android.widget.ImageView, url: String?) {
        Glide.with(imageView)
            .asBitmap()
            .load(url)
            .centerCrop()
            .error(R.drawable.default_cover)
            .dontAnimate()
            .placeholder(R.drawable.default_cover)
            .into(imageView)
    }

    @JvmStatic
    fun toBitmap(view: android.view.View): Bitmap {
        // makeMeasureSpec(0, 0) is UNSPECIFIED, letting the view measure to its content. Layout is
        // required because drawToBitmap throws on a view not yet laid out.
        view.measure(android.view.View.MeasureSpec.makeMeasureSpec(0, 0), android.view.View.MeasureSpec.makeMeasureSpec(0, 0))
        view.layout(0, 0, view.measuredWidth, view.measuredHeight)
        // The bitmap has the measured size; a zero width or height makes creation fail.
        return view.drawToBitmap()
    }
}
