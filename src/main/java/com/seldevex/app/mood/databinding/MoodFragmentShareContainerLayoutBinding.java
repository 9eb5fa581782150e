/*
 * Binds the views of the mood_fragment_share_container_layout layout, a toolbar, a ViewPager2 with
 * an IndicatorView and a share button, to typed final fields. inflate creates the tree and
 * delegates to bind. bind looks up the four children in order and throws at the first one that is
 * missing.
 */
package com.seldevex.app.mood.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zhpan.indicator.IndicatorView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.seldevex.app.mood.R;

public final class MoodFragmentShareContainerLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialToolbar toolbar;

  /**
   * Pages through the content; the indicator is a separate view, so any link between the two is
   * made by the code using this binding.
   */
  @NonNull
  public final ViewPager2 viewPager;

  @NonNull
  public final IndicatorView indicator;

  @NonNull
  public final MaterialButton btnShare;

  public MoodFragmentShareContainerLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialToolbar toolbar, @NonNull ViewPager2 viewPager, @NonNull IndicatorView indicator, @NonNull MaterialButton btnShare) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.viewPager = viewPager;
    this.indicator = indicator;
    this.btnShare = btnShare;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MoodFragmentShareContainerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MoodFragmentShareContainerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true with a null parent throws NullPointerException at addView; otherwise
    // attaching is done here rather than by the inflater.
    View root = inflater.inflate(R.layout.mood_fragment_share_container_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MoodFragmentShareContainerLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each break leaves id at the lookup that failed, which the message after the block reports.
    missingId: {
      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.indicator;
      IndicatorView indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.btnShare;
      MaterialButton btnShare = ViewBindings.findChildViewById(rootView, id);
      if (btnShare == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout or the cast throws ClassCastException.
      return new MoodFragmentShareContainerLayoutBinding((ConstraintLayout) rootView, toolbar, viewPager, indicator, btnShare);
    }
    // Converts the failed id to its resource name, so the message names the view rather than a
    // bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
