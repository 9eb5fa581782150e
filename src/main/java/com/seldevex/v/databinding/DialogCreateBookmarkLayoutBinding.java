/*
 * View binding for dialog_create_bookmark_layout exposing only its LinearLayout root. bind looks
 * up no children, so it cannot throw the missing-view error; a root of another type fails the
 * cast.
 */
package com.seldevex.v.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.seldevex.v.R;

public final class DialogCreateBookmarkLayoutBinding implements ViewBinding {
  private final LinearLayout rootView;

  /**
   * Private, so instances come only from inflate or bind.
   */
  private DialogCreateBookmarkLayoutBinding(LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static DialogCreateBookmarkLayoutBinding inflate(LayoutInflater inflater) {
    // Delegates with no parent, so the root is never attached.
    return inflate(inflater, null, false);
  }

  public static DialogCreateBookmarkLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_create_bookmark_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DialogCreateBookmarkLayoutBinding bind(View rootView) {
    int id;
    missingId: {
      return new DialogCreateBookmarkLayoutBinding((LinearLayout) rootView);
    }
  }
}
