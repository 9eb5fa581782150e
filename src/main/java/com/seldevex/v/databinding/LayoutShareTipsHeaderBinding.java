/*
 * Binds a LinearLayout header with title, date and description text views. bind checks the three
 * IDs in that order and builds the binding only if all are found. The first missing one is
 * reported in a NullPointerException by its resource name.
 */
package com.seldevex.v.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.seldevex.v.R;

public final class LayoutShareTipsHeaderBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final AppCompatTextView tvTitle;

  public final AppCompatTextView tvDate;

  public final AppCompatTextView tvDesc;

  private LayoutShareTipsHeaderBinding(LinearLayout rootView, AppCompatTextView tvTitle, AppCompatTextView tvDate, AppCompatTextView tvDesc) {
    this.rootView = rootView;
    this.tvTitle = tvTitle;
    this.tvDate = tvDate;
    this.tvDesc = tvDesc;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Example: if tvDate is absent, tvTitle is found, the break fires at the second check, and the
   * message names tvDate; tvDesc is never looked up.
   */
  public static LayoutShareTipsHeaderBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.tvTitle;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }
      id = R.id.tvDate;
      AppCompatTextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }
      id = R.id.tvDesc;
      AppCompatTextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }
      // All three views are non-null at this point, and the binding keeps them for the lifetime of
      // the object.
      return new LayoutShareTipsHeaderBinding((LinearLayout) rootView, tvTitle, tvDate, tvDesc);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
