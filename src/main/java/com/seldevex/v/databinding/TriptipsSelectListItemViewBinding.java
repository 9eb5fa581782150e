package com.seldevex.v.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

/**
 * The layout root is one text view. The root and titleText are passed in separately, and getRoot
 * hands back the root.
 */
public final class TriptipsSelectListItemViewBinding implements ViewBinding {
  public final AppCompatTextView rootView;

  public final AppCompatTextView titleText;

  public TriptipsSelectListItemViewBinding(AppCompatTextView rootView,
      AppCompatTextView titleText) {
    this.rootView = rootView;
    this.titleText = titleText;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }
}
