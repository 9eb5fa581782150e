/*
 * Binds a card layout holding two text views. bind looks up both children by id in an inflated
 * card and builds the binding, and getRoot hands back the card.
 */
package com.seldevex.app.galvedex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.seldevex.app.galvedex.R;

public final class ItemListTravelNoteViewBinding implements ViewBinding {
  @NonNull
  public final MaterialCardView rootView;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final AppCompatTextView tvCreateTime;

  public ItemListTravelNoteViewBinding(@NonNull MaterialCardView rootView,
      @NonNull AppCompatTextView titleView, @NonNull AppCompatTextView dateView) {
    this.rootView = rootView;
    this.tvTitle = titleView;
    this.tvCreateTime = dateView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemListTravelNoteViewBinding bind(@NonNull View rootView) {
    // id always holds the last id looked up, so after a break it names the child that was not
    // found.
    int id;
    missingId: {
      // The cast runs before any child lookup and throws ClassCastException if the root is not a
      // MaterialCardView.
      MaterialCardView rootCard = (MaterialCardView) rootView;

      id = R.id.titleView;
      AppCompatTextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.dateView;
      AppCompatTextView dateView = ViewBindings.findChildViewById(rootView, id);
      if (dateView == null) {
        break missingId;
      }

      return new ItemListTravelNoteViewBinding(rootCard, titleView, dateView);
    }
    // If dateView is absent, for example, id is R.id.dateView here, so the message ends with that
    // view's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
