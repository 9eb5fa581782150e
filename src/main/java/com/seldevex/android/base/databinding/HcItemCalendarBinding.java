/*
 * A ViewBinding with no bound views whose getRoot returns null.
 */
package com.seldevex.android.base.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

public final class HcItemCalendarBinding implements ViewBinding {
  @Override
  public View getRoot() {
    return null;
  }
}
