/*
 * Binds one tips list item, an inflated LinearLayout root, to its day and name text views. bind
 * fetches both by id and throws NullPointerException naming the first one it cannot find.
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

public final class MainTipsListItemViewBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final AppCompatTextView dayText;

  public final AppCompatTextView nameText;

  private MainTipsListItemViewBinding(LinearLayout rootView, AppCompatTextView dayText, AppCompatTextView nameText) {
    this.rootView = rootView;
    this.dayText = dayText;
    this.nameText = nameText;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static MainTipsListItemViewBinding bind(View rootView) {
    int id;
    missingId: {
      // dayText is checked before nameText, so a layout lacking both reports dayText.
      id = R.id.dayText;
      AppCompatTextView dayText = ViewBindings.findChildViewById(rootView, id);
      if (dayText == null) {
        break missingId;
      }
      id = R.id.nameText;
      AppCompatTextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }
      // Both views are AppCompatTextView and the constructor is positional, so swapping dayText
      // and nameText here would compile but mix up the two fields.
      return new MainTipsListItemViewBinding((LinearLayout) rootView, dayText, nameText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
