/*
 * Implements ViewBinding with a getRoot that always returns null, so it exposes no views.
 */
package com.seldevex.app.mood.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

public final class PopupByDateWayViewBinding implements ViewBinding {
  @Override
  public View getRoot() {
    return null;
  }

}
