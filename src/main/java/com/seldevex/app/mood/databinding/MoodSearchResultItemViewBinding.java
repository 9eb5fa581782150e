/*
 * Binds a search-result item layout: a ConstraintLayout root with a thumbnail image and three text
 * views (text, content, desc). inflate creates the view tree and passes its root to bind. bind
 * resolves the four children by id in field order and returns a binding only when all are present.
 * Otherwise it throws a NullPointerException naming the first absent id.
 */
package com.seldevex.app.mood.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.seldevex.app.mood.R;

public final class MoodSearchResultItemViewBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView thumbnail;

  @NonNull
  public final AppCompatTextView text;

  @NonNull
  public final AppCompatTextView content;

  @NonNull
  public final AppCompatTextView desc;

  public MoodSearchResultItemViewBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView thumbnail, @NonNull AppCompatTextView text, @NonNull AppCompatTextView content, @NonNull AppCompatTextView desc) {
    this.rootView = rootView;
    this.thumbnail = thumbnail;
    this.text = text;
    this.content = content;
    this.desc = desc;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MoodSearchResultItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MoodSearchResultItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but without attaching gives the root layout params for that
    // parent. addView then attaches it only when attachToParent is true.
    View root = inflater.inflate(R.layout.mood_search_result_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MoodSearchResultItemViewBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets every lookup share one failure path. break skips the constructor call
    // and goes straight to building the error.
    missingId: {
      id = R.id.thumbnail;
      // The search covers only this root's subtree, so other layouts that reuse short ids such as
      // thumbnail or text do not affect the result.
      AppCompatImageView thumbnail = ViewBindings.findChildViewById(rootView, id);
      if (thumbnail == null) {
        break missingId;
      }

      id = R.id.text;
      AppCompatTextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      id = R.id.content;
      AppCompatTextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.desc;
      AppCompatTextView desc = ViewBindings.findChildViewById(rootView, id);
      if (desc == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so this binding only works when the layout's top
      // element is one.
      return new MoodSearchResultItemViewBinding((ConstraintLayout) rootView, thumbnail, text, content, desc);
    }
    // For example, with thumbnail and text found but content absent, id equals R.id.content at the
    // break, and that resource's name is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
