/*
 * Binds one itinerary schedule entry whose root is a FrameLayout. bind casts the root first, then
 * requires six children in turn: a ConstraintLayout and five text views. The first null lookup
 * leaves the labelled block with id holding that child's id, which becomes a resource name in a
 * NullPointerException. Otherwise the constructor receives the root twice, as rootView and
 * rootLayout.
 */
package com.seldevex.v.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.seldevex.v.R;
import androidx.viewbinding.ViewBindings;

public final class ItineraryScheduleItemViewBinding implements ViewBinding {
  public final FrameLayout rootView;

  public final FrameLayout rootLayout;

  public final AppCompatTextView timeText;

  public final AppCompatTextView titleText;

  public final AppCompatTextView descriptionText;

  public final AppCompatTextView costText;

  public final AppCompatTextView noteText;

  public final View contentLayout;

  public ItineraryScheduleItemViewBinding(FrameLayout rootView,
      FrameLayout rootLayout, AppCompatTextView timeText, AppCompatTextView titleText,
      AppCompatTextView descriptionText, AppCompatTextView costText,
      AppCompatTextView noteText, View contentLayout) {
    this.contentLayout = contentLayout;
    this.rootView = rootView;
    this.rootLayout = rootLayout;
    this.timeText = timeText;
    this.titleText = titleText;
    this.descriptionText = descriptionText;
    this.costText = costText;
    this.noteText = noteText;
  }

  public static ItineraryScheduleItemViewBinding bind(View rootView) {
    int id;
    missingId: {
      // The cast runs before any lookup, so a root of the wrong type fails with ClassCastException
      // even when every child is present.
      FrameLayout rootLayout = (FrameLayout) rootView;
      // Required child that is checked but not kept in the binding.
      id = 2131362247;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      // For example, if the time text is missing, id stays 2131363139 and the error names that
      // resource. The title, description, cost and note lookups are then skipped.
      id = 2131363139;
      AppCompatTextView timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      id = 2131363146;
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = 2131363171;
      AppCompatTextView descriptionText = ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }

      id = 2131363242;
      AppCompatTextView costText = ViewBindings.findChildViewById(rootView, id);
      if (costText == null) {
        break missingId;
      }

      id = 2131363253;
      AppCompatTextView noteText = ViewBindings.findChildViewById(rootView, id);
      if (noteText == null) {
        break missingId;
      }

      // The same FrameLayout fills both rootView and rootLayout, and the checked ConstraintLayout
      // is stored in the contentLayout field.
      return new ItineraryScheduleItemViewBinding(rootLayout, rootLayout,
          timeText, titleText, descriptionText, costText, noteText, contentLayout);
    }
    // Reached only by leaving the block, so id is always the id of the first required child that
    // was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  public final View getRoot() {
    return rootView;
  }
}
