package com.seldevex.v.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

public final class UserItemTripTipsViewBinding implements ViewBinding {
  /**
   * There are no views here, so this always returns null.
   */
  @Override
  public final View getRoot() {
    return null;
  }
}
