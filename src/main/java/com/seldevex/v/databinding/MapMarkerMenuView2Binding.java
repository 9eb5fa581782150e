package com.seldevex.v.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.seldevex.v.R;

public final class MapMarkerMenuView2Binding implements ViewBinding {
  private final LinearLayout rootView;

  public final MaterialButton button;

  public final MaterialCardView cardView;

  public final ExtendedFloatingActionButton extendedButton;

  public final AppCompatTextView orderView;

  public final RecyclerView positionListView;

  public final RecyclerView positionsView;

  public final AppCompatTextView titleView;

  private MapMarkerMenuView2Binding(LinearLayout rootView, MaterialButton button, MaterialCardView cardView, ExtendedFloatingActionButton extendedButton, AppCompatTextView orderView, RecyclerView positionListView, RecyclerView positionsView, AppCompatTextView titleView) {
    this.rootView = rootView;
    this.button = button;
    this.cardView = cardView;
    this.extendedButton = extendedButton;
    this.orderView = orderView;
    this.positionListView = positionListView;
    this.positionsView = positionsView;
    this.titleView = titleView;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static MapMarkerMenuView2Binding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.button;
      MaterialButton button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }
      id = R.id.cardView;
      MaterialCardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }
      id = R.id.extendedButton;
      ExtendedFloatingActionButton extendedButton = ViewBindings.findChildViewById(rootView, id);
      if (extendedButton == null) {
        break missingId;
      }
      id = R.id.orderView;
      AppCompatTextView orderView = ViewBindings.findChildViewById(rootView, id);
      if (orderView == null) {
        break missingId;
      }
      id = R.id.positionListView;
      RecyclerView positionListView = ViewBindings.findChildViewById(rootView, id);
      if (positionListView == null) {
        break missingId;
      }
      id = R.id.positionsView;
      RecyclerView positionsView = ViewBindings.findChildViewById(rootView, id);
      if (positionsView == null) {
        break missingId;
      }
      id = R.id.titleView;
      AppCompatTextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }
      return new MapMarkerMenuView2Binding((LinearLayout) rootView, button, cardView, extendedButton, orderView, positionListView, positionsView, titleView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
