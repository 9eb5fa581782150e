/*
 * Holds the two RecyclerViews cityList and regionList under a ConstraintLayout root; the public
 * constructor takes views the caller has already found and does no lookup or null check of its
 * own.
 */
package com.seldevex.v.databinding;

import android.view.View;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.seldevex.v.R;

public final class FragmentOtherCityLayoutBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final RecyclerView cityList;

  public final RecyclerView regionList;

  public FragmentOtherCityLayoutBinding(ConstraintLayout rootView, RecyclerView cityList, RecyclerView regionList) {
    this.rootView = rootView;
    this.cityList = cityList;
    this.regionList = regionList;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

}
