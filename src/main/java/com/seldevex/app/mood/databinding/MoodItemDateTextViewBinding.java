/*
 * Wraps a single AppCompatTextView. When the binding is built through bind, root and dateText
 * refer to that same view, so getRoot returns the date text.
 */
package com.seldevex.app.mood.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

public final class MoodItemDateTextViewBinding implements ViewBinding {
    public final AppCompatTextView dateText;
    public final AppCompatTextView root;

    public MoodItemDateTextViewBinding(AppCompatTextView root, AppCompatTextView dateText) {
        this.root = root;
        this.dateText = dateText;
    }

    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        return this.root;
    }

    /** The layout is the one view, so every field is the root itself. */
    public static MoodItemDateTextViewBinding bind(View rootView) {
        // Both casts act on the same object, so a root that is not an AppCompatTextView throws a
        // ClassCastException.
        return new MoodItemDateTextViewBinding((AppCompatTextView) rootView, (AppCompatTextView) rootView);
    }
}
