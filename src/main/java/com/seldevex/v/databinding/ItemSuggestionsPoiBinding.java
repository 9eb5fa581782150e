/*
 * Holds a FrameLayout suggestion item and one text view. Instances come only from the public
 * constructor, which does no lookup or check.
 */
package com.seldevex.v.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

public final class ItemSuggestionsPoiBinding implements ViewBinding {
  public final FrameLayout rootView;

  public final AppCompatTextView textView;

  /**
   * The button argument is taken but not kept in any field, so it cannot be reached through this
   * binding.
   */
  public ItemSuggestionsPoiBinding(FrameLayout rootView, MaterialButton button,
      AppCompatTextView textView) {
    this.rootView = rootView;
    this.textView = textView;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }
}
