/*
 * View binding for activity_collect_content with a ConstraintLayout root. bind looks up
 * animationView, container and contentView by id without null checks, so any the layout lacks is
 * null. Both inflate overloads inflate without attaching, then add the root to the parent only
 * when asked.
 */
package com.seldevex.v.databinding;

import android.view.View;
import android.view.ViewGroup;
import android.view.LayoutInflater;

import androidx.constraintlayout.widget.ConstraintLayout;
import android.widget.FrameLayout;
import androidx.viewbinding.ViewBinding;

import com.seldevex.v.R;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;

public final class ActivityCollectContentBinding implements ViewBinding {
    public final LottieAnimationView animationView;

    public final ConstraintLayout rootLayout;

    public final FrameLayout container;

    public final View contentView;

    public ActivityCollectContentBinding(ConstraintLayout rootLayout, LottieAnimationView animationView, FrameLayout container, View contentView) {
        this.contentView = contentView;
        this.container = container;
        this.rootLayout = rootLayout;
        this.animationView = animationView;
    }

    @Override
    public View getRoot() {
        return rootLayout;
    }

    public static ActivityCollectContentBinding bind(View view) {
        // Throws ClassCastException if the given view is not a ConstraintLayout.
        ConstraintLayout rootLayout = (ConstraintLayout) view;
        LottieAnimationView animationView = ViewBindings.findChildViewById(view, R.id.animationView);
        FrameLayout container = ViewBindings.findChildViewById(view, R.id.container);
        View contentView = ViewBindings.findChildViewById(view, R.id.contentView);
        return new ActivityCollectContentBinding(rootLayout, animationView, container, contentView);
    }

    public static ActivityCollectContentBinding inflate(LayoutInflater inflater) {
        // With a null parent the root gets no LayoutParams from a parent.
        return inflate(inflater, null, false);
    }

    public static ActivityCollectContentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating unattached still lets a non-null parent supply LayoutParams for the root.
        View root = inflater.inflate(R.layout.activity_collect_content, parent, false);
        if (attachToParent) {
            // parent must be non-null whenever attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }
}
