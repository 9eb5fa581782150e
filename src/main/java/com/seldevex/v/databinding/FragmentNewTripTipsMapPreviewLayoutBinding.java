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
import com.seldevex.v.R;

public final class FragmentNewTripTipsMapPreviewLayoutBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final RecyclerView recyclerView;

  public final MaterialToolbar toolbar;

  public final AppCompatTextView tvAction;

  public final AppCompatTextView tvRouteWay;

  private FragmentNewTripTipsMapPreviewLayoutBinding(LinearLayout rootView, RecyclerView recyclerView, MaterialToolbar toolbar, AppCompatTextView tvAction, AppCompatTextView tvRouteWay) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
    this.tvAction = tvAction;
    this.tvRouteWay = tvRouteWay;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static FragmentNewTripTipsMapPreviewLayoutBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }
      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      id = R.id.tvAction;
      AppCompatTextView tvAction = ViewBindings.findChildViewById(rootView, id);
      if (tvAction == null) {
        break missingId;
      }
      id = R.id.tvRouteWay;
      AppCompatTextView tvRouteWay = ViewBindings.findChildViewById(rootView, id);
      if (tvRouteWay == null) {
        break missingId;
      }
      return new FragmentNewTripTipsMapPreviewLayoutBinding((LinearLayout) rootView, recyclerView, toolbar, tvAction, tvRouteWay);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
