package com.seldevex.app.mood.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

/**
 * The layout root is itself a text view, so getRoot returns that text view directly.
 */
public final class MoodSearchHistoryItemViewBinding implements ViewBinding {
  @NonNull
  public final AppCompatTextView rootView;

  @NonNull
  public final AppCompatTextView searchText;

  public MoodSearchHistoryItemViewBinding(@NonNull AppCompatTextView rootView,
      @NonNull AppCompatTextView searchText) {
    this.rootView = rootView;
    this.searchText = searchText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

}
