/*
 * Holds typed references to the views of one ticket layout rooted at a ConstraintLayout, so
 * callers reach child views through fields instead of repeated lookups. bind looks up each child
 * by id under the given root. Seven of those lookups are required, and four more are fetched
 * without a check. bind passes the results to the constructor, and getRoot hands the root back for
 * attaching to a window or parent. A missing required child stops binding with an exception that
 * names its resource.
 */
package com.seldevex.v.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.seldevex.v.R;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;

public final class TravelAirTicketsView2Binding implements ViewBinding {
  /**
   * The view passed to bind, cast to ConstraintLayout; getRoot returns it.
   */
  public final ConstraintLayout rootView;

  public final AppCompatImageView imageView;

  public final AppCompatTextView titleText;

  public final AppCompatTextView subtitleText;

  public final AppCompatTextView priceText;

  public final AppCompatTextView dateText;

  public final AppCompatTextView timeText;

  /**
   * This field and the three after it come from unchecked lookups in bind, so each is null when
   * the layout lacks that id; check before use.
   */
  public final AppCompatTextView flightCodeText;

  public final AppCompatTextView startAddressText;

  public final AppCompatTextView diverText;

  public final AppCompatTextView endAddressText;

  public TravelAirTicketsView2Binding(ConstraintLayout rootView,
      AppCompatImageView imageView, AppCompatTextView titleText,
      AppCompatTextView subtitleText, AppCompatTextView priceText,
      AppCompatTextView dateText, AppCompatTextView timeText, AppCompatTextView flightCodeText, AppCompatTextView startAddressText, AppCompatTextView diverText, AppCompatTextView endAddressText) {
    this.flightCodeText = flightCodeText;
    this.startAddressText = startAddressText;
    this.diverText = diverText;
    this.endAddressText = endAddressText;
    this.rootView = rootView;
    this.imageView = imageView;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.priceText = priceText;
    this.dateText = dateText;
    this.timeText = timeText;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  /**
   * Each required lookup first stores its id in id, so when a lookup returns null the break leaves
   * the labeled block with id still naming that view, and the code after the block turns it into a
   * resource name for the exception. The root is cast to ConstraintLayout, so a root of another
   * type fails with ClassCastException instead.
   */
  public static TravelAirTicketsView2Binding bind(View rootView) {
    // On a missing view, break out with its id to report it.
    int id;
    missingId: {
      id = 2131362042;
      AppCompatImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = 2131362932;
      // Checked for presence only; the binding keeps no field for this view, yet binding fails
      // without it.
      LottieAnimationView lottieAnimationView = ViewBindings.findChildViewById(rootView, id);
      if (lottieAnimationView == null) {
        break missingId;
      }

      id = 2131363143;
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = 2131363187;
      AppCompatTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = 2131363190;
      AppCompatTextView priceText = ViewBindings.findChildViewById(rootView, id);
      if (priceText == null) {
        break missingId;
      }

      id = 2131363239;
      AppCompatTextView dateText = ViewBindings.findChildViewById(rootView, id);
      if (dateText == null) {
        break missingId;
      }

      id = 2131363242;
      AppCompatTextView timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      // These four lookups skip the null check, so the binding is still built when any of them is
      // absent and the matching field is then null.
      AppCompatTextView flightCodeText = ViewBindings.findChildViewById(rootView, R.id.flightCodeText);
      AppCompatTextView startAddressText = ViewBindings.findChildViewById(rootView, R.id.startAddressText);
      AppCompatTextView diverText = ViewBindings.findChildViewById(rootView, R.id.diverText);
      AppCompatTextView endAddressText = ViewBindings.findChildViewById(rootView, R.id.endAddressText);
      return new TravelAirTicketsView2Binding((ConstraintLayout) rootView, imageView,
          titleText, subtitleText, priceText, dateText, timeText, flightCodeText, startAddressText, diverText, endAddressText);
    }
    // Reached only through a break; for example, if the first lookup returns null, id still holds
    // the image view's id and its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
