/*
 * Binds a suggestions popup with a FrameLayout root to a close button and a list. bind looks both
 * views up by id and builds the binding straight away; its public constructor also lets callers
 * pass the views in themselves.
 */
package com.seldevex.v.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.seldevex.v.R;

public final class PopupSuggestionsPoiLayoutBinding implements ViewBinding {
  private final FrameLayout rootView;

  public final FloatingActionButton closeButton;

  public final RecyclerView recyclerView;

  public PopupSuggestionsPoiLayoutBinding(FrameLayout layout, FloatingActionButton closeButton, RecyclerView recyclerView) {
    this.rootView = layout;
    this.closeButton = closeButton;
    this.recyclerView = recyclerView;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * No null check follows the lookups, so closeButton or recyclerView holds null when its id is
   * not found beneath view, and only the FrameLayout cast can throw here.
   */
  public static PopupSuggestionsPoiLayoutBinding bind(View view) {
    FloatingActionButton closeButton = ViewBindings.findChildViewById(view, R.id.button_d9);
    RecyclerView recyclerView = ViewBindings.findChildViewById(view, R.id.recyclerView_453);
    return new PopupSuggestionsPoiLayoutBinding((FrameLayout) view, closeButton, recyclerView);
  }
}
