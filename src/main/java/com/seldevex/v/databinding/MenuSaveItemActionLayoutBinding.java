/*
 * Inflates or binds a menu action layout whose root is a LinearLayout. inflate always ends by
 * handing the new root to bind, which only wraps it.
 */
package com.seldevex.v.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.seldevex.v.R;

public final class MenuSaveItemActionLayoutBinding implements ViewBinding {
  private final LinearLayout rootView;

  private MenuSaveItemActionLayoutBinding(LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static MenuSaveItemActionLayoutBinding inflate(LayoutInflater inflater) {
    // A null parent and false attach mean the caller receives a detached root.
    return inflate(inflater, null, false);
  }

  public static MenuSaveItemActionLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // The inflation does not attach the view. The explicit addView below does that, and only when
    // attachToParent is true with a non-null parent.
    View root = inflater.inflate(R.layout.menu_save_item_action_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static MenuSaveItemActionLayoutBinding bind(View rootView) {
    int id;
    missingId: {
      // No child views are checked, so the only way bind fails is a ClassCastException from a
      // non-LinearLayout root.
      return new MenuSaveItemActionLayoutBinding((LinearLayout) rootView);
    }
  }
}
