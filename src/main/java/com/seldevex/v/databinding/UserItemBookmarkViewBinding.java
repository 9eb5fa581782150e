package com.seldevex.v.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

public final class UserItemBookmarkViewBinding implements ViewBinding {
  /**
   * This binding holds no views, so getRoot always returns null.
   */
  @Override
  public final View getRoot() {
    return null;
  }
}
