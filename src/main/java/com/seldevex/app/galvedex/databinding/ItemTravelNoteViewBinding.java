/*
 * Declares a view binding that stores nothing. getRoot always returns null, so there is no root to
 * attach.
 */
package com.seldevex.app.galvedex.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

public final class ItemTravelNoteViewBinding implements ViewBinding {

  @Override
  @Nullable
  public final View getRoot() {
    return null;
  }
}
