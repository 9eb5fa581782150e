package com.seldevex.v.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

/**
 * Holds a FrameLayout root and its one text view; both are fixed when the binding is constructed.
 */
public final class ItemDaysOfMapviewBinding implements ViewBinding {
  public final FrameLayout rootView;

  public final AppCompatTextView textView;

  public ItemDaysOfMapviewBinding(FrameLayout rootView, AppCompatTextView textView) {
    this.rootView = rootView;
    this.textView = textView;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }
}
