/*
 * Binds fragment_vip_package_info_layout: close and pay buttons and two RecyclerViews, one for
 * packages and one for permissions. inflate builds the view tree and passes the root to bind. bind
 * looks up the four views in order and throws, naming the first absent id, before any instance
 * exists.
 */
package com.seldevex.v.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import com.seldevex.v.R;

public final class FragmentVipPackageInfoLayoutBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final MaterialButton btnClose;

  public final MaterialButton btnPay;

  public final RecyclerView rvPackages;

  public final RecyclerView rvPermissions;

  /**
   * Private, so each instance comes from bind with all four views already found.
   */
  private FragmentVipPackageInfoLayoutBinding(LinearLayout rootView, MaterialButton btnClose, MaterialButton btnPay, RecyclerView rvPackages, RecyclerView rvPermissions) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnPay = btnPay;
    this.rvPackages = rvPackages;
    this.rvPermissions = rvPermissions;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent; the returned root is not attached anywhere.
   */
  public static FragmentVipPackageInfoLayoutBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentVipPackageInfoLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the layout root that bind needs. Parent only
    // supplies layout params.
    View root = inflater.inflate(R.layout.fragment_vip_package_info_layout, parent, false);
    // When attachToParent is true, a null parent makes addView throw.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentVipPackageInfoLayoutBinding bind(View rootView) {
    // Set before each lookup, so a failed lookup leaves the labelled block with that view's id.
    int id;
    missingId: {
      // btnClose is checked first. If several views are absent, it is the one reported.
      id = R.id.btnClose;
      MaterialButton btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }
      id = R.id.btnPay;
      MaterialButton btnPay = ViewBindings.findChildViewById(rootView, id);
      if (btnPay == null) {
        break missingId;
      }
      id = R.id.rvPackages;
      RecyclerView rvPackages = ViewBindings.findChildViewById(rootView, id);
      if (rvPackages == null) {
        break missingId;
      }
      id = R.id.rvPermissions;
      RecyclerView rvPermissions = ViewBindings.findChildViewById(rootView, id);
      if (rvPermissions == null) {
        break missingId;
      }
      // Reached only when all four views exist. The root must be a LinearLayout or the cast throws
      // ClassCastException.
      return new FragmentVipPackageInfoLayoutBinding((LinearLayout) rootView, btnClose, btnPay, rvPackages, rvPermissions);
    }
    // For example, if both buttons exist but rvPackages does not, the message names rvPackages and
    // never reaches rvPermissions.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
