/*
 * Wraps an already inflated layout whose root is a LinearLayout and exposes its motionLayout child
 * as a typed field. The private constructor leaves bind as the only way to build one: bind looks
 * the child up beneath the root and either returns a binding or throws, naming the id it could not
 * find.
 */
package com.seldevex.v.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.seldevex.v.R;

public final class LayoutTravelDestContentBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final MotionLayout motionLayout;

  private LayoutTravelDestContentBinding(LinearLayout rootView, MotionLayout motionLayout) {
    this.rootView = rootView;
    this.motionLayout = motionLayout;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static LayoutTravelDestContentBinding bind(View rootView) {
    int id;
    missingId: {
      // id is assigned before the lookup so that, once the break leaves the block, it names the
      // view that was not found.
      id = R.id.motionLayout;
      MotionLayout motionLayout = ViewBindings.findChildViewById(rootView, id);
      if (motionLayout == null) {
        break missingId;
      }
      return new LayoutTravelDestContentBinding((LinearLayout) rootView, motionLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
