/*
 * Resets the BlurImageView's isAnimating flag to false when the animation ends, whatever kind it
 * was built with. Other animator events keep the adapter's empty defaults.
 */
package app.blur;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import razerdp.blur.BlurImageView;

public final class BlurFadeListener extends AnimatorListenerAdapter {
    public final int kind;

    public final BlurImageView view;

    public BlurFadeListener(BlurImageView blurView, int i){
        this.kind = i;
        this.view = blurView;
    }
    
    public void onAnimationEnd(Animator animation){
        switch(this.kind){
            case 0:
                this.view.isAnimating = false;
                return;
            default:
                this.view.isAnimating = false;
        }
    }
}
