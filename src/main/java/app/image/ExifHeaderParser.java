/*
 * Header parser that reports every stream as UNKNOWN and reads orientation from the stream's EXIF
 * data through ExifInterface.
 */
package app.image;

import androidx.exifinterface.media.ExifInterface;

import java.io.InputStream;

public final class ExifHeaderParser implements ImageHeaderParser {

    @Override
    public ImageFormat getType(InputStream is) {
        return ImageFormat.UNKNOWN;
    }

    @Override
    public int getOrientation(InputStream o) {
        // Any failure during parsing is swallowed, leaving -1. A stored orientation of 0 also maps
        // to -1, while a missing tag yields ORIENTATION_NORMAL.
        int PEEK = -1, orientation = PEEK;
        try {
            ExifInterface exif = new ExifInterface(o);
            orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
        } catch (Throwable ignore) {

        }
        return orientation == 0 ? PEEK : orientation;
    }

}
