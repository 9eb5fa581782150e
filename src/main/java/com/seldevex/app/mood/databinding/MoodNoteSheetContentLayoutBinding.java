/*
 * Binds the note sheet content layout: a LinearLayout root holding three MaterialButtons, a
 * MaterialSwitch and a SegmentedButtonGroup. inflate builds the tree and passes the root to bind.
 * bind looks up each child by id in field order and throws a NullPointerException naming the first
 * one it cannot find. The constructor is private, so every instance comes from bind with all five
 * views present.
 */
package com.seldevex.app.mood.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.addisonelliott.segmentedbutton.SegmentedButtonGroup;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.materialswitch.MaterialSwitch;
import com.seldevex.app.mood.R;

public final class MoodNoteSheetContentLayoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final MaterialButton primaryButton;

  @NonNull
  public final MaterialButton secondaryButton;

  @NonNull
  public final MaterialButton tertiaryButton;

  @NonNull
  public final MaterialSwitch optionSwitch;

  @NonNull
  public final SegmentedButtonGroup segmentGroup;

  private MoodNoteSheetContentLayoutBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton primaryButton, @NonNull MaterialButton secondaryButton, @NonNull MaterialButton tertiaryButton, @NonNull MaterialSwitch optionSwitch, @NonNull SegmentedButtonGroup segmentGroup) {
    this.rootView = rootView;
    this.primaryButton = primaryButton;
    this.secondaryButton = secondaryButton;
    this.tertiaryButton = tertiaryButton;
    this.optionSwitch = optionSwitch;
    this.segmentGroup = segmentGroup;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MoodNoteSheetContentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MoodNoteSheetContentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent only for layout params. The root is added to parent afterwards,
    // and only on request.
    View root = inflater.inflate(R.layout.mood_note_sheet_content_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MoodNoteSheetContentLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Lookup order is primary, secondary and tertiary button, then the switch, then the segment
    // group. A missing earlier view stops the search before the later ones.
    missingId: {
      id = R.id.primaryButton;
      MaterialButton primaryButton = ViewBindings.findChildViewById(rootView, id);
      if (primaryButton == null) {
        break missingId;
      }

      id = R.id.secondaryButton;
      MaterialButton secondaryButton = ViewBindings.findChildViewById(rootView, id);
      if (secondaryButton == null) {
        break missingId;
      }

      id = R.id.tertiaryButton;
      MaterialButton tertiaryButton = ViewBindings.findChildViewById(rootView, id);
      if (tertiaryButton == null) {
        break missingId;
      }

      // The sheet's track switch and position group are those of its bottomMenu (fragment_note_bottom_menu_layout).
      id = R.id.autoOpenSwitch;
      // The optionSwitch field is found under the autoOpenSwitch id, and segmentGroup under
      // positionGroup. Field names and ids differ here, so search by id when tracing these views
      // in the layout.
      MaterialSwitch optionSwitch = ViewBindings.findChildViewById(rootView, id);
      if (optionSwitch == null) {
        break missingId;
      }

      id = R.id.positionGroup;
      // findChildViewById is generic. If the view carrying this id is not a SegmentedButtonGroup,
      // the assignment throws a ClassCastException instead of returning null.
      SegmentedButtonGroup segmentGroup = ViewBindings.findChildViewById(rootView, id);
      if (segmentGroup == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so the layout's top element must be that type or a
      // subclass of it.
      return new MoodNoteSheetContentLayoutBinding((LinearLayout) rootView, primaryButton, secondaryButton, tertiaryButton, optionSwitch, segmentGroup);
    }
    // The id variable still holds the resource id of the view that failed, which becomes the
    // readable name in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
