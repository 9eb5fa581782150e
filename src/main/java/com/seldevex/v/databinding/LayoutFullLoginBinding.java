package com.seldevex.v.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import com.seldevex.v.R;

public final class LayoutFullLoginBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final AppCompatEditText etEmail;

  public final MaterialButton loginButton;

  public final View loginTypeGroup;

  public final MaterialButton sendCodeButton;

  private LayoutFullLoginBinding(LinearLayout rootView, AppCompatEditText etEmail, MaterialButton loginButton, View loginTypeGroup, MaterialButton sendCodeButton) {
    this.rootView = rootView;
    this.etEmail = etEmail;
    this.loginButton = loginButton;
    this.loginTypeGroup = loginTypeGroup;
    this.sendCodeButton = sendCodeButton;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static LayoutFullLoginBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.etEmail;
      AppCompatEditText etEmail = ViewBindings.findChildViewById(rootView, id);
      if (etEmail == null) {
        break missingId;
      }
      id = R.id.loginButton;
      MaterialButton loginButton = ViewBindings.findChildViewById(rootView, id);
      if (loginButton == null) {
        break missingId;
      }
      id = R.id.loginTypeGroup;
      View loginTypeGroup = ViewBindings.findChildViewById(rootView, id);
      if (loginTypeGroup == null) {
        break missingId;
      }
      id = R.id.sendCodeButton;
      MaterialButton sendCodeButton = ViewBindings.findChildViewById(rootView, id);
      if (sendCodeButton == null) {
        break missingId;
      }
      return new LayoutFullLoginBinding((LinearLayout) rootView, etEmail, loginButton, loginTypeGroup, sendCodeButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
