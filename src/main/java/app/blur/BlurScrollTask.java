/*
 * The shared fields mean different things for each kind, and each constructor fixes one reading.
 * In the blur case, the constructor captures a bitmap of the given view and records its width and
 * height. run() then blurs that bitmap to that size and sets it on the BlurImageView through its
 * UI-thread setter. In the fling case, each run() advances an OverScroller and shifts the
 * PhotoViewAttacher's supplementary matrix by the movement since the previous frame. It then
 * re-posts itself on the image view until the scroller stops.
 */
package app.blur;

import app.anim.PhotoViewAttacher;
import logging.DebugLog;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.OverScroller;

import razerdp.blur.BlurImageView;

// Kind 0 blurs a view snapshot off the UI thread; kind 1 drives a fling through an OverScroller.
public final class BlurScrollTask implements Runnable {
    public final int kind;

    public final Object payload;
    /**
     * In the blur case this holds the view's width. In the fling case it holds the scroller's
     * previous x position, used to compute each frame's delta.
     */
    public int lastX;
    public int lastY;
    public final Object target;

    public BlurScrollTask(BlurImageView blurImageView, View view){
        this.kind = 0;
        this.target = blurImageView;
        this.lastX = view.getWidth();
        this.lastY = view.getHeight();
        blurImageView.blurOption.getClass();
        boolean z = blurImageView.blurOption.isFullScreen();
        // The snapshot is taken here, at construction, so run() blurs this captured bitmap and not
        // the view as it looks later.
        this.payload = AppUtils.Companion.getViewBitmap(view, blurImageView.cutoutX, blurImageView.cutoutY, z);
    }

    public BlurScrollTask(PhotoViewAttacher zoomAttacher, Context context){
        this.kind = 1;
        this.target = zoomAttacher;
        this.payload = new OverScroller(context);
    }

    public final void run(){
        switch(this.kind) {
            case 0:
                // If blurring was aborted or the options were cleared, nothing is blurred or set,
                // and only a debug message is logged.
                if (!((BlurImageView) this.target).abortBlur && ((BlurImageView) this.target).blurOption != null) {
                    DebugLog.logSplit(1, "BlurImageView", "子线程模糊执行");
                    BlurImageView blurImageView = (BlurImageView) this.target;
                    Context context = blurImageView.getContext();
                    Bitmap bitmap = (Bitmap) this.payload;
                    int i2 = this.lastX;
                    int i3 = this.lastY;
                    ((BlurImageView) this.target).blurOption.getClass();
                    Bitmap blurBitmap = AppUtils.Companion.blurBitmap(context, bitmap, i2, i3);
                    blurImageView.setImageBitmapOnUiThread(blurBitmap, false);
                    return;
                }
                DebugLog.logSplit(4, "BlurImageView", "放弃模糊，可能是已经移除了布局");
                return;
            default:
                OverScroller overScroller = (OverScroller) this.payload;
                // The matrix moves by previous minus current position. For example, a scroller
                // going from x=100 to x=120 translates the image by -20.
                if (!overScroller.isFinished() && overScroller.computeScrollOffset()) {
                    int currX = overScroller.getCurrX();
                    int currY = overScroller.getCurrY();
                    PhotoViewAttacher zoomAttacher = (PhotoViewAttacher) this.target;
                    zoomAttacher.suppMatrix.postTranslate((float) (this.lastX - currX), (float) (this.lastY - currY));
                    zoomAttacher.checkAndDisplayMatrix();
                    this.lastX = currX;
                    this.lastY = currY;
                    // Re-posting every 16 ms keeps the fling running frame by frame. It ends once
                    // the scroller is finished or computeScrollOffset returns false.
                    zoomAttacher.imageView.postDelayed(this, 16);
                }
        }
    }
}
