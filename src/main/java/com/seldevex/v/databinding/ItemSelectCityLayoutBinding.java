package com.seldevex.v.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

/**
 * Exposes a LinearLayoutCompat root and its text view. getRoot returns the root given to the
 * constructor.
 */
public final class ItemSelectCityLayoutBinding implements ViewBinding {
  public final LinearLayoutCompat rootView;

  public final AppCompatTextView textView;

  public ItemSelectCityLayoutBinding(LinearLayoutCompat rootView, AppCompatImageView imageView,
      AppCompatTextView textView) {
    this.rootView = rootView;
    this.textView = textView;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }
}
