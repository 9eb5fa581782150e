/*
 * Inflates or binds a calendar item whose root is a LinearLayout. The binding keeps that root
 * alone, and both inflate forms finish through bind.
 */
package com.seldevex.v.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.seldevex.v.R;

public final class ThirdSpecialSelectedCalendarItemBinding implements ViewBinding {
  private final LinearLayout rootView;

  private ThirdSpecialSelectedCalendarItemBinding(LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ThirdSpecialSelectedCalendarItemBinding inflate(LayoutInflater inflater) {
    // Passing null and false returns a detached root with no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  public static ThirdSpecialSelectedCalendarItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Inflation does not attach the view. The root is added to parent afterwards only when
    // attachToParent is true, which requires a non-null parent, or addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.third_special_selected_calendar_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ThirdSpecialSelectedCalendarItemBinding bind(View rootView) {
    int id;
    missingId: {
      // bind only casts and wraps the root. A view that is not a LinearLayout throws
      // ClassCastException, and no missing-child error exists.
      return new ThirdSpecialSelectedCalendarItemBinding((LinearLayout) rootView);
    }
  }
}
