/*
 * Binds the flight-record editing screen: two save buttons, five included flight sub-layouts and a
 * toolbar sub-layout, each sub-layout wrapped in its own binding. inflate builds the layout and
 * calls bind. bind resolves views in a fixed order, binding each included sub-layout as soon as
 * its root is found. It throws a NullPointerException naming the first missing id.
 */
package com.seldevex.v.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import com.seldevex.v.R;

public final class FragmentEditTravelFlightRecordBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final MaterialButton btnSave;

  public final LayoutFlightEditFormBinding editForm;

  public final LayoutFlightInputFormBinding flightInput;

  public final LayoutFlightInfoBinding flightInfo;

  public final LayoutFlightRouteBinding layoutFlight;

  public final LayoutFlightTimeBinding layoutTime;

  /**
   * A separate button from btnSave, found under its own id; both must exist in the layout for bind
   * to succeed.
   */
  public final MaterialButton saveButton;

  public final ViewToolbarBinding stateToolbar;

  private FragmentEditTravelFlightRecordBinding(LinearLayout rootView, MaterialButton btnSave, LayoutFlightEditFormBinding editForm, LayoutFlightInputFormBinding flightInput, LayoutFlightInfoBinding flightInfo, LayoutFlightRouteBinding layoutFlight, LayoutFlightTimeBinding layoutTime, MaterialButton saveButton, ViewToolbarBinding stateToolbar) {
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.editForm = editForm;
    this.flightInput = flightInput;
    this.flightInfo = flightInfo;
    this.layoutFlight = layoutFlight;
    this.layoutTime = layoutTime;
    this.saveButton = saveButton;
    this.stateToolbar = stateToolbar;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so no container layout parameters apply.
   */
  public static FragmentEditTravelFlightRecordBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentEditTravelFlightRecordBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Inflated detached even when attaching is requested, then added by addView; parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_edit_travel_flight_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentEditTravelFlightRecordBinding bind(View rootView) {
    int id;
    // The labelled block lets any failed lookup jump straight to the error path below, with id set
    // to the view not found.
    missingId: {
      id = R.id.btnSave;
      MaterialButton btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }
      id = R.id.editForm;
      View editFormView = ViewBindings.findChildViewById(rootView, id);
      if (editFormView == null) {
        break missingId;
      }
      // Nested binding runs before the next lookup, so a nested bind that throws stops this method
      // before later ids are checked.
      LayoutFlightEditFormBinding editForm = LayoutFlightEditFormBinding.bind(editFormView);
      id = R.id.flightInput;
      View flightInputView = ViewBindings.findChildViewById(rootView, id);
      if (flightInputView == null) {
        break missingId;
      }
      LayoutFlightInputFormBinding flightInput = LayoutFlightInputFormBinding.bind(flightInputView);
      id = R.id.flightInfo;
      View flightInfoView = ViewBindings.findChildViewById(rootView, id);
      if (flightInfoView == null) {
        break missingId;
      }
      LayoutFlightInfoBinding flightInfo = LayoutFlightInfoBinding.bind(flightInfoView);
      id = R.id.layoutFlight;
      View layoutFlightView = ViewBindings.findChildViewById(rootView, id);
      if (layoutFlightView == null) {
        break missingId;
      }
      LayoutFlightRouteBinding layoutFlight = LayoutFlightRouteBinding.bind(layoutFlightView);
      id = R.id.layoutTime;
      View layoutTimeView = ViewBindings.findChildViewById(rootView, id);
      if (layoutTimeView == null) {
        break missingId;
      }
      LayoutFlightTimeBinding layoutTime = LayoutFlightTimeBinding.bind(layoutTimeView);
      id = R.id.saveButton;
      MaterialButton saveButton = ViewBindings.findChildViewById(rootView, id);
      if (saveButton == null) {
        break missingId;
      }
      id = R.id.stateToolbar;
      View stateToolbarView = ViewBindings.findChildViewById(rootView, id);
      if (stateToolbarView == null) {
        break missingId;
      }
      ViewToolbarBinding stateToolbar = ViewToolbarBinding.bind(stateToolbarView);
      // All eight lookups succeeded. The root is cast to LinearLayout, which throws for any other
      // root type.
      return new FragmentEditTravelFlightRecordBinding((LinearLayout) rootView, btnSave, editForm, flightInput, flightInfo, layoutFlight, layoutTime, saveButton, stateToolbar);
    }
    // Example: with every view present except saveButton, the first six lookups pass and the block
    // breaks with id equal to R.id.saveButton. stateToolbar is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
