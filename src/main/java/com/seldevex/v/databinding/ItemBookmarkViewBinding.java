/*
 * Gives typed access to the views of one bookmark row: a checkbox, a content view and text views
 * for title, source, tags and date. It has no inflate method, so a caller inflates the row itself
 * and passes the root to bind. bind checks the six children in a fixed order and builds the
 * instance only when all are present. The first absent ID is reported in a NullPointerException.
 */
package com.seldevex.v.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.seldevex.v.R;

public final class ItemBookmarkViewBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final MaterialCheckBox checkbox;

  /**
   * Typed as plain View, so any widget may carry the content ID, and callers get no
   * widget-specific methods from it.
   */
  public final View content;

  public final AppCompatTextView dateView;

  public final AppCompatTextView sourceView;

  public final AppCompatTextView tagsView;

  public final AppCompatTextView titleView;

  private ItemBookmarkViewBinding(LinearLayout rootView, MaterialCheckBox checkbox, View content, AppCompatTextView dateView, AppCompatTextView sourceView, AppCompatTextView tagsView, AppCompatTextView titleView) {
    this.rootView = rootView;
    this.checkbox = checkbox;
    this.content = content;
    this.dateView = dateView;
    this.sourceView = sourceView;
    this.tagsView = tagsView;
    this.titleView = titleView;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ItemBookmarkViewBinding bind(View rootView) {
    int id;
    // Lookups run in the order checkbox, content, dateView, sourceView, tagsView, titleView, and
    // if several are missing only the first in that order is named.
    missingId: {
      id = R.id.checkbox;
      MaterialCheckBox checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }
      id = R.id.content;
      View content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }
      id = R.id.dateView;
      AppCompatTextView dateView = ViewBindings.findChildViewById(rootView, id);
      if (dateView == null) {
        break missingId;
      }
      id = R.id.sourceView;
      AppCompatTextView sourceView = ViewBindings.findChildViewById(rootView, id);
      if (sourceView == null) {
        break missingId;
      }
      id = R.id.tagsView;
      AppCompatTextView tagsView = ViewBindings.findChildViewById(rootView, id);
      if (tagsView == null) {
        break missingId;
      }
      id = R.id.titleView;
      AppCompatTextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }
      // The root is cast only after every lookup succeeds, and a root that is not a LinearLayout
      // throws ClassCastException here.
      return new ItemBookmarkViewBinding((LinearLayout) rootView, checkbox, content, dateView, sourceView, tagsView, titleView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
