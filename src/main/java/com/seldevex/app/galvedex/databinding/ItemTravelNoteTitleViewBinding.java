/*
 * Holds typed references to the remove button and the two text views, tvStart and tvDay, of the
 * item_travel_note_title_view layout. Inflating creates the layout and passes its root to bind.
 * bind looks up btn_remove, tv_start and tv_day in that order, then either returns the holder or
 * throws naming the first id not found.
 */
package com.seldevex.app.galvedex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.seldevex.app.galvedex.R;

public final class ItemTravelNoteTitleViewBinding implements ViewBinding {
  @NonNull
  public final LinearLayoutCompat rootView;

  @NonNull
  public final MaterialButton btnRemove;

  @NonNull
  public final AppCompatTextView tvStart;

  @NonNull
  public final AppCompatTextView tvDay;

  public ItemTravelNoteTitleViewBinding(@NonNull LinearLayoutCompat rootView, @NonNull MaterialButton btnRemove, @NonNull AppCompatTextView tvStart, @NonNull AppCompatTextView tvDay) {
    this.rootView = rootView;
    this.btnRemove = btnRemove;
    this.tvStart = tvStart;
    this.tvDay = tvDay;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTravelNoteTitleViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the new root is unattached and does not take its layout params
    // from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTravelNoteTitleViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false only gives the root layout params; adding it to
    // the parent happens below, and only when attachToParent is true.
    View root = inflater.inflate(R.layout.item_travel_note_title_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTravelNoteTitleViewBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup so that, after a break, it holds the id that was not found.
    missingId: {
      id = R.id.btn_remove;
      MaterialButton btnRemove = ViewBindings.findChildViewById(rootView, id);
      if (btnRemove == null) {
        break missingId;
      }

      id = R.id.tv_start;
      AppCompatTextView tvStart = ViewBindings.findChildViewById(rootView, id);
      if (tvStart == null) {
        break missingId;
      }

      id = R.id.tv_day;
      AppCompatTextView tvDay = ViewBindings.findChildViewById(rootView, id);
      if (tvDay == null) {
        break missingId;
      }

      // The root itself is cast to LinearLayoutCompat rather than looked up, so a root of another
      // type throws ClassCastException.
      return new ItemTravelNoteTitleViewBinding((LinearLayoutCompat) rootView, btnRemove, tvStart, tvDay);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
