package com.seldevex.v.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

/**
 * The layout root is a single text view. The constructor takes it and titleText as separate
 * references, and getRoot returns the root.
 */
public final class TriptipsChildItemTitleViewBinding implements ViewBinding {
  public final AppCompatTextView rootView;

  public final AppCompatTextView titleText;

  public TriptipsChildItemTitleViewBinding(AppCompatTextView rootView,
      AppCompatTextView titleText) {
    this.rootView = rootView;
    this.titleText = titleText;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }
}
