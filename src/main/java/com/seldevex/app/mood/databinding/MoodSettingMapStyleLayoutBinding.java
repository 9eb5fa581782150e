/*
 * Binds the map style settings layout: a LinearLayoutCompat root holding an HSL color seek bar, an
 * alpha seek bar, two style image views, a MaterialSwitch and a text view. inflate builds the tree
 * and passes its root to bind. bind resolves the six children by id in field order and returns a
 * binding only if every one exists. Both the root field and the constructor are private, so
 * callers reach the root only through getRoot and get instances only from bind or inflate.
 */
package com.seldevex.app.mood.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import codes.side.andcolorpicker.alpha.HSLAlphaColorPickerSeekBar;
import codes.side.andcolorpicker.hsl.HSLColorPickerSeekBar;
import com.google.android.material.materialswitch.MaterialSwitch;
import com.seldevex.app.mood.R;

public final class MoodSettingMapStyleLayoutBinding implements ViewBinding {
  /**
   * The field is kept private. getRoot is the only way out for the root view.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final HSLAlphaColorPickerSeekBar alphaSeekBar;

  @NonNull
  public final HSLColorPickerSeekBar hslSeekBar;

  @NonNull
  public final AppCompatImageView ivDarkStyle;

  @NonNull
  public final AppCompatImageView ivDefaultStyle;

  @NonNull
  public final MaterialSwitch switchMapText;

  @NonNull
  public final AppCompatTextView trackLineToggle;

  /**
   * Callers cannot build this binding with arbitrary views; bind is the only path and it checks
   * each child first.
   */
  private MoodSettingMapStyleLayoutBinding(@NonNull LinearLayoutCompat rootView, @NonNull HSLAlphaColorPickerSeekBar alphaSeekBar, @NonNull HSLColorPickerSeekBar hslSeekBar, @NonNull AppCompatImageView ivDarkStyle, @NonNull AppCompatImageView ivDefaultStyle, @NonNull MaterialSwitch switchMapText, @NonNull AppCompatTextView trackLineToggle) {
    this.rootView = rootView;
    this.alphaSeekBar = alphaSeekBar;
    this.hslSeekBar = hslSeekBar;
    this.ivDarkStyle = ivDarkStyle;
    this.ivDefaultStyle = ivDefaultStyle;
    this.switchMapText = switchMapText;
    this.trackLineToggle = trackLineToggle;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static MoodSettingMapStyleLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MoodSettingMapStyleLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached, with the parent supplying layout params, and attached only
    // when attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.mood_setting_map_style_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MoodSettingMapStyleLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Lookup order is alpha seek bar, HSL seek bar, dark style image, default style image, map
    // text switch, track line toggle. The first absent view ends the search.
    missingId: {
      id = R.id.alphaSeekBar;
      // The result is assigned to the seek-bar type from the color picker library. A view with
      // this id of another type throws a ClassCastException here rather than yielding null.
      HSLAlphaColorPickerSeekBar alphaSeekBar = ViewBindings.findChildViewById(rootView, id);
      if (alphaSeekBar == null) {
        break missingId;
      }

      id = R.id.hslSeekBar;
      HSLColorPickerSeekBar hslSeekBar = ViewBindings.findChildViewById(rootView, id);
      if (hslSeekBar == null) {
        break missingId;
      }

      id = R.id.ivDarkStyle;
      AppCompatImageView ivDarkStyle = ViewBindings.findChildViewById(rootView, id);
      if (ivDarkStyle == null) {
        break missingId;
      }

      id = R.id.ivDefaultStyle;
      AppCompatImageView ivDefaultStyle = ViewBindings.findChildViewById(rootView, id);
      if (ivDefaultStyle == null) {
        break missingId;
      }

      id = R.id.switchMapText;
      MaterialSwitch switchMapText = ViewBindings.findChildViewById(rootView, id);
      if (switchMapText == null) {
        break missingId;
      }

      id = R.id.trackLineToggle;
      // trackLineToggle is an AppCompatTextView, not a switch or checkbox, so any toggle state has
      // to be handled outside this binding.
      AppCompatTextView trackLineToggle = ViewBindings.findChildViewById(rootView, id);
      if (trackLineToggle == null) {
        break missingId;
      }

      // The root is cast to LinearLayoutCompat, so the layout's top element must be that type.
      return new MoodSettingMapStyleLayoutBinding((LinearLayoutCompat) rootView, alphaSeekBar, hslSeekBar, ivDarkStyle, ivDefaultStyle, switchMapText, trackLineToggle);
    }
    // For example, if only switchMapText is absent, the four views before it are found, id is
    // R.id.switchMapText at the break, and that name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
