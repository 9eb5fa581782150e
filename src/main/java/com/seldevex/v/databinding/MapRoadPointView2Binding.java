package com.seldevex.v.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.seldevex.android.base.bubble.BubbleLinearLayout;

public final class MapRoadPointView2Binding implements ViewBinding {
  public final LinearLayoutCompat rootView;

  public final BubbleLinearLayout bubbleLayout;

  public final AppCompatTextView nameText;

  public final AppCompatTextView addressText;

  public final AppCompatTextView distanceText;

  public final AppCompatImageView iconImageView;

  public MapRoadPointView2Binding(LinearLayoutCompat rootView,
      BubbleLinearLayout bubbleLayout, AppCompatTextView nameText,
      AppCompatTextView addressText, AppCompatTextView distanceText,
      AppCompatImageView iconImageView) {
    this.rootView = rootView;
    this.bubbleLayout = bubbleLayout;
    this.nameText = nameText;
    this.addressText = addressText;
    this.distanceText = distanceText;
    this.iconImageView = iconImageView;
  }

  /**
   * Inflates a detached view tree with no parent, so the root's layout_ attributes are dropped.
   * The caller must place or measure it before use.
   */
  public static MapRoadPointView2Binding inflate(LayoutInflater inflater) {
    View rootView = inflater.inflate(2131559260, null, false);
    int id;
    // Five required children are checked in order. The first null breaks out with id set to it,
    // and nothing after it is looked up.
    missingId: {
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

      // The LinearLayoutCompat cast happens only once all children resolve. Any other root type
      // throws ClassCastException here.
      return new MapRoadPointView2Binding((LinearLayoutCompat) rootView, bubbleLayout,
          nameText, addressText, distanceText, iconImageView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  public final View getRoot() {
    return rootView;
  }
}
