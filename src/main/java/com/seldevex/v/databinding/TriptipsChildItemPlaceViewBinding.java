/*
 * Binds a trip tips child item for one place. bind finds the input field, cover image, content
 * text and title text under an inflated root, in that order. It returns a binding holding them, or
 * throws naming the first one absent. getRoot returns the root linear layout.
 */
package com.seldevex.v.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.seldevex.v.R;

public final class TriptipsChildItemPlaceViewBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final AppCompatEditText etInput;

  public final AppCompatImageView ivCover;

  public final AppCompatTextView tvContent;

  public final AppCompatTextView tvTitle;

  private TriptipsChildItemPlaceViewBinding(LinearLayout rootView, AppCompatEditText etInput, AppCompatImageView ivCover, AppCompatTextView tvContent, AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.etInput = etInput;
    this.ivCover = ivCover;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static TriptipsChildItemPlaceViewBinding bind(View rootView) {
    int id;
    // The labeled block sends every failed lookup to the single error path below, with id still
    // set to the view being searched. For example, a root with all views but tvTitle fails only at
    // the last step.
    missingId: {
      id = R.id.etInput;
      AppCompatEditText etInput = ViewBindings.findChildViewById(rootView, id);
      if (etInput == null) {
        break missingId;
      }
      id = R.id.ivCover;
      AppCompatImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }
      id = R.id.tvContent;
      AppCompatTextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }
      id = R.id.tvTitle;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }
      // Casts the root to LinearLayout; any other root type throws ClassCastException here, even
      // though all four views were found.
      return new TriptipsChildItemPlaceViewBinding((LinearLayout) rootView, etInput, ivCover, tvContent, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
