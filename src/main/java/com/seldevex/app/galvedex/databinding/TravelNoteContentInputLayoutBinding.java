/*
 * Holds typed references to the text input, the keyboard and submit buttons and the
 * PickContainerView of the travel_note_content_input_layout layout, whose root is a
 * LinearLayoutCompat. The inflate overloads create the layout and hand its root to bind. bind
 * checks the four ids in a fixed order and builds the holder only when all of them are found.
 */
package com.seldevex.app.galvedex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.seldevex.app.galvedex.R;
import com.seldevex.lib.picker.PickContainerView;

public final class TravelNoteContentInputLayoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatEditText etContent;

  @NonNull
  public final MaterialButton btnKeyboard;

  @NonNull
  public final MaterialButton btnSubmit;

  /**
   * Looked up last, so a layout without it fails in bind even when the other three views exist.
   */
  @NonNull
  public final PickContainerView pickContainerView;

  public TravelNoteContentInputLayoutBinding(@NonNull LinearLayoutCompat rootView, @NonNull AppCompatEditText etContent, @NonNull MaterialButton btnKeyboard, @NonNull MaterialButton btnSubmit, @NonNull PickContainerView pickContainerView) {
    this.rootView = rootView;
    this.etContent = etContent;
    this.btnKeyboard = btnKeyboard;
    this.btnSubmit = btnSubmit;
    this.pickContainerView = pickContainerView;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static TravelNoteContentInputLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent: the root is not attached and takes no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TravelNoteContentInputLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the view is attached explicitly below, which means attachToParent
    // true needs a non-null parent.
    View root = inflater.inflate(R.layout.travel_note_content_input_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TravelNoteContentInputLayoutBinding bind(@NonNull View rootView) {
    int id;
    // The ids are checked as etContent, btnKeyboard, btnSubmit, pickContainerView; the first one
    // missing ends the block with id still set to it.
    missingId: {
      id = R.id.etContent;
      AppCompatEditText etContent = ViewBindings.findChildViewById(rootView, id);
      if (etContent == null) {
        break missingId;
      }

      id = R.id.btnKeyboard;
      MaterialButton btnKeyboard = ViewBindings.findChildViewById(rootView, id);
      if (btnKeyboard == null) {
        break missingId;
      }

      id = R.id.btnSubmit;
      MaterialButton btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.pickContainerView;
      PickContainerView pickContainerView = ViewBindings.findChildViewById(rootView, id);
      if (pickContainerView == null) {
        break missingId;
      }

      return new TravelNoteContentInputLayoutBinding((LinearLayoutCompat) rootView, etContent, btnKeyboard, btnSubmit, pickContainerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Example: a layout lacking both btnSubmit and pickContainerView reports only btnSubmit,
    // because the search stops there.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
