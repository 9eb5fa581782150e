package com.seldevex.android.base.views;

import android.animation.ValueAnimator;

/**
 * Drives {@link ProgressView}'s spinner: kind 0 turns the arc (startAngle), kind 1 moves the phase
 * its length follows (sweepAngle); each frame redraws the view. Written from its caller.
 */
public final class AnimationUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    private final ProgressView view;
    private final int kind;

    public AnimationUpdateListener(ProgressView view, int kind) {
        this.view = view;
        this.kind = kind;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        float value = (Float) animation.getAnimatedValue();
        if (kind == 0) {
            view.startAngle = value;
        } else {
            view.sweepAngle = value;
        }
        view.invalidate();
    }
}
