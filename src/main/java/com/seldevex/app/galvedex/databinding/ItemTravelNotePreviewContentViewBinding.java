/*
 * Holds typed references to the image view and the text view of the
 * item_travel_note_preview_content_view layout. Both inflate overloads create the layout and pass
 * its root to bind, which finds each child by id and builds the holder. bind also accepts a root
 * inflated elsewhere.
 */
package com.seldevex.app.galvedex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.seldevex.app.galvedex.R;

public final class ItemTravelNotePreviewContentViewBinding implements ViewBinding {
  @NonNull
  public final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatImageView imageView;

  @NonNull
  public final AppCompatTextView textView;

  public ItemTravelNotePreviewContentViewBinding(@NonNull LinearLayoutCompat rootView, @NonNull AppCompatImageView imageView, @NonNull AppCompatTextView textView) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.textView = textView;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTravelNotePreviewContentViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTravelNotePreviewContentViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here, and the view is attached separately below, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_travel_note_preview_content_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTravelNotePreviewContentViewBinding bind(@NonNull View rootView) {
    int id;
    // Leaving this block early keeps id at the lookup that found nothing, which the exception
    // below names.
    missingId: {
      id = R.id.imageView;
      AppCompatImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.textView;
      AppCompatTextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      // A root that is not a LinearLayoutCompat throws ClassCastException here.
      return new ItemTravelNotePreviewContentViewBinding((LinearLayoutCompat) rootView, imageView, textView);
    }
    // Example: if imageView is found but textView is missing, id is left at R.id.textView, so the
    // message ends with textView's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
