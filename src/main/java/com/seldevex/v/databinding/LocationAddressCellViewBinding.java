package com.seldevex.v.databinding;

import android.view.View;
import android.widget.FrameLayout;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import com.seldevex.v.R;

public final class LocationAddressCellViewBinding implements ViewBinding {
  private final FrameLayout rootView;

  public final AppCompatImageView imageView;

  public final AppCompatTextView firstTextView;

  public final AppCompatTextView secondTextView;

  public LocationAddressCellViewBinding(FrameLayout rootView, AppCompatImageView imageView, AppCompatTextView firstTextView, AppCompatTextView secondTextView) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.firstTextView = firstTextView;
    this.secondTextView = secondTextView;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

}
