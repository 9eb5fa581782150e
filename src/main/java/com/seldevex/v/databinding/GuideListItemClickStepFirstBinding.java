/*
 * View binding for guide_list_item_click_step_first exposing only its LinearLayout root. bind
 * looks up no children, so it cannot throw the missing-view error; a root of another type fails
 * the cast.
 */
package com.seldevex.v.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.seldevex.v.R;

public final class GuideListItemClickStepFirstBinding implements ViewBinding {
  private final LinearLayout rootView;

  /**
   * Private, so instances come only from inflate or bind.
   */
  private GuideListItemClickStepFirstBinding(LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static GuideListItemClickStepFirstBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static GuideListItemClickStepFirstBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.guide_list_item_click_step_first, parent, false);
    // parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static GuideListItemClickStepFirstBinding bind(View rootView) {
    int id;
    missingId: {
      return new GuideListItemClickStepFirstBinding((LinearLayout) rootView);
    }
  }
}
