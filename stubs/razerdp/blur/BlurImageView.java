// Stand-in for BasePopup (io.github.razerdp:BasePopup), which the registry does not serve: the image view
// behind a popup that shows a blurred snapshot of the screen and fades it in. Only the members that the
// tree's copies of its internal tasks (app/blur, app/task/DispatchRunnable) use, named as BasePopup names them.
package razerdp.blur;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Looper;
import android.widget.ImageView;

public class BlurImageView extends ImageView {
    /** Longest wait, in milliseconds, for a blur made on another thread. */
    public static final int BLUR_TASK_WAIT_TIMEOUT = 1000;

    /** Set once the view is taken away: a blur still running is then thrown away. */
    public volatile boolean abortBlur = false;
    public PopupBlurOption blurOption;
    /** Whether the fade-in runs. */
    public volatile boolean isAnimating = false;
    /** Duration of the fade-in that [start] asked for. */
    public long startDuration;
    /** Pixels cut off the snapshot at the left and at the top. */
    public int cutoutX;
    public int cutoutY;
    private volatile boolean blurFinish = false;

    public BlurImageView(Context context) {
        super(context);
        setScaleType(ScaleType.FIT_XY);
    }

    /** Shows the blurred bitmap, on the UI thread whichever thread gives it. */
    public void setImageBitmapOnUiThread(Bitmap blurBitmap, boolean isOnUiThread) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            handleSetImageBitmap(blurBitmap, isOnUiThread);
        } else {
            post(() -> handleSetImageBitmap(blurBitmap, isOnUiThread));
        }
    }

    public void handleSetImageBitmap(Bitmap blurBitmap, boolean isOnUiThread) {
        if (blurBitmap != null) setImageBitmap(blurBitmap);
        blurFinish = true;
        if (startDuration > 0) start(startDuration);
    }

    /** Fades the blurred image in over [duration] ms, once the blur is done. */
    public void start(long duration) {
        startDuration = duration;
        if (!blurFinish || isAnimating) return;
        if (duration <= 0) {
            setImageAlpha(255);
            return;
        }
        isAnimating = true;
        ValueAnimator animator = ValueAnimator.ofInt(0, 255).setDuration(duration);
        animator.addUpdateListener(a -> setImageAlpha((Integer) a.getAnimatedValue()));
        animator.addListener(new android.animation.AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(android.animation.Animator animation) {
                isAnimating = false;
            }
        });
        animator.start();
    }
}
