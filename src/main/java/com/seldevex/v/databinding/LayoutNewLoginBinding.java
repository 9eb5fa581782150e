package com.seldevex.v.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.seldevex.v.R;

public final class LayoutNewLoginBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final MaterialCheckBox cbAgreement;

  public final AppCompatImageView closeImage;

  public final View codeLayout;

  public final AppCompatEditText etCode;

  public final AppCompatEditText etEmail;

  public final AppCompatEditText etPassword;

  public final AppCompatEditText etTitle;

  public final MaterialButton loginButton;

  public final MaterialButton otherLoginButton;

  public final MaterialCheckBox protocolCheckbox;

  public final SwitchMaterial switchTrack;

  private LayoutNewLoginBinding(LinearLayout rootView, MaterialCheckBox cbAgreement, AppCompatImageView closeImage, View codeLayout, AppCompatEditText etCode, AppCompatEditText etEmail, AppCompatEditText etPassword, AppCompatEditText etTitle, MaterialButton loginButton, MaterialButton otherLoginButton, MaterialCheckBox protocolCheckbox, SwitchMaterial switchTrack) {
    this.rootView = rootView;
    this.cbAgreement = cbAgreement;
    this.closeImage = closeImage;
    this.codeLayout = codeLayout;
    this.etCode = etCode;
    this.etEmail = etEmail;
    this.etPassword = etPassword;
    this.etTitle = etTitle;
    this.loginButton = loginButton;
    this.otherLoginButton = otherLoginButton;
    this.protocolCheckbox = protocolCheckbox;
    this.switchTrack = switchTrack;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static LayoutNewLoginBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.cbAgreement;
      MaterialCheckBox cbAgreement = ViewBindings.findChildViewById(rootView, id);
      if (cbAgreement == null) {
        break missingId;
      }
      id = R.id.closeImage;
      AppCompatImageView closeImage = ViewBindings.findChildViewById(rootView, id);
      if (closeImage == null) {
        break missingId;
      }
      id = R.id.codeLayout;
      View codeLayout = ViewBindings.findChildViewById(rootView, id);
      if (codeLayout == null) {
        break missingId;
      }
      id = R.id.etCode;
      AppCompatEditText etCode = ViewBindings.findChildViewById(rootView, id);
      if (etCode == null) {
        break missingId;
      }
      id = R.id.etEmail;
      AppCompatEditText etEmail = ViewBindings.findChildViewById(rootView, id);
      if (etEmail == null) {
        break missingId;
      }
      id = R.id.etPassword;
      AppCompatEditText etPassword = ViewBindings.findChildViewById(rootView, id);
      if (etPassword == null) {
        break missingId;
      }
      id = R.id.etTitle;
      AppCompatEditText etTitle = ViewBindings.findChildViewById(rootView, id);
      if (etTitle == null) {
        break missingId;
      }
      id = R.id.loginButton;
      MaterialButton loginButton = ViewBindings.findChildViewById(rootView, id);
      if (loginButton == null) {
        break missingId;
      }
      id = R.id.otherLoginButton;
      MaterialButton otherLoginButton = ViewBindings.findChildViewById(rootView, id);
      if (otherLoginButton == null) {
        break missingId;
      }
      id = R.id.protocolCheckbox;
      MaterialCheckBox protocolCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (protocolCheckbox == null) {
        break missingId;
      }
      id = R.id.switchTrack;
      SwitchMaterial switchTrack = ViewBindings.findChildViewById(rootView, id);
      if (switchTrack == null) {
        break missingId;
      }
      return new LayoutNewLoginBinding((LinearLayout) rootView, cbAgreement, closeImage, codeLayout, etCode, etEmail, etPassword, etTitle, loginButton, otherLoginButton, protocolCheckbox, switchTrack);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
