package com.seldevex.v.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;

/**
 * Binding whose root is a ConstraintLayout holding the Lottie animation view.
 */
public final class ActivityCollectContentBinding implements ViewBinding {
    public final LottieAnimationView animationView;

    public final ConstraintLayout rootLayout;

    public ActivityCollectContentBinding(ConstraintLayout rootLayout, LottieAnimationView animationView) {
        this.rootLayout = rootLayout;
        this.animationView = animationView;
    }

    @Override
    public View getRoot() {
        return rootLayout;
    }
}
