/*
 * Inflates or binds a sticker label element whose root is a LinearLayout. No children are tracked,
 * and inflate always ends by calling bind.
 */
package com.seldevex.v.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.seldevex.v.R;

public final class StickerTextLabelElementBinding implements ViewBinding {
  private final LinearLayout rootView;

  private StickerTextLabelElementBinding(LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static StickerTextLabelElementBinding inflate(LayoutInflater inflater) {
    // No parent is given and nothing is attached, so the root is returned detached.
    return inflate(inflater, null, false);
  }

  public static StickerTextLabelElementBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached and added to parent afterwards only when attachToParent is
    // true, and in that case parent must be non-null.
    View root = inflater.inflate(R.layout.sticker_text_label_element, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static StickerTextLabelElementBinding bind(View rootView) {
    int id;
    missingId: {
      // There are no lookups, so bind can fail only through a ClassCastException for a root that
      // is not a LinearLayout.
      return new StickerTextLabelElementBinding((LinearLayout) rootView);
    }
  }
}
