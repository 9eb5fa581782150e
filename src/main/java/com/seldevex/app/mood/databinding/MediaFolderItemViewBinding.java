/*
 * Binds one media-folder item: a FrameLayout root holding a checkbox, a ShapeableImageView cover,
 * and two text views for the name and the count. The inflate overloads inflate the item layout and
 * delegate to bind, which resolves the four children in order and throws naming the first one
 * missing. Every call to bind builds a new instance, so each inflated item view gets its own
 * binding.
 */
package com.seldevex.app.mood.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.imageview.ShapeableImageView;
import com.seldevex.app.mood.R;

public final class MediaFolderItemViewBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  /**
   * Filled from the child whose id is checkBox_2; the field name drops the suffix.
   */
  @NonNull
  public final MaterialCheckBox checkBox;

  @NonNull
  public final ShapeableImageView coverImage;

  @NonNull
  public final AppCompatTextView nameText;

  @NonNull
  public final AppCompatTextView countText;

  public MediaFolderItemViewBinding(@NonNull FrameLayout rootView, @NonNull MaterialCheckBox checkBox, @NonNull ShapeableImageView coverImage, @NonNull AppCompatTextView nameText, @NonNull AppCompatTextView countText) {
    this.rootView = rootView;
    this.checkBox = checkBox;
    this.coverImage = coverImage;
    this.nameText = nameText;
    this.countText = countText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MediaFolderItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MediaFolderItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToParent false gives the root layout parameters that match parent
    // and leaves attachment to whoever receives the view; true adds it to parent here.
    View root = inflater.inflate(R.layout.media_folder_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MediaFolderItemViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The error for a missing checkbox names checkBox_2, the id actually searched for.
      id = R.id.checkBox_2;
      MaterialCheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.coverImage;
      ShapeableImageView coverImage = ViewBindings.findChildViewById(rootView, id);
      if (coverImage == null) {
        break missingId;
      }

      id = R.id.nameText;
      AppCompatTextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.countText;
      AppCompatTextView countText = ViewBindings.findChildViewById(rootView, id);
      if (countText == null) {
        break missingId;
      }

      // Requires a FrameLayout root; the four children are passed in lookup order.
      return new MediaFolderItemViewBinding((FrameLayout) rootView, checkBox, coverImage, nameText, countText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
