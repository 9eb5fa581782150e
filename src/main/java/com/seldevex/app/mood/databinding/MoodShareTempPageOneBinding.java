/*
 * Binds share template page one: a ConstraintLayout root with three image views (left, right top,
 * right bottom) and three text views for content, date and week. inflate builds the view tree and
 * passes the root to bind. bind finds the six children by id in field order and returns a binding
 * only when all exist, so no field is null. Otherwise it throws a NullPointerException naming the
 * first id it could not find.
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

public final class MoodShareTempPageOneBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView imageLeft;

  @NonNull
  public final AppCompatImageView imageRightTop;

  @NonNull
  public final AppCompatImageView imageRightBottom;

  @NonNull
  public final AppCompatTextView tvContent;

  @NonNull
  public final AppCompatTextView tvDate;

  @NonNull
  public final AppCompatTextView tvWeek;

  public MoodShareTempPageOneBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView imageLeft, @NonNull AppCompatImageView imageRightTop, @NonNull AppCompatImageView imageRightBottom, @NonNull AppCompatTextView tvContent, @NonNull AppCompatTextView tvDate, @NonNull AppCompatTextView tvWeek) {
    this.rootView = rootView;
    this.imageLeft = imageLeft;
    this.imageRightTop = imageRightTop;
    this.imageRightBottom = imageRightBottom;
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
  public static MoodShareTempPageOneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MoodShareTempPageOneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets matching layout params. The root joins the parent
    // only through the addView call below.
    View root = inflater.inflate(R.layout.mood_share_temp_page_one, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MoodShareTempPageOneBinding bind(@NonNull View rootView) {
    int id;
    // The images are searched first (left, right top, right bottom), then the texts (content,
    // date, week). That order decides which id the error reports when several are absent.
    missingId: {
      id = R.id.imageLeft;
      // findChildViewById searches the root's descendants. A view with this id elsewhere in the
      // window, outside this root, is never returned.
      AppCompatImageView imageLeft = ViewBindings.findChildViewById(rootView, id);
      if (imageLeft == null) {
        break missingId;
      }

      id = R.id.imageRightTop;
      AppCompatImageView imageRightTop = ViewBindings.findChildViewById(rootView, id);
      if (imageRightTop == null) {
        break missingId;
      }

      id = R.id.imageRightBottom;
      AppCompatImageView imageRightBottom = ViewBindings.findChildViewById(rootView, id);
      if (imageRightBottom == null) {
        break missingId;
      }

      // The ids tvContent, tvDate and tvWeek are also used by other share page bindings. The
      // lookup is scoped to this root, so each binding finds its own views.
      id = R.id.tvContent;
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

      // The root is cast to ConstraintLayout. A different top-level view type throws a
      // ClassCastException after all six children were found.
      return new MoodShareTempPageOneBinding((ConstraintLayout) rootView, imageLeft, imageRightTop, imageRightBottom, tvContent, tvDate, tvWeek);
    }
    // id holds the resource id of the first view not found. getResourceName turns it into the full
    // name shown in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
