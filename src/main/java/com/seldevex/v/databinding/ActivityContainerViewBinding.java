package com.seldevex.v.databinding;

import android.view.View;

import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

/**
 * Binding where root and child are both FragmentContainerView. getRoot returns rootContainer.
 */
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
}
