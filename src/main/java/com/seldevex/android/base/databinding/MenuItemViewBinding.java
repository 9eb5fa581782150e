/*
 * Binds a menu item row: a LinearLayoutCompat root holding an icon image and a title text. bind
 * looks up each child by id in turn and builds the binding only when both are found. Otherwise it
 * throws a NullPointerException that names the missing id. A root that is not a LinearLayoutCompat
 * throws ClassCastException.
 */
package com.seldevex.android.base.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.seldevex.android.base.R;

public final class MenuItemViewBinding implements ViewBinding {
  /** The outermost view. */
  @NonNull
  public final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatImageView iconView;

  @NonNull
  public final AppCompatTextView titleView;

  public MenuItemViewBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatImageView iconView, @NonNull AppCompatTextView titleView) {
    this.rootView = rootView;
    this.iconView = iconView;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static MenuItemViewBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so after a break it holds the id that was not found, and the
    // message is built from it. Example: the icon is found but the title is missing, so the
    // message gives the resource name of R.id.title_view.
    int id;
    missingId: {
      id = R.id.icon_view;
      AppCompatImageView iconView = ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }

      id = R.id.title_view;
      AppCompatTextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      return new MenuItemViewBinding((LinearLayoutCompat) rootView, iconView, titleView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

}
