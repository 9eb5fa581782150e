/*
 * Holds views of a login layout rooted at a LinearLayoutCompat. Unlike the bind-based bindings,
 * the caller supplies seven views through the public constructor, which stores them unchecked. The
 * constructor resolves three more views itself with findViewById on the root.
 */
package com.seldevex.v.databinding;

import android.view.View;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import com.addisonelliott.segmentedbutton.SegmentedButtonGroup;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.seldevex.v.R;

public final class LayoutFullLoginBinding implements ViewBinding {
  private final LinearLayoutCompat rootView;

  public final SegmentedButtonGroup loginTypeGroup;

  public final AppCompatEditText etEmail;

  public final TextInputEditText firstInput;

  public final TextInputEditText secondInput;

  public final LinearLayoutCompat inputLayout;

  public final MaterialButton loginButton;

  public final MaterialButton sendCodeButton;

  public final MaterialButton btnSendCode;

  public final View loginTab;

  public final View uiCodeLayout;

  /**
   * root must be non-null, since the lookups call it; the other arguments are stored as given,
   * null included.
   */
  public LayoutFullLoginBinding(LinearLayoutCompat root, SegmentedButtonGroup loginTypeGroup, AppCompatEditText etEmail, TextInputEditText firstInput, TextInputEditText secondInput, LinearLayoutCompat inputLayout, MaterialButton loginButton, MaterialButton sendCodeButton) {
    this.rootView = root;
    this.loginTypeGroup = loginTypeGroup;
    this.etEmail = etEmail;
    this.firstInput = firstInput;
    this.secondInput = secondInput;
    this.inputLayout = inputLayout;
    this.loginButton = loginButton;
    this.sendCodeButton = sendCodeButton;
    // findViewById returns null when no view has the ID, so btnSendCode, loginTab and uiCodeLayout
    // may be null and callers must check them. A view of another class under btnSendCode throws
    // ClassCastException here.
    this.btnSendCode = root.findViewById(R.id.btnSendCode);
    this.loginTab = root.findViewById(R.id.loginTab);
    this.uiCodeLayout = root.findViewById(R.id.uiCodeLayout);
  }

  @Override
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

}
