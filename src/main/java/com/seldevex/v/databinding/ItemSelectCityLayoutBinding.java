/*
 * Binds a city row whose root is a LinearLayoutCompat holding one text child and one image child.
 * Both are looked up by id without null checks.
 */
package com.seldevex.v.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.seldevex.v.R;
import androidx.viewbinding.ViewBindings;

public final class ItemSelectCityLayoutBinding implements ViewBinding {
  public final LinearLayoutCompat rootView;

  public final AppCompatTextView textView;

  public final AppCompatImageView imageView;

  /**
   * The constructor takes the image before the text, while bind looks up the text first. Direct
   * callers must pass the arguments in the constructor's order.
   */
  public ItemSelectCityLayoutBinding(LinearLayoutCompat rootView, AppCompatImageView imageView,
      AppCompatTextView textView) {
    this.imageView = imageView;
    this.rootView = rootView;
    this.textView = textView;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  public static ItemSelectCityLayoutBinding bind(View view) {
    // A root of any other type throws ClassCastException before either child is looked up.
    LinearLayoutCompat rootView = (LinearLayoutCompat) view;
    AppCompatTextView textView = ViewBindings.findChildViewById(view, R.id.textView);
    // Either lookup returns null when the layout has no view with that id, and the binding is
    // built anyway.
    AppCompatImageView imageView = ViewBindings.findChildViewById(view, R.id.imageView);
    return new ItemSelectCityLayoutBinding(rootView, imageView, textView);
  }
}
