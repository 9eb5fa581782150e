/*
 * Inflates a map marker layout with no parent and binds its views in one step. Four children are
 * required and checked in order. When one is missing, leaving the labelled block sends control to
 * code that names the last id tried in a NullPointerException. Four further children are looked up
 * without checks, and the LinearLayoutCompat root is kept as both rootView and rootLayout.
 */
package com.seldevex.v.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import android.widget.FrameLayout;
import androidx.viewbinding.ViewBinding;

import com.seldevex.v.R;
import androidx.viewbinding.ViewBindings;

public final class MapMarkerLayout2Binding implements ViewBinding {
  public final LinearLayoutCompat rootView;

  /**
   * When built by inflate, each of these four required views is non-null.
   */
  public final LinearLayoutCompat containerLayout;

  public final AppCompatTextView titleText;

  public final AppCompatTextView subtitleText;

  public final AppCompatImageView iconImageView;

  public final LinearLayoutCompat rootLayout;

  public final AppCompatTextView tvIndex;

  public final AppCompatTextView tvAddress;

  public final AppCompatImageView ivMarker;

  public final FrameLayout labelContainer;

  public MapMarkerLayout2Binding(LinearLayoutCompat rootView,
      LinearLayoutCompat containerLayout, AppCompatTextView titleText,
      AppCompatTextView subtitleText, AppCompatImageView iconImageView, LinearLayoutCompat rootLayout, AppCompatTextView tvIndex, AppCompatTextView tvAddress, AppCompatImageView ivMarker, FrameLayout labelContainer) {
    this.rootLayout = rootLayout;
    this.tvIndex = tvIndex;
    this.tvAddress = tvAddress;
    this.ivMarker = ivMarker;
    this.labelContainer = labelContainer;
    this.rootView = rootView;
    this.containerLayout = containerLayout;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.iconImageView = iconImageView;
  }

  public static MapMarkerLayout2Binding inflate(LayoutInflater inflater) {
    // A null parent leaves the inflated root unattached, so the caller must place the returned
    // root itself.
    View rootView = inflater.inflate(2131559254, null, false);
    int id;
    missingId: {
      // The lookups run in a fixed order and the first missing one ends the block. If the subtitle
      // is absent, id holds 2131363342 and the icon is never looked up.
      id = 2131363094;
      LinearLayoutCompat containerLayout = ViewBindings.findChildViewById(rootView, id);
      if (containerLayout == null) {
        break missingId;
      }

      id = 2131363139;
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = 2131363342;
      AppCompatTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = 2131363379;
      AppCompatImageView iconImageView = ViewBindings.findChildViewById(rootView, id);
      if (iconImageView == null) {
        break missingId;
      }

      // The root is cast only after the required views are found. A root of another type throws
      // ClassCastException at this point.
      LinearLayoutCompat rootLayout = (LinearLayoutCompat) rootView;
      // tvIndex, tvAddress, ivMarker and labelContainer may each be null when the layout has no
      // such id.
      AppCompatTextView tvIndex = ViewBindings.findChildViewById(rootView, R.id.tvIndex);
      AppCompatTextView tvAddress = ViewBindings.findChildViewById(rootView, R.id.tvAddress);
      AppCompatImageView ivMarker = ViewBindings.findChildViewById(rootView, R.id.ivMarker);
      FrameLayout labelContainer = ViewBindings.findChildViewById(rootView, R.id.labelContainer);
      return new MapMarkerLayout2Binding((LinearLayoutCompat) rootView, containerLayout,
          titleText, subtitleText, iconImageView, rootLayout, tvIndex, tvAddress, ivMarker, labelContainer);
    }
    // getResourceName maps the failing id to its full name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  public final View getRoot() {
    return rootView;
  }
}
