package com.seldevex.v.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

/**
 * Holds a FrameLayout root and one text view, indexText. Both are supplied through the public
 * constructor with no lookup or null check.
 */
public final class MapRoadPointIndexViewBinding implements ViewBinding {
  public final FrameLayout rootView;

  public final AppCompatTextView indexText;

  public MapRoadPointIndexViewBinding(FrameLayout rootView, AppCompatTextView indexText) {
    this.rootView = rootView;
    this.indexText = indexText;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }
}
