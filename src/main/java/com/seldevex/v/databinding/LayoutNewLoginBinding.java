/*
 * Holds views of a FrameLayout login screen. The public constructor stores the root and four
 * caller-supplied views, then looks up seven more fields by ID on the root. The binding thus mixes
 * views handed in by the caller with views found by lookup, which may be absent.
 */
package com.seldevex.v.databinding;

import android.view.View;
import android.widget.FrameLayout;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.seldevex.v.R;

public final class LayoutNewLoginBinding implements ViewBinding {
  private final FrameLayout rootView;

  public final MaterialButton loginButton;

  public final MaterialButton otherLoginButton;

  public final MaterialCheckBox protocolCheckbox;

  public final AppCompatImageView closeImage;

  public final MaterialCheckBox cbAgreement;

  public final View codeLayout;

  public final AppCompatEditText etCode;

  public final AppCompatEditText etEmail;

  public final AppCompatEditText etPassword;

  public final AppCompatEditText etTitle;

  public final SwitchMaterial switchTrack;

  /**
   * root must be non-null because the lookups call it; the four passed views are not checked.
   */
  public LayoutNewLoginBinding(FrameLayout root, MaterialButton loginButton, MaterialButton otherLoginButton, MaterialCheckBox protocolCheckbox, AppCompatImageView closeImage) {
    this.rootView = root;
    this.loginButton = loginButton;
    this.otherLoginButton = otherLoginButton;
    this.protocolCheckbox = protocolCheckbox;
    this.closeImage = closeImage;
    // Each findViewById yields null for an absent ID and is cast to the field type by generics.
    // These seven fields can therefore be null, and a wrong widget class throws ClassCastException
    // during construction.
    this.cbAgreement = root.findViewById(R.id.cbAgreement);
    this.codeLayout = root.findViewById(R.id.codeLayout);
    this.etCode = root.findViewById(R.id.etCode);
    this.etEmail = root.findViewById(R.id.etEmail);
    this.etPassword = root.findViewById(R.id.etPassword);
    this.etTitle = root.findViewById(R.id.etTitle);
    this.switchTrack = root.findViewById(R.id.switchTrack);
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

}
