/*
 * View binding with a RecyclerView root and a second RecyclerView field; it has no bind or inflate
 * method, so the caller supplies both views to the constructor.
 */
package com.seldevex.v.databinding;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class FragmentHotCityLayoutBinding implements ViewBinding {
    public final RecyclerView recyclerView;

    public final RecyclerView rootRecyclerView;

    public FragmentHotCityLayoutBinding(RecyclerView rootRecyclerView, RecyclerView recyclerView) {
        this.rootRecyclerView = rootRecyclerView;
        this.recyclerView = recyclerView;
    }

    @Override
    public View getRoot() {
        return rootRecyclerView;
    }
}
