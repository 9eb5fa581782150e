/*
 * View binding for activity_sticker_check_edit_layout with a FrameLayout root and a toolbar child.
 * bind does not check the lookup, so toolbar is null when no child has R.id.toolbar. The inflate
 * overloads inflate unattached and add the root to parent only when asked.
 */
package com.seldevex.v.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;
import com.seldevex.v.R;
import androidx.viewbinding.ViewBindings;
import android.view.ViewGroup;
import android.view.LayoutInflater;

import com.google.android.material.appbar.MaterialToolbar;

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

    public static ActivityStickerCheckEditLayoutBinding bind(View view) {
        // Throws ClassCastException if the root is not a FrameLayout.
        FrameLayout rootLayout = (FrameLayout) view;
        MaterialToolbar toolbar = ViewBindings.findChildViewById(view, R.id.toolbar);
        return new ActivityStickerCheckEditLayoutBinding(rootLayout, toolbar);
    }

    public static ActivityStickerCheckEditLayoutBinding inflate(LayoutInflater inflater) {
        // A null parent means the root gets no LayoutParams from a parent.
        return inflate(inflater, null, false);
    }

    public static ActivityStickerCheckEditLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_sticker_check_edit_layout, parent, false);
        // parent must be non-null when attachToParent is true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
