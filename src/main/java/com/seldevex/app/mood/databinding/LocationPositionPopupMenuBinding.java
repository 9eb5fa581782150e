package com.seldevex.app.mood.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;

/**
 * The card and text view arguments are not stored, so only the FrameLayout root is reachable.
 */
public final class LocationPositionPopupMenuBinding implements ViewBinding {
    public final FrameLayout root;

    public LocationPositionPopupMenuBinding(FrameLayout root, MaterialCardView cardView, AppCompatTextView textView) {
        this.root = root;
    }

    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        return this.root;
    }
}
