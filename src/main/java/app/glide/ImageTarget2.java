/*
 * Glide target whose behaviour is chosen by kind, with payload holding the object the loaded
 * resource is handed to. Kind 0 treats the resource as a Bitmap and passes it to
 * BitmapTarget.updateBitmap, and on failure passes null instead. Every other kind treats it as a
 * Drawable and sets it as the payload view's background. It does so only while the view's tag
 * under id 2131361881 still equals the payload's key, so a view rebound to another key ignores a
 * late result. Clearing does nothing.
 */
package app.glide;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import app.background.TagBackgroundHolder;
import app.background.TagBackgroundTarget;
import app.background.TagBackgroundTargetB;
import app.image.BitmapTarget;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

public final class ImageTarget2 extends CustomTarget {
    /**
     * Picks both the switch branch and the type payload is cast to: kinds 1 and 3 expect a
     * TagBackgroundTarget, kind 2 a TagBackgroundTargetB, and any other value besides 0 a
     * TagBackgroundHolder.
     */
    public final int kind;
    /**
     * A payload that doesn't match kind throws ClassCastException when a result arrives.
     */
    public final Object payload;

    public ImageTarget2(Object obj, int kind) {
        this.kind = kind;
        this.payload = obj;
    }

    private final void onResourceReady(Drawable drawable) {
    }

    private final void onLoadCompleted(Drawable drawable) {
    }

    @Override
    public final void onLoadCleared(Drawable drawable) {
        int kind = this.kind;
    }

    @Override
    public final void onResourceReady(Object obj, Transition transition) {
        switch (this.kind) {
            case 0:
                {
                    Bitmap bitmap = (Bitmap) obj;
                    ((BitmapTarget) this.payload).updateBitmap(bitmap);
                    return;
                }
            case 1:
                {
                    Drawable drawable = (Drawable) obj;
                    TagBackgroundTarget target = (TagBackgroundTarget) this.payload;
                    // Only apply the drawable if the view still expects this image
                    if (((String) target.view.getTag(2131361881)).equals((String) target.key)) {
                        target.view.setBackground(drawable);
                    }
                    return;
                }
            case 2:
                {
                    Drawable drawable = (Drawable) obj;
                    TagBackgroundTargetB target = (TagBackgroundTargetB) this.payload;
                    // The tag is cast to String and equals is called on it, so the view must carry
                    // a tag under this id before the result arrives.
                    if (((String) target.view.getTag(2131361881)).equals(target.key)) {
                        target.view.setBackground(drawable);
                    }
                    return;
                }
            case 3:
                {
                    Drawable drawable = (Drawable) obj;
                    TagBackgroundTarget target = (TagBackgroundTarget) this.payload;
                    if (((String) target.view.getTag(2131361881)).equals((String) target.key)) {
                        target.view.setBackground(drawable);
                    }
                    return;
                }
            default:
                {
                    Drawable drawable = (Drawable) obj;
                    TagBackgroundHolder holder = (TagBackgroundHolder) this.payload;
                    if (((String) holder.view.getTag(2131361881)).equals(holder.key)) {
                        holder.view.setBackground(drawable);
                    }
                    return;
                }
        }
    }

    @Override
    public void onLoadFailed(Drawable drawable) {
        switch (this.kind) {
            case 0:
                {
                    ((BitmapTarget) this.payload).updateBitmap(null);
                    return;
                }
            // Failures of kinds other than 0 leave the view as it is.
            default:
                return;
        }
    }
}
