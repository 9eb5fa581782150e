/*
 * This binding keeps no views, and getRoot always returns null, so callers need to handle a
 * missing root.
 */
package com.seldevex.app.galvedex.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

public final class ItemTravelNoteImageContentViewBinding implements ViewBinding {

  @Override
  @Nullable
  public final View getRoot() {
    return null;
  }
}
