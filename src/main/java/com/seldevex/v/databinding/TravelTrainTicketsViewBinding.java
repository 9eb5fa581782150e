/*
 * Binds a train ticket layout rooted at a ConstraintLayout. bind finds ten children by id and
 * aborts at the first one missing, then fetches tvPrice without a check. It hands eight of the
 * found views, tvPrice and the root to the constructor, which stores them in public final fields.
 * getRoot returns the root for attachment, and a failed required lookup ends in an exception
 * naming that view's resource.
 */
package com.seldevex.v.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.seldevex.v.R;
import androidx.viewbinding.ViewBindings;

public final class TravelTrainTicketsViewBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final AppCompatImageView imageView;

  public final AppCompatTextView departureText;

  public final AppCompatTextView arrivalText;

  public final AppCompatTextView durationText;

  public final AppCompatTextView dateText;

  public final AppCompatTextView trainNumberText;

  public final AppCompatTextView seatText;

  public final AppCompatTextView priceText;

  /**
   * The only field that may be null, because bind fetches it without a presence check.
   */
  public final AppCompatTextView tvPrice;

  public TravelTrainTicketsViewBinding(ConstraintLayout rootView,
      AppCompatImageView imageView, AppCompatTextView departureText,
      AppCompatTextView arrivalText, AppCompatTextView durationText,
      AppCompatTextView dateText, AppCompatTextView trainNumberText,
      AppCompatTextView seatText, AppCompatTextView priceText, AppCompatTextView tvPrice) {
    this.tvPrice = tvPrice;
    this.rootView = rootView;
    this.imageView = imageView;
    this.departureText = departureText;
    this.arrivalText = arrivalText;
    this.durationText = durationText;
    this.dateText = dateText;
    this.trainNumberText = trainNumberText;
    this.seatText = seatText;
    this.priceText = priceText;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  /**
   * The root is cast partway through, after the first two lookups. A root that is not a
   * ConstraintLayout but has those two children throws ClassCastException, while one missing
   * either child takes the missing-view path first.
   */
  public static TravelTrainTicketsViewBinding bind(View rootView) {
    // On a missing view, break out with its id to report it.
    int id;
    missingId: {
      id = 2131362042;
      AppCompatImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = 2131362622;
      // This view and arrowImage below must exist for binding to succeed, but the binding keeps
      // neither.
      AppCompatImageView fromArrowImage = ViewBindings.findChildViewById(rootView, id);
      if (fromArrowImage == null) {
        break missingId;
      }

      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = 2131363188;
      AppCompatTextView departureText = ViewBindings.findChildViewById(rootView, id);
      if (departureText == null) {
        break missingId;
      }

      id = 2131363190;
      AppCompatTextView arrivalText = ViewBindings.findChildViewById(rootView, id);
      if (arrivalText == null) {
        break missingId;
      }

      id = 2131363215;
      AppCompatImageView arrowImage = ViewBindings.findChildViewById(rootView, id);
      if (arrowImage == null) {
        break missingId;
      }

      id = 2131363217;
      AppCompatTextView durationText = ViewBindings.findChildViewById(rootView, id);
      if (durationText == null) {
        break missingId;
      }

      id = 2131363240;
      AppCompatTextView dateText = ViewBindings.findChildViewById(rootView, id);
      if (dateText == null) {
        break missingId;
      }

      id = 2131363242;
      AppCompatTextView trainNumberText = ViewBindings.findChildViewById(rootView, id);
      if (trainNumberText == null) {
        break missingId;
      }

      id = 2131363244;
      AppCompatTextView seatText = ViewBindings.findChildViewById(rootView, id);
      if (seatText == null) {
        break missingId;
      }

      id = 2131363260;
      AppCompatTextView priceText = ViewBindings.findChildViewById(rootView, id);
      if (priceText == null) {
        break missingId;
      }

      // With no null check, an absent tvPrice id leaves the field null instead of failing the
      // bind.
      AppCompatTextView tvPrice = ViewBindings.findChildViewById(rootView, R.id.tvPrice);
      return new TravelTrainTicketsViewBinding(rootLayout, imageView, departureText, arrivalText,
          durationText, dateText, trainNumberText, seatText, priceText, tvPrice);
    }
    // Shared failure path; for example, if the dateText lookup returns null, id still holds that
    // lookup's id and its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
