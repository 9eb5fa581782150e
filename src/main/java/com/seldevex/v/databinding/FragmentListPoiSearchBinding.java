/*
 * View binding for fragment_list_poi_search whose root is a RecyclerView. bind does no child
 * lookups and stores that same root in both rootRecyclerView and recyclerView, so adapters or
 * layout managers set through either field act on one list.
 */
package com.seldevex.v.databinding;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.seldevex.v.R;
import android.view.ViewGroup;
import android.view.LayoutInflater;

public final class FragmentListPoiSearchBinding implements ViewBinding {
    public final RecyclerView recyclerView;

    public final RecyclerView rootRecyclerView;

    public FragmentListPoiSearchBinding(RecyclerView rootRecyclerView, RecyclerView recyclerView) {
        this.rootRecyclerView = rootRecyclerView;
        this.recyclerView = recyclerView;
    }

    @Override
    public View getRoot() {
        return rootRecyclerView;
    }

    public static FragmentListPoiSearchBinding bind(View view) {
        // Throws ClassCastException if the view is not a RecyclerView.
        RecyclerView rootRecyclerView = (RecyclerView) view;
        RecyclerView recyclerView = (RecyclerView) view;
        return new FragmentListPoiSearchBinding(rootRecyclerView, recyclerView);
    }

    public static FragmentListPoiSearchBinding inflate(LayoutInflater inflater) {
        // Delegates with no parent, so the root is never attached.
        return inflate(inflater, null, false);
    }

    public static FragmentListPoiSearchBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_list_poi_search, parent, false);
        // parent must be non-null when attachToParent is true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
