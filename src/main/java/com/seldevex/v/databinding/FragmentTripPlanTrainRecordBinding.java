/*
 * Binds fragment_trip_plan_train_record, whose views include departure and arrival city and
 * station labels and a date label. It also has a train number input with two tab views, a location
 * input, two RecyclerViews, a MotionLayout, a help label, a search button, a toolbar, an ad
 * container and a bare flightOptions view. inflate builds the tree and passes its root to bind.
 * bind looks up all seventeen views in the same order as the fields and throws on the first absent
 * id. Any instance therefore holds seventeen non-null references plus the LinearLayout root.
 */
package com.seldevex.v.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.seldevex.v.R;

public final class FragmentTripPlanTrainRecordBinding implements ViewBinding {
  private final LinearLayout rootView;

  /**
   * Found as a FrameLayout, so callers can add or remove child views in it at run time.
   */
  public final FrameLayout adContainer;

  /**
   * All five city, station and date labels are MaterialTextView, written with the full class name
   * because that class is not imported.
   */
  public final com.google.android.material.textview.MaterialTextView arrivalCityText;

  public final com.google.android.material.textview.MaterialTextView arrivalStationText;

  public final com.google.android.material.textview.MaterialTextView dateText;

  public final com.google.android.material.textview.MaterialTextView departStationText;

  public final com.google.android.material.textview.MaterialTextView departureCityText;

  /**
   * bind checks only that this view is present; it is exposed as a bare View, so widget-specific
   * calls need a cast.
   */
  public final View flightOptions;

  public final AppCompatTextView helpText;

  public final MotionLayout motionLayout;

  public final RecyclerView rvTrainRecord;

  public final MaterialButton searchButton;

  public final MaterialToolbar toolbar;

  public final AppCompatEditText trainNumberInput;

  /**
   * Plain View found by id; bind checks only that it is present.
   */
  public final View trainNumberTab;

  /**
   * Also a plain View with a presence check only, kept apart from trainNumberTab under its own id.
   */
  public final View trainSelectTab;

  /**
   * Typed as AppCompatEditText, the same type as trainNumberInput, so it accepts text input.
   */
  public final AppCompatEditText tvLocation;

  public final RecyclerView uiDataList;

  /**
   * Private: the only route to an instance is bind, which makes sure every argument is non-null.
   */
  private FragmentTripPlanTrainRecordBinding(LinearLayout rootView, FrameLayout adContainer, com.google.android.material.textview.MaterialTextView arrivalCityText, com.google.android.material.textview.MaterialTextView arrivalStationText, com.google.android.material.textview.MaterialTextView dateText, com.google.android.material.textview.MaterialTextView departStationText, com.google.android.material.textview.MaterialTextView departureCityText, View flightOptions, AppCompatTextView helpText, MotionLayout motionLayout, RecyclerView rvTrainRecord, MaterialButton searchButton, MaterialToolbar toolbar, AppCompatEditText trainNumberInput, View trainNumberTab, View trainSelectTab, AppCompatEditText tvLocation, RecyclerView uiDataList) {
    this.rootView = rootView;
    this.adContainer = adContainer;
    this.arrivalCityText = arrivalCityText;
    this.arrivalStationText = arrivalStationText;
    this.dateText = dateText;
    this.departStationText = departStationText;
    this.departureCityText = departureCityText;
    this.flightOptions = flightOptions;
    this.helpText = helpText;
    this.motionLayout = motionLayout;
    this.rvTrainRecord = rvTrainRecord;
    this.searchButton = searchButton;
    this.toolbar = toolbar;
    this.trainNumberInput = trainNumberInput;
    this.trainNumberTab = trainNumberTab;
    this.trainSelectTab = trainSelectTab;
    this.tvLocation = tvLocation;
    this.uiDataList = uiDataList;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root has no layout params until a caller attaches it.
   */
  public static FragmentTripPlanTrainRecordBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentTripPlanTrainRecordBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout root that bind expects.
    // Parent, when given, only shapes the layout params.
    View root = inflater.inflate(R.layout.fragment_trip_plan_train_record, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentTripPlanTrainRecordBinding bind(View rootView) {
    // Holds the id currently being searched, so a failed lookup can report which view was absent.
    int id;
    missingId: {
      // adContainer is checked first. If several views are absent, it is the one named in the
      // error.
      id = R.id.adContainer;
      FrameLayout adContainer = ViewBindings.findChildViewById(rootView, id);
      if (adContainer == null) {
        break missingId;
      }
      id = R.id.arrivalCityText;
      com.google.android.material.textview.MaterialTextView arrivalCityText = ViewBindings.findChildViewById(rootView, id);
      if (arrivalCityText == null) {
        break missingId;
      }
      id = R.id.arrivalStationText;
      com.google.android.material.textview.MaterialTextView arrivalStationText = ViewBindings.findChildViewById(rootView, id);
      if (arrivalStationText == null) {
        break missingId;
      }
      id = R.id.dateText;
      com.google.android.material.textview.MaterialTextView dateText = ViewBindings.findChildViewById(rootView, id);
      if (dateText == null) {
        break missingId;
      }
      id = R.id.departStationText;
      com.google.android.material.textview.MaterialTextView departStationText = ViewBindings.findChildViewById(rootView, id);
      if (departStationText == null) {
        break missingId;
      }
      id = R.id.departureCityText;
      com.google.android.material.textview.MaterialTextView departureCityText = ViewBindings.findChildViewById(rootView, id);
      if (departureCityText == null) {
        break missingId;
      }
      id = R.id.flightOptions;
      View flightOptions = ViewBindings.findChildViewById(rootView, id);
      if (flightOptions == null) {
        break missingId;
      }
      id = R.id.helpText;
      AppCompatTextView helpText = ViewBindings.findChildViewById(rootView, id);
      if (helpText == null) {
        break missingId;
      }
      id = R.id.motionLayout;
      MotionLayout motionLayout = ViewBindings.findChildViewById(rootView, id);
      if (motionLayout == null) {
        break missingId;
      }
      id = R.id.rvTrainRecord;
      RecyclerView rvTrainRecord = ViewBindings.findChildViewById(rootView, id);
      if (rvTrainRecord == null) {
        break missingId;
      }
      id = R.id.searchButton;
      MaterialButton searchButton = ViewBindings.findChildViewById(rootView, id);
      if (searchButton == null) {
        break missingId;
      }
      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      id = R.id.trainNumberInput;
      AppCompatEditText trainNumberInput = ViewBindings.findChildViewById(rootView, id);
      if (trainNumberInput == null) {
        break missingId;
      }
      id = R.id.trainNumberTab;
      View trainNumberTab = ViewBindings.findChildViewById(rootView, id);
      if (trainNumberTab == null) {
        break missingId;
      }
      id = R.id.trainSelectTab;
      View trainSelectTab = ViewBindings.findChildViewById(rootView, id);
      if (trainSelectTab == null) {
        break missingId;
      }
      id = R.id.tvLocation;
      AppCompatEditText tvLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvLocation == null) {
        break missingId;
      }
      id = R.id.uiDataList;
      RecyclerView uiDataList = ViewBindings.findChildViewById(rootView, id);
      if (uiDataList == null) {
        break missingId;
      }
      // Reached only when all seventeen lookups succeeded. The root must be a LinearLayout or the
      // cast throws ClassCastException.
      return new FragmentTripPlanTrainRecordBinding((LinearLayout) rootView, adContainer, arrivalCityText, arrivalStationText, dateText, departStationText, departureCityText, flightOptions, helpText, motionLayout, rvTrainRecord, searchButton, toolbar, trainNumberInput, trainNumberTab, trainSelectTab, tvLocation, uiDataList);
    }
    // Turns the id of the first failed lookup into its package:type/entry name. For example, an
    // absent searchButton is reported even if toolbar and later views are also absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
