/*
 * Binds the account screen with its address, account and password fields, a save button and an
 * included toolbar. bind performs five lookups yet fills eleven public fields, so several fields
 * point to the very same view object and changes made through one name are seen through the
 * others. inflate loads the layout and hands its root to bind, which throws naming the first id it
 * cannot find.
 */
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

  /**
   * Same object as etWebdavAccount and secretIdEdit, so text set through any of these names shows
   * through all three.
   */
  public final AppCompatEditText accountEdit;

  public final AppCompatEditText addressEdit;

  public final AppCompatEditText etWebdavAccount;

  public final AppCompatEditText etWebdavAddress;

  public final AppCompatEditText etWebdavPassword;

  public final AppCompatEditText passwordEdit;

  /**
   * The only button on the screen that bind checks for.
   */
  public final MaterialButton saveBtn;

  public final AppCompatEditText secretIdEdit;

  public final AppCompatEditText secretKeyEdit;

  public final ViewToolbarBinding toolbar;

  public final AppCompatEditText urlEdit;

  /**
   * The parameter order differs from the lookup order in bind, and bind passes the same three text
   * fields into several slots, so any reordering here must be matched slot by slot at the call in
   * bind.
   */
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

  /**
   * Parentless; nothing is attached and the caller places getRoot.
   */
  public static ActivityWebdavAccountManagerLayoutBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityWebdavAccountManagerLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_webdav_account_manager_layout, parent, false);
    // Attaching requires a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The screen has one field each for the address, the account and the password; the code reads them under three
   * names each (urlEdit/addressEdit/etWebdavAddress, accountEdit/secretIdEdit/etWebdavAccount,
   * passwordEdit/secretKeyEdit/etWebdavPassword), all bound to that one field.
   */
  public static ActivityWebdavAccountManagerLayoutBinding bind(View rootView) {
    int id;
    // Only five lookups can fail here, so a missing view is always reported as one of
    // etWebdavAccount, etWebdavAddress, etWebdavPassword, saveBtn or toolbar; the other field
    // names never appear in the message.
    missingId: {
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
      id = R.id.saveBtn;
      MaterialButton saveBtn = ViewBindings.findChildViewById(rootView, id);
      if (saveBtn == null) {
        break missingId;
      }
      id = R.id.toolbar;
      View toolbarView = ViewBindings.findChildViewById(rootView, id);
      if (toolbarView == null) {
        break missingId;
      }
      // The toolbar is wrapped last, after its view was found non-null.
      ViewToolbarBinding toolbar = ViewToolbarBinding.bind(toolbarView);
      // The cast to LinearLayout throws if the root is another type; the eleven arguments follow
      // the constructor's parameter order, with each of the three text fields repeated in three
      // slots.
      return new ActivityWebdavAccountManagerLayoutBinding((LinearLayout) rootView, etWebdavAccount, etWebdavAddress, etWebdavAccount, etWebdavAddress, etWebdavPassword, etWebdavPassword, saveBtn, etWebdavAccount, etWebdavPassword, toolbar, etWebdavAddress);
    }
    // Converts the failing id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
