/*
 * Binds a popup layout with a FrameLayout root. It checks that a card view and a location text
 * view exist beneath the root and exposes the text view as locationText.
 */
package com.seldevex.app.mood.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

/**
 * The card argument is not stored; the FrameLayout root and the text view are reachable.
 */
public final class LocationPositionPopupMenuBinding implements ViewBinding {
    public final FrameLayout root;

    public final AppCompatTextView locationText;

    public LocationPositionPopupMenuBinding(FrameLayout root, MaterialCardView cardView, AppCompatTextView textView) {
        this.root = root;
        this.locationText = textView;
    }

    public static LocationPositionPopupMenuBinding bind(View rootView) {
        MaterialCardView cardView = ViewBindings.findChildViewById(rootView, com.seldevex.app.mood.R.id.cardView);
        AppCompatTextView locationText = ViewBindings.findChildViewById(rootView, com.seldevex.app.mood.R.id.locationText);
        // Both views are required, but this single message does not say which of them was missing.
        if (cardView == null || locationText == null) {
            throw new NullPointerException("Missing required view in location_position_popup_menu");
        }
        // The root is cast to FrameLayout, so any other root type throws a ClassCastException.
        return new LocationPositionPopupMenuBinding((FrameLayout) rootView, cardView, locationText);
    }

    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        return this.root;
    }
}
