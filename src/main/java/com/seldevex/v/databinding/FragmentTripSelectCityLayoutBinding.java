/*
 * Binds fragment_trip_select_city_layout without failing on absent views. bind passes on whatever
 * findChildViewById returns, including null. The constructor then fills three more fields with
 * findViewById searches starting at the root. inflate adds the usual parent handling before
 * calling bind.
 */
package com.seldevex.v.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.seldevex.v.R;

public final class FragmentTripSelectCityLayoutBinding implements ViewBinding {
  private final LinearLayoutCompat rootView;

  public final AppCompatTextView tvCity;

  public final LinearLayoutCompat cityLayout;

  public final RecyclerView cityList;

  public final RecyclerView tripCityList;

  public final View closeView;

  public final View locationView;

  public final AppCompatEditText searchInput;

  /**
   * Public. root must be non-null, because closeView, locationView and searchInput are searched
   * from it here, at construction time.
   */
  public FragmentTripSelectCityLayoutBinding(LinearLayoutCompat root, AppCompatTextView tvCity, LinearLayoutCompat cityLayout, RecyclerView cityList, RecyclerView tripCityList) {
    this.rootView = root;
    this.tvCity = tvCity;
    this.cityLayout = cityLayout;
    this.cityList = cityList;
    this.tripCityList = tripCityList;
    // findViewById returns null when the id is absent, so these three fields may be null and are
    // not checked.
    this.closeView = root.findViewById(R.id.closeView);
    this.locationView = root.findViewById(R.id.locationView);
    this.searchInput = root.findViewById(R.id.searchInput);
  }

  @Override
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  public static FragmentTripSelectCityLayoutBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentTripSelectCityLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_trip_select_city_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentTripSelectCityLayoutBinding bind(View view) {
    // No null check: an absent id leaves the matching field null, so callers must test these four
    // fields before use.
    AppCompatTextView tvCity = ViewBindings.findChildViewById(view, R.id.tvCity);
    LinearLayoutCompat cityLayout = ViewBindings.findChildViewById(view, R.id.cityLayout);
    RecyclerView cityList = ViewBindings.findChildViewById(view, R.id.cityList);
    RecyclerView tripCityList = ViewBindings.findChildViewById(view, R.id.tripCityList);
    // The root must be a LinearLayoutCompat or the cast throws ClassCastException.
    return new FragmentTripSelectCityLayoutBinding((LinearLayoutCompat) view, tvCity, cityLayout, cityList, tripCityList);
  }
}
