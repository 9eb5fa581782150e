/*
 * Wraps the workspace home layout: a root LinearLayout holding an add button, a tab strip and a
 * ViewPager2. The inflate overloads inflate the layout and pass its root to bind, which looks up
 * each child by ID, stops at the first one missing and builds the instance. getRoot returns the
 * root for the screen to display.
 */
package com.seldevex.v.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.tabs.TabLayout;
import com.seldevex.v.R;

public final class FragmentWorkspaceHomeLayoutBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final MaterialButton addBtn;

  public final TabLayout tabLayout;

  public final ViewPager2 viewPager;

  private FragmentWorkspaceHomeLayoutBinding(LinearLayout rootView, MaterialButton addBtn, TabLayout tabLayout, ViewPager2 viewPager) {
    this.rootView = rootView;
    this.addBtn = addBtn;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static FragmentWorkspaceHomeLayoutBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentWorkspaceHomeLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here and attaching happens below, so a true attachToParent with
    // a null parent throws on addView.
    View root = inflater.inflate(R.layout.fragment_workspace_home_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentWorkspaceHomeLayoutBinding bind(View rootView) {
    // Holds the ID being looked up, so after a break it names the missing view, e.g.
    // <package>:id/tabLayout when only the tab strip is absent.
    int id;
    missingId: {
      id = R.id.addBtn;
      MaterialButton addBtn = ViewBindings.findChildViewById(rootView, id);
      if (addBtn == null) {
        break missingId;
      }
      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }
      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }
      return new FragmentWorkspaceHomeLayoutBinding((LinearLayout) rootView, addBtn, tabLayout, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
