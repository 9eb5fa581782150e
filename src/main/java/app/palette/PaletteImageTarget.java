/*
 * Image-view target for bitmap loads that also feeds each non-null bitmap to palette generation.
 * The generated palette is delivered to a PaletteBackgroundListener that holds this target. A null
 * resource only clears the image.
 */
package app.palette;

import com.bumptech.glide.request.target.ImageViewTarget;

import android.graphics.Bitmap;
import android.widget.ImageView;

import androidx.palette.graphics.Palette;

public final class PaletteImageTarget extends ImageViewTarget<Bitmap> {
    public PaletteImageTarget(ImageView imageView) {
        super(imageView);
    }

    // Shows the bitmap, then extracts its palette asynchronously.
    @Override
    public final void setResource(Bitmap obj) {
        Bitmap result = (Bitmap) obj;
        ((ImageView) view).setImageBitmap(result);
        if (result != null) {
            Palette.from(result).generate(new PaletteBackgroundListener(this));
        }
    }
}
