/*
 * Inflates or binds a navigation view whose root is a LinearLayout. The binding keeps only that
 * root, and inflate always routes through bind.
 */
package com.seldevex.v.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.seldevex.v.R;

public final class RoadBookNavigationViewBinding implements ViewBinding {
  private final LinearLayout rootView;

  private RoadBookNavigationViewBinding(LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static RoadBookNavigationViewBinding inflate(LayoutInflater inflater) {
    // Delegates with no parent and no attachment, so the caller gets a detached root to place.
    return inflate(inflater, null, false);
  }

  public static RoadBookNavigationViewBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // The view is inflated against parent but not attached. The addView call that follows attaches
    // it only when attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.road_book_navigation_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static RoadBookNavigationViewBinding bind(View rootView) {
    int id;
    missingId: {
      // With no child lookups, a ClassCastException for a non-LinearLayout root is the only
      // failure bind can produce.
      return new RoadBookNavigationViewBinding((LinearLayout) rootView);
    }
  }
}
