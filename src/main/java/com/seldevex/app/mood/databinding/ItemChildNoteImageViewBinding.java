/*
 * Binds a layout whose single view is a ShapeableSquareImageView. bind hands that one view to the
 * constructor as both imageView and smallImageView, and getRoot returns imageView.
 */
package com.seldevex.app.mood.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.seldevex.android.base.views.ShapeableSquareImageView;

public final class ItemChildNoteImageViewBinding implements ViewBinding {
    public final ShapeableSquareImageView imageView;
    public final ShapeableSquareImageView smallImageView;

    public ItemChildNoteImageViewBinding(ShapeableSquareImageView imageView, ShapeableSquareImageView smallImageView) {
        this.imageView = imageView;
        this.smallImageView = smallImageView;
    }

    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        return this.imageView;
    }

    /** The layout is the one view, so every field is the root itself. */
    public static ItemChildNoteImageViewBinding bind(View rootView) {
        // There is no id lookup here; a root of any other type fails the cast with a
        // ClassCastException.
        return new ItemChildNoteImageViewBinding((ShapeableSquareImageView) rootView, (ShapeableSquareImageView) rootView);
    }
}
