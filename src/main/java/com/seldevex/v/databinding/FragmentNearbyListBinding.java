/*
 * View binding with a FrameLayout root and a recyclerView child, created only through bind. The
 * child lookup is not checked, so recyclerView is null when no child has R.id.recyclerView, and a
 * root of another type fails the FrameLayout cast.
 */
package com.seldevex.v.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.seldevex.v.R;
import androidx.viewbinding.ViewBindings;

public final class FragmentNearbyListBinding implements ViewBinding {
    public final RecyclerView recyclerView;

    public final FrameLayout rootLayout;

    public FragmentNearbyListBinding(FrameLayout rootLayout, RecyclerView recyclerView) {
        this.rootLayout = rootLayout;
        this.recyclerView = recyclerView;
    }

    @Override
    public View getRoot() {
        return rootLayout;
    }

    public static FragmentNearbyListBinding bind(View view) {
        FrameLayout rootLayout = (FrameLayout) view;
        RecyclerView recyclerView = ViewBindings.findChildViewById(view, R.id.recyclerView);
        return new FragmentNearbyListBinding(rootLayout, recyclerView);
    }
}
