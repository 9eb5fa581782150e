/*
 * Binds item_travel_note_header_preview: a cover image and seven text views for budget, date,
 * people, quote, title, total days and viewpoint, under a ConstraintLayout root. inflate creates
 * the views and calls bind. bind looks up all eight children by id in the order the fields are
 * declared and throws on the first one absent. Field names match their ids one to one, so each
 * field is the view whose id has the same name.
 */
package com.seldevex.app.galvedex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.seldevex.app.galvedex.R;

public final class ItemTravelNoteHeaderPreviewBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivCover;

  @NonNull
  public final AppCompatTextView tvBudget;

  @NonNull
  public final AppCompatTextView tvDate;

  @NonNull
  public final AppCompatTextView tvPeople;

  @NonNull
  public final AppCompatTextView tvQuote;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final AppCompatTextView tvTotalDay;

  @NonNull
  public final AppCompatTextView tvViewpoint;

  /**
   * Argument order matters: seven of the eight views share one type, so swapping two text view
   * arguments compiles and puts text in the wrong place.
   */
  public ItemTravelNoteHeaderPreviewBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView ivCover, @NonNull AppCompatTextView tvBudget, @NonNull AppCompatTextView tvDate, @NonNull AppCompatTextView tvPeople, @NonNull AppCompatTextView tvQuote, @NonNull AppCompatTextView tvTitle, @NonNull AppCompatTextView tvTotalDay, @NonNull AppCompatTextView tvViewpoint) {
    this.rootView = rootView;
    this.ivCover = ivCover;
    this.tvBudget = tvBudget;
    this.tvDate = tvDate;
    this.tvPeople = tvPeople;
    this.tvQuote = tvQuote;
    this.tvTitle = tvTitle;
    this.tvTotalDay = tvTotalDay;
    this.tvViewpoint = tvViewpoint;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTravelNoteHeaderPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not applied, and the result is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTravelNoteHeaderPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached, using the parent only for layout params. The addView below needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_travel_note_header_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // All lookups happen in bind, so the inflated and bind-only paths check the same eight ids.
    return bind(root);
  }

  @NonNull
  public static ItemTravelNoteHeaderPreviewBinding bind(@NonNull View rootView) {
    int id;
    // A break skips the constructor and reaches the throw with id set to the view that failed.
    missingId: {
      // Lookup order follows the constructor's parameter order. If tvDate and tvTitle were both
      // gone, the message would name tvDate, because it is checked first.
      id = R.id.ivCover;
      AppCompatImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.tvBudget;
      AppCompatTextView tvBudget = ViewBindings.findChildViewById(rootView, id);
      if (tvBudget == null) {
        break missingId;
      }

      id = R.id.tvDate;
      AppCompatTextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvPeople;
      AppCompatTextView tvPeople = ViewBindings.findChildViewById(rootView, id);
      if (tvPeople == null) {
        break missingId;
      }

      id = R.id.tvQuote;
      AppCompatTextView tvQuote = ViewBindings.findChildViewById(rootView, id);
      if (tvQuote == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvTotalDay;
      AppCompatTextView tvTotalDay = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalDay == null) {
        break missingId;
      }

      id = R.id.tvViewpoint;
      AppCompatTextView tvViewpoint = ViewBindings.findChildViewById(rootView, id);
      if (tvViewpoint == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or the cast throws ClassCastException.
      return new ItemTravelNoteHeaderPreviewBinding((ConstraintLayout) rootView, ivCover, tvBudget, tvDate, tvPeople, tvQuote, tvTitle, tvTotalDay, tvViewpoint);
    }
    // Gives the full resource name of the failing id, such as <package>:id/tvQuote, for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
