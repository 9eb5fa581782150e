/*
 * View binding for activity_splash_layout that exposes only its LinearLayout root. bind looks up
 * no children, so it never throws the missing-view error; only the cast to LinearLayout can fail.
 */
package com.seldevex.v.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.seldevex.v.R;

public final class ActivitySplashLayoutBinding implements ViewBinding {
  private final LinearLayout rootView;

  /**
   * Private, so instances come only from inflate or bind.
   */
  private ActivitySplashLayoutBinding(LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ActivitySplashLayoutBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivitySplashLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_splash_layout, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivitySplashLayoutBinding bind(View rootView) {
    int id;
    missingId: {
      return new ActivitySplashLayoutBinding((LinearLayout) rootView);
    }
  }
}
