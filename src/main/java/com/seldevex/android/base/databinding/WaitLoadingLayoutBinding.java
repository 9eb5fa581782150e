/*
 * A ViewBinding with no bound views. bind returns a new empty binding, and its getRoot throws
 * NullPointerException.
 */
package com.seldevex.android.base.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

public final class WaitLoadingLayoutBinding implements ViewBinding {
  @Override
  public View getRoot() {
    throw null;
  }

  public static WaitLoadingLayoutBinding bind(View rootView) {
    return new WaitLoadingLayoutBinding();
  }

}
