package com.seldevex.app.mood.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.haibin.calendarview.CalendarView;
import com.seldevex.app.mood.R;
import com.seldevex.app.mood.view.TrackLineMapView;

public final class MoodFragmentNew2NoteLayoutBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final AppCompatImageView arrowIcon;

  @NonNull
  public final FragmentNoteBottomMenuLayoutBinding bottomMenu;

  @NonNull
  public final CalendarView calendarView;

  @NonNull
  public final AppCompatTextView dateText;

  @NonNull
  public final MaterialButton expandButton;

  @NonNull
  public final TrackLineMapView firstTrackView;

  @NonNull
  public final TrackLineMapView secondTrackView;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvNoteList;

  public MoodFragmentNew2NoteLayoutBinding(@NonNull CoordinatorLayout rootView, @NonNull AppCompatImageView arrowIcon, @NonNull FragmentNoteBottomMenuLayoutBinding bottomMenu, @NonNull CalendarView calendarView, @NonNull AppCompatTextView dateText, @NonNull MaterialButton expandButton, @NonNull TrackLineMapView firstTrackView, @NonNull TrackLineMapView secondTrackView, @NonNull SwipeRefreshLayout refreshLayout, @NonNull RecyclerView rvNoteList) {
    this.rootView = rootView;
    this.arrowIcon = arrowIcon;
    this.bottomMenu = bottomMenu;
    this.calendarView = calendarView;
    this.dateText = dateText;
    this.expandButton = expandButton;
    this.firstTrackView = firstTrackView;
    this.secondTrackView = secondTrackView;
    this.refreshLayout = refreshLayout;
    this.rvNoteList = rvNoteList;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MoodFragmentNew2NoteLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MoodFragmentNew2NoteLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.mood_fragment_new2_note_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MoodFragmentNew2NoteLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.arrowIcon;
      AppCompatImageView arrowIcon = ViewBindings.findChildViewById(rootView, id);
      if (arrowIcon == null) {
        break missingId;
      }

      id = R.id.bottomMenu;
      View bottomMenuView = ViewBindings.findChildViewById(rootView, id);
      if (bottomMenuView == null) {
        break missingId;
      }
      FragmentNoteBottomMenuLayoutBinding bottomMenu = FragmentNoteBottomMenuLayoutBinding.bind(bottomMenuView);

      id = R.id.calendarView;
      CalendarView calendarView = ViewBindings.findChildViewById(rootView, id);
      if (calendarView == null) {
        break missingId;
      }

      id = R.id.dateText;
      AppCompatTextView dateText = ViewBindings.findChildViewById(rootView, id);
      if (dateText == null) {
        break missingId;
      }

      id = R.id.expandButton;
      MaterialButton expandButton = ViewBindings.findChildViewById(rootView, id);
      if (expandButton == null) {
        break missingId;
      }

      id = R.id.firstTrackView;
      TrackLineMapView firstTrackView = ViewBindings.findChildViewById(rootView, id);
      if (firstTrackView == null) {
        break missingId;
      }

      id = R.id.secondTrackView;
      TrackLineMapView secondTrackView = ViewBindings.findChildViewById(rootView, id);
      if (secondTrackView == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rvNoteList;
      RecyclerView rvNoteList = ViewBindings.findChildViewById(rootView, id);
      if (rvNoteList == null) {
        break missingId;
      }

      return new MoodFragmentNew2NoteLayoutBinding((CoordinatorLayout) rootView, arrowIcon, bottomMenu, calendarView, dateText, expandButton, firstTrackView, secondTrackView, refreshLayout, rvNoteList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
