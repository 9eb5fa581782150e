/*
 * Binds a popup layout with a LinearLayout root to seven child views, each held as a plain View.
 * bind looks up each id beneath the root and throws NullPointerException naming the first missing
 * one, so a returned binding always holds all seven.
 */
package com.seldevex.v.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.seldevex.v.R;

public final class PopupCreateContentLayoutBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final View fifthItem;

  public final View firstItem;

  public final View fourthItem;

  public final View popContent;

  public final View secondItem;

  public final View sixthItem;

  public final View thirdItem;

  /**
   * Every argument after rootView is a View, so any reordering still compiles; the order here has
   * to stay in step with the call at the end of bind.
   */
  private PopupCreateContentLayoutBinding(LinearLayout rootView, View fifthItem, View firstItem, View fourthItem, View popContent, View secondItem, View sixthItem, View thirdItem) {
    this.rootView = rootView;
    this.fifthItem = fifthItem;
    this.firstItem = firstItem;
    this.fourthItem = fourthItem;
    this.popContent = popContent;
    this.secondItem = secondItem;
    this.sixthItem = sixthItem;
    this.thirdItem = thirdItem;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static PopupCreateContentLayoutBinding bind(View rootView) {
    int id;
    missingId: {
      // Lookups follow the field order, which is alphabetical and not numeric: fifth, first,
      // fourth, popContent, second, sixth, third. If firstItem and thirdItem were both absent, the
      // message would name firstItem, because fifthItem is found first and firstItem is the next
      // check.
      id = R.id.fifthItem;
      View fifthItem = ViewBindings.findChildViewById(rootView, id);
      if (fifthItem == null) {
        break missingId;
      }
      id = R.id.firstItem;
      View firstItem = ViewBindings.findChildViewById(rootView, id);
      if (firstItem == null) {
        break missingId;
      }
      id = R.id.fourthItem;
      View fourthItem = ViewBindings.findChildViewById(rootView, id);
      if (fourthItem == null) {
        break missingId;
      }
      id = R.id.popContent;
      View popContent = ViewBindings.findChildViewById(rootView, id);
      if (popContent == null) {
        break missingId;
      }
      id = R.id.secondItem;
      View secondItem = ViewBindings.findChildViewById(rootView, id);
      if (secondItem == null) {
        break missingId;
      }
      id = R.id.sixthItem;
      View sixthItem = ViewBindings.findChildViewById(rootView, id);
      if (sixthItem == null) {
        break missingId;
      }
      id = R.id.thirdItem;
      View thirdItem = ViewBindings.findChildViewById(rootView, id);
      if (thirdItem == null) {
        break missingId;
      }
      return new PopupCreateContentLayoutBinding((LinearLayout) rootView, fifthItem, firstItem, fourthItem, popContent, secondItem, sixthItem, thirdItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
