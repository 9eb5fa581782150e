package app.compress

import android.graphics.Bitmap

/**
 * How a picked image is re-encoded: the output [format], and the colour that translucent pixels are
 * laid on when the output (JPEG) has no alpha channel.
 */
class CompressOptions(
    var format: Bitmap.CompressFormat = Bitmap.CompressFormat.JPEG,
    var fillColor: Int = android.graphics.Color.WHITE,
)
