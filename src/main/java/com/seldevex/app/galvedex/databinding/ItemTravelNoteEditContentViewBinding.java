/*
 * Binds item_travel_note_edit_content_view: two buttons, an image and a text view under a
 * FrameLayout root. inflate builds the tree and hands its root to bind, which looks up
 * firstButton, secondButton, image_2 and contentText_2 in that order. The image and text fields
 * are filled from ids whose names carry a _2 suffix, so search the layout for those ids, not the
 * field names. Any missing id aborts with an exception naming it.
 */
package com.seldevex.app.galvedex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.seldevex.app.galvedex.R;

public final class ItemTravelNoteEditContentViewBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final MaterialButton firstButton;

  @NonNull
  public final MaterialButton secondButton;

  @NonNull
  public final AppCompatImageView image;

  @NonNull
  public final AppCompatTextView contentText;

  /**
   * Stores the views as given. The image and contentText arguments correspond to the ids image_2
   * and contentText_2.
   */
  public ItemTravelNoteEditContentViewBinding(@NonNull FrameLayout rootView, @NonNull MaterialButton firstButton, @NonNull MaterialButton secondButton, @NonNull AppCompatImageView image, @NonNull AppCompatTextView contentText) {
    this.rootView = rootView;
    this.firstButton = firstButton;
    this.secondButton = secondButton;
    this.image = image;
    this.contentText = contentText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTravelNoteEditContentViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTravelNoteEditContentViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is used only for layout params. Attaching is done separately and requires a non-null
    // parent when requested.
    View root = inflater.inflate(R.layout.item_travel_note_edit_content_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTravelNoteEditContentViewBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this block past the constructor, with id still naming the
    // missing view.
    missingId: {
      id = R.id.firstButton;
      MaterialButton firstButton = ViewBindings.findChildViewById(rootView, id);
      if (firstButton == null) {
        break missingId;
      }

      id = R.id.secondButton;
      MaterialButton secondButton = ViewBindings.findChildViewById(rootView, id);
      if (secondButton == null) {
        break missingId;
      }

      // The image field is read from image_2, so a view whose id is plain image would not satisfy
      // this lookup.
      id = R.id.image_2;
      AppCompatImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      // Likewise, contentText comes from contentText_2, and the error would name contentText_2 if
      // it were absent.
      id = R.id.contentText_2;
      AppCompatTextView contentText = ViewBindings.findChildViewById(rootView, id);
      if (contentText == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or the cast throws ClassCastException.
      return new ItemTravelNoteEditContentViewBinding((FrameLayout) rootView, firstButton, secondButton, image, contentText);
    }
    // Resolves the failing id to its full resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
