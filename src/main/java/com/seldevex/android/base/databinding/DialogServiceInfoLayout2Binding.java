/*
 * Holds the ConstraintLayout root and one AppCompatTextView of a service-info dialog for
 * ViewBinding. It has no bind method, so instances come from its public constructor.
 */
package com.seldevex.android.base.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

public final class DialogServiceInfoLayout2Binding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView textView;

  public DialogServiceInfoLayout2Binding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton button, @NonNull MaterialButton button2,
      @NonNull AppCompatTextView editTextMultiLine, @NonNull AppCompatTextView textView2,
      @NonNull AppCompatTextView textView3, @NonNull AppCompatTextView textView) {
    this.rootView = rootView;
    // textView comes from the last constructor argument, so callers must pass the intended view in
    // that position.
    this.textView = textView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

}
