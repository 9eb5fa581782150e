/*
 * Carries a BlurImageView, a bitmap and a cache flag so that a later run() can pass them to
 * handleSetImageBitmap without arguments. This lets the call be posted to run elsewhere. Both kind
 * values make the same call.
 */
package app.blur;

import android.graphics.Bitmap;

import razerdp.blur.BlurImageView;

public final class BlurApplyTask implements Runnable {
    public final int kind;
    public final Bitmap bitmap;

    public final BlurImageView view;
    /**
     * Passed unchanged as the second argument of handleSetImageBitmap.
     */
    public final boolean fromCache;

    public BlurApplyTask(BlurImageView blurView, Bitmap bitmap, boolean z, int i){
        this.kind = i;
        this.view = blurView;
        // The bitmap is held by reference until run() executes.
        this.bitmap = bitmap;
        this.fromCache = z;
    }
    
    public final void run(){
        switch(this.kind){
            case 0:
                BlurImageView blurView = this.view;
                boolean z = this.fromCache;
                int i = BlurImageView.BLUR_TASK_WAIT_TIMEOUT;
                blurView.handleSetImageBitmap(this.bitmap, z);
                return;
            default:
                BlurImageView blurView2 = this.view;
                boolean z2 = this.fromCache;
                int i2 = BlurImageView.BLUR_TASK_WAIT_TIMEOUT;
                blurView2.handleSetImageBitmap(this.bitmap, z2);
        }
    }
}
