/*
 * Binds a list item whose root is a single AppCompatTextView. bind performs no lookups; it casts
 * the root three times, so rootView, titleText and subtitleText are one and the same view, and
 * text set through subtitleText replaces text set through titleText.
 */
package com.seldevex.v.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.seldevex.v.R;
import androidx.viewbinding.ViewBindings;

public final class TriptipsSelectListItemViewBinding implements ViewBinding {
  public final AppCompatTextView rootView;

  public final AppCompatTextView titleText;

  public final AppCompatTextView subtitleText;

  public TriptipsSelectListItemViewBinding(AppCompatTextView rootView,
      AppCompatTextView titleText, AppCompatTextView subtitleText) {
    this.subtitleText = subtitleText;
    this.rootView = rootView;
    this.titleText = titleText;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  /**
   * Throws ClassCastException if the view is not an AppCompatTextView; there is no missing-view
   * path because nothing is searched for.
   */
  public static TriptipsSelectListItemViewBinding bind(View view) {
    AppCompatTextView rootView = (AppCompatTextView) view;
    AppCompatTextView titleText = (AppCompatTextView) view;
    AppCompatTextView subtitleText = (AppCompatTextView) view;
    return new TriptipsSelectListItemViewBinding(rootView, titleText, subtitleText);
  }
}
