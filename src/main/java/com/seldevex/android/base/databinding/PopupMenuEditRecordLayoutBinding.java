/*
 * Binds a popup row for editing a record: a LinearLayoutCompat root with two MaterialTextViews,
 * found by R.id.editText and R.id.textView. bind finds both views before building the binding and
 * throws a NullPointerException naming the first id not found.
 */
package com.seldevex.android.base.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;
import com.seldevex.android.base.R;

public final class PopupMenuEditRecordLayoutBinding implements ViewBinding {
  /** The outermost view. */
  @NonNull
  public final LinearLayoutCompat rootView;

  @NonNull
  public final MaterialTextView textView;

  @NonNull
  public final MaterialTextView editTextView;

  public PopupMenuEditRecordLayoutBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull MaterialTextView otherTextView, @NonNull MaterialTextView textView) {
    this.rootView = rootView;
    this.textView = textView;
    // The second constructor argument becomes editTextView and the third becomes textView, which
    // matches the order in which bind passes the views found by R.id.editText and R.id.textView.
    this.editTextView = otherTextView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupMenuEditRecordLayoutBinding bind(@NonNull View rootView) {
    int id = R.id.editText;
    MaterialTextView editTextView = ViewBindings.findChildViewById(rootView, id);
    if (editTextView != null) {
      id = R.id.textView;
      MaterialTextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView != null) {
        return new PopupMenuEditRecordLayoutBinding((LinearLayoutCompat) rootView, editTextView, textView);
      }
    }
    // id still holds the last id tried, so the message names R.id.editText if that lookup failed
    // and R.id.textView otherwise.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
