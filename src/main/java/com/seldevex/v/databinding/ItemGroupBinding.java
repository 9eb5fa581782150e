/*
 * Wraps a FrameLayout item and one text child. bind casts an already inflated view and looks the
 * text up by id, and callers then read the public fields.
 */
package com.seldevex.v.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import com.seldevex.v.R;
import androidx.viewbinding.ViewBindings;

public final class ItemGroupBinding implements ViewBinding {
  public final FrameLayout rootView;

  public final AppCompatTextView textView;

  public ItemGroupBinding(FrameLayout rootView, AppCompatTextView textView) {
    this.rootView = rootView;
    this.textView = textView;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  public static ItemGroupBinding bind(View view) {
    FrameLayout rootView = (FrameLayout) view;
    // There is no null check here, so a layout without this id yields a binding whose textView is
    // null.
    AppCompatTextView textView = ViewBindings.findChildViewById(view, R.id.textView);
    return new ItemGroupBinding(rootView, textView);
  }
}
