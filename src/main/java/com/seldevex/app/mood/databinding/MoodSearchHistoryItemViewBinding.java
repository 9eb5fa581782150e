/*
 * Binds a search-history item layout whose root is a single AppCompatTextView; bind passes the
 * same view as both rootView and extraText, so both fields and getRoot refer to one widget.
 */
package com.seldevex.app.mood.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

public final class MoodSearchHistoryItemViewBinding implements ViewBinding {
  @NonNull
  public final AppCompatTextView rootView;

  @NonNull
  public final AppCompatTextView extraText;

  public MoodSearchHistoryItemViewBinding(@NonNull AppCompatTextView rootView,
      @NonNull AppCompatTextView extraText) {
    this.rootView = rootView;
    this.extraText = extraText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

    /** The layout is the one view, so every field is the root itself. */
    public static MoodSearchHistoryItemViewBinding bind(View rootView) {
        // The cast throws ClassCastException if the given view is not an AppCompatTextView.
        return new MoodSearchHistoryItemViewBinding((AppCompatTextView) rootView, (AppCompatTextView) rootView);
    }
}
