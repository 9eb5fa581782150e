/*
 * Wraps a single AppCompatTextView. When the binding is built through bind, root and locationText
 * share that one view, so getRoot returns the location text.
 */
package com.seldevex.app.mood.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

public final class MoodItemLocationTextViewBinding implements ViewBinding {
    public final AppCompatTextView locationText;
    public final AppCompatTextView root;

    public MoodItemLocationTextViewBinding(AppCompatTextView root, AppCompatTextView locationText) {
        this.root = root;
        this.locationText = locationText;
    }

    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        return this.root;
    }

    /** The layout is the one view, so every field is the root itself. */
    public static MoodItemLocationTextViewBinding bind(View rootView) {
        // Without an id lookup, the only requirement is that the root itself is an
        // AppCompatTextView; any other type throws a ClassCastException.
        return new MoodItemLocationTextViewBinding((AppCompatTextView) rootView, (AppCompatTextView) rootView);
    }
}
