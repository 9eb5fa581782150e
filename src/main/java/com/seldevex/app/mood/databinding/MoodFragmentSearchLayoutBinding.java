/*
 * Binds the views of the mood_fragment_search_layout layout to typed final fields, so a fragment
 * can reach them without repeated id lookups. Callers either inflate the layout, which hands the
 * new root to bind, or call bind on a root they already hold. bind fetches every required child by
 * id, stops at the first one that is absent and throws, and otherwise builds one holder. In that
 * holder, the three alias fields point at the same objects as editSearch, actionSearch and
 * searchView.
 */
package com.seldevex.app.mood.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.search.SearchView;
import com.seldevex.android.base.views.ClearEditText;
import com.seldevex.app.mood.R;

public final class MoodFragmentSearchLayoutBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot; bind casts the root it is given to
   * ConstraintLayout, so the layout's top element has to be one.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton actionClose;

  @NonNull
  public final MaterialButton actionSearch;

  /**
   * A ConstraintLayout Group holds no children of its own but applies its visibility to the views
   * it references, so hiding it hides all of them at once.
   */
  @NonNull
  public final Group historyGroup;

  @NonNull
  public final MaterialButton actionSelectCity;

  @NonNull
  public final RecyclerView savedSearchList;

  @NonNull
  public final RecyclerView hotSearch;

  @NonNull
  public final RecyclerView autoCompleteList;

  @NonNull
  public final ClearEditText editSearch;

  @NonNull
  public final SearchView searchView;

  @NonNull
  public final View topSpace;

  /** The same view as editSearch; the code reads it under this name too. */
  @NonNull
  public final ClearEditText etSearch;

  /** The same view as actionSearch; the code reads it under this name too. */
  @NonNull
  public final MaterialButton searchButton;

  /** The same view as searchView; the code reads it under this name too. */
  @NonNull
  public final SearchView resultPanel;

  /**
   * Stores each view as passed; the last three assignments reuse arguments instead of taking extra
   * ones, so each alias and its source field are the same object however the holder is built.
   */
  public MoodFragmentSearchLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialButton actionClose, @NonNull MaterialButton actionSearch, @NonNull Group historyGroup, @NonNull MaterialButton actionSelectCity, @NonNull RecyclerView savedSearchList, @NonNull RecyclerView hotSearch, @NonNull RecyclerView autoCompleteList, @NonNull ClearEditText editSearch, @NonNull SearchView searchView, @NonNull View topSpace) {
    this.rootView = rootView;
    this.actionClose = actionClose;
    this.actionSearch = actionSearch;
    this.historyGroup = historyGroup;
    this.actionSelectCity = actionSelectCity;
    this.savedSearchList = savedSearchList;
    this.hotSearch = hotSearch;
    this.autoCompleteList = autoCompleteList;
    this.editSearch = editSearch;
    this.searchView = searchView;
    this.topSpace = topSpace;
    this.etSearch = editSearch;
    this.searchButton = actionSearch;
    this.resultPanel = searchView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MoodFragmentSearchLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no LayoutParams from a parent; the caller attaches
    // the returned root later, if at all.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MoodFragmentSearchLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach set to false so the inflater can build LayoutParams from
    // it, while this method decides about attaching; attachToParent true with a null parent throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.mood_fragment_search_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MoodFragmentSearchLayoutBinding bind(@NonNull View rootView) {
    // Each lookup writes its id here first, so when a lookup returns null and the block is left,
    // id still holds that view's id.
    int id;
    // Breaking out of this labelled block skips the constructor and falls through to the throw
    // below; the normal path never reaches that throw because the block ends in a return.
    missingId: {
      id = R.id.actionClose;
      MaterialButton actionClose = ViewBindings.findChildViewById(rootView, id);
      if (actionClose == null) {
        break missingId;
      }

      id = R.id.actionSearch;
      MaterialButton actionSearch = ViewBindings.findChildViewById(rootView, id);
      if (actionSearch == null) {
        break missingId;
      }

      id = R.id.historyGroup;
      Group historyGroup = ViewBindings.findChildViewById(rootView, id);
      if (historyGroup == null) {
        break missingId;
      }

      id = R.id.actionSelectCity;
      MaterialButton actionSelectCity = ViewBindings.findChildViewById(rootView, id);
      if (actionSelectCity == null) {
        break missingId;
      }

      id = R.id.savedSearchList;
      RecyclerView savedSearchList = ViewBindings.findChildViewById(rootView, id);
      if (savedSearchList == null) {
        break missingId;
      }

      id = R.id.hotSearch;
      RecyclerView hotSearch = ViewBindings.findChildViewById(rootView, id);
      if (hotSearch == null) {
        break missingId;
      }

      id = R.id.autoCompleteList;
      RecyclerView autoCompleteList = ViewBindings.findChildViewById(rootView, id);
      if (autoCompleteList == null) {
        break missingId;
      }

      id = R.id.editSearch;
      ClearEditText editSearch = ViewBindings.findChildViewById(rootView, id);
      if (editSearch == null) {
        break missingId;
      }

      id = R.id.searchView;
      SearchView searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }

      id = R.id.topSpace;
      View topSpace = ViewBindings.findChildViewById(rootView, id);
      if (topSpace == null) {
        break missingId;
      }

      // All ten views were found; the cast throws ClassCastException if the root is some other
      // view type.
      return new MoodFragmentSearchLayoutBinding((ConstraintLayout) rootView, actionClose, actionSearch, historyGroup, actionSelectCity, savedSearchList, hotSearch, autoCompleteList, editSearch, searchView, topSpace);
    }
    // Turns the failed id into its resource name for the message; checks run in a fixed order, so
    // if both hotSearch and editSearch are absent, the message names hotSearch, the one checked
    // first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
