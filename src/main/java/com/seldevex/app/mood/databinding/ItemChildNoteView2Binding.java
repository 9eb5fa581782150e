/*
 * Gives typed access to the item_child_note_view2 layout: a FrameLayout root with an image view, a
 * second icon image view and a text view. The inflate methods inflate the layout and delegate to
 * bind. bind finds imageView, liveMarkIcon and morePhoto in that order and throws on the first one
 * that is missing.
 */
package com.seldevex.app.mood.databinding;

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

import com.seldevex.app.mood.R;

public final class ItemChildNoteView2Binding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final AppCompatImageView imageView;

  @NonNull
  public final AppCompatImageView liveMarkIcon;

  @NonNull
  public final AppCompatTextView morePhoto;

  public ItemChildNoteView2Binding(@NonNull FrameLayout rootView, @NonNull AppCompatImageView imageView, @NonNull AppCompatImageView liveMarkIcon, @NonNull AppCompatTextView morePhoto) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.liveMarkIcon = liveMarkIcon;
    this.morePhoto = morePhoto;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChildNoteView2Binding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root comes back detached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChildNoteView2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while never letting the inflater attach means the layout params come from
    // parent even when attachToParent is false.
    View root = inflater.inflate(R.layout.item_child_note_view2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChildNoteView2Binding bind(@NonNull View rootView) {
    int id;
    // The order matters only for the message: if both the icon and the text are missing,
    // liveMarkIcon is reported because it is checked first.
    missingId: {
      id = R.id.imageView;
      AppCompatImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.liveMarkIcon;
      AppCompatImageView liveMarkIcon = ViewBindings.findChildViewById(rootView, id);
      if (liveMarkIcon == null) {
        break missingId;
      }

      id = R.id.morePhoto;
      AppCompatTextView morePhoto = ViewBindings.findChildViewById(rootView, id);
      if (morePhoto == null) {
        break missingId;
      }

      // A root that is not a FrameLayout makes this cast throw ClassCastException.
      return new ItemChildNoteView2Binding((FrameLayout) rootView, imageView, liveMarkIcon, morePhoto);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
