/*
 * Gives typed access to the fragment_footmark_list layout: a FrameLayout root and one
 * RecyclerView, secondaryList. The inflate methods inflate the layout and pass the root to bind,
 * which throws if secondaryList is absent.
 */
package com.seldevex.app.mood.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.seldevex.app.mood.R;

public final class FragmentFootmarkListBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final RecyclerView secondaryList;

  public FragmentFootmarkListBinding(@NonNull FrameLayout rootView, @NonNull RecyclerView secondaryList) {
    this.rootView = rootView;
    this.secondaryList = secondaryList;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFootmarkListBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so attaching is off and the root gets no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFootmarkListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_footmark_list, parent, false);
    if (attachToParent) {
      // parent must be non-null here; the inflater itself was told not to attach.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFootmarkListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.secondaryList;
      RecyclerView secondaryList = ViewBindings.findChildViewById(rootView, id);
      if (secondaryList == null) {
        break missingId;
      }

      // A root that is not a FrameLayout throws ClassCastException on this cast.
      return new FragmentFootmarkListBinding((FrameLayout) rootView, secondaryList);
    }
    // Only secondaryList's id can reach here, since it is the single lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
