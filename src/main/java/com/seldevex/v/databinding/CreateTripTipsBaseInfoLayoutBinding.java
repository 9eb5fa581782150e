/*
 * Binds the base-info form for creating trip tips: title and days inputs, a one-day button, a
 * submit button, a constraint-layout flow and two container views. inflate loads the layout and
 * calls bind. bind resolves seven ids in order and either returns a holder with all of them or
 * throws with the name of the first missing one. Fields are final, so the holder cannot be pointed
 * at a different tree later.
 */
package com.seldevex.v.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import com.seldevex.v.R;

public final class CreateTripTipsBaseInfoLayoutBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final MaterialButton btnDayOne;

  public final MaterialButton btnSubmit;

  public final AppCompatEditText etDays;

  public final AppCompatEditText etTitle;

  /**
   * A constraint-layout Flow helper; bind finds it by id like any other view.
   */
  public final Flow flowDays;

  /**
   * Typed as plain View, so anything past the base View methods needs a cast by the caller.
   */
  public final View uiDayInputBox;

  public final View uiRecentOneDay;

  /**
   * Only bind calls this, after every argument was found non-null.
   */
  private CreateTripTipsBaseInfoLayoutBinding(LinearLayout rootView, MaterialButton btnDayOne, MaterialButton btnSubmit, AppCompatEditText etDays, AppCompatEditText etTitle, Flow flowDays, View uiDayInputBox, View uiRecentOneDay) {
    this.rootView = rootView;
    this.btnDayOne = btnDayOne;
    this.btnSubmit = btnSubmit;
    this.etDays = etDays;
    this.etTitle = etTitle;
    this.flowDays = flowDays;
    this.uiDayInputBox = uiDayInputBox;
    this.uiRecentOneDay = uiRecentOneDay;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Parentless; nothing is attached.
   */
  public static CreateTripTipsBaseInfoLayoutBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static CreateTripTipsBaseInfoLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only provides layout parameters during inflation.
    View root = inflater.inflate(R.layout.create_trip_tips_base_info_layout, parent, false);
    if (attachToParent) {
      // Throws if asked to attach with a null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  public static CreateTripTipsBaseInfoLayoutBinding bind(View rootView) {
    int id;
    // A failed lookup breaks here with id set to that lookup; for example, a missing etTitle
    // leaves id at R.id.etTitle, and flowDays, uiDayInputBox and uiRecentOneDay are never
    // searched.
    missingId: {
      id = R.id.btnDayOne;
      MaterialButton btnDayOne = ViewBindings.findChildViewById(rootView, id);
      if (btnDayOne == null) {
        break missingId;
      }
      id = R.id.btnSubmit;
      MaterialButton btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }
      id = R.id.etDays;
      AppCompatEditText etDays = ViewBindings.findChildViewById(rootView, id);
      if (etDays == null) {
        break missingId;
      }
      id = R.id.etTitle;
      AppCompatEditText etTitle = ViewBindings.findChildViewById(rootView, id);
      if (etTitle == null) {
        break missingId;
      }
      id = R.id.flowDays;
      Flow flowDays = ViewBindings.findChildViewById(rootView, id);
      if (flowDays == null) {
        break missingId;
      }
      id = R.id.uiDayInputBox;
      View uiDayInputBox = ViewBindings.findChildViewById(rootView, id);
      if (uiDayInputBox == null) {
        break missingId;
      }
      id = R.id.uiRecentOneDay;
      View uiRecentOneDay = ViewBindings.findChildViewById(rootView, id);
      if (uiRecentOneDay == null) {
        break missingId;
      }
      // The root must be a LinearLayout or this cast throws.
      return new CreateTripTipsBaseInfoLayoutBinding((LinearLayout) rootView, btnDayOne, btnSubmit, etDays, etTitle, flowDays, uiDayInputBox, uiRecentOneDay);
    }
    // Maps the id to its resource name for the error text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
