package com.seldevex.android.base.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textview.MaterialTextView;

public final class PopupMenuEditRecordLayoutBinding implements ViewBinding {
  /** The outermost view. */
  @NonNull
  public final LinearLayoutCompat rootView;

  @NonNull
  public final MaterialTextView textView;

  /**
   * Only the third argument is stored as textView. Both text views share a type, so swapping them
   * compiles.
   */
  public PopupMenuEditRecordLayoutBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull MaterialTextView otherTextView, @NonNull MaterialTextView textView) {
    this.rootView = rootView;
    this.textView = textView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

}
