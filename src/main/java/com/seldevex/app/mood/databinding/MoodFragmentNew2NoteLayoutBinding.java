/*
 * Binds the diary note screen under a CoordinatorLayout. The screen holds calendar views from the
 * haibin calendar library, two TrackLineMapView tracks, three SummaryItemView figures, several
 * buttons and floating action buttons, a swipe-refresh layout, and three included sub-layouts
 * bound through their own binding classes. bind resolves 25 children in a fixed order and builds
 * the binding only when all are present. The private constructor stores them and also fills eleven
 * extra fields that are aliases of already-bound views, so two or three names can point at one
 * object: hiding btnCalendar also hides expandButton and bottomSheetMenu.
 */
package com.seldevex.app.mood.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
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
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.haibin.calendarview.CalendarLayout;
import com.haibin.calendarview.CalendarView;
import com.seldevex.app.mood.R;
import com.seldevex.app.mood.view.SummaryItemView;
import com.seldevex.app.mood.view.TrackLineMapView;

public final class MoodFragmentNew2NoteLayoutBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final AppCompatImageView arrowIcon;

  /**
   * Nested binding for the included bottom menu, built from the view whose id is bottomMenu.
   */
  @NonNull
  public final FragmentNoteBottomMenuLayoutBinding bottomMenu;

  @NonNull
  public final MaterialButton bottomSheetPagesView;

  @NonNull
  public final MaterialButton bottomSheetPopmenu;

  @NonNull
  public final MaterialButton btnAdd;

  @NonNull
  public final FrameLayout calendarContainer;

  @NonNull
  public final CalendarLayout calendarLayout;

  /**
   * This CalendarView comes from com.haibin.calendarview, a different class from the kizitonwose
   * CalendarView bound in MoodFragmentCalendarListLayoutBinding.
   */
  @NonNull
  public final CalendarView calendarView;

  /**
   * Nested binding of the included list content; its recyclerView is also exposed directly as
   * rvNoteList and noteList.
   */
  @NonNull
  public final MoodNoteListContentLayoutBinding content;

  @NonNull
  public final AppCompatTextView dateText;

  @NonNull
  public final AppCompatTextView emptyView;

  @NonNull
  public final MaterialButton expandButton;

  @NonNull
  public final TrackLineMapView firstTrackView;

  @NonNull
  public final SummaryItemView footprintView;

  @NonNull
  public final ExtendedFloatingActionButton hideableFab;

  @NonNull
  public final FrameLayout imageContainer;

  @NonNull
  public final SummaryItemView mileageView;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final TrackLineMapView secondTrackView;

  /**
   * Nested binding of the included sheet content, built from the view whose id is sheetContent.
   */
  @NonNull
  public final MoodNoteSheetContentLayoutBinding sheetContent;

  @NonNull
  public final SummaryItemView stayTimeView;

  @NonNull
  public final MaterialButton toggleButton;

  @NonNull
  public final FloatingActionButton toggleFab;

  /** "报告": the travel report. */
  @NonNull
  public final MaterialButton reportButton;

  /** "说明": the diary's tips. */
  @NonNull
  public final MaterialButton tipsButton;

  /**
   * Alias of content.recyclerView and the same object as noteList, not a separate view.
   */
  @NonNull
  public final RecyclerView rvNoteList;

  /**
   * Same object as rvNoteList, taken from content.recyclerView.
   */
  @NonNull
  public final RecyclerView noteList;

  /**
   * Alias of expandButton, as is bottomSheetMenu.
   */
  @NonNull
  public final MaterialButton btnCalendar;

  @NonNull
  public final MaterialButton bottomSheetMenu;

  /**
   * Alias of arrowIcon, as is expandedImg.
   */
  @NonNull
  public final AppCompatImageView ivArrow;

  @NonNull
  public final AppCompatImageView expandedImg;

  /**
   * Alias of calendarLayout.
   */
  @NonNull
  public final CalendarLayout expandableSwitchView;

  /**
   * Alias of calendarView.
   */
  @NonNull
  public final CalendarView monthCalendarView;

  /**
   * Alias of dateText.
   */
  @NonNull
  public final AppCompatTextView tvMonth;

  /**
   * Alias of firstTrackView; secondListView is likewise an alias of secondTrackView.
   */
  @NonNull
  public final TrackLineMapView firstListView;

  @NonNull
  public final TrackLineMapView secondListView;

  /**
   * Private, and it takes only the 26 views resolved by bind, the root plus 25 children. The alias
   * fields are never parameters; they are derived at the end of the body.
   */
  private MoodFragmentNew2NoteLayoutBinding(@NonNull CoordinatorLayout rootView, @NonNull AppCompatImageView arrowIcon, @NonNull FragmentNoteBottomMenuLayoutBinding bottomMenu, @NonNull MaterialButton bottomSheetPagesView, @NonNull MaterialButton bottomSheetPopmenu, @NonNull MaterialButton btnAdd, @NonNull FrameLayout calendarContainer, @NonNull CalendarLayout calendarLayout, @NonNull CalendarView calendarView, @NonNull MoodNoteListContentLayoutBinding content, @NonNull AppCompatTextView dateText, @NonNull AppCompatTextView emptyView, @NonNull MaterialButton expandButton, @NonNull TrackLineMapView firstTrackView, @NonNull SummaryItemView footprintView, @NonNull ExtendedFloatingActionButton hideableFab, @NonNull FrameLayout imageContainer, @NonNull SummaryItemView mileageView, @NonNull SwipeRefreshLayout refreshLayout, @NonNull TrackLineMapView secondTrackView, @NonNull MoodNoteSheetContentLayoutBinding sheetContent, @NonNull SummaryItemView stayTimeView, @NonNull MaterialButton toggleButton, @NonNull FloatingActionButton toggleFab, @NonNull MaterialButton reportButton, @NonNull MaterialButton tipsButton) {
    this.rootView = rootView;
    this.arrowIcon = arrowIcon;
    this.bottomMenu = bottomMenu;
    this.bottomSheetPagesView = bottomSheetPagesView;
    this.bottomSheetPopmenu = bottomSheetPopmenu;
    this.btnAdd = btnAdd;
    this.calendarContainer = calendarContainer;
    this.calendarLayout = calendarLayout;
    this.calendarView = calendarView;
    this.content = content;
    this.dateText = dateText;
    this.emptyView = emptyView;
    this.expandButton = expandButton;
    this.firstTrackView = firstTrackView;
    this.footprintView = footprintView;
    this.hideableFab = hideableFab;
    this.imageContainer = imageContainer;
    this.mileageView = mileageView;
    this.refreshLayout = refreshLayout;
    this.secondTrackView = secondTrackView;
    this.sheetContent = sheetContent;
    this.stayTimeView = stayTimeView;
    this.toggleButton = toggleButton;
    this.toggleFab = toggleFab;
    this.reportButton = reportButton;
    this.tipsButton = tipsButton;
    // Aliases are filled after their sources are stored. This line reads content.recyclerView, so
    // content must be non-null when the constructor runs.
    this.rvNoteList = content.recyclerView;
    this.noteList = content.recyclerView;
    // expandButton gets two extra names, so btnCalendar, bottomSheetMenu and expandButton compare
    // equal with ==.
    this.btnCalendar = expandButton;
    this.bottomSheetMenu = expandButton;
    this.ivArrow = arrowIcon;
    this.expandedImg = arrowIcon;
    this.expandableSwitchView = calendarLayout;
    this.monthCalendarView = calendarView;
    this.tvMonth = dateText;
    this.firstListView = firstTrackView;
    this.secondListView = secondTrackView;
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
    // The root is inflated detached and added to parent only when attachToParent is true, which
    // then needs a non-null parent.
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
      // Lookups follow the constructor's parameter order, arrowIcon first and tipsButton last. For
      // example, a layout containing every child except toggleFab and reportButton reports
      // toggleFab, the 23rd lookup.
      id = R.id.arrowIcon;
      AppCompatImageView arrowIcon = ViewBindings.findChildViewById(rootView, id);
      if (arrowIcon == null) {
        break missingId;
      }

      id = R.id.bottomMenu;
      // Included layouts are found as plain Views first, since only the include's root carries
      // this id; the nested bind then types and checks the inner children.
      View bottomMenuView = ViewBindings.findChildViewById(rootView, id);
      if (bottomMenuView == null) {
        break missingId;
      }
      // Any exception from the nested bind propagates out of this method before the later ids here
      // are checked.
      FragmentNoteBottomMenuLayoutBinding bottomMenu = FragmentNoteBottomMenuLayoutBinding.bind(bottomMenuView);

      id = R.id.bottomSheetPagesView;
      MaterialButton bottomSheetPagesView = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetPagesView == null) {
        break missingId;
      }

      id = R.id.bottomSheetPopmenu;
      MaterialButton bottomSheetPopmenu = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetPopmenu == null) {
        break missingId;
      }

      id = R.id.btnAdd;
      MaterialButton btnAdd = ViewBindings.findChildViewById(rootView, id);
      if (btnAdd == null) {
        break missingId;
      }

      id = R.id.calendarContainer;
      FrameLayout calendarContainer = ViewBindings.findChildViewById(rootView, id);
      if (calendarContainer == null) {
        break missingId;
      }

      id = R.id.calendarLayout;
      CalendarLayout calendarLayout = ViewBindings.findChildViewById(rootView, id);
      if (calendarLayout == null) {
        break missingId;
      }

      id = R.id.calendarView;
      CalendarView calendarView = ViewBindings.findChildViewById(rootView, id);
      if (calendarView == null) {
        break missingId;
      }

      id = R.id.content;
      View contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }
      // Bound here; its recyclerView later feeds the rvNoteList and noteList aliases.
      MoodNoteListContentLayoutBinding content = MoodNoteListContentLayoutBinding.bind(contentView);

      id = R.id.dateText;
      AppCompatTextView dateText = ViewBindings.findChildViewById(rootView, id);
      if (dateText == null) {
        break missingId;
      }

      id = R.id.emptyView;
      AppCompatTextView emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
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

      id = R.id.footprintView;
      SummaryItemView footprintView = ViewBindings.findChildViewById(rootView, id);
      if (footprintView == null) {
        break missingId;
      }

      id = R.id.hideableFab;
      ExtendedFloatingActionButton hideableFab = ViewBindings.findChildViewById(rootView, id);
      if (hideableFab == null) {
        break missingId;
      }

      id = R.id.imageContainer;
      FrameLayout imageContainer = ViewBindings.findChildViewById(rootView, id);
      if (imageContainer == null) {
        break missingId;
      }

      id = R.id.mileageView;
      SummaryItemView mileageView = ViewBindings.findChildViewById(rootView, id);
      if (mileageView == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.secondTrackView;
      TrackLineMapView secondTrackView = ViewBindings.findChildViewById(rootView, id);
      if (secondTrackView == null) {
        break missingId;
      }

      id = R.id.sheetContent;
      View sheetContentView = ViewBindings.findChildViewById(rootView, id);
      if (sheetContentView == null) {
        break missingId;
      }
      MoodNoteSheetContentLayoutBinding sheetContent = MoodNoteSheetContentLayoutBinding.bind(sheetContentView);

      id = R.id.stayTimeView;
      SummaryItemView stayTimeView = ViewBindings.findChildViewById(rootView, id);
      if (stayTimeView == null) {
        break missingId;
      }

      id = R.id.toggleButton;
      MaterialButton toggleButton = ViewBindings.findChildViewById(rootView, id);
      if (toggleButton == null) {
        break missingId;
      }

      id = R.id.toggleFab;
      FloatingActionButton toggleFab = ViewBindings.findChildViewById(rootView, id);
      if (toggleFab == null) {
        break missingId;
      }

      // reportButton and tipsButton are looked up last and passed last to the constructor.
      id = R.id.reportButton;
      MaterialButton reportButton = ViewBindings.findChildViewById(rootView, id);
      if (reportButton == null) {
        break missingId;
      }

      id = R.id.tipsButton;
      MaterialButton tipsButton = ViewBindings.findChildViewById(rootView, id);
      if (tipsButton == null) {
        break missingId;
      }

      // Requires a CoordinatorLayout root; the 25 children follow it in lookup order.
      return new MoodFragmentNew2NoteLayoutBinding((CoordinatorLayout) rootView, arrowIcon, bottomMenu, bottomSheetPagesView, bottomSheetPopmenu, btnAdd, calendarContainer, calendarLayout, calendarView, content, dateText, emptyView, expandButton, firstTrackView, footprintView, hideableFab, imageContainer, mileageView, refreshLayout, secondTrackView, sheetContent, stayTimeView, toggleButton, toggleFab, reportButton, tipsButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing id is reported, so correcting it can expose the next missing one on
    // the following run.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
