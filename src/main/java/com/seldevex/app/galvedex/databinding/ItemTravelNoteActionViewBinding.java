/*
 * A view binding with no fields. Its getRoot always returns null, so no view can be attached or
 * found through it.
 */
package com.seldevex.app.galvedex.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

public final class ItemTravelNoteActionViewBinding implements ViewBinding {

  @Override
  @Nullable
  public final View getRoot() {
    return null;
  }
}
