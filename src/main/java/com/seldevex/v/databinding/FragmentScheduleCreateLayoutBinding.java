/*
 * Inflates and binds a form with a toolbar, title and remark inputs, address and destination text,
 * start and end time text, departure, members and mood buttons, all-day and auto check-in
 * switches, a color list and an expandable reminder section, all under a LinearLayout root.
 * inflate builds the tree and passes it to bind. bind looks up each child in a fixed order and
 * throws on the first one that is absent, so a constructed instance never holds a null field.
 */
package com.seldevex.v.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import com.skydoves.expandablelayout.ExpandableLayout;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.seldevex.android.base.views.ColorRecyclerView;
import com.seldevex.v.R;

public final class FragmentScheduleCreateLayoutBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot, so the holder exposes the root only through the
   * ViewBinding contract.
   */
  private final LinearLayout rootView;

  public final AppCompatTextView addressText;

  public final MaterialButton btnDeparture;

  public final MaterialButton btnMembers;

  public final MaterialButton btnMood;

  /**
   * This field, colorSelector, contentLayout, inputActionView and sharedClickTargetView are bound
   * without a narrower type, so callers can use only View methods on them without a cast.
   */
  public final View clickTargetView;

  /**
   * If the layout holds a view of a different class under this id, the assignment in bind fails
   * with ClassCastException rather than the missing-view error.
   */
  public final ColorRecyclerView colorList;

  public final View colorSelector;

  public final View contentLayout;

  public final AppCompatEditText etTitle;

  public final View inputActionView;

  public final AppCompatEditText remarkInput;

  public final ExpandableLayout reminderLayout;

  public final NestedScrollView scrollView;

  public final View sharedClickTargetView;

  public final SwitchMaterial switchAllDay;

  public final SwitchMaterial switchAutoCheckIn;

  public final AppCompatEditText titleInput;

  public final MaterialToolbar toolbar;

  public final AppCompatEditText tvAddress;

  public final AppCompatTextView tvDestination;

  public final AppCompatTextView tvEndTime;

  public final AppCompatTextView tvStartTime;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private FragmentScheduleCreateLayoutBinding(LinearLayout rootView, AppCompatTextView addressText, MaterialButton btnDeparture, MaterialButton btnMembers, MaterialButton btnMood, View clickTargetView, ColorRecyclerView colorList, View colorSelector, View contentLayout, AppCompatEditText etTitle, View inputActionView, AppCompatEditText remarkInput, ExpandableLayout reminderLayout, NestedScrollView scrollView, View sharedClickTargetView, SwitchMaterial switchAllDay, SwitchMaterial switchAutoCheckIn, AppCompatEditText titleInput, MaterialToolbar toolbar, AppCompatEditText tvAddress, AppCompatTextView tvDestination, AppCompatTextView tvEndTime, AppCompatTextView tvStartTime) {
    this.rootView = rootView;
    this.addressText = addressText;
    this.btnDeparture = btnDeparture;
    this.btnMembers = btnMembers;
    this.btnMood = btnMood;
    this.clickTargetView = clickTargetView;
    this.colorList = colorList;
    this.colorSelector = colorSelector;
    this.contentLayout = contentLayout;
    this.etTitle = etTitle;
    this.inputActionView = inputActionView;
    this.remarkInput = remarkInput;
    this.reminderLayout = reminderLayout;
    this.scrollView = scrollView;
    this.sharedClickTargetView = sharedClickTargetView;
    this.switchAllDay = switchAllDay;
    this.switchAutoCheckIn = switchAutoCheckIn;
    this.titleInput = titleInput;
    this.toolbar = toolbar;
    this.tvAddress = tvAddress;
    this.tvDestination = tvDestination;
    this.tvEndTime = tvEndTime;
    this.tvStartTime = tvStartTime;
  }

  /**
   * Narrows the ViewBinding return type to LinearLayout, so callers get the concrete root class
   * without a cast.
   */
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent, so the root gets no layout params from a container and
   * is not attached.
   */
  public static FragmentScheduleCreateLayoutBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentScheduleCreateLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Passing parent while attach is false lets the inflater build layout params for the root from
    // the parent's type without adding it; attaching happens separately below, so attachToParent
    // true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_schedule_create_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup first stores its resource id in id, so when a view is absent the break leaves id
   * naming exactly that view for the error below; lookups stop at the first miss.
   */
  public static FragmentScheduleCreateLayoutBinding bind(View rootView) {
    int id;
    missingId: {
      // Lookup order decides which view is reported when several are absent; the first in this
      // sequence wins, so with both addressText and toolbar absent the error names addressText.
      id = R.id.addressText;
      AppCompatTextView addressText = ViewBindings.findChildViewById(rootView, id);
      if (addressText == null) {
        break missingId;
      }
      id = R.id.btnDeparture;
      MaterialButton btnDeparture = ViewBindings.findChildViewById(rootView, id);
      if (btnDeparture == null) {
        break missingId;
      }
      id = R.id.btnMembers;
      MaterialButton btnMembers = ViewBindings.findChildViewById(rootView, id);
      if (btnMembers == null) {
        break missingId;
      }
      id = R.id.btnMood;
      MaterialButton btnMood = ViewBindings.findChildViewById(rootView, id);
      if (btnMood == null) {
        break missingId;
      }
      id = R.id.clickTargetView;
      View clickTargetView = ViewBindings.findChildViewById(rootView, id);
      if (clickTargetView == null) {
        break missingId;
      }
      id = R.id.colorList;
      ColorRecyclerView colorList = ViewBindings.findChildViewById(rootView, id);
      if (colorList == null) {
        break missingId;
      }
      id = R.id.colorSelector;
      View colorSelector = ViewBindings.findChildViewById(rootView, id);
      if (colorSelector == null) {
        break missingId;
      }
      id = R.id.contentLayout;
      View contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }
      // The title field that gets the focus is the one the save reads.
      id = R.id.titleInput;
      AppCompatEditText etTitle = ViewBindings.findChildViewById(rootView, id);
      if (etTitle == null) {
        break missingId;
      }
      id = R.id.inputActionView;
      View inputActionView = ViewBindings.findChildViewById(rootView, id);
      if (inputActionView == null) {
        break missingId;
      }
      id = R.id.remarkInput;
      AppCompatEditText remarkInput = ViewBindings.findChildViewById(rootView, id);
      if (remarkInput == null) {
        break missingId;
      }
      id = R.id.reminderLayout;
      ExpandableLayout reminderLayout = ViewBindings.findChildViewById(rootView, id);
      if (reminderLayout == null) {
        break missingId;
      }
      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }
      id = R.id.sharedClickTargetView;
      View sharedClickTargetView = ViewBindings.findChildViewById(rootView, id);
      if (sharedClickTargetView == null) {
        break missingId;
      }
      id = R.id.switchAllDay;
      SwitchMaterial switchAllDay = ViewBindings.findChildViewById(rootView, id);
      if (switchAllDay == null) {
        break missingId;
      }
      id = R.id.switchAutoCheckIn;
      SwitchMaterial switchAutoCheckIn = ViewBindings.findChildViewById(rootView, id);
      if (switchAutoCheckIn == null) {
        break missingId;
      }
      id = R.id.titleInput;
      AppCompatEditText titleInput = ViewBindings.findChildViewById(rootView, id);
      if (titleInput == null) {
        break missingId;
      }
      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      id = R.id.tvAddress;
      AppCompatEditText tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }
      id = R.id.tvDestination;
      AppCompatTextView tvDestination = ViewBindings.findChildViewById(rootView, id);
      if (tvDestination == null) {
        break missingId;
      }
      id = R.id.tvEndTime;
      AppCompatTextView tvEndTime = ViewBindings.findChildViewById(rootView, id);
      if (tvEndTime == null) {
        break missingId;
      }
      id = R.id.tvStartTime;
      AppCompatTextView tvStartTime = ViewBindings.findChildViewById(rootView, id);
      if (tvStartTime == null) {
        break missingId;
      }
      // The root is cast to LinearLayout only after all lookups succeed, so a root of another
      // class passes the lookups and then fails here with ClassCastException.
      return new FragmentScheduleCreateLayoutBinding((LinearLayout) rootView, addressText, btnDeparture, btnMembers, btnMood, clickTargetView, colorList, colorSelector, contentLayout, etTitle, inputActionView, remarkInput, reminderLayout, scrollView, sharedClickTargetView, switchAllDay, switchAutoCheckIn, titleInput, toolbar, tvAddress, tvDestination, tvEndTime, tvStartTime);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message says
    // which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
