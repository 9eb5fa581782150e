/*
 * Keeps the root frame of one to-do colour choice, with its colour swatch and the animated check
 * box. The constructor only stores the three views it is given, and getRoot returns the frame.
 */
package com.seldevex.v.databinding;

import android.view.View;
import android.widget.FrameLayout;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.imageview.ShapeableImageView;
import com.seldevex.android.base.views.AnimCheckBox;
import com.seldevex.v.R;

public final class TodoColorItemViewBinding implements ViewBinding {
  private final FrameLayout rootView;

  public final AnimCheckBox checkBox;

  public final ShapeableImageView colorView;

  public TodoColorItemViewBinding(FrameLayout rootView, AnimCheckBox checkBox, ShapeableImageView colorView) {
    this.rootView = rootView;
    this.checkBox = checkBox;
    this.colorView = colorView;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

}
