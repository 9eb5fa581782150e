package app.shimmer

import android.graphics.Bitmap
import android.graphics.Canvas
import kotlin.jvm.internal.Lambda

/** Lazy initializer for the shimmer mask bitmap (0), its canvas (1) or the paint (any other kind). */
class ShimmerLazyFactory(
    val owner: ShimmerBase,
    val kind: Int,
) : Lambda<Any>(0), () -> Any {
    override fun invoke(): Any = when (kind) {
        // Size comes from the view on first access; a view not yet laid out has zero width or
        // height, which Bitmap.createBitmap rejects.
        0 -> Bitmap.createBitmap(
            owner.view.width,
            owner.view.height,
            Bitmap.Config.ALPHA_8,
        )
        // Reading canvasBitmap here forces the mask bitmap into existence first, so the canvas
        // always draws into that same bitmap.
        1 -> Canvas(owner.canvasBitmap.value as Bitmap)
        else -> owner.createPaint()
    }
}
