/*
 * Binds an inflated LinearLayout-rooted layout to its scrollView child, a NestedScrollView; bind
 * throws NullPointerException naming the id if that child is not found.
 */
package com.seldevex.v.databinding;

import android.view.View;
import android.widget.LinearLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.seldevex.v.R;

public final class LayoutTravelDestSheetBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final NestedScrollView scrollView;

  private LayoutTravelDestSheetBinding(LinearLayout rootView, NestedScrollView scrollView) {
    this.rootView = rootView;
    this.scrollView = scrollView;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static LayoutTravelDestSheetBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }
      // Reached only when the lookup succeeded; the unchecked cast requires the root passed to
      // bind to be a LinearLayout.
      return new LayoutTravelDestSheetBinding((LinearLayout) rootView, scrollView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
