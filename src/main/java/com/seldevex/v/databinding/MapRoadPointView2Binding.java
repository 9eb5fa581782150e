/*
 * Inflates a road point marker layout with no parent and binds it. Five children are required and
 * checked in sequence, and the first missing one ends a labelled block so the exception message
 * names its id. Eight more children are looked up without checks. The LinearLayoutCompat root is
 * kept as both rootView and rootLayout, and the icon image is published twice, as iconImageView
 * and ivPointer.
 */
package com.seldevex.v.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.seldevex.v.R;
import androidx.viewbinding.ViewBindings;

import com.seldevex.android.base.bubble.BubbleLinearLayout;

public final class MapRoadPointView2Binding implements ViewBinding {
  public final LinearLayoutCompat rootView;

  public final BubbleLinearLayout bubbleLayout;

  public final AppCompatTextView nameText;

  public final AppCompatTextView addressText;

  public final AppCompatTextView distanceText;

  public final AppCompatImageView iconImageView;

  /**
   * When built by inflate, this is the same object as rootView.
   */
  public final LinearLayoutCompat rootLayout;

  /**
   * pointView through pinImage come from unchecked lookups, so each may be null when the layout
   * lacks that id.
   */
  public final View pointView;

  public final AppCompatTextView tvIndex;

  public final AppCompatTextView tvAddress;

  public final AppCompatTextView tvRouteInfo;

  public final View markerShape;

  public final AppCompatTextView indexText;

  public final AppCompatTextView routeText;

  public final AppCompatImageView pinImage;

  /** The tinted pointer icon, under the name the trip tips markers use. */
  public final AppCompatImageView ivPointer;

  public MapRoadPointView2Binding(LinearLayoutCompat rootView,
      BubbleLinearLayout bubbleLayout, AppCompatTextView nameText,
      AppCompatTextView addressText, AppCompatTextView distanceText,
      AppCompatImageView iconImageView, LinearLayoutCompat rootLayout, View pointView, AppCompatTextView tvIndex, AppCompatTextView tvAddress, AppCompatTextView tvRouteInfo, View markerShape, AppCompatTextView indexText, AppCompatTextView routeText, AppCompatImageView pinImage) {
    this.rootLayout = rootLayout;
    this.pointView = pointView;
    this.tvIndex = tvIndex;
    this.tvAddress = tvAddress;
    this.tvRouteInfo = tvRouteInfo;
    this.markerShape = markerShape;
    this.indexText = indexText;
    this.routeText = routeText;
    this.pinImage = pinImage;
    this.rootView = rootView;
    this.bubbleLayout = bubbleLayout;
    this.nameText = nameText;
    this.addressText = addressText;
    this.distanceText = distanceText;
    this.iconImageView = iconImageView;
    // ivPointer has no parameter of its own. It always receives the icon view, so both final
    // fields name the same view.
    this.ivPointer = iconImageView;
  }

  public static MapRoadPointView2Binding inflate(LayoutInflater inflater) {
    // Inflating with a null parent leaves the root unattached, so the caller must place the
    // returned root itself.
    View rootView = inflater.inflate(2131559260, null, false);
    int id;
    missingId: {
      // Order matters for the message. If the address text is missing, id is 2131363186 and the
      // distance and icon lookups never run.
      id = 2131363094;
      BubbleLinearLayout bubbleLayout = ViewBindings.findChildViewById(rootView, id);
      if (bubbleLayout == null) {
        break missingId;
      }

      id = 2131363139;
      AppCompatTextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = 2131363186;
      AppCompatTextView addressText = ViewBindings.findChildViewById(rootView, id);
      if (addressText == null) {
        break missingId;
      }

      id = 2131363342;
      AppCompatTextView distanceText = ViewBindings.findChildViewById(rootView, id);
      if (distanceText == null) {
        break missingId;
      }

      id = 2131363379;
      AppCompatImageView iconImageView = ViewBindings.findChildViewById(rootView, id);
      if (iconImageView == null) {
        break missingId;
      }

      // The root is cast after all five required lookups, so a root of another type throws
      // ClassCastException only at this point.
      LinearLayoutCompat rootLayout = (LinearLayoutCompat) rootView;
      // None of these eight results is checked, so a missing id gives a null field rather than an
      // exception.
      View pointView = ViewBindings.findChildViewById(rootView, R.id.pointView);
      AppCompatTextView tvIndex = ViewBindings.findChildViewById(rootView, R.id.tvIndex);
      AppCompatTextView tvAddress = ViewBindings.findChildViewById(rootView, R.id.tvAddress);
      AppCompatTextView tvRouteInfo = ViewBindings.findChildViewById(rootView, R.id.tvRouteInfo);
      View markerShape = ViewBindings.findChildViewById(rootView, R.id.markerShape);
      AppCompatTextView indexText = ViewBindings.findChildViewById(rootView, R.id.indexText);
      AppCompatTextView routeText = ViewBindings.findChildViewById(rootView, R.id.routeText);
      AppCompatImageView pinImage = ViewBindings.findChildViewById(rootView, R.id.pinImage);
      return new MapRoadPointView2Binding((LinearLayoutCompat) rootView, bubbleLayout,
          nameText, addressText, distanceText, iconImageView, rootLayout, pointView, tvIndex, tvAddress, tvRouteInfo, markerShape, indexText, routeText, pinImage);
    }
    // getResourceName maps the failing id to its full name for the NullPointerException text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  public final View getRoot() {
    return rootView;
  }
}
