/*
 * Binds the views of a hotel list item rooted at a ConstraintLayout. bind looks up six children by
 * id, all of them required, and passes five of them with the root to the constructor, which stores
 * them in public final fields. getRoot returns the root for attaching to a parent. If any lookup
 * fails, bind throws with the missing view's resource name instead of returning a partial binding.
 */
package com.seldevex.v.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class TravelHotelItemViewBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final AppCompatImageView imageView;

  public final AppCompatTextView nameText;

  public final AppCompatTextView addressText;

  public final AppCompatTextView priceText;

  public final AppCompatTextView ratingText;

  public TravelHotelItemViewBinding(ConstraintLayout rootView,
      AppCompatImageView imageView, AppCompatTextView nameText,
      AppCompatTextView addressText, AppCompatTextView priceText,
      AppCompatTextView ratingText) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.nameText = nameText;
    this.addressText = addressText;
    this.priceText = priceText;
    this.ratingText = ratingText;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  /**
   * Lookups run in a fixed order and stop at the first null, and id always holds the id of the
   * lookup that just ran, so the message names exactly the first absent view; a later absent view
   * is only reported once the earlier one exists.
   */
  public static TravelHotelItemViewBinding bind(View rootView) {
    // On a missing view, break out with its id to report it.
    int id;
    missingId: {
      id = 2131362042;
      AppCompatImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = 2131362622;
      // Required to exist, but not stored in the binding.
      AppCompatImageView star1 = ViewBindings.findChildViewById(rootView, id);
      if (star1 == null) {
        break missingId;
      }

      id = 2131363139;
      AppCompatTextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = 2131363149;
      AppCompatTextView addressText = ViewBindings.findChildViewById(rootView, id);
      if (addressText == null) {
        break missingId;
      }

      id = 2131363205;
      AppCompatTextView priceText = ViewBindings.findChildViewById(rootView, id);
      if (priceText == null) {
        break missingId;
      }

      id = 2131363213;
      AppCompatTextView ratingText = ViewBindings.findChildViewById(rootView, id);
      if (ratingText == null) {
        break missingId;
      }

      // Reached only when all six lookups succeed; the cast to ConstraintLayout fails with
      // ClassCastException for a root of another type.
      return new TravelHotelItemViewBinding((ConstraintLayout) rootView, imageView, nameText,
          addressText, priceText, ratingText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
