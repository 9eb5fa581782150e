/*
 * Binds a checklist summary row: two text views, name and type, around a LineProgressView. bind,
 * given an inflated root, resolves the three children by ID and throws a NullPointerException
 * naming the first one it cannot find.
 */
package com.seldevex.v.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.seldevex.android.base.views.LineProgressView;
import com.seldevex.v.R;

public final class ItemCheckListHomeViewBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final AppCompatTextView name;

  public final LineProgressView progress;

  public final AppCompatTextView type;

  private ItemCheckListHomeViewBinding(LinearLayout rootView, AppCompatTextView name, LineProgressView progress, AppCompatTextView type) {
    this.rootView = rootView;
    this.name = name;
    this.progress = progress;
    this.type = type;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ItemCheckListHomeViewBinding bind(View rootView) {
    int id;
    // The labeled block lets each failed lookup jump past the return to one shared error path,
    // with id still set to the ID that failed.
    missingId: {
      id = R.id.name;
      AppCompatTextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }
      id = R.id.progress;
      LineProgressView progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }
      id = R.id.type;
      AppCompatTextView type = ViewBindings.findChildViewById(rootView, id);
      if (type == null) {
        break missingId;
      }
      return new ItemCheckListHomeViewBinding((LinearLayout) rootView, name, progress, type);
    }
    // getResourceName turns the numeric ID into its package:type/name form, which makes the
    // message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
