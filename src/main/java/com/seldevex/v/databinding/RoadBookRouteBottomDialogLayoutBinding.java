/*
 * Binds the route bottom dialog's LinearLayout root to its routeName text view. inflate builds the
 * road_book_route_bottom_dialog_layout layout and passes the root to bind, which throws
 * NullPointerException naming routeName if that view is absent.
 */
package com.seldevex.v.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.seldevex.v.R;

/** Written from its caller (RoadBookRouteBottomDialog): a LinearLayout root holding the route name. */
public final class RoadBookRouteBottomDialogLayoutBinding implements ViewBinding {
  /**
   * Public here, so callers can read the root as a LinearLayout directly, while getRoot returns it
   * typed only as View.
   */
  public final LinearLayout rootView;

  public final AppCompatTextView routeName;

  public RoadBookRouteBottomDialogLayoutBinding(LinearLayout rootView, AppCompatTextView routeName) {
    this.rootView = rootView;
    this.routeName = routeName;
  }

  public static RoadBookRouteBottomDialogLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.road_book_route_bottom_dialog_layout, parent, false);
    // A true attachToParent with a null parent throws NullPointerException on the next line; the
    // root is added last among the parent's children.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static RoadBookRouteBottomDialogLayoutBinding bind(View rootView) {
    // With a single view to check, the test is done inline, so no labelled block is needed.
    int id = R.id.routeName;
    AppCompatTextView routeName = ViewBindings.findChildViewById(rootView, id);
    if (routeName == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    return new RoadBookRouteBottomDialogLayoutBinding((LinearLayout) rootView, routeName);
  }

  @Override
  public final View getRoot() {
    return rootView;
  }
}
