/*
 * Wraps a LinearLayout whose one required child is a RecyclerView. bind finds it by ID and returns
 * the binding, or throws a NullPointerException naming the ID when it is absent.
 */
package com.seldevex.v.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.seldevex.v.R;

public final class LayoutRoadListBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final RecyclerView rvRoadList;

  private LayoutRoadListBinding(LinearLayout rootView, RecyclerView rvRoadList) {
    this.rootView = rootView;
    this.rvRoadList = rvRoadList;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static LayoutRoadListBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.rvRoadList;
      // The view is only located; its adapter and layout manager are left for the caller to set.
      RecyclerView rvRoadList = ViewBindings.findChildViewById(rootView, id);
      if (rvRoadList == null) {
        break missingId;
      }
      // The cast happens after the lookup, so a wrong root type is reported as ClassCastException,
      // not as a missing view.
      return new LayoutRoadListBinding((LinearLayout) rootView, rvRoadList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
