/*
 * Holds a ConstraintLayout root and a text input field, and is built only through the public
 * constructor because the class has no bind or inflate method.
 */
package com.seldevex.v.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputEditText;

public final class ItemInputTodoLayoutBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final TextInputEditText inputEditText;

  /**
   * The image view argument is accepted but not stored, so only rootView and inputEditText can be
   * read afterwards.
   */
  public ItemInputTodoLayoutBinding(ConstraintLayout rootView, AppCompatImageView imageView,
      TextInputEditText inputEditText) {
    this.rootView = rootView;
    this.inputEditText = inputEditText;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }
}
