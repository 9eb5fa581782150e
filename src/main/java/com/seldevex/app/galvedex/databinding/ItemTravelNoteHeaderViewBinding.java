/*
 * Binds item_travel_note_header_view: an icon, a remove button, a Layer, a cover image, six text
 * views and an editable title under a ConstraintLayout root. inflate creates the tree and passes
 * its root to bind, which looks up eleven ids in a fixed order and throws naming the first one
 * absent. Most fields are read from ids with different names, such as coverView from btn_remove
 * and figuresLayer from coverView. The pairings in bind are therefore the only guide from a field
 * to its layout view.
 */
package com.seldevex.app.galvedex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.helper.widget.Layer;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.seldevex.app.galvedex.R;

public final class ItemTravelNoteHeaderViewBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView iconView;

  /** The cover's remove button, shown while the note has a cover. */
  @NonNull
  public final MaterialButton coverView;

  /** The layer over the four figures; a tap edits them. */
  @NonNull
  public final Layer figuresLayer;

  @NonNull
  public final AppCompatImageView coverImage;

  @NonNull
  public final AppCompatTextView budgetText;

  @NonNull
  public final AppCompatTextView peopleText;

  @NonNull
  public final AppCompatTextView dateText;

  @NonNull
  public final AppCompatTextView totalDayText;

  @NonNull
  public final AppCompatTextView quoteText;

  @NonNull
  public final AppCompatTextView viewpointText;

  @NonNull
  public final AppCompatEditText titleText;

  /**
   * Six of the parameters are AppCompatTextView, so their order must match the field they fill. A
   * swap compiles and silently shows data in the wrong view.
   */
  public ItemTravelNoteHeaderViewBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView iconView, @NonNull MaterialButton coverView, @NonNull Layer figuresLayer, @NonNull AppCompatImageView coverImage, @NonNull AppCompatTextView budgetText, @NonNull AppCompatTextView peopleText, @NonNull AppCompatTextView dateText, @NonNull AppCompatTextView totalDayText, @NonNull AppCompatTextView quoteText, @NonNull AppCompatTextView viewpointText, @NonNull AppCompatEditText titleText) {
    this.rootView = rootView;
    this.iconView = iconView;
    this.coverView = coverView;
    this.figuresLayer = figuresLayer;
    this.coverImage = coverImage;
    this.budgetText = budgetText;
    this.peopleText = peopleText;
    this.dateText = dateText;
    this.totalDayText = totalDayText;
    this.quoteText = quoteText;
    this.viewpointText = viewpointText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTravelNoteHeaderViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTravelNoteHeaderViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives layout params only. Attaching is a separate addView below that needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_travel_note_header_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTravelNoteHeaderViewBinding bind(@NonNull View rootView) {
    int id;
    // A break from this block skips the constructor, leaving id at the view that failed for the
    // throw.
    missingId: {
      id = R.id.iconView;
      AppCompatImageView iconView = ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }

      // The remove button goes into the field coverView, while the id named coverView, looked up
      // next, fills figuresLayer. Renaming either id means updating both lookups.
      id = R.id.btn_remove;
      MaterialButton coverView = ViewBindings.findChildViewById(rootView, id);
      if (coverView == null) {
        break missingId;
      }

      id = R.id.coverView;
      // The lookup result is cast to Layer, so if the view at coverView is another type this
      // throws ClassCastException rather than taking the missing-id path.
      Layer figuresLayer = ViewBindings.findChildViewById(rootView, id);
      if (figuresLayer == null) {
        break missingId;
      }

      // coverImage is filled from photoImageView.
      id = R.id.photoImageView;
      AppCompatImageView coverImage = ViewBindings.findChildViewById(rootView, id);
      if (coverImage == null) {
        break missingId;
      }

      // budgetText comes from addressText_54d. The ids below follow the same pattern of differing
      // names, so keep each field with the id set just above it.
      id = R.id.addressText_54d;
      AppCompatTextView budgetText = ViewBindings.findChildViewById(rootView, id);
      if (budgetText == null) {
        break missingId;
      }

      // peopleText is read from tvScenicCount.
      id = R.id.tvScenicCount;
      AppCompatTextView peopleText = ViewBindings.findChildViewById(rootView, id);
      if (peopleText == null) {
        break missingId;
      }

      // dateText is read from descriptionText.
      id = R.id.descriptionText;
      AppCompatTextView dateText = ViewBindings.findChildViewById(rootView, id);
      if (dateText == null) {
        break missingId;
      }

      id = R.id.tvDays;
      AppCompatTextView totalDayText = ViewBindings.findChildViewById(rootView, id);
      if (totalDayText == null) {
        break missingId;
      }

      // quoteText is filled from the id totalDayText, while the field totalDayText is filled from
      // tvDays just above.
      id = R.id.totalDayText;
      AppCompatTextView quoteText = ViewBindings.findChildViewById(rootView, id);
      if (quoteText == null) {
        break missingId;
      }

      // viewpointText is read from subtitleText.
      id = R.id.subtitleText;
      AppCompatTextView viewpointText = ViewBindings.findChildViewById(rootView, id);
      if (viewpointText == null) {
        break missingId;
      }

      // titleText is an AppCompatEditText read from titleText_2, so a plain text view at that id
      // would fail the cast.
      id = R.id.titleText_2;
      AppCompatEditText titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or the cast throws ClassCastException.
      return new ItemTravelNoteHeaderViewBinding((ConstraintLayout) rootView, iconView, coverView, figuresLayer, coverImage, budgetText, peopleText, dateText, totalDayText, quoteText, viewpointText, titleText);
    }
    // The message uses the id's name, not the field's: with the remove button absent, it names
    // btn_remove rather than coverView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
