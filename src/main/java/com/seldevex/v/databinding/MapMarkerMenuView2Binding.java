/*
 * Holds the views of a marker menu under a FrameLayout root: two buttons, a card, two lists and
 * two text views. It has no bind or inflate of its own; the caller finds the views and passes them
 * to the public constructor, which also stores the first button a second time as iconButton.
 */
package com.seldevex.v.databinding;

import android.view.View;
import android.widget.FrameLayout;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.seldevex.v.R;

public final class MapMarkerMenuView2Binding implements ViewBinding {
  private final FrameLayout rootView;

  public final MaterialButton button;

  public final ExtendedFloatingActionButton extendedButton;

  public final MaterialCardView cardView;

  /**
   * positionListView and positionsView are separate constructor parameters of the same type.
   */
  public final RecyclerView positionListView;

  public final AppCompatTextView titleView;

  public final AppCompatTextView orderView;

  public final RecyclerView positionsView;

  public final MaterialButton iconButton;

  /**
   * Parameters are positional: the two RecyclerViews, and likewise titleView and orderView, can be
   * exchanged without a compile error, so their order has to match this signature.
   */
  public MapMarkerMenuView2Binding(FrameLayout rootView, MaterialButton button, ExtendedFloatingActionButton extendedButton, MaterialCardView cardView, RecyclerView positionListView, AppCompatTextView titleView, AppCompatTextView orderView, RecyclerView positionsView) {
    this.rootView = rootView;
    this.button = button;
    this.extendedButton = extendedButton;
    this.cardView = cardView;
    this.positionListView = positionListView;
    this.titleView = titleView;
    this.orderView = orderView;
    this.positionsView = positionsView;
    // MenuAnimationListener names the same button iconButton: its icon follows the confirm button's state.
    this.iconButton = button;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

}
