/*
 * Binds the hotel map screen: a map, a list, a toolbar, a hotel card showing name, address, date
 * and price, a to-do check box, a label switch, and detail and edit buttons. inflate creates the
 * layout and passes its root to bind. bind checks twelve required views by id in order and returns
 * a binding only when all are present. A missing view ends bind with a NullPointerException that
 * names the first absent id, so later views are never examined.
 */
package com.seldevex.v.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.seldevex.v.R;
import com.sylavia.map.sdk.AppMapView;

public final class FragmentHotelMapviewLayoutBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final MaterialButton btnDetail;

  public final MaterialButton btnEdit;

  public final MaterialCheckBox cbTodo;

  public final MaterialCardView hotelCard;

  public final AppMapView mapView;

  public final RecyclerView recyclerView;

  public final SwitchMaterial showLabelSwitch;

  public final MaterialToolbar toolbar;

  public final AppCompatTextView tvDate;

  public final AppCompatTextView tvHotelAddress;

  public final AppCompatTextView tvHotelName;

  public final AppCompatTextView tvPrice;

  /**
   * Private, so bind is the only source of instances, and every field it supplies has already been
   * checked against null.
   */
  private FragmentHotelMapviewLayoutBinding(LinearLayout rootView, MaterialButton btnDetail, MaterialButton btnEdit, MaterialCheckBox cbTodo, MaterialCardView hotelCard, AppMapView mapView, RecyclerView recyclerView, SwitchMaterial showLabelSwitch, MaterialToolbar toolbar, AppCompatTextView tvDate, AppCompatTextView tvHotelAddress, AppCompatTextView tvHotelName, AppCompatTextView tvPrice) {
    this.rootView = rootView;
    this.btnDetail = btnDetail;
    this.btnEdit = btnEdit;
    this.cbTodo = cbTodo;
    this.hotelCard = hotelCard;
    this.mapView = mapView;
    this.recyclerView = recyclerView;
    this.showLabelSwitch = showLabelSwitch;
    this.toolbar = toolbar;
    this.tvDate = tvDate;
    this.tvHotelAddress = tvHotelAddress;
    this.tvHotelName = tvHotelName;
    this.tvPrice = tvPrice;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Equivalent to inflating with a null parent and no attaching; the returned root has no parent.
   */
  public static FragmentHotelMapviewLayoutBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentHotelMapviewLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // The third argument is always false, so the inflater uses parent only for layout parameters.
    // Attaching happens separately, so bind always receives the layout's own root. A true
    // attachToParent with a null parent throws at addView.
    View root = inflater.inflate(R.layout.fragment_hotel_mapview_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentHotelMapviewLayoutBinding bind(View rootView) {
    int id;
    // Breaking out of this block is the only path to the exception below; a normal pass returns
    // from inside it.
    missingId: {
      id = R.id.btnDetail;
      MaterialButton btnDetail = ViewBindings.findChildViewById(rootView, id);
      if (btnDetail == null) {
        break missingId;
      }
      id = R.id.btnEdit;
      MaterialButton btnEdit = ViewBindings.findChildViewById(rootView, id);
      if (btnEdit == null) {
        break missingId;
      }
      id = R.id.cbTodo;
      MaterialCheckBox cbTodo = ViewBindings.findChildViewById(rootView, id);
      if (cbTodo == null) {
        break missingId;
      }
      id = R.id.hotelCard;
      MaterialCardView hotelCard = ViewBindings.findChildViewById(rootView, id);
      if (hotelCard == null) {
        break missingId;
      }
      // findChildViewById returns the view cast to the declared type. A view with this id but a
      // different class fails with ClassCastException rather than taking the break.
      id = R.id.mapView;
      AppMapView mapView = ViewBindings.findChildViewById(rootView, id);
      if (mapView == null) {
        break missingId;
      }
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }
      id = R.id.showLabelSwitch;
      SwitchMaterial showLabelSwitch = ViewBindings.findChildViewById(rootView, id);
      if (showLabelSwitch == null) {
        break missingId;
      }
      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      id = R.id.tvDate;
      AppCompatTextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }
      id = R.id.tvHotelAddress;
      AppCompatTextView tvHotelAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvHotelAddress == null) {
        break missingId;
      }
      id = R.id.tvHotelName;
      AppCompatTextView tvHotelName = ViewBindings.findChildViewById(rootView, id);
      if (tvHotelName == null) {
        break missingId;
      }
      id = R.id.tvPrice;
      AppCompatTextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }
      // All twelve lookups returned views; the root cast requires a LinearLayout at the top of the
      // layout.
      return new FragmentHotelMapviewLayoutBinding((LinearLayout) rootView, btnDetail, btnEdit, cbTodo, hotelCard, mapView, recyclerView, showLabelSwitch, toolbar, tvDate, tvHotelAddress, tvHotelName, tvPrice);
    }
    // Example: if cbTodo is missing, btnDetail and btnEdit are found and the block breaks with id
    // equal to R.id.cbTodo. The message names that resource rather than the integer id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
