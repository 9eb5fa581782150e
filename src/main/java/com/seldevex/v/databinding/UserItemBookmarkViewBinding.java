/*
 * Wraps a layout whose root is a LinearLayout and exposes only that root. inflate builds the view
 * from the bookmark item layout, optionally adds it to a parent, and then defers to bind, which
 * casts the root without any child lookup.
 */
package com.seldevex.v.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.seldevex.v.R;

public final class UserItemBookmarkViewBinding implements ViewBinding {
  private final LinearLayout rootView;

  private UserItemBookmarkViewBinding(LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the inflater has no container to build the root's layout params
   * from.
   */
  public static UserItemBookmarkViewBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static UserItemBookmarkViewBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Passes false for attachToRoot even when attaching, so the parent only supplies layout params
    // here and the explicit addView below does the attaching.
    View root = inflater.inflate(R.layout.user_item_bookmark_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The cast is the only check; a root that is not a LinearLayout throws ClassCastException.
   */
  public static UserItemBookmarkViewBinding bind(View rootView) {
    int id;
    missingId: {
      return new UserItemBookmarkViewBinding((LinearLayout) rootView);
    }
  }
}
