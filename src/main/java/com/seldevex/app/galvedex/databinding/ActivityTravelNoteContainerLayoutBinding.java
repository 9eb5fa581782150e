/*
 * Wraps a FragmentContainerView as a view binding. The constructor stores the container and
 * getRoot returns it unchanged; no child views are looked up.
 */
package com.seldevex.app.galvedex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

public final class ActivityTravelNoteContainerLayoutBinding implements ViewBinding {
  @NonNull
  public final FragmentContainerView rootView;

  public ActivityTravelNoteContainerLayoutBinding(@NonNull FragmentContainerView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
