/*
 * Binds a layout whose root is a MaterialToolbar. bind casts the root and stores it as both
 * rootView and toolbar, so both fields point to the same toolbar.
 */
package com.seldevex.v.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.MaterialToolbar;

public final class ViewToolbarBinding implements ViewBinding {
  public final MaterialToolbar rootView;

  public final MaterialToolbar toolbar;

  public ViewToolbarBinding(MaterialToolbar rootView, MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.toolbar = toolbar;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  public static ViewToolbarBinding bind(View rootView) {
    // Throws ClassCastException if the root is not a MaterialToolbar.
    MaterialToolbar toolbar = (MaterialToolbar) rootView;

    return new ViewToolbarBinding((MaterialToolbar) rootView, toolbar);
  }
}
