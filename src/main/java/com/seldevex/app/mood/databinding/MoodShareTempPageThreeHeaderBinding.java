/*
 * Binds the header of share page three, which holds an IndicatorTextView for content and two text
 * views for consistent-day counts. There is no inflate method. Only bind exists, and it takes a
 * header root that was already inflated, such as the one MoodShareTempPageThreeBinding passes in.
 * The root is kept as a plain View without any cast, so any view type can host these three
 * children.
 */
package com.seldevex.app.mood.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.seldevex.app.mood.R;
import com.seldevex.app.mood.view.IndicatorTextView;

public final class MoodShareTempPageThreeHeaderBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final IndicatorTextView tvContent;

  @NonNull
  public final AppCompatTextView tvConsistentDays;

  @NonNull
  public final AppCompatTextView tvMaxConsistentDays;

  /**
   * The constructor is private, so instances come only from bind, after all three children have
   * been found.
   */
  private MoodShareTempPageThreeHeaderBinding(@NonNull View rootView, @NonNull IndicatorTextView tvContent,
      @NonNull AppCompatTextView tvConsistentDays, @NonNull AppCompatTextView tvMaxConsistentDays) {
    this.rootView = rootView;
    this.tvContent = tvContent;
    this.tvConsistentDays = tvConsistentDays;
    this.tvMaxConsistentDays = tvMaxConsistentDays;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static MoodShareTempPageThreeHeaderBinding bind(@NonNull View rootView) {
    int id;
    // Children are looked up in field order: content, consistent days, max consistent days. The
    // first absent one stops the search and is named in the exception.
    missingId: {
      id = R.id.tvContent;
      // The result must be an IndicatorTextView. A plain text view carrying this id would make the
      // assignment throw a ClassCastException.
      IndicatorTextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvConsistentDays;
      AppCompatTextView tvConsistentDays = ViewBindings.findChildViewById(rootView, id);
      if (tvConsistentDays == null) {
        break missingId;
      }

      id = R.id.tvMaxConsistentDays;
      AppCompatTextView tvMaxConsistentDays = ViewBindings.findChildViewById(rootView, id);
      if (tvMaxConsistentDays == null) {
        break missingId;
      }

      // The root is passed through uncast, unlike the other bindings, so bind works whatever the
      // header's top element is.
      return new MoodShareTempPageThreeHeaderBinding(rootView, tvContent, tvConsistentDays, tvMaxConsistentDays);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
