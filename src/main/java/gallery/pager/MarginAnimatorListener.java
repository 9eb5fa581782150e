/*
 * Moves the holder's text view vertically by writing each animated value into the bottom margin of
 * a shared layout params object and applying that object again.
 */
package gallery.pager;

import android.animation.ValueAnimator;
import android.widget.FrameLayout;

public final class MarginAnimatorListener implements ValueAnimator.AnimatorUpdateListener {
    public final IndicatorHolder holder;
    public final FrameLayout.LayoutParams params;

    public MarginAnimatorListener(IndicatorHolder holder, FrameLayout.LayoutParams layoutParams) {
        this.holder = holder;
        this.params = layoutParams;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animator) {
        // The animator must produce Integer values, as ValueAnimator.ofInt does, or this cast
        // throws.
        int animatedValue = (int) animator.getAnimatedValue();
        FrameLayout.LayoutParams layoutParams = params;
        layoutParams.bottomMargin = animatedValue;
        // Setting the same params object again makes the view request a new layout with the
        // changed margin.
        holder.textView.setLayoutParams(layoutParams);
    }
}
