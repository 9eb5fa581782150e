/*
 * Binds a row of the VIP package permissions layout: a logo image with a name and a description
 * text. bind resolves ivLogo, tvDesc and tvName in that order from a given root and throws a
 * NullPointerException naming the first absent one.
 */
package com.seldevex.v.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.seldevex.v.R;

public final class ItemVipPackagePermissionsBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final AppCompatImageView ivLogo;

  public final AppCompatTextView tvDesc;

  public final AppCompatTextView tvName;

  private ItemVipPackagePermissionsBinding(LinearLayout rootView, AppCompatImageView ivLogo, AppCompatTextView tvDesc, AppCompatTextView tvName) {
    this.rootView = rootView;
    this.ivLogo = ivLogo;
    this.tvDesc = tvDesc;
    this.tvName = tvName;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ItemVipPackagePermissionsBinding bind(View rootView) {
    int id;
    // Each lookup overwrites id before searching, so a break leaves it on the view that was not
    // found, which the error message then names.
    missingId: {
      id = R.id.ivLogo;
      AppCompatImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }
      id = R.id.tvDesc;
      AppCompatTextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }
      id = R.id.tvName;
      AppCompatTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }
      // The root is cast to LinearLayout only here, after every child was found.
      return new ItemVipPackagePermissionsBinding((LinearLayout) rootView, ivLogo, tvDesc, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
