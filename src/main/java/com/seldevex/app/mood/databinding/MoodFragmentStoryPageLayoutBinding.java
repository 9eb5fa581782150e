/*
 * Binds the views of the mood_fragment_story_page_layout layout, a map, a toolbar, buttons, check
 * boxes and a bottom sheet list, to typed final fields on a CoordinatorLayout root. inflate
 * creates the tree and passes the root to bind, which looks up eighteen children in order and
 * throws at the first absent one. Three fields have no lookup of their own: bind fills
 * dateCheckBox from trackCheckBox and selectedText from selectDateView, and the constructor fills
 * actionButton from showButton. So, on the bind path, each of these pairs is one object reached
 * under two names.
 */
package com.seldevex.app.mood.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.seldevex.app.mood.R;
import com.sylavia.map.sdk.AppMapView;

public final class MoodFragmentStoryPageLayoutBinding implements ViewBinding {
  /**
   * Root of the layout and the value of getRoot; bind casts its argument to CoordinatorLayout.
   */
  @NonNull
  public final CoordinatorLayout rootView;

  /**
   * A map view type from the map library this layout uses; bind only finds and stores it and does
   * nothing with its lifecycle.
   */
  @NonNull
  public final AppMapView mapView;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final MaterialButton backPress;

  @NonNull
  public final MaterialButton primaryButton;

  @NonNull
  public final MaterialButton secondaryButton;

  /** The track box (轨迹) under the name the page's date listener uses: one box loads the day's track and lets it draw. */
  @NonNull
  public final MaterialCheckBox dateCheckBox;

  @NonNull
  public final MaterialCheckBox summaryCheckBox;

  @NonNull
  public final MaterialCheckBox trackCheckBox;

  @NonNull
  public final AppCompatTextView actionText;

  /**
   * Typed as a plain View, so the lookup accepts any view class under this id.
   */
  @NonNull
  public final View anchor;

  /**
   * The container that holds the bottom sheet's content; this binding only stores it and attaches
   * no sheet behaviour.
   */
  @NonNull
  public final LinearLayoutCompat bottomSheetLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final AppCompatTextView selectDateView;

  /** The date label (selectDateView) under the name the page's first-day callback uses: the page shows one date. */
  @NonNull
  public final AppCompatTextView selectedText;

  @NonNull
  public final ExtendedFloatingActionButton showButton;

  @NonNull
  public final AppCompatTextView titleView;

  @NonNull
  public final AppCompatTextView subtitleView;

  @NonNull
  public final AppCompatTextView countView;

  @NonNull
  public final MaterialCardView poiCard;

  /** The show button under the name the sheet callback uses. */
  @NonNull
  public final ExtendedFloatingActionButton actionButton;

  /**
   * Unlike bind, a direct caller passes dateCheckBox and selectedText as their own arguments, so
   * they alias trackCheckBox and selectDateView only when the same objects are passed, as bind
   * does.
   */
  public MoodFragmentStoryPageLayoutBinding(@NonNull CoordinatorLayout rootView, @NonNull AppMapView mapView, @NonNull MaterialToolbar toolbar, @NonNull MaterialButton backPress, @NonNull MaterialButton primaryButton, @NonNull MaterialButton secondaryButton, @NonNull MaterialCheckBox dateCheckBox, @NonNull MaterialCheckBox summaryCheckBox, @NonNull MaterialCheckBox trackCheckBox, @NonNull AppCompatTextView actionText, @NonNull View anchor, @NonNull LinearLayoutCompat bottomSheetLayout, @NonNull RecyclerView recyclerView, @NonNull AppCompatTextView selectDateView, @NonNull AppCompatTextView selectedText, @NonNull ExtendedFloatingActionButton showButton, @NonNull AppCompatTextView titleView, @NonNull AppCompatTextView subtitleView, @NonNull AppCompatTextView countView, @NonNull MaterialCardView poiCard) {
    this.rootView = rootView;
    this.mapView = mapView;
    this.toolbar = toolbar;
    this.backPress = backPress;
    this.primaryButton = primaryButton;
    this.secondaryButton = secondaryButton;
    this.dateCheckBox = dateCheckBox;
    this.summaryCheckBox = summaryCheckBox;
    this.trackCheckBox = trackCheckBox;
    this.actionText = actionText;
    this.anchor = anchor;
    this.bottomSheetLayout = bottomSheetLayout;
    this.recyclerView = recyclerView;
    this.selectDateView = selectDateView;
    this.selectedText = selectedText;
    this.showButton = showButton;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
    this.countView = countView;
    this.poiCard = poiCard;
    // actionButton takes no argument of its own, so it is the show button on every construction
    // path.
    this.actionButton = showButton;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MoodFragmentStoryPageLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MoodFragmentStoryPageLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.mood_fragment_story_page_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MoodFragmentStoryPageLayoutBinding bind(@NonNull View rootView) {
    // Written before each lookup, so after a break it still holds the id of the view that was not
    // found.
    int id;
    missingId: {
      // The map is checked first, so if it and any later view are both missing, the message names
      // the map.
      id = R.id.mapView;
      AppMapView mapView = ViewBindings.findChildViewById(rootView, id);
      if (mapView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.backPress;
      MaterialButton backPress = ViewBindings.findChildViewById(rootView, id);
      if (backPress == null) {
        break missingId;
      }

      id = R.id.primaryButton;
      MaterialButton primaryButton = ViewBindings.findChildViewById(rootView, id);
      if (primaryButton == null) {
        break missingId;
      }

      id = R.id.secondaryButton;
      MaterialButton secondaryButton = ViewBindings.findChildViewById(rootView, id);
      if (secondaryButton == null) {
        break missingId;
      }

      // No lookup happens for dateCheckBox; that field receives trackCheckBox in the constructor
      // call below.
      id = R.id.summaryCheckBox;
      MaterialCheckBox summaryCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (summaryCheckBox == null) {
        break missingId;
      }

      id = R.id.trackCheckBox;
      MaterialCheckBox trackCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (trackCheckBox == null) {
        break missingId;
      }

      id = R.id.actionText;
      AppCompatTextView actionText = ViewBindings.findChildViewById(rootView, id);
      if (actionText == null) {
        break missingId;
      }

      id = R.id.anchor;
      View anchor = ViewBindings.findChildViewById(rootView, id);
      if (anchor == null) {
        break missingId;
      }

      id = R.id.bottomSheetLayout;
      LinearLayoutCompat bottomSheetLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetLayout == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // This one view fills both selectDateView and selectedText.
      id = R.id.selectDateView;
      AppCompatTextView selectDateView = ViewBindings.findChildViewById(rootView, id);
      if (selectDateView == null) {
        break missingId;
      }

      // This button fills both showButton and actionButton.
      id = R.id.showButton;
      ExtendedFloatingActionButton showButton = ViewBindings.findChildViewById(rootView, id);
      if (showButton == null) {
        break missingId;
      }

      id = R.id.titleView;
      AppCompatTextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.subtitleView;
      AppCompatTextView subtitleView = ViewBindings.findChildViewById(rootView, id);
      if (subtitleView == null) {
        break missingId;
      }

      id = R.id.countView;
      AppCompatTextView countView = ViewBindings.findChildViewById(rootView, id);
      if (countView == null) {
        break missingId;
      }

      id = R.id.poiCard;
      MaterialCardView poiCard = ViewBindings.findChildViewById(rootView, id);
      if (poiCard == null) {
        break missingId;
      }

      // Argument order matters here: trackCheckBox goes in both the dateCheckBox and trackCheckBox
      // slots, and selectDateView goes in both the selectDateView and selectedText slots. Moving
      // an argument changes which field aliases which view. The cast throws ClassCastException if
      // the root is not a CoordinatorLayout.
      return new MoodFragmentStoryPageLayoutBinding((CoordinatorLayout) rootView, mapView, toolbar, backPress, primaryButton, secondaryButton, trackCheckBox, summaryCheckBox, trackCheckBox, actionText, anchor, bottomSheetLayout, recyclerView, selectDateView, selectDateView, showButton, titleView, subtitleView, countView, poiCard);
    }
    // Resolves the failed id to its resource name for the exception message, so the error names
    // the required view that could not be found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
