/*
 * Inflates or binds a template item whose root is a LinearLayout. No child views are referenced,
 * so the binding only returns that root.
 */
package com.seldevex.v.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.seldevex.v.R;

public final class ShareTipsTemplateItemViewBinding implements ViewBinding {
  private final LinearLayout rootView;

  private ShareTipsTemplateItemViewBinding(LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ShareTipsTemplateItemViewBinding inflate(LayoutInflater inflater) {
    // Calls the full form with a null parent and no attachment, which leaves placement to the
    // caller.
    return inflate(inflater, null, false);
  }

  public static ShareTipsTemplateItemViewBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // parent only provides layout params here. The root is added to it afterwards when
    // attachToParent is true, so parent must then be non-null.
    View root = inflater.inflate(R.layout.share_tips_template_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ShareTipsTemplateItemViewBinding bind(View rootView) {
    int id;
    missingId: {
      // bind wraps the cast root without checking any child, so it throws only ClassCastException,
      // when rootView is not a LinearLayout.
      return new ShareTipsTemplateItemViewBinding((LinearLayout) rootView);
    }
  }
}
