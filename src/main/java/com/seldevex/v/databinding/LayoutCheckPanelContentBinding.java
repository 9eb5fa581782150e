/*
 * Wraps a LinearLayout root and its required child panelView, giving typed access to both; bind is
 * the only way to build one, and it throws if the panel is absent.
 */
package com.seldevex.v.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.seldevex.v.R;

public final class LayoutCheckPanelContentBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final View panelView;

  private LayoutCheckPanelContentBinding(LinearLayout rootView, View panelView) {
    this.rootView = rootView;
    this.panelView = panelView;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static LayoutCheckPanelContentBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.panelView;
      // findChildViewById searches the root's descendants, not the root itself. It returns null
      // when nothing has the ID or when rootView is not a ViewGroup.
      View panelView = ViewBindings.findChildViewById(rootView, id);
      if (panelView == null) {
        break missingId;
      }
      return new LayoutCheckPanelContentBinding((LinearLayout) rootView, panelView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
