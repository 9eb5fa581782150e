/*
 * Animator listener that clears the view's isAnimating flag when the animation ends. If hideOnEnd
 * is set, it also tells the view's callback that the viewer has finished.
 */
package mojito;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import net.mikaelzero.mojito.MojitoView;
import net.mikaelzero.mojito.interfaces.OnMojitoViewCallback;
import net.mikaelzero.mojito.ui.ImageMojitoFragment;

public final class AlphaAnimatorListener extends AnimatorListenerAdapter {
    public final boolean hideOnEnd;
    public final MojitoView view;

    public AlphaAnimatorListener(MojitoView mojitoView, boolean hideOnEnd) {
        this.view = mojitoView;
        this.hideOnEnd = hideOnEnd;
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        this.view.isAnimating = false;
        if (this.hideOnEnd) {
            // The callback is cast to ImageMojitoFragment, so any other implementation throws
            // ClassCastException. A null callback is skipped.
            OnMojitoViewCallback mojitoCallback = this.view.onMojitoViewCallback;
            if (mojitoCallback != null) {
                ((ImageMojitoFragment) mojitoCallback).onMojitoViewFinish();
            }
        }
    }
}
