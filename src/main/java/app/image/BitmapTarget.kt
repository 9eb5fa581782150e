package app.image

import android.graphics.Bitmap

/** Something that shows a loaded bitmap; null clears it (the load failed). */
interface BitmapTarget {
    fun updateBitmap(bitmap: Bitmap?)
}
