/*
 * Wraps the inflated road-book map screen and holds direct references to its buttons, drawer,
 * keyword field, map view, suggestion list and an included road-list section. Callers either call
 * inflate, which loads the layout and passes its root to bind, or call bind on a view tree they
 * already have. bind looks each required view up by id in a fixed order. It either builds the
 * holder with every reference non-null or throws, naming the first id it could not find. The
 * fields are final, so the holder stays tied to the one view tree it was bound to.
 */
package com.seldevex.v.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import com.seldevex.v.R;
import com.sylavia.map.sdk.AppMapView;

public final class ActivityRoadBookMapviewLayoutBinding implements ViewBinding {
  /**
   * Root of the bound tree, returned by getRoot; bind casts the supplied root to LinearLayout, so
   * a layout whose top element is another type fails there.
   */
  private final LinearLayout rootView;

  public final MaterialButton btnEnableHideTitle;

  public final MaterialButton btnEnableSatelliteMap;

  public final MaterialButton btnEnableShowLabels;

  public final MaterialButton btnOptRoute;

  public final MaterialButton btnSlidePanel;

  public final DrawerLayout drawerLayout;

  /**
   * Nested holder for the included road-list section, built from the view that carries the include
   * id rather than from the root.
   */
  public final LayoutRoadListBinding include;

  public final AppCompatEditText inputKeyword;

  public final AppMapView mapView;

  public final RecyclerView rvPoiSuggestionList;

  /**
   * Private, so bind is the only way in and every argument arrives already checked for null.
   */
  private ActivityRoadBookMapviewLayoutBinding(LinearLayout rootView, MaterialButton btnEnableHideTitle, MaterialButton btnEnableSatelliteMap, MaterialButton btnEnableShowLabels, MaterialButton btnOptRoute, MaterialButton btnSlidePanel, DrawerLayout drawerLayout, LayoutRoadListBinding include, AppCompatEditText inputKeyword, AppMapView mapView, RecyclerView rvPoiSuggestionList) {
    this.rootView = rootView;
    this.btnEnableHideTitle = btnEnableHideTitle;
    this.btnEnableSatelliteMap = btnEnableSatelliteMap;
    this.btnEnableShowLabels = btnEnableShowLabels;
    this.btnOptRoute = btnOptRoute;
    this.btnSlidePanel = btnSlidePanel;
    this.drawerLayout = drawerLayout;
    this.include = include;
    this.inputKeyword = inputKeyword;
    this.mapView = mapView;
    this.rvPoiSuggestionList = rvPoiSuggestionList;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent; with a null parent the inflater cannot resolve the
   * root's layout parameters against a container, and nothing is attached.
   */
  public static ActivityRoadBookMapviewLayoutBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityRoadBookMapviewLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false even when attaching, so the returned view is the layout
    // root itself rather than the parent; the parent only supplies layout parameters here.
    View root = inflater.inflate(R.layout.activity_road_book_mapview_layout, parent, false);
    // A true attachToParent needs a non-null parent, since addView is then called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityRoadBookMapviewLayoutBinding bind(View rootView) {
    int id;
    // Each failed lookup breaks out of this labelled block with id still holding the id that was
    // just tried, so the code after the block reports exactly the first missing view. For example,
    // if btnOptRoute is absent, the four earlier lookups succeed, id stays R.id.btnOptRoute and
    // the later views are never searched.
    missingId: {
      id = R.id.btnEnableHideTitle;
      MaterialButton btnEnableHideTitle = ViewBindings.findChildViewById(rootView, id);
      if (btnEnableHideTitle == null) {
        break missingId;
      }
      id = R.id.btnEnableSatelliteMap;
      MaterialButton btnEnableSatelliteMap = ViewBindings.findChildViewById(rootView, id);
      if (btnEnableSatelliteMap == null) {
        break missingId;
      }
      id = R.id.btnEnableShowLabels;
      MaterialButton btnEnableShowLabels = ViewBindings.findChildViewById(rootView, id);
      if (btnEnableShowLabels == null) {
        break missingId;
      }
      id = R.id.btnOptRoute;
      MaterialButton btnOptRoute = ViewBindings.findChildViewById(rootView, id);
      if (btnOptRoute == null) {
        break missingId;
      }
      id = R.id.btnSlidePanel;
      MaterialButton btnSlidePanel = ViewBindings.findChildViewById(rootView, id);
      if (btnSlidePanel == null) {
        break missingId;
      }
      id = R.id.drawerLayout;
      DrawerLayout drawerLayout = ViewBindings.findChildViewById(rootView, id);
      if (drawerLayout == null) {
        break missingId;
      }
      id = R.id.include;
      View includeView = ViewBindings.findChildViewById(rootView, id);
      if (includeView == null) {
        break missingId;
      }
      // The included section is bound at this step, before inputKeyword is looked up, so a failure
      // inside that nested bind surfaces ahead of any later check in this method.
      LayoutRoadListBinding include = LayoutRoadListBinding.bind(includeView);
      id = R.id.inputKeyword;
      AppCompatEditText inputKeyword = ViewBindings.findChildViewById(rootView, id);
      if (inputKeyword == null) {
        break missingId;
      }
      id = R.id.mapView;
      AppMapView mapView = ViewBindings.findChildViewById(rootView, id);
      if (mapView == null) {
        break missingId;
      }
      id = R.id.rvPoiSuggestionList;
      RecyclerView rvPoiSuggestionList = ViewBindings.findChildViewById(rootView, id);
      if (rvPoiSuggestionList == null) {
        break missingId;
      }
      return new ActivityRoadBookMapviewLayoutBinding((LinearLayout) rootView, btnEnableHideTitle, btnEnableSatelliteMap, btnEnableShowLabels, btnOptRoute, btnSlidePanel, drawerLayout, include, inputKeyword, mapView, rvPoiSuggestionList);
    }
    // Reached only through a break; getResourceName turns the numeric id into its resource name so
    // the message names the view, and the exception type is NullPointerException even though
    // nothing was dereferenced.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
