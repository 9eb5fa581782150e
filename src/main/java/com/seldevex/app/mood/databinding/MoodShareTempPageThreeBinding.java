/*
 * Binds share template page three: a ConstraintLayout root with a RecyclerView, a count text view
 * and an included header. The header is not stored as a raw view. Its subtree is handed to
 * MoodShareTempPageThreeHeaderBinding.bind, so the header field is itself a binding with its own
 * typed children. Lookups run list, count, header; any absent id, here or inside the header, ends
 * in a NullPointerException.
 */
package com.seldevex.app.mood.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.seldevex.app.mood.R;

public final class MoodShareTempPageThreeBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final AppCompatTextView tvCount;

  @NonNull
  public final MoodShareTempPageThreeHeaderBinding header;

  public MoodShareTempPageThreeBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView list, @NonNull AppCompatTextView tvCount, @NonNull MoodShareTempPageThreeHeaderBinding header) {
    this.rootView = rootView;
    this.list = list;
    this.tvCount = tvCount;
    this.header = header;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MoodShareTempPageThreeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MoodShareTempPageThreeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached with the parent gives correct layout params. attachToParent then decides
    // whether the root is added to parent.
    View root = inflater.inflate(R.layout.mood_share_temp_page_three, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MoodShareTempPageThreeBinding bind(@NonNull View rootView) {
    int id;
    // The list and count are found before the header. The nested binding is created only after all
    // three outer lookups succeed.
    missingId: {
      id = R.id.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.tvCount;
      AppCompatTextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.header;
      // The header is fetched as a plain View, because only its root is needed here. Its children
      // are resolved by the nested bind.
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      // If the header lacks one of its own children, the nested bind throws before this method
      // reaches its constructor. That message names the header's missing id, not R.id.header.
      MoodShareTempPageThreeHeaderBinding binding_header = MoodShareTempPageThreeHeaderBinding.bind(header);

      // The root must be a ConstraintLayout, or this cast fails after every child, including the
      // header's, has been bound.
      return new MoodShareTempPageThreeBinding((ConstraintLayout) rootView, list, tvCount, binding_header);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
