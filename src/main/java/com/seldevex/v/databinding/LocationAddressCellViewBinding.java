/*
 * Holds the root FrameLayout and the icon, name and address views of one cell; it has no lookup of
 * its own, so whoever constructs it supplies every view.
 */
package com.seldevex.v.databinding;

import android.view.View;
import android.widget.FrameLayout;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import com.seldevex.v.R;

public final class LocationAddressCellViewBinding implements ViewBinding {
  private final FrameLayout rootView;

  public final AppCompatImageView iconView;

  public final AppCompatTextView nameView;

  public final AppCompatTextView addressView;

  /**
   * Arguments map by position: imageView becomes iconView, firstTextView becomes nameView and
   * secondTextView becomes addressView, so the two text views must be passed in that order.
   */
  public LocationAddressCellViewBinding(FrameLayout rootView, AppCompatImageView imageView, AppCompatTextView firstTextView, AppCompatTextView secondTextView) {
    this.rootView = rootView;
    this.iconView = imageView;
    this.nameView = firstTextView;
    this.addressView = secondTextView;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

}
