/*
 * Holds the two MaterialButtons of a popup menu item for ViewBinding. The first button serves as
 * the root. There is no bind method, so instances come from the constructor.
 */
package com.seldevex.android.base.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

public final class MenuPopupItemViewBinding implements ViewBinding {
  /** The outermost view. */
  @NonNull
  public final MaterialButton firstButton;

  @NonNull
  public final MaterialButton secondButton;

  public MenuPopupItemViewBinding(@NonNull MaterialButton firstButton,
      @NonNull MaterialButton secondButton) {
    this.firstButton = firstButton;
    this.secondButton = secondButton;
  }

  @Override
  @NonNull
  public View getRoot() {
    return firstButton;
  }

}
