/*
 * Each method forwards its arguments to the platform unchanged, adding at most some fixed extra
 * values.
 */
package picker;

import android.graphics.Insets;
import android.os.CancellationSignal;
import android.view.WindowInsetsAnimation;
import android.view.WindowInsetsAnimationControlListener;
import android.view.WindowInsetsAnimationController;
import android.view.WindowInsetsController;

/**
 * Static wrappers around the WindowInsetsAnimation APIs.
 */
public abstract class InsetsAnimationHelper {

    public static WindowInsetsAnimation.Bounds createBounds(Insets lower, Insets upper) {
        return new WindowInsetsAnimation.Bounds(lower, upper);
    }

    /**
     * The object must already implement the platform listener, or the cast throws
     * ClassCastException.
     */
    public static WindowInsetsAnimationControlListener toControlListener(Object compat) {
        return (WindowInsetsAnimationControlListener) compat;
    }

    public static void noOp(){
    }

    public static void setInsets(WindowInsetsAnimationController controller, Insets insets) {
        // Alpha is fixed at 1, fully opaque, and the animation fraction at 0.
        controller.setInsetsAndAlpha(insets, 1, 0);
    }

    public static void controlAnimation(
            WindowInsetsController controller,
            int keyboardType,
            CancellationSignal cancellationSignal,
            WindowInsetsAnimationControlListener wrapped
    ) {
        // The first argument is passed as the insets type mask. A duration of -1 means no
        // predetermined duration, and the interpolator is null.
        controller.controlWindowInsetsAnimation(keyboardType, -1, null, cancellationSignal, wrapped);
    }
}
