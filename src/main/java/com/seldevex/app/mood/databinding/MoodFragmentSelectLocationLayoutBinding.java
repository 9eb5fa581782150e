/*
 * Binds the views of the mood_fragment_select_location_layout layout to typed final fields for the
 * location picking screen. inflate builds the view tree and passes its root to bind, and bind can
 * also be called on a root inflated elsewhere. bind looks up each of the eight children in a fixed
 * order and treats every one as required: the first null lookup ends the search with an exception
 * naming that id. When all are present, the constructor stores them unchanged next to the root.
 */
package com.seldevex.app.mood.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.seldevex.android.base.views.ClearEditText;
import com.seldevex.app.mood.R;

public final class MoodFragmentSelectLocationLayoutBinding implements ViewBinding {
  /**
   * Root of the layout and the value of getRoot; bind casts whatever root it gets to
   * ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton actionClose;

  @NonNull
  public final MaterialButton actionClear;

  /**
   * A ConstraintLayout Group that shows or hides the views it references together; it has no
   * children of its own.
   */
  @NonNull
  public final Group historyGroup;

  @NonNull
  public final RecyclerView listResult;

  @NonNull
  public final RecyclerView hotSearch;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final LinearLayoutCompat toolbarContent;

  @NonNull
  public final ClearEditText editSearch;

  /**
   * Plain field copy with no checks of its own; bind is the path that guarantees each argument is
   * non-null.
   */
  public MoodFragmentSelectLocationLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialButton actionClose, @NonNull MaterialButton actionClear, @NonNull Group historyGroup, @NonNull RecyclerView listResult, @NonNull RecyclerView hotSearch, @NonNull MaterialToolbar toolbar, @NonNull LinearLayoutCompat toolbarContent, @NonNull ClearEditText editSearch) {
    this.rootView = rootView;
    this.actionClose = actionClose;
    this.actionClear = actionClear;
    this.historyGroup = historyGroup;
    this.listResult = listResult;
    this.hotSearch = hotSearch;
    this.toolbar = toolbar;
    this.toolbarContent = toolbarContent;
    this.editSearch = editSearch;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MoodFragmentSelectLocationLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching, so the root carries no
    // LayoutParams from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MoodFragmentSelectLocationLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the inflater size LayoutParams from it; attaching is left to the
    // addView below, which throws NullPointerException if attachToParent is true and parent is
    // null.
    View root = inflater.inflate(R.layout.mood_fragment_select_location_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MoodFragmentSelectLocationLayoutBinding bind(@NonNull View rootView) {
    // Set before each lookup, so after a break it names the view that was not found.
    int id;
    missingId: {
      id = R.id.actionClose;
      MaterialButton actionClose = ViewBindings.findChildViewById(rootView, id);
      if (actionClose == null) {
        break missingId;
      }

      id = R.id.actionClear;
      MaterialButton actionClear = ViewBindings.findChildViewById(rootView, id);
      if (actionClear == null) {
        break missingId;
      }

      id = R.id.historyGroup;
      Group historyGroup = ViewBindings.findChildViewById(rootView, id);
      if (historyGroup == null) {
        break missingId;
      }

      id = R.id.listResult;
      RecyclerView listResult = ViewBindings.findChildViewById(rootView, id);
      if (listResult == null) {
        break missingId;
      }

      id = R.id.hotSearch;
      RecyclerView hotSearch = ViewBindings.findChildViewById(rootView, id);
      if (hotSearch == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbarContent;
      LinearLayoutCompat toolbarContent = ViewBindings.findChildViewById(rootView, id);
      if (toolbarContent == null) {
        break missingId;
      }

      // The editSearch field is filled from the view whose id is clearEditText, not from an id
      // named editSearch, so the layout has to keep that id for this lookup to succeed.
      id = R.id.clearEditText;
      ClearEditText editSearch = ViewBindings.findChildViewById(rootView, id);
      if (editSearch == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeeded; the cast throws ClassCastException if the
      // root is not a ConstraintLayout.
      return new MoodFragmentSelectLocationLayoutBinding((ConstraintLayout) rootView, actionClose, actionClear, historyGroup, listResult, hotSearch, toolbar, toolbarContent, editSearch);
    }
    // Resolves the numeric id to its resource name so the exception shows which required view the
    // layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
