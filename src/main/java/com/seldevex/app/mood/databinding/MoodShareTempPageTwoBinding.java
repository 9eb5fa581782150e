/*
 * Binds share template page two: a ConstraintLayout root with three text views for content, date
 * and week. inflate creates the tree and passes its root to bind. bind looks up the three children
 * by id in field order. It returns a binding only when all are found, and otherwise throws a
 * NullPointerException naming the first absent id.
 */
package com.seldevex.app.mood.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.seldevex.app.mood.R;

public final class MoodShareTempPageTwoBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView tvContent;

  @NonNull
  public final AppCompatTextView tvDate;

  @NonNull
  public final AppCompatTextView tvWeek;

  public MoodShareTempPageTwoBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatTextView tvContent, @NonNull AppCompatTextView tvDate, @NonNull AppCompatTextView tvWeek) {
    this.rootView = rootView;
    this.tvContent = tvContent;
    this.tvDate = tvDate;
    this.tvWeek = tvWeek;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MoodShareTempPageTwoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MoodShareTempPageTwoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives the root its layout params without attaching it. addView below attaches it
    // only when requested, and then parent must be non-null.
    View root = inflater.inflate(R.layout.mood_share_temp_page_two, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MoodShareTempPageTwoBinding bind(@NonNull View rootView) {
    int id;
    // Lookup order is content, date, week. With tvDate absent, tvWeek is never searched and the
    // message names tvDate.
    missingId: {
      id = R.id.tvContent;
      // The search is limited to this root's subtree, so page one's views with the same ids do not
      // interfere.
      AppCompatTextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvDate;
      AppCompatTextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvWeek;
      AppCompatTextView tvWeek = ViewBindings.findChildViewById(rootView, id);
      if (tvWeek == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout. The cast runs only after all three text views were
      // found.
      return new MoodShareTempPageTwoBinding((ConstraintLayout) rootView, tvContent, tvDate, tvWeek);
    }
    // getResourceName maps the failing id to its full resource name, which is appended to the
    // fixed message prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
