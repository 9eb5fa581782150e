/*
 * Binds a nearby place summary whose root is a ConstraintLayout. Five children, a button, a shaped
 * image and three text views, are required and looked up in order. The first missing one leaves a
 * labelled block, and the id it left behind names the view in a NullPointerException. A cover
 * image is looked up last without a check and may be null.
 */
package com.seldevex.v.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.seldevex.v.R;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;

public final class NearbyItemBaseInfoViewBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final MaterialButton actionButton;

  public final AppCompatTextView titleText;

  public final ShapeableImageView imageView;

  public final AppCompatTextView ratingText;

  public final AppCompatTextView distanceText;

  public final AppCompatImageView coverImage;

  public NearbyItemBaseInfoViewBinding(ConstraintLayout rootView,
      MaterialButton actionButton, AppCompatTextView titleText,
      ShapeableImageView imageView, AppCompatTextView ratingText,
      AppCompatTextView distanceText, AppCompatImageView coverImage) {
    this.coverImage = coverImage;
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.titleText = titleText;
    this.imageView = imageView;
    this.ratingText = ratingText;
    this.distanceText = distanceText;
  }

  public static NearbyItemBaseInfoViewBinding bind(View rootView) {
    int id;
    missingId: {
      // If the rating text is missing, id holds 2131363328 when the block is left, and the
      // distance lookup is skipped.
      id = 2131361995;
      MaterialButton actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = 2131363205;
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = 2131363315;
      ShapeableImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = 2131363328;
      AppCompatTextView ratingText = ViewBindings.findChildViewById(rootView, id);
      if (ratingText == null) {
        break missingId;
      }

      id = 2131363379;
      AppCompatTextView distanceText = ViewBindings.findChildViewById(rootView, id);
      if (distanceText == null) {
        break missingId;
      }

      // This lookup is optional: a null coverImage does not stop the binding from being built.
      AppCompatImageView coverImage = ViewBindings.findChildViewById(rootView, R.id.coverImage);
      // The root cast runs last, so a root of another type throws ClassCastException only after
      // every required child has been found.
      return new NearbyItemBaseInfoViewBinding((ConstraintLayout) rootView, actionButton,
          titleText, imageView, ratingText, distanceText, coverImage);
    }
    // The id still set from the failed step is resolved to its resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  public final View getRoot() {
    return rootView;
  }
}
