/*
 * Gives typed access to the item_map_bottom_content_view layout: a LinearLayoutCompat root holding
 * date, address and description text views and an imageList RecyclerView. The inflate methods
 * inflate the layout and hand the root to bind. bind resolves the four children in the order date,
 * address, description, imageList and throws at the first missing one, so every field of a binding
 * it builds is set.
 */
package com.seldevex.app.mood.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.seldevex.app.mood.R;

public final class ItemMapBottomContentViewBinding implements ViewBinding {
  @NonNull
  public final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatTextView date;

  @NonNull
  public final AppCompatTextView address;

  @NonNull
  public final AppCompatTextView description;

  @NonNull
  public final RecyclerView imageList;

  public ItemMapBottomContentViewBinding(@NonNull LinearLayoutCompat rootView, @NonNull AppCompatTextView date, @NonNull AppCompatTextView address, @NonNull AppCompatTextView description, @NonNull RecyclerView imageList) {
    this.rootView = rootView;
    this.date = date;
    this.address = address;
    this.description = description;
    this.imageList = imageList;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMapBottomContentViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root comes back detached with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMapBottomContentViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach; the root is added below only if attachToParent is true,
    // and that case needs a non-null parent.
    View root = inflater.inflate(R.layout.item_map_bottom_content_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMapBottomContentViewBinding bind(@NonNull View rootView) {
    int id;
    // If both description and imageList are missing, the message names description, since the
    // lookups run top to bottom.
    missingId: {
      id = R.id.date;
      AppCompatTextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.address;
      AppCompatTextView address = ViewBindings.findChildViewById(rootView, id);
      if (address == null) {
        break missingId;
      }

      id = R.id.description;
      AppCompatTextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.imageList;
      RecyclerView imageList = ViewBindings.findChildViewById(rootView, id);
      if (imageList == null) {
        break missingId;
      }

      // The root is cast to LinearLayoutCompat, so any other root type throws ClassCastException.
      return new ItemMapBottomContentViewBinding((LinearLayoutCompat) rootView, date, address, description, imageList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
