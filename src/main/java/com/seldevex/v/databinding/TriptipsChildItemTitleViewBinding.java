/*
 * Wraps a layout whose root is itself an AppCompatTextView. bind casts the given view once per
 * field, so rootView, titleText and tvTitle all refer to the same object. No child lookup happens,
 * and a root of any other type fails with ClassCastException.
 */
package com.seldevex.v.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

public final class TriptipsChildItemTitleViewBinding implements ViewBinding {
  public final AppCompatTextView rootView;

  public final AppCompatTextView titleText;

  public final AppCompatTextView tvTitle;

  public TriptipsChildItemTitleViewBinding(AppCompatTextView rootView,
      AppCompatTextView titleText, AppCompatTextView tvTitle) {
    this.tvTitle = tvTitle;
    this.rootView = rootView;
    this.titleText = titleText;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  /**
   * Setting text through any one of the three fields changes the single view that the other two
   * also reference.
   */
  public static TriptipsChildItemTitleViewBinding bind(View view) {
    AppCompatTextView rootView = (AppCompatTextView) view;
    AppCompatTextView titleText = (AppCompatTextView) view;
    AppCompatTextView tvTitle = (AppCompatTextView) view;
    return new TriptipsChildItemTitleViewBinding(rootView, titleText, tvTitle);
  }
}
