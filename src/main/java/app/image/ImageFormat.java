/*
 * Image formats, each with a file extension, an alpha flag and the Bitmap compression format used
 * to encode it. GIF is encoded as PNG, while RAW and UNKNOWN fall back to JPEG. UNKNOWN uses
 * extension "jpeg" while JPEG uses "jpg". PNG_A and PNG differ only in hasAlpha, and so do WEBP_A
 * and WEBP.
 */
package app.image;

import android.graphics.Bitmap;

public enum ImageFormat {

    GIF("gif", true, Bitmap.CompressFormat.PNG),
    JPEG("jpg", false, Bitmap.CompressFormat.JPEG),
    RAW("raw", false, Bitmap.CompressFormat.JPEG),
    PNG_A("png", true, Bitmap.CompressFormat.PNG),
    PNG("png", false, Bitmap.CompressFormat.PNG),
    WEBP_A("webp", true, Bitmap.CompressFormat.WEBP),
    WEBP("webp", false, Bitmap.CompressFormat.WEBP),
    UNKNOWN("jpeg", false, Bitmap.CompressFormat.JPEG);

    public final String extension;

    public final boolean hasAlpha;

    public final Bitmap.CompressFormat compressFormat;


    ImageFormat(String extension, boolean hasAlpha, Bitmap.CompressFormat compressFormat) {
        this.extension = extension;
        this.hasAlpha = hasAlpha;
        this.compressFormat = compressFormat;
    }


}
