/*
 * Gives typed access to the fragment_note_bottom_menu_layout views: a LinearLayoutCompat root, a
 * MaterialSwitch and a SegmentedButtonGroup. bind finds the switch and then the group by id, and
 * throws naming whichever is absent first. The inflate methods inflate the layout and delegate to
 * bind. Each of the two children can be reached through two fields, which the constructor sets
 * together.
 */
package com.seldevex.app.mood.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.addisonelliott.segmentedbutton.SegmentedButtonGroup;
import com.google.android.material.materialswitch.MaterialSwitch;
import com.seldevex.app.mood.R;

public final class FragmentNoteBottomMenuLayoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayoutCompat rootView;

  @NonNull
  public final MaterialSwitch autoOpenSwitch;

  @NonNull
  public final SegmentedButtonGroup positionGroup;

  /** The same view as autoOpenSwitch; the code reads it under this name too. */
  @NonNull
  public final MaterialSwitch materialSwitch;

  /** The same view as positionGroup; the code reads it under this name too. */
  @NonNull
  public final SegmentedButtonGroup segmentedButtonGroup;

  public FragmentNoteBottomMenuLayoutBinding(@NonNull LinearLayoutCompat rootView, @NonNull MaterialSwitch autoOpenSwitch, @NonNull SegmentedButtonGroup positionGroup) {
    this.rootView = rootView;
    this.autoOpenSwitch = autoOpenSwitch;
    this.positionGroup = positionGroup;
    // The aliases copy the constructor parameters and are final, so for the binding's lifetime
    // they stay the same objects as autoOpenSwitch and positionGroup.
    this.materialSwitch = autoOpenSwitch;
    this.segmentedButtonGroup = positionGroup;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNoteBottomMenuLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNoteBottomMenuLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded to the inflater; attaching happens below, and a true value
    // with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_note_bottom_menu_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNoteBottomMenuLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out with id still set to that view's id, which the code after the
    // block reports.
    missingId: {
      id = R.id.autoOpenSwitch;
      MaterialSwitch autoOpenSwitch = ViewBindings.findChildViewById(rootView, id);
      if (autoOpenSwitch == null) {
        break missingId;
      }

      id = R.id.positionGroup;
      SegmentedButtonGroup positionGroup = ViewBindings.findChildViewById(rootView, id);
      if (positionGroup == null) {
        break missingId;
      }

      // Only the two children that were found are passed; the aliases come from them, not from
      // extra lookups.
      return new FragmentNoteBottomMenuLayoutBinding((LinearLayoutCompat) rootView, autoOpenSwitch, positionGroup);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
