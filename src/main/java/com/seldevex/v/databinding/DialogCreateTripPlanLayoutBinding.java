/*
 * Binds the views of the trip-plan creation dialog layout into final fields, so callers reach them
 * without repeated id lookups. A caller either inflates the layout through inflate, which then
 * calls bind, or passes an already inflated root straight to bind. bind looks up each required
 * child by id in a fixed order. If any child is absent, it throws instead of returning a partly
 * filled binding, and the root itself must be a LinearLayout.
 */
package com.seldevex.v.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import com.seldevex.v.R;

public final class DialogCreateTripPlanLayoutBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final FrameLayout bannerContainer;

  public final MaterialButton btnSelectPeriod;

  public final MaterialButton btnSubmit;

  public final AppCompatEditText etTipContent;

  public final AppCompatEditText etTitle;

  public final RecyclerView recyclerView;

  public final SeekBar sbPeoples;

  public final AppCompatTextView tvPeriod;

  public final AppCompatTextView tvSelectTip;

  public final AppCompatTextView tvTipTitle;

  /**
   * Private, so instances only come from bind, which has already checked that every argument is
   * non-null.
   */
  private DialogCreateTripPlanLayoutBinding(LinearLayout rootView, FrameLayout bannerContainer, MaterialButton btnSelectPeriod, MaterialButton btnSubmit, AppCompatEditText etTipContent, AppCompatEditText etTitle, RecyclerView recyclerView, SeekBar sbPeoples, AppCompatTextView tvPeriod, AppCompatTextView tvSelectTip, AppCompatTextView tvTipTitle) {
    this.rootView = rootView;
    this.bannerContainer = bannerContainer;
    this.btnSelectPeriod = btnSelectPeriod;
    this.btnSubmit = btnSubmit;
    this.etTipContent = etTipContent;
    this.etTitle = etTitle;
    this.recyclerView = recyclerView;
    this.sbPeoples = sbPeoples;
    this.tvPeriod = tvPeriod;
    this.tvSelectTip = tvSelectTip;
    this.tvTipTitle = tvTipTitle;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout parameters from a container and is not
   * attached anywhere.
   */
  public static DialogCreateTripPlanLayoutBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static DialogCreateTripPlanLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the parent's layout parameters are applied while the
    // view stays detached. Adding is done by hand below, which requires parent to be non-null
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_create_trip_plan_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DialogCreateTripPlanLayoutBinding bind(View rootView) {
    int id;
    // Each lookup stores its id in id before searching, so a break out of this block leaves id
    // holding the first missing view's id. For example, if etTitle is absent, the block breaks
    // after four views were found and id still equals R.id.etTitle.
    missingId: {
      id = R.id.bannerContainer;
      FrameLayout bannerContainer = ViewBindings.findChildViewById(rootView, id);
      if (bannerContainer == null) {
        break missingId;
      }
      id = R.id.btnSelectPeriod;
      MaterialButton btnSelectPeriod = ViewBindings.findChildViewById(rootView, id);
      if (btnSelectPeriod == null) {
        break missingId;
      }
      id = R.id.btnSubmit;
      MaterialButton btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }
      id = R.id.etTipContent;
      AppCompatEditText etTipContent = ViewBindings.findChildViewById(rootView, id);
      if (etTipContent == null) {
        break missingId;
      }
      id = R.id.etTitle;
      AppCompatEditText etTitle = ViewBindings.findChildViewById(rootView, id);
      if (etTitle == null) {
        break missingId;
      }
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }
      id = R.id.sbPeoples;
      SeekBar sbPeoples = ViewBindings.findChildViewById(rootView, id);
      if (sbPeoples == null) {
        break missingId;
      }
      id = R.id.tvPeriod;
      AppCompatTextView tvPeriod = ViewBindings.findChildViewById(rootView, id);
      if (tvPeriod == null) {
        break missingId;
      }
      id = R.id.tvSelectTip;
      AppCompatTextView tvSelectTip = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectTip == null) {
        break missingId;
      }
      id = R.id.tvTipTitle;
      AppCompatTextView tvTipTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTipTitle == null) {
        break missingId;
      }
      // The cast assumes the layout's root is a LinearLayout; any other root type fails here with
      // ClassCastException.
      return new DialogCreateTripPlanLayoutBinding((LinearLayout) rootView, bannerContainer, btnSelectPeriod, btnSubmit, etTipContent, etTitle, recyclerView, sbPeoples, tvPeriod, tvSelectTip, tvTipTitle);
    }
    // Turns the numeric id into its resource name, so the exception message names the missing view
    // rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
