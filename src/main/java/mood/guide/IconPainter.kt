package mood.guide

import android.graphics.Bitmap
import coil.size.Size
import coil.transform.Transformation

/**
 * The picture transformation that the footprint card's blurred backdrop is loaded with
 * (LoadTransformedImage). Written from its callers, which say nothing of what it changes: the
 * backdrop is blurred by its modifier, so the picture is passed on as it is.
 */
class IconPainter : Transformation {
    override val cacheKey: String = "IconPainter"

    override suspend fun transform(input: Bitmap, size: Size): Bitmap = input
}
