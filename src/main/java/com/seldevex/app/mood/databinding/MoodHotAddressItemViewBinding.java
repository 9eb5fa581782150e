/*
 * Wraps a single AppCompatTextView. When the binding is built through bind, root and addressText
 * hold that same view, so getRoot returns the address text itself.
 */
package com.seldevex.app.mood.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

public final class MoodHotAddressItemViewBinding implements ViewBinding {
    public final AppCompatTextView addressText;
    public final AppCompatTextView root;

    public MoodHotAddressItemViewBinding(AppCompatTextView root, AppCompatTextView addressText) {
        this.root = root;
        this.addressText = addressText;
    }

    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        return this.root;
    }

    /** The layout is the one view, so every field is the root itself. */
    public static MoodHotAddressItemViewBinding bind(View rootView) {
        // There is no id lookup here; a root of any other view type fails the cast with a
        // ClassCastException.
        return new MoodHotAddressItemViewBinding((AppCompatTextView) rootView, (AppCompatTextView) rootView);
    }
}
