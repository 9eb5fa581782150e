/*
 * View binding for activity_container_view whose root is a FragmentContainerView. bind does no
 * child lookups, and rootContainer and container both refer to that same root view.
 */
package com.seldevex.v.databinding;

import android.view.View;

import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import com.seldevex.v.R;
import android.view.ViewGroup;
import android.view.LayoutInflater;

public final class ActivityContainerViewBinding implements ViewBinding {
    public final FragmentContainerView container;

    public final FragmentContainerView rootContainer;

    public ActivityContainerViewBinding(FragmentContainerView rootContainer, FragmentContainerView container) {
        this.rootContainer = rootContainer;
        this.container = container;
    }

    @Override
    public View getRoot() {
        return rootContainer;
    }

    public static ActivityContainerViewBinding bind(View view) {
        // Throws ClassCastException if the view is not a FragmentContainerView.
        FragmentContainerView rootContainer = (FragmentContainerView) view;
        // Same view as rootContainer, so code using either field works on the root.
        FragmentContainerView container = (FragmentContainerView) view;
        return new ActivityContainerViewBinding(rootContainer, container);
    }

    public static ActivityContainerViewBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityContainerViewBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_container_view, parent, false);
        // parent must be non-null when attachToParent is true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
