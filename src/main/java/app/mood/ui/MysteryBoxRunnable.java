/*
 * Runnable that acts on the mystery-box layout binding according to kind. Kind 0 stops the box
 * animation and swaps the animation and scaling text for the content and action views. Any other
 * kind starts the scaling-text animation with fixed text.
 */
package app.mood.ui;

import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.seldevex.app.mood.databinding.LayoutMysteryBoxesBinding;

import app.ui.outline.ViewUtilsKt;
import textanim.ScaleTextState;

public final class MysteryBoxRunnable implements Runnable {

    public final LayoutMysteryBoxesBinding binding;

    public final int kind;

    public MysteryBoxRunnable(LayoutMysteryBoxesBinding binding, int kind) {
        this.kind = kind;
        this.binding = binding;
    }

    @Override
    public final void run() {
        // Only 0 is special; every other value takes the default branch.
        switch (kind) {
          default:
            // The new text is animated in once the text view has a layout.
            this.binding.scaleTextView.animateText("开启回忆...!");
            return;
          case 0:
            LayoutMysteryBoxesBinding binding = this.binding;
            LottieAnimationView boxesView = binding.animationView;
            // The animation is paused before its view is faded out, so it stops playing while
            // hidden.
            boxesView.pauseAnimation();
            // Both intro views are hidden and both result views shown, each through the animated
            // visibility helper.
            ViewUtilsKt.setVisibleWithAnimation(boxesView, false);
            ViewUtilsKt.setVisibleWithAnimation(binding.scaleTextView, false);
            ViewUtilsKt.setVisibleWithAnimation(binding.contentView, true);
            ViewUtilsKt.setVisibleWithAnimation(binding.actionView, true);
            return;
        }
    }
}
