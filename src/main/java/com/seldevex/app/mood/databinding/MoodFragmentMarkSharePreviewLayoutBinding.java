/*
 * Binds the share-preview screen under a CoordinatorLayout: a toolbar, two RecyclerViews
 * (pictureList and recyclerView), a save button, a tag text view and two included sub-layouts. For
 * each include, bind first finds the include's root view in this tree and then hands it to that
 * layout's own binding class, so infoLayout and summaryLayout are nested bindings rather than
 * plain views. Lookups run in a fixed order and stop at the first missing id, which is reported by
 * resource name.
 */
package com.seldevex.app.mood.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.seldevex.app.mood.R;

public final class MoodFragmentMarkSharePreviewLayoutBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final RecyclerView pictureList;

  @NonNull
  public final MaterialButton saveMarkImg;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final AppCompatTextView tagText;

  /**
   * Nested binding built by ItemReportInfoOfShareBinding.bind from the view whose id is
   * infoLayout.
   */
  @NonNull
  public final ItemReportInfoOfShareBinding infoLayout;

  /**
   * Nested binding built by ItemShareSummaryValueBinding.bind, so its root is that include's
   * FrameLayout and the text is reached as summaryLayout.valueText.
   */
  @NonNull
  public final ItemShareSummaryValueBinding summaryLayout;

  public MoodFragmentMarkSharePreviewLayoutBinding(@NonNull CoordinatorLayout rootView, @NonNull MaterialToolbar toolbar, @NonNull RecyclerView pictureList, @NonNull MaterialButton saveMarkImg, @NonNull RecyclerView recyclerView, @NonNull AppCompatTextView tagText, @NonNull ItemReportInfoOfShareBinding infoLayout, @NonNull ItemShareSummaryValueBinding summaryLayout) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.pictureList = pictureList;
    this.saveMarkImg = saveMarkImg;
    this.recyclerView = recyclerView;
    this.tagText = tagText;
    this.infoLayout = infoLayout;
    this.summaryLayout = summaryLayout;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MoodFragmentMarkSharePreviewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MoodFragmentMarkSharePreviewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is added to parent only when attachToParent is true, which then needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.mood_fragment_mark_share_preview_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MoodFragmentMarkSharePreviewLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The two RecyclerViews are found by different ids, pictureList here and recyclerView below.
      // Swapping them in a direct constructor call would still compile because their types match.
      id = R.id.pictureList;
      RecyclerView pictureList = ViewBindings.findChildViewById(rootView, id);
      if (pictureList == null) {
        break missingId;
      }

      id = R.id.saveMarkImg;
      MaterialButton saveMarkImg = ViewBindings.findChildViewById(rootView, id);
      if (saveMarkImg == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tagText;
      AppCompatTextView tagText = ViewBindings.findChildViewById(rootView, id);
      if (tagText == null) {
        break missingId;
      }

      // For an include, the id found here belongs to the included layout's root, so this check
      // only proves the include is present; its inner children are checked by the nested bind.
      id = R.id.infoLayout;
      View infoLayoutView = ViewBindings.findChildViewById(rootView, id);
      if (infoLayoutView == null) {
        break missingId;
      }
      ItemReportInfoOfShareBinding infoLayout = ItemReportInfoOfShareBinding.bind(infoLayoutView);

      id = R.id.summaryLayout;
      View summaryLayoutView = ViewBindings.findChildViewById(rootView, id);
      if (summaryLayoutView == null) {
        break missingId;
      }
      // ItemShareSummaryValueBinding.bind throws by itself if valueText is missing inside the
      // include, so that error names valueText rather than summaryLayout. It also requires the
      // include's root to be a FrameLayout.
      ItemShareSummaryValueBinding summaryLayout = ItemShareSummaryValueBinding.bind(summaryLayoutView);

      // Requires a CoordinatorLayout root; any other root type throws ClassCastException.
      return new MoodFragmentMarkSharePreviewLayoutBinding((CoordinatorLayout) rootView, toolbar, pictureList, saveMarkImg, recyclerView, tagText, infoLayout, summaryLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
