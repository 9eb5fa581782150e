/*
 * A view binding without views. getRoot always returns null, so no root view is available through
 * it.
 */
package com.seldevex.app.widget.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

public final class TripPlanWidget2Binding implements ViewBinding {

  @Override
  @Nullable
  public final View getRoot() {
    return null;
  }
}
