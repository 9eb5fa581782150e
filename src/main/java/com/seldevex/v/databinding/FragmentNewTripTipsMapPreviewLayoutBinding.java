/*
 * Groups the views of a map preview screen under a FrameLayout root. The caller finds and passes
 * in the toolbar, three text views and the list, and the constructor looks up the route text and
 * the two chips itself.
 */
package com.seldevex.v.databinding;

import android.view.View;
import android.widget.FrameLayout;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.chip.Chip;
import com.seldevex.v.R;

public final class FragmentNewTripTipsMapPreviewLayoutBinding implements ViewBinding {
  private final FrameLayout rootView;

  public final AppCompatTextView tvAction;

  public final MaterialToolbar toolbar;

  public final AppCompatTextView titleView;

  public final AppCompatTextView tipsView;

  public final RecyclerView recyclerView;

  public final AppCompatTextView tvRouteWay;

  public final Chip distanceChip;

  public final Chip durationChip;

  public FragmentNewTripTipsMapPreviewLayoutBinding(FrameLayout root, AppCompatTextView tvAction, MaterialToolbar toolbar, AppCompatTextView titleView, AppCompatTextView tipsView, RecyclerView recyclerView) {
    this.rootView = root;
    this.tvAction = tvAction;
    this.toolbar = toolbar;
    this.titleView = titleView;
    this.tipsView = tipsView;
    this.recyclerView = recyclerView;
    // View.findViewById searches the root and its descendants and returns null when no view has
    // the id, so these three fields can be null and nothing here checks them.
    this.tvRouteWay = root.findViewById(R.id.tvRouteWay);
    this.distanceChip = root.findViewById(R.id.distanceChip);
    this.durationChip = root.findViewById(R.id.durationChip);
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

}
