/*
 * Gives typed access to the views of a city-picker bottom sheet: a close button, a search field,
 * three lists, and a location area with its city label. inflate builds the layout and delegates to
 * bind. bind resolves all seven views by id and fails fast with a NullPointerException naming the
 * first one it cannot find.
 */
package com.seldevex.v.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import com.seldevex.v.R;

public final class FragmentAirportCityListBottomSheetBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final MaterialButton btnClose;

  public final RecyclerView cityList;

  public final AppCompatEditText etSearchKeyword;

  public final RecyclerView hotCityList;

  /**
   * Typed only as View, so any widget type in the layout satisfies the lookup; callers that need a
   * specific subtype must cast.
   */
  public final View locationLayout;

  public final RecyclerView travelCityList;

  public final AppCompatTextView tvCity;

  private FragmentAirportCityListBottomSheetBinding(LinearLayout rootView, MaterialButton btnClose, RecyclerView cityList, AppCompatEditText etSearchKeyword, RecyclerView hotCityList, View locationLayout, RecyclerView travelCityList, AppCompatTextView tvCity) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.cityList = cityList;
    this.etSearchKeyword = etSearchKeyword;
    this.hotCityList = hotCityList;
    this.locationLayout = locationLayout;
    this.travelCityList = travelCityList;
    this.tvCity = tvCity;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with a null parent and no attaching.
   */
  public static FragmentAirportCityListBottomSheetBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentAirportCityListBottomSheetBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false lets the inflater size the root from the parent's layout
    // parameters without attaching it. When attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.fragment_airport_city_list_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentAirportCityListBottomSheetBinding bind(View rootView) {
    int id;
    // Lookups run in field order. A null result breaks out with id still set to the view that was
    // not found, skipping every later lookup.
    missingId: {
      id = R.id.btnClose;
      MaterialButton btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }
      id = R.id.cityList;
      RecyclerView cityList = ViewBindings.findChildViewById(rootView, id);
      if (cityList == null) {
        break missingId;
      }
      id = R.id.etSearchKeyword;
      AppCompatEditText etSearchKeyword = ViewBindings.findChildViewById(rootView, id);
      if (etSearchKeyword == null) {
        break missingId;
      }
      id = R.id.hotCityList;
      RecyclerView hotCityList = ViewBindings.findChildViewById(rootView, id);
      if (hotCityList == null) {
        break missingId;
      }
      id = R.id.locationLayout;
      View locationLayout = ViewBindings.findChildViewById(rootView, id);
      if (locationLayout == null) {
        break missingId;
      }
      id = R.id.travelCityList;
      RecyclerView travelCityList = ViewBindings.findChildViewById(rootView, id);
      if (travelCityList == null) {
        break missingId;
      }
      id = R.id.tvCity;
      AppCompatTextView tvCity = ViewBindings.findChildViewById(rootView, id);
      if (tvCity == null) {
        break missingId;
      }
      // Reached only when all seven lookups succeeded; the root must be a LinearLayout or the cast
      // throws.
      return new FragmentAirportCityListBottomSheetBinding((LinearLayout) rootView, btnClose, cityList, etSearchKeyword, hotCityList, locationLayout, travelCityList, tvCity);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
