package app.glide

import com.bumptech.glide.Glide
import android.graphics.Bitmap
import android.view.ViewGroup
import androidx.core.view.drawToBitmap
import app.dispatch2.TypedDispatcher
import app.report.Holder
import com.google.android.material.imageview.ShapeableImageView
import com.seldevex.app.R
import com.bumptech.glide.load.resource.bitmap.BitmapTransitionOptions

object ImageViewUtils {
    @JvmField
    val imageOptions: BitmapTransitionOptions

    init {
        val holder = Holder(8)
        val options = BitmapTransitionOptions()
        options.transition(TypedDispatcher(holder, 3))
        imageOptions = options
    }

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

    @JvmStatic
    fun toBitmap(view: ViewGroup): Bitmap {
        // makeMeasureSpec(0, 0) is UNSPECIFIED, letting the view measure to its content. Layout is
        // required because drawToBitmap throws on a view not yet laid out.
        view.measure(android.view.View.MeasureSpec.makeMeasureSpec(0, 0), android.view.View.MeasureSpec.makeMeasureSpec(0, 0))
        view.layout(0, 0, view.measuredWidth, view.measuredHeight)
        // The bitmap has the measured size; a zero width or height makes creation fail.
        val bitmap = view.drawToBitmap()
        return bitmap
    }
}
