/*
 * Binds a row whose root is a RelativeLayout. bind looks up five children that must exist, one
 * after another, and stops at the first missing one by leaving a labelled block. The id last
 * written then names the missing view in the thrown NullPointerException. Three more children are
 * looked up without checks and may be null. getRoot returns the same RelativeLayout that is also
 * kept as rootLayout.
 */
package com.seldevex.v.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.seldevex.v.R;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;

public final class ItemPoiLayoutBinding implements ViewBinding {
  public final RelativeLayout rootView;

  public final AppCompatImageView imageView;

  public final ShapeableImageView photoImageView;

  public final AppCompatTextView primaryText;

  public final AppCompatTextView secondaryText;

  public final AppCompatTextView tertiaryText;

  /**
   * When built by bind, this is the same object as rootView, because bind passes the cast root for
   * both.
   */
  public final RelativeLayout rootLayout;

  /**
   * ivCover, tvName and tvAddress are looked up without checks, so each holds null when the layout
   * lacks its id.
   */
  public final AppCompatImageView ivCover;

  public final AppCompatTextView tvName;

  public final AppCompatTextView tvAddress;

  public ItemPoiLayoutBinding(RelativeLayout rootView, AppCompatImageView imageView,
      ShapeableImageView photoImageView, AppCompatTextView primaryText,
      AppCompatTextView secondaryText, AppCompatTextView tertiaryText, RelativeLayout rootLayout, AppCompatImageView ivCover, AppCompatTextView tvName, AppCompatTextView tvAddress) {
    this.rootLayout = rootLayout;
    this.ivCover = ivCover;
    this.tvName = tvName;
    this.tvAddress = tvAddress;
    this.rootView = rootView;
    this.imageView = imageView;
    this.photoImageView = photoImageView;
    this.primaryText = primaryText;
    this.secondaryText = secondaryText;
    this.tertiaryText = tertiaryText;
  }

  public static ItemPoiLayoutBinding bind(View rootView) {
    int id;
    // The labelled block lets each failed lookup jump straight to the error code below while id
    // still holds the id that failed. For example, a null photo view leaves id at 2131362533 and
    // the later lookups never run.
    missingId: {
      id = 2131362114;
      AppCompatImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = 2131362533;
      ShapeableImageView photoImageView = ViewBindings.findChildViewById(rootView, id);
      if (photoImageView == null) {
        break missingId;
      }

      id = 2131363139;
      AppCompatTextView primaryText = ViewBindings.findChildViewById(rootView, id);
      if (primaryText == null) {
        break missingId;
      }

      id = 2131363210;
      AppCompatTextView secondaryText = ViewBindings.findChildViewById(rootView, id);
      if (secondaryText == null) {
        break missingId;
      }

      id = 2131363323;
      AppCompatTextView tertiaryText = ViewBindings.findChildViewById(rootView, id);
      if (tertiaryText == null) {
        break missingId;
      }

      // This line is reached only after all five required lookups succeed. A root that is not a
      // RelativeLayout throws ClassCastException here, not the missing-view error.
      RelativeLayout rootLayout = (RelativeLayout) rootView;
      AppCompatImageView ivCover = ViewBindings.findChildViewById(rootView, R.id.ivCover);
      AppCompatTextView tvName = ViewBindings.findChildViewById(rootView, R.id.tvName);
      AppCompatTextView tvAddress = ViewBindings.findChildViewById(rootView, R.id.tvAddress);
      return new ItemPoiLayoutBinding((RelativeLayout) rootView, imageView,
          photoImageView, primaryText, secondaryText, tertiaryText, rootLayout, ivCover, tvName, tvAddress);
    }
    // getResourceName turns the failing id into its full resource name, so the message says which
    // child is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  public final View getRoot() {
    return rootView;
  }
}
