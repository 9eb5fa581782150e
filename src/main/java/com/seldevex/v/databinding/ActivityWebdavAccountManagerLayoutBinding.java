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

public final class ActivityWebdavAccountManagerLayoutBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final AppCompatEditText accountEdit;

  public final AppCompatEditText addressEdit;

  public final AppCompatEditText etWebdavAccount;

  public final AppCompatEditText etWebdavAddress;

  public final AppCompatEditText etWebdavPassword;

  public final AppCompatEditText passwordEdit;

  public final MaterialButton saveBtn;

  public final AppCompatEditText secretIdEdit;

  public final AppCompatEditText secretKeyEdit;

  public final ViewToolbarBinding toolbar;

  public final AppCompatEditText urlEdit;

  private ActivityWebdavAccountManagerLayoutBinding(LinearLayout rootView, AppCompatEditText accountEdit, AppCompatEditText addressEdit, AppCompatEditText etWebdavAccount, AppCompatEditText etWebdavAddress, AppCompatEditText etWebdavPassword, AppCompatEditText passwordEdit, MaterialButton saveBtn, AppCompatEditText secretIdEdit, AppCompatEditText secretKeyEdit, ViewToolbarBinding toolbar, AppCompatEditText urlEdit) {
    this.rootView = rootView;
    this.accountEdit = accountEdit;
    this.addressEdit = addressEdit;
    this.etWebdavAccount = etWebdavAccount;
    this.etWebdavAddress = etWebdavAddress;
    this.etWebdavPassword = etWebdavPassword;
    this.passwordEdit = passwordEdit;
    this.saveBtn = saveBtn;
    this.secretIdEdit = secretIdEdit;
    this.secretKeyEdit = secretKeyEdit;
    this.toolbar = toolbar;
    this.urlEdit = urlEdit;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ActivityWebdavAccountManagerLayoutBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityWebdavAccountManagerLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_webdav_account_manager_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityWebdavAccountManagerLayoutBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.accountEdit;
      AppCompatEditText accountEdit = ViewBindings.findChildViewById(rootView, id);
      if (accountEdit == null) {
        break missingId;
      }
      id = R.id.addressEdit;
      AppCompatEditText addressEdit = ViewBindings.findChildViewById(rootView, id);
      if (addressEdit == null) {
        break missingId;
      }
      id = R.id.etWebdavAccount;
      AppCompatEditText etWebdavAccount = ViewBindings.findChildViewById(rootView, id);
      if (etWebdavAccount == null) {
        break missingId;
      }
      id = R.id.etWebdavAddress;
      AppCompatEditText etWebdavAddress = ViewBindings.findChildViewById(rootView, id);
      if (etWebdavAddress == null) {
        break missingId;
      }
      id = R.id.etWebdavPassword;
      AppCompatEditText etWebdavPassword = ViewBindings.findChildViewById(rootView, id);
      if (etWebdavPassword == null) {
        break missingId;
      }
      id = R.id.passwordEdit;
      AppCompatEditText passwordEdit = ViewBindings.findChildViewById(rootView, id);
      if (passwordEdit == null) {
        break missingId;
      }
      id = R.id.saveBtn;
      MaterialButton saveBtn = ViewBindings.findChildViewById(rootView, id);
      if (saveBtn == null) {
        break missingId;
      }
      id = R.id.secretIdEdit;
      AppCompatEditText secretIdEdit = ViewBindings.findChildViewById(rootView, id);
      if (secretIdEdit == null) {
        break missingId;
      }
      id = R.id.secretKeyEdit;
      AppCompatEditText secretKeyEdit = ViewBindings.findChildViewById(rootView, id);
      if (secretKeyEdit == null) {
        break missingId;
      }
      id = R.id.toolbar;
      View toolbarView = ViewBindings.findChildViewById(rootView, id);
      if (toolbarView == null) {
        break missingId;
      }
      ViewToolbarBinding toolbar = ViewToolbarBinding.bind(toolbarView);
      id = R.id.urlEdit;
      AppCompatEditText urlEdit = ViewBindings.findChildViewById(rootView, id);
      if (urlEdit == null) {
        break missingId;
      }
      return new ActivityWebdavAccountManagerLayoutBinding((LinearLayout) rootView, accountEdit, addressEdit, etWebdavAccount, etWebdavAddress, etWebdavPassword, passwordEdit, saveBtn, secretIdEdit, secretKeyEdit, toolbar, urlEdit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
