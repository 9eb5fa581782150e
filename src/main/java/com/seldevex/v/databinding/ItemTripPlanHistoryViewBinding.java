/*
 * Binds a trip plan history row whose root is a SlideLayout. bind checks five required children in
 * order and leaves a labelled block at the first null, so the id variable names the missing view
 * in a NullPointerException. It then looks up five more children that may be null. bind passes the
 * same cast root as rootView, rootLayout and slideLayout.
 */
package com.seldevex.v.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.seldevex.v.R;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.seldevex.android.base.views.slide.SlideLayout;

public final class ItemTripPlanHistoryViewBinding implements ViewBinding {
  public final SlideLayout rootView;

  public final MaterialButton button;

  public final View contentView;

  public final MaterialCardView cardView;

  public final SlideLayout rootLayout;

  public final AppCompatTextView titleText;

  public final AppCompatTextView subtitleText;

  /**
   * deletedMark through actionView come from unchecked lookups and are null when the layout lacks
   * those ids.
   */
  public final View deletedMark;

  public final AppCompatTextView nameText;

  public final AppCompatTextView summaryText;

  public final View contentLayout;

  public final View actionView;

  public final SlideLayout slideLayout;

  public ItemTripPlanHistoryViewBinding(SlideLayout rootView,
      MaterialButton button, View contentView, MaterialCardView cardView,
      SlideLayout rootLayout, AppCompatTextView titleText,
      AppCompatTextView subtitleText, View deletedMark, AppCompatTextView nameText, AppCompatTextView summaryText, View contentLayout, View actionView, SlideLayout slideLayout) {
    this.deletedMark = deletedMark;
    this.nameText = nameText;
    this.summaryText = summaryText;
    this.contentLayout = contentLayout;
    this.actionView = actionView;
    this.slideLayout = slideLayout;
    this.rootView = rootView;
    this.button = button;
    this.contentView = contentView;
    this.cardView = cardView;
    this.rootLayout = rootLayout;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }

  public static ItemTripPlanHistoryViewBinding bind(View rootView) {
    int id;
    // Each required lookup sets id first, so leaving the block carries the failing id. If the card
    // view is missing, id is still 2131362534 when the message is built, and the title and
    // subtitle are never looked up.
    missingId: {
      id = 2131362022;
      MaterialButton button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = 2131362289;
      View contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }

      id = 2131362534;
      MaterialCardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      // The cast sits between the required lookups. A root of the wrong type therefore throws
      // ClassCastException only after the button, content view and card view have been found.
      SlideLayout rootLayout = (SlideLayout) rootView;

      id = 2131363095;
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = 2131363247;
      AppCompatTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      // These five lookups follow the required ones and never end the block, whatever they return.
      View deletedMark = ViewBindings.findChildViewById(rootView, R.id.deletedMark);
      AppCompatTextView nameText = ViewBindings.findChildViewById(rootView, R.id.nameText);
      AppCompatTextView summaryText = ViewBindings.findChildViewById(rootView, R.id.summaryText);
      View contentLayout = ViewBindings.findChildViewById(rootView, R.id.contentLayout);
      View actionView = ViewBindings.findChildViewById(rootView, R.id.actionView);
      // slideLayout is just another name for the cast root, so all three root fields point at one
      // view.
      SlideLayout slideLayout = rootLayout;
      return new ItemTripPlanHistoryViewBinding(rootLayout, button, contentView,
          cardView, rootLayout, titleText, subtitleText, deletedMark, nameText, summaryText, contentLayout, actionView, slideLayout);
    }
    // Turns the missing id into its resource name so the exception says which required child is
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  public final View getRoot() {
    return rootView;
  }
}
