/*
 * Holds a FrameLayout root with a progress indicator, a list and a toolbar. The class has no
 * inflate or bind, so a caller builds it with the public constructor from views it has already
 * found, and getRoot returns the root it was given.
 */
package com.seldevex.v.databinding;

import android.view.View;
import android.widget.FrameLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.seldevex.v.R;

public final class ActivityCheckDetailLayoutBinding implements ViewBinding {
  private final FrameLayout rootView;

  public final LinearProgressIndicator progressIndicator;

  public final RecyclerView recyclerView;

  public final MaterialToolbar toolbar;

  public ActivityCheckDetailLayoutBinding(FrameLayout rootView, LinearProgressIndicator progressIndicator, RecyclerView recyclerView, MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.progressIndicator = progressIndicator;
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

}
