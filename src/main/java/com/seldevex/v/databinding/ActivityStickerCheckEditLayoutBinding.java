package com.seldevex.v.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.MaterialToolbar;

/**
 * Binding whose root is a FrameLayout holding a MaterialToolbar.
 */
public final class ActivityStickerCheckEditLayoutBinding implements ViewBinding {
    public final MaterialToolbar toolbar;

    public final FrameLayout rootLayout;

    public ActivityStickerCheckEditLayoutBinding(FrameLayout rootLayout, MaterialToolbar toolbar) {
        this.rootLayout = rootLayout;
        this.toolbar = toolbar;
    }

    @Override
    public View getRoot() {
        return rootLayout;
    }
}
