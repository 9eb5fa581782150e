/*
 * Binds the schedule details layout, a LinearLayout root, to eleven children: two buttons, an
 * expandable reminder section, a map view, an auto check-in switch and six text views. bind finds
 * each one by id in declaration order and throws NullPointerException at the first that is absent,
 * naming its id, so a returned binding never holds a null field. The constructor is private, so
 * bind is the only way to get one.
 */
package com.seldevex.v.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import com.skydoves.expandablelayout.ExpandableLayout;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.seldevex.v.R;
import com.sylavia.map.sdk.AppMapView;

public final class ScheduleDetailsLayoutBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final MaterialButton btnClose;

  public final MaterialButton btnEdit;

  public final ExpandableLayout expandableReminder;

  public final AppMapView mapView;

  public final SwitchMaterial switchAutoCheckIn;

  public final AppCompatTextView tvAddress;

  public final AppCompatTextView tvNavigation;

  public final AppCompatTextView tvRemark;

  public final AppCompatTextView tvRemarkLabel;

  public final AppCompatTextView tvTime;

  public final AppCompatTextView tvTitle;

  /**
   * The six AppCompatTextView parameters sit next to each other, so exchanging any two of them
   * compiles and quietly attaches the wrong text to a field; the call at the end of bind must keep
   * this order.
   */
  private ScheduleDetailsLayoutBinding(LinearLayout rootView, MaterialButton btnClose, MaterialButton btnEdit, ExpandableLayout expandableReminder, AppMapView mapView, SwitchMaterial switchAutoCheckIn, AppCompatTextView tvAddress, AppCompatTextView tvNavigation, AppCompatTextView tvRemark, AppCompatTextView tvRemarkLabel, AppCompatTextView tvTime, AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnEdit = btnEdit;
    this.expandableReminder = expandableReminder;
    this.mapView = mapView;
    this.switchAutoCheckIn = switchAutoCheckIn;
    this.tvAddress = tvAddress;
    this.tvNavigation = tvNavigation;
    this.tvRemark = tvRemark;
    this.tvRemarkLabel = tvRemarkLabel;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Each step sets id, looks up the view and breaks out on null; id keeps the last value assigned,
   * which is therefore the missing view. A layout lacking both tvRemark and tvTime reports
   * tvRemark, the earlier of the two checks.
   */
  public static ScheduleDetailsLayoutBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.btnClose;
      MaterialButton btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }
      id = R.id.btnEdit;
      MaterialButton btnEdit = ViewBindings.findChildViewById(rootView, id);
      if (btnEdit == null) {
        break missingId;
      }
      id = R.id.expandableReminder;
      ExpandableLayout expandableReminder = ViewBindings.findChildViewById(rootView, id);
      if (expandableReminder == null) {
        break missingId;
      }
      id = R.id.mapView;
      // The map view is found like any other child; nothing here calls its lifecycle methods.
      AppMapView mapView = ViewBindings.findChildViewById(rootView, id);
      if (mapView == null) {
        break missingId;
      }
      id = R.id.switchAutoCheckIn;
      SwitchMaterial switchAutoCheckIn = ViewBindings.findChildViewById(rootView, id);
      if (switchAutoCheckIn == null) {
        break missingId;
      }
      id = R.id.tvAddress;
      AppCompatTextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }
      id = R.id.tvNavigation;
      AppCompatTextView tvNavigation = ViewBindings.findChildViewById(rootView, id);
      if (tvNavigation == null) {
        break missingId;
      }
      id = R.id.tvRemark;
      AppCompatTextView tvRemark = ViewBindings.findChildViewById(rootView, id);
      if (tvRemark == null) {
        break missingId;
      }
      id = R.id.tvRemarkLabel;
      AppCompatTextView tvRemarkLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvRemarkLabel == null) {
        break missingId;
      }
      id = R.id.tvTime;
      AppCompatTextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }
      id = R.id.tvTitle;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }
      // Reached only after all eleven lookups succeed; the LinearLayout cast happens last, so a
      // wrongly typed root surfaces as ClassCastException, not as a missing-view error.
      return new ScheduleDetailsLayoutBinding((LinearLayout) rootView, btnClose, btnEdit, expandableReminder, mapView, switchAutoCheckIn, tvAddress, tvNavigation, tvRemark, tvRemarkLabel, tvTime, tvTitle);
    }
    // getResourceName produces a name such as package:id/tvTime from the id that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
