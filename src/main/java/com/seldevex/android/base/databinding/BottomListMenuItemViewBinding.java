/*
 * Holds the views of a single-text menu item for ViewBinding. bind casts the given root to
 * AppCompatTextView and stores that one view as both rootTextView and secondaryTextView, so a
 * write through either field changes the same text. A root of another type throws
 * ClassCastException.
 */
package com.seldevex.android.base.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

public final class BottomListMenuItemViewBinding implements ViewBinding {
  /** The outermost view. */
  @NonNull
  public final AppCompatTextView rootTextView;

  @NonNull
  public final AppCompatTextView secondaryTextView;

  public BottomListMenuItemViewBinding(@NonNull AppCompatTextView rootTextView,
      @NonNull AppCompatTextView secondaryTextView) {
    this.rootTextView = rootTextView;
    this.secondaryTextView = secondaryTextView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootTextView;
  }

  /** The root text view is also the one the menu text is shown in. */
  @NonNull
  public static BottomListMenuItemViewBinding bind(@NonNull View rootView) {
    AppCompatTextView textView = (AppCompatTextView) rootView;
    return new BottomListMenuItemViewBinding(textView, textView);
  }
}
