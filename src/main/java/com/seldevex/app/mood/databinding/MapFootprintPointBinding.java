/*
 * Inflates a map point layout with no parent and binds its FrameLayout root and the image view
 * found by id.
 */
package com.seldevex.app.mood.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.seldevex.app.mood.R;

public final class MapFootprintPointBinding implements ViewBinding {
    public final AppCompatImageView pointImage;
    public final FrameLayout root;

    public MapFootprintPointBinding(FrameLayout root, AppCompatImageView pointImage) {
        this.root = root;
        this.pointImage = pointImage;
    }

    public static MapFootprintPointBinding inflate(LayoutInflater layoutInflater) {
        // With a null parent the root gets no layout parameters from a container and stays
        // unattached, leaving the caller to place it.
        View view = layoutInflater.inflate(R.layout.map_footprint_point, (ViewGroup) null, false);
        AppCompatImageView imageView = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.pointImage);
        // A missing pointImage throws a NullPointerException naming the full resource; the root
        // cast also requires the top view to be a FrameLayout.
        if (imageView != null) {
            return new MapFootprintPointBinding((FrameLayout) view, imageView);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.pointImage)));
    }

    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        return this.root;
    }
}
