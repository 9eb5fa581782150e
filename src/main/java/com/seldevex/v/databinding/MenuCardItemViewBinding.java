/*
 * Binds a card item layout with a LinearLayout root to its icon, subtitle and title views. Three
 * inflate overloads all inflate menu_card_item_view and finish in bind, which finds each child by
 * id and throws NullPointerException naming the first absent one. The overloads differ only in how
 * the root is attached to a parent.
 */
package com.seldevex.v.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.seldevex.v.R;

public final class MenuCardItemViewBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final AppCompatImageView ivIcon;

  public final AppCompatTextView tvSubtitle;

  public final AppCompatTextView tvTitle;

  private MenuCardItemViewBinding(LinearLayout rootView, AppCompatImageView ivIcon, AppCompatTextView tvSubtitle, AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.tvSubtitle = tvSubtitle;
    this.tvTitle = tvTitle;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * A null parent means no layout params are generated for the root and it is attached nowhere.
   */
  public static MenuCardItemViewBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static MenuCardItemViewBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params only; attaching, when asked, happens on the next line
    // and puts the root last among the parent's children.
    View root = inflater.inflate(R.layout.menu_card_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Inflates straight into parent, so parent must be non-null. With attachToRoot true the inflater
   * returns the parent rather than the new root, which is why the root is taken as the last child
   * instead.
   */
  public static MenuCardItemViewBinding inflate(LayoutInflater inflater, ViewGroup parent) {
    inflater.inflate(R.layout.menu_card_item_view, parent, true);
    // The child count taken after inflating is used: if parent held 2 children before, it now
    // holds 3 and getChildAt(2) is the inflated root.
    return bind(parent.getChildAt(parent.getChildCount() - 1));
  }

  public static MenuCardItemViewBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.ivIcon;
      AppCompatImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }
      id = R.id.tvSubtitle;
      AppCompatTextView tvSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitle == null) {
        break missingId;
      }
      id = R.id.tvTitle;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }
      return new MenuCardItemViewBinding((LinearLayout) rootView, ivIcon, tvSubtitle, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
