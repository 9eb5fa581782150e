/*
 * Binds the menu list popup layout: a FrameLayout root with a MaterialButton, a ViewStub, two
 * RecyclerViews and a text view. bind resolves the five children by id in field order and builds
 * the binding only when all of them are found. The stub field is the ViewStub object itself, and
 * it keeps pointing at that object even after the stub has been inflated and replaced in the
 * hierarchy.
 */
package com.seldevex.app.mood.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.seldevex.app.mood.R;

public final class MoodMenuListPopupLayoutBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final MaterialButton button;

  @NonNull
  public final ViewStub stub;

  @NonNull
  public final RecyclerView firstList;

  @NonNull
  public final RecyclerView secondList;

  @NonNull
  public final AppCompatTextView textView;

  public MoodMenuListPopupLayoutBinding(@NonNull FrameLayout rootView, @NonNull MaterialButton button, @NonNull ViewStub stub, @NonNull RecyclerView firstList, @NonNull RecyclerView secondList, @NonNull AppCompatTextView textView) {
    this.rootView = rootView;
    this.button = button;
    this.stub = stub;
    this.firstList = firstList;
    this.secondList = secondList;
    this.textView = textView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MoodMenuListPopupLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MoodMenuListPopupLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated without attaching, so bind sees the same subtree whether or not it is
    // added to parent afterwards.
    View root = inflater.inflate(R.layout.mood_menu_list_popup_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MoodMenuListPopupLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup overwrites id before searching. At the break, id always names the view that was
    // not found.
    missingId: {
      id = R.id.button_2;
      MaterialButton button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.stub;
      // The stub must still be in the hierarchy when bind runs. An inflated ViewStub removes
      // itself from its parent, so binding such a root again would stop here with the stub's id.
      ViewStub stub = ViewBindings.findChildViewById(rootView, id);
      if (stub == null) {
        break missingId;
      }

      id = R.id.firstList;
      RecyclerView firstList = ViewBindings.findChildViewById(rootView, id);
      if (firstList == null) {
        break missingId;
      }

      id = R.id.secondList;
      RecyclerView secondList = ViewBindings.findChildViewById(rootView, id);
      if (secondList == null) {
        break missingId;
      }

      // The button and text view use the ids button_2 and textView_2, so search by those ids, not
      // by the field names, when tracing them in the layout.
      id = R.id.textView_2;
      AppCompatTextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      return new MoodMenuListPopupLayoutBinding((FrameLayout) rootView, button, stub, firstList, secondList, textView);
    }
    // The first absent child ends the search. The message names only that one, even if later
    // children are also absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
