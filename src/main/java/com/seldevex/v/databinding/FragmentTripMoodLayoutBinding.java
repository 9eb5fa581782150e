/*
 * Builds a binding for fragment_trip_mood_layout in one step from a fresh inflation, wrapping the
 * toolbar view in a ViewToolbarBinding. There is no bind method for an existing root. The recycler
 * view and stub are found with plain findViewById and are not checked, so an absent id leaves that
 * field null rather than raising an exception.
 */
package com.seldevex.v.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewStub;
import android.widget.LinearLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.seldevex.v.R;

/** Binding of fragment_trip_mood_layout (TripMoodFragment): the toolbar, the entry list and the empty view's stub. */
public final class FragmentTripMoodLayoutBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final ViewToolbarBinding toolbar;

  public final RecyclerView recyclerView;

  public final ViewStub emptyStub;

  /**
   * Public, so a caller can also assemble a binding from views it found itself.
   */
  public FragmentTripMoodLayoutBinding(LinearLayout rootView, ViewToolbarBinding toolbar, RecyclerView recyclerView, ViewStub emptyStub) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.recyclerView = recyclerView;
    this.emptyStub = emptyStub;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static FragmentTripMoodLayoutBinding inflate(LayoutInflater inflater) {
    // Inflated with no parent and never attached; the caller adds the returned root where it is
    // needed. The ids here are recycler_view and empty_stub, which differ from the field names.
    View root = inflater.inflate(R.layout.fragment_trip_mood_layout, null, false);
    return new FragmentTripMoodLayoutBinding((LinearLayout) root, ViewToolbarBinding.bind(root.findViewById(R.id.toolbar)),
        root.findViewById(R.id.recycler_view), root.findViewById(R.id.empty_stub));
  }
}
