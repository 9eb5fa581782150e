/*
 * Implements ViewBinding without holding any views. getRoot always returns null, so it yields no
 * root view to callers.
 */
package com.seldevex.app.galvedex.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

public final class ItemTravelNoteTextContentViewBinding implements ViewBinding {

  @Override
  @Nullable
  public final View getRoot() {
    return null;
  }
}
