/*
 * Binds a LinearLayout form that shows a flight's number, time and airports, takes a contact name,
 * phone and duration as input, and offers a search button, a RecyclerView and a plain ticket view.
 * bind walks ten IDs in declaration order and returns a complete binding only if all exist. On the
 * first absent one it resolves the ID's resource name and throws a NullPointerException with it.
 * The resulting fields are final, so a new binding is needed whenever the view tree is rebuilt.
 */
package com.seldevex.v.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import com.seldevex.v.R;

public final class LayoutFlightInputFormBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final RecyclerView recyclerView;

  public final AppCompatTextView flightNumberView;

  public final AppCompatTextView departureTimeView;

  public final AppCompatTextView departureAirportView;

  public final AppCompatTextView arrivalAirportView;

  public final AppCompatEditText contactNameInput;

  public final AppCompatEditText contactPhoneInput;

  public final AppCompatEditText durationInput;

  public final MaterialButton searchButton;

  /**
   * Typed as plain View, so any widget class under this ID is accepted without a cast failure.
   */
  public final View ticketView;

  private LayoutFlightInputFormBinding(LinearLayout rootView, RecyclerView recyclerView, AppCompatTextView flightNumberView, AppCompatTextView departureTimeView, AppCompatTextView departureAirportView, AppCompatTextView arrivalAirportView, AppCompatEditText contactNameInput, AppCompatEditText contactPhoneInput, AppCompatEditText durationInput, MaterialButton searchButton, View ticketView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.flightNumberView = flightNumberView;
    this.departureTimeView = departureTimeView;
    this.departureAirportView = departureAirportView;
    this.arrivalAirportView = arrivalAirportView;
    this.contactNameInput = contactNameInput;
    this.contactPhoneInput = contactPhoneInput;
    this.durationInput = durationInput;
    this.searchButton = searchButton;
    this.ticketView = ticketView;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * All ten lookups run before any object is built, so a failure leaves no partial binding. For
   * example, if only searchButton is absent, the first eight checks pass and the message names
   * searchButton.
   */
  public static LayoutFlightInputFormBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.recyclerView;
      // findChildViewById returns null both for an absent ID and when rootView is not a ViewGroup,
      // so either case ends in the same exception.
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }
      id = R.id.flightNumberView;
      AppCompatTextView flightNumberView = ViewBindings.findChildViewById(rootView, id);
      if (flightNumberView == null) {
        break missingId;
      }
      id = R.id.departureTimeView;
      AppCompatTextView departureTimeView = ViewBindings.findChildViewById(rootView, id);
      if (departureTimeView == null) {
        break missingId;
      }
      id = R.id.departureAirportView;
      AppCompatTextView departureAirportView = ViewBindings.findChildViewById(rootView, id);
      if (departureAirportView == null) {
        break missingId;
      }
      id = R.id.arrivalAirportView;
      AppCompatTextView arrivalAirportView = ViewBindings.findChildViewById(rootView, id);
      if (arrivalAirportView == null) {
        break missingId;
      }
      id = R.id.contactNameInput;
      AppCompatEditText contactNameInput = ViewBindings.findChildViewById(rootView, id);
      if (contactNameInput == null) {
        break missingId;
      }
      id = R.id.contactPhoneInput;
      AppCompatEditText contactPhoneInput = ViewBindings.findChildViewById(rootView, id);
      if (contactPhoneInput == null) {
        break missingId;
      }
      id = R.id.durationInput;
      AppCompatEditText durationInput = ViewBindings.findChildViewById(rootView, id);
      if (durationInput == null) {
        break missingId;
      }
      id = R.id.searchButton;
      // MaterialButton is assigned through an unchecked generic cast, so a different button class
      // under this ID fails here with ClassCastException.
      MaterialButton searchButton = ViewBindings.findChildViewById(rootView, id);
      if (searchButton == null) {
        break missingId;
      }
      id = R.id.ticketView;
      View ticketView = ViewBindings.findChildViewById(rootView, id);
      if (ticketView == null) {
        break missingId;
      }
      return new LayoutFlightInputFormBinding((LinearLayout) rootView, recyclerView, flightNumberView, departureTimeView, departureAirportView, arrivalAirportView, contactNameInput, contactPhoneInput, durationInput, searchButton, ticketView);
    }
    // id still holds the value set just before the failed lookup, which is what makes the message
    // point at the right view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
