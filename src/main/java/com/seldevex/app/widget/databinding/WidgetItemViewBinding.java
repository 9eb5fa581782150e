/*
 * Holds no views as a binding, and getRoot always returns null to any caller.
 */
package com.seldevex.app.widget.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

public final class WidgetItemViewBinding implements ViewBinding {

  @Override
  @Nullable
  public final View getRoot() {
    return null;
  }
}
