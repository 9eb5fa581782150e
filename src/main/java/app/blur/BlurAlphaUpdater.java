/*
 * Copies each value produced by a ValueAnimator onto a BlurImageView as its image alpha, so the
 * image fades in step with the animation. Both kind values do the same thing.
 */
package app.blur;

import android.animation.ValueAnimator;

import razerdp.blur.BlurImageView;

public final class BlurAlphaUpdater implements ValueAnimator.AnimatorUpdateListener {
    public final int kind;

    public final BlurImageView view;

    public BlurAlphaUpdater(BlurImageView blurView, int i ){
        this.kind = i;
        this.view = blurView;
    }

    @Override // android.animation.ValueAnimator.AnimatorUpdateListener
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        switch (this.kind) {
            case 0:
                // The animated value must be an Integer, as from an int animator; a float animator
                // would fail this cast with ClassCastException.
                int intValue = (Integer) valueAnimator.getAnimatedValue();
                BlurImageView blurImageView = this.view;
                blurImageView.setImageAlpha(intValue);
                return;
            default:
                int intValue2 = (Integer) valueAnimator.getAnimatedValue();
                this.view.setImageAlpha(intValue2);
        }
    }
}
