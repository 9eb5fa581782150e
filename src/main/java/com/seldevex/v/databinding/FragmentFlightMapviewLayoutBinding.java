/*
 * Binds the flight map screen: a map, a toolbar, a ticket card with start and end addresses and
 * times, flight details text, a detail button, and an included ticket sub-layout wrapped in its
 * own binding. Callers inflate through inflate or pass an existing root to bind. bind resolves
 * eleven views by id in a fixed order and returns a binding only when all are found. Otherwise it
 * throws a NullPointerException with the missing view's resource name.
 */
package com.seldevex.v.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.seldevex.v.R;
import com.sylavia.map.sdk.AppMapView;

public final class FragmentFlightMapviewLayoutBinding implements ViewBinding {
  private final LinearLayout rootView;

  /**
   * A binding object for an included layout rather than a view; its own bind is called on the view
   * found under R.id.airTickets.
   */
  public final LayoutFlightTicketBinding airTickets;

  public final MaterialButton btnDetail;

  public final AppMapView mapView;

  public final MaterialCardView ticketCard;

  /**
   * Held as a plain View, so no widget-specific methods are available without a cast.
   */
  public final View ticketsView;

  public final MaterialToolbar toolbar;

  public final AppCompatTextView tvEndAddress;

  public final AppCompatTextView tvEndTime;

  public final AppCompatTextView tvFlightInfo;

  public final AppCompatTextView tvStartAddress;

  public final AppCompatTextView tvStartTime;

  /**
   * Private; instances are built only by bind, after all eleven lookups returned non-null views.
   */
  private FragmentFlightMapviewLayoutBinding(LinearLayout rootView, LayoutFlightTicketBinding airTickets, MaterialButton btnDetail, AppMapView mapView, MaterialCardView ticketCard, View ticketsView, MaterialToolbar toolbar, AppCompatTextView tvEndAddress, AppCompatTextView tvEndTime, AppCompatTextView tvFlightInfo, AppCompatTextView tvStartAddress, AppCompatTextView tvStartTime) {
    this.rootView = rootView;
    this.airTickets = airTickets;
    this.btnDetail = btnDetail;
    this.mapView = mapView;
    this.ticketCard = ticketCard;
    this.ticketsView = ticketsView;
    this.toolbar = toolbar;
    this.tvEndAddress = tvEndAddress;
    this.tvEndTime = tvEndTime;
    this.tvFlightInfo = tvFlightInfo;
    this.tvStartAddress = tvStartAddress;
    this.tvStartTime = tvStartTime;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static FragmentFlightMapviewLayoutBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentFlightMapviewLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached, so the parent only supplies layout parameters. If
    // attachToParent is true with a null parent, addView is called on null and fails.
    View root = inflater.inflate(R.layout.fragment_flight_mapview_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentFlightMapviewLayoutBinding bind(View rootView) {
    int id;
    // id is updated before every search so that, on any break, it identifies exactly which view
    // was missing.
    missingId: {
      id = R.id.airTickets;
      View airTicketsView = ViewBindings.findChildViewById(rootView, id);
      if (airTicketsView == null) {
        break missingId;
      }
      // The ticket sub-layout is bound before btnDetail is looked up, so a failure inside it ends
      // bind before later views are checked.
      LayoutFlightTicketBinding airTickets = LayoutFlightTicketBinding.bind(airTicketsView);
      id = R.id.btnDetail;
      MaterialButton btnDetail = ViewBindings.findChildViewById(rootView, id);
      if (btnDetail == null) {
        break missingId;
      }
      id = R.id.mapView;
      AppMapView mapView = ViewBindings.findChildViewById(rootView, id);
      if (mapView == null) {
        break missingId;
      }
      id = R.id.ticketCard;
      MaterialCardView ticketCard = ViewBindings.findChildViewById(rootView, id);
      if (ticketCard == null) {
        break missingId;
      }
      id = R.id.ticketsView;
      View ticketsView = ViewBindings.findChildViewById(rootView, id);
      if (ticketsView == null) {
        break missingId;
      }
      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      id = R.id.tvEndAddress;
      AppCompatTextView tvEndAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvEndAddress == null) {
        break missingId;
      }
      id = R.id.tvEndTime;
      AppCompatTextView tvEndTime = ViewBindings.findChildViewById(rootView, id);
      if (tvEndTime == null) {
        break missingId;
      }
      id = R.id.tvFlightInfo;
      AppCompatTextView tvFlightInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvFlightInfo == null) {
        break missingId;
      }
      id = R.id.tvStartAddress;
      AppCompatTextView tvStartAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvStartAddress == null) {
        break missingId;
      }
      id = R.id.tvStartTime;
      AppCompatTextView tvStartTime = ViewBindings.findChildViewById(rootView, id);
      if (tvStartTime == null) {
        break missingId;
      }
      // The cast to LinearLayout requires the inflated layout's top element to be a LinearLayout.
      return new FragmentFlightMapviewLayoutBinding((LinearLayout) rootView, airTickets, btnDetail, mapView, ticketCard, ticketsView, toolbar, tvEndAddress, tvEndTime, tvFlightInfo, tvStartAddress, tvStartTime);
    }
    // For example, if only tvEndTime is absent, seven lookups succeed and id is R.id.tvEndTime at
    // the break. The message then ends with that resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
