/*
 * Binds a trip-tips header row made of a header text view and a content text view in a
 * LinearLayout. bind takes an inflated root, finds content and then header by ID, and throws a
 * NullPointerException naming whichever is missing first.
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

public final class ItemTripTipsHeaderBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final AppCompatTextView content;

  public final AppCompatTextView header;

  private ItemTripTipsHeaderBinding(LinearLayout rootView, AppCompatTextView content, AppCompatTextView header) {
    this.rootView = rootView;
    this.content = content;
    this.header = header;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ItemTripTipsHeaderBinding bind(View rootView) {
    int id;
    // If both views are missing, only content is named, since it is checked first.
    missingId: {
      id = R.id.content;
      AppCompatTextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }
      id = R.id.header;
      AppCompatTextView header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      // The LinearLayout cast comes last, so a missing child is reported before a wrong root type.
      return new ItemTripTipsHeaderBinding((LinearLayout) rootView, content, header);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
