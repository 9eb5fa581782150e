/*
 * Binds a ShapeableImageView that is either the layout's root itself or a descendant found by id.
 * The root is kept separately and returned by getRoot.
 */
package com.seldevex.app.mood.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;

public final class ItemChildNoteImageViewSmallBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    @NonNull
    public final ShapeableImageView imageView;

    private ItemChildNoteImageViewSmallBinding(@NonNull View rootView, @NonNull ShapeableImageView imageView) {
        this.rootView = rootView;
        this.imageView = imageView;
    }

    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemChildNoteImageViewSmallBinding bind(@NonNull View rootView) {
        // When the root is itself a ShapeableImageView it is used directly, even if a child
        // carries the imageView id; otherwise the id is searched for beneath the root.
        ShapeableImageView imageView = rootView instanceof ShapeableImageView
                ? (ShapeableImageView) rootView
                : ViewBindings.findChildViewById(rootView, com.seldevex.app.mood.R.id.imageView);
        // A missing view fails at once with a NullPointerException, so imageView is never null
        // once the binding is built.
        if (imageView == null) {
            throw new NullPointerException("Missing required view with ID: imageView");
        }
        return new ItemChildNoteImageViewSmallBinding(rootView, imageView);
    }
}
