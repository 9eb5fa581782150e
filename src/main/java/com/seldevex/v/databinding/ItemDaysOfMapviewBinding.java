/*
 * Holds the views of a day item whose root is a FrameLayout. bind casts the given view to that
 * type and looks up one text child by id. The constructor then stores the root twice, as rootView
 * and as rootLayout.
 */
package com.seldevex.v.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import com.seldevex.v.R;
import androidx.viewbinding.ViewBindings;

public final class ItemDaysOfMapviewBinding implements ViewBinding {
  public final FrameLayout rootView;

  public final AppCompatTextView textView;

  public final FrameLayout rootLayout;

  public ItemDaysOfMapviewBinding(FrameLayout rootView, AppCompatTextView textView, FrameLayout rootLayout) {
    this.rootLayout = rootLayout;
    this.rootView = rootView;
    this.textView = textView;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  public static ItemDaysOfMapviewBinding bind(View view) {
    FrameLayout rootView = (FrameLayout) view;
    // The day text is not checked. If no child has this id, findChildViewById returns null and the
    // binding is still built with a null textView.
    AppCompatTextView textView = ViewBindings.findChildViewById(view, R.id.day);
    FrameLayout rootLayout = (FrameLayout) view;
    return new ItemDaysOfMapviewBinding(rootView, textView, rootLayout);
  }
}
