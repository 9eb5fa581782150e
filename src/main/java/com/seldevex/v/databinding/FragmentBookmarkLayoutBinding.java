/*
 * Holds typed references to a bookmark screen's views, handed directly to the public constructor.
 * No lookup or inflation happens here, so the caller decides which view fills each field.
 */
package com.seldevex.v.databinding;

import android.view.View;
import android.widget.FrameLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.button.MaterialButton;
import com.seldevex.v.R;

public final class FragmentBookmarkLayoutBinding implements ViewBinding {
  private final SwipeRefreshLayout rootView;

  public final SwipeRefreshLayout refreshLayout;

  public final MaterialButton firstLinkButton;

  public final MaterialButton secondLinkButton;

  public final MaterialButton thirdLinkButton;

  public final MaterialButton fourthLinkButton;

  public final SwipeRefreshLayout refreshLayout2;

  public final FrameLayout rootContainer;

  public final RecyclerView uiBookmarkList;

  /**
   * Nothing is checked, so any argument may be null and the matching field then stays null.
   */
  public FragmentBookmarkLayoutBinding(SwipeRefreshLayout refreshLayout, MaterialButton firstLinkButton, MaterialButton secondLinkButton, MaterialButton thirdLinkButton, MaterialButton fourthLinkButton, SwipeRefreshLayout refreshLayout2, FrameLayout rootContainer, RecyclerView uiBookmarkList) {
    // The first SwipeRefreshLayout argument serves both as the root returned by getRoot and as
    // refreshLayout, so the two fields always refer to the same object.
    this.rootView = refreshLayout;
    this.refreshLayout = refreshLayout;
    this.firstLinkButton = firstLinkButton;
    this.secondLinkButton = secondLinkButton;
    this.thirdLinkButton = thirdLinkButton;
    this.fourthLinkButton = fourthLinkButton;
    this.refreshLayout2 = refreshLayout2;
    this.rootContainer = rootContainer;
    this.uiBookmarkList = uiBookmarkList;
  }

  @Override
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

}
