package com.seldevex.v.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

public final class ItemRecentItineraryViewBinding implements ViewBinding {
  @Override
  public final View getRoot() {
      return null;
  }
}
