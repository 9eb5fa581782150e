/*
 * Binds the app data manager layout: the item views autoSyncItem, backupItem, cloudCosItem,
 * compressImageItem, importItem, mediaFolderItem, remoteDataItem and syncItem, two switches, two
 * action views, and an included toolbar with its own binding. bind looks up all thirteen children
 * in a fixed order, stops at the first one missing, and reports its resource name in a
 * NullPointerException. The constructor is private, so bind, called directly or through inflate,
 * is the only way to get an instance.
 */
package com.seldevex.v.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.seldevex.v.R;

public final class ActivityAppDataManagerLayoutBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final View autoSyncItem;

  public final SwitchMaterial autoSyncSwitch;

  public final View backupItem;

  public final View cloudCosItem;

  public final View compressImageItem;

  public final SwitchMaterial compressImageSwitch;

  public final View importItem;

  public final View mediaFolderItem;

  public final View primaryActionView;

  public final View remoteDataItem;

  public final View secondaryActionView;

  public final View syncItem;

  public final ViewToolbarBinding toolbar;

  /** The auto-sync switch, under the name the check listener uses. */
  public final SwitchMaterial switchAutoSync;

  private ActivityAppDataManagerLayoutBinding(LinearLayout rootView, View autoSyncItem, SwitchMaterial autoSyncSwitch, View backupItem, View cloudCosItem, View compressImageItem, SwitchMaterial compressImageSwitch, View importItem, View mediaFolderItem, View primaryActionView, View remoteDataItem, View secondaryActionView, View syncItem, ViewToolbarBinding toolbar) {
    this.rootView = rootView;
    this.autoSyncItem = autoSyncItem;
    this.autoSyncSwitch = autoSyncSwitch;
    // switchAutoSync gets the same switch object as autoSyncSwitch. A listener attached through
    // either name acts on one widget, and because both fields are final they always agree.
    this.switchAutoSync = autoSyncSwitch;
    this.backupItem = backupItem;
    this.cloudCosItem = cloudCosItem;
    this.compressImageItem = compressImageItem;
    this.compressImageSwitch = compressImageSwitch;
    this.importItem = importItem;
    this.mediaFolderItem = mediaFolderItem;
    this.primaryActionView = primaryActionView;
    this.remoteDataItem = remoteDataItem;
    this.secondaryActionView = secondaryActionView;
    this.syncItem = syncItem;
    this.toolbar = toolbar;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ActivityAppDataManagerLayoutBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityAppDataManagerLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // The parent is handed to the inflater only for layout params, and attaching happens
    // afterwards. A true attachToParent therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_app_data_manager_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityAppDataManagerLayoutBinding bind(View rootView) {
    int id;
    // The labeled block lets any failed lookup jump straight to the error path after it, and id is
    // updated before each lookup so it names the missing view when the break happens. For example,
    // if backupItem is absent, autoSyncItem and autoSyncSwitch are found first, id holds
    // R.id.backupItem, and the message carries that resource's name.
    missingId: {
      id = R.id.autoSyncItem;
      View autoSyncItem = ViewBindings.findChildViewById(rootView, id);
      if (autoSyncItem == null) {
        break missingId;
      }
      id = R.id.autoSyncSwitch;
      SwitchMaterial autoSyncSwitch = ViewBindings.findChildViewById(rootView, id);
      if (autoSyncSwitch == null) {
        break missingId;
      }
      id = R.id.backupItem;
      View backupItem = ViewBindings.findChildViewById(rootView, id);
      if (backupItem == null) {
        break missingId;
      }
      id = R.id.cloudCosItem;
      View cloudCosItem = ViewBindings.findChildViewById(rootView, id);
      if (cloudCosItem == null) {
        break missingId;
      }
      id = R.id.compressImageItem;
      View compressImageItem = ViewBindings.findChildViewById(rootView, id);
      if (compressImageItem == null) {
        break missingId;
      }
      id = R.id.compressImageSwitch;
      SwitchMaterial compressImageSwitch = ViewBindings.findChildViewById(rootView, id);
      if (compressImageSwitch == null) {
        break missingId;
      }
      id = R.id.importItem;
      View importItem = ViewBindings.findChildViewById(rootView, id);
      if (importItem == null) {
        break missingId;
      }
      id = R.id.mediaFolderItem;
      View mediaFolderItem = ViewBindings.findChildViewById(rootView, id);
      if (mediaFolderItem == null) {
        break missingId;
      }
      id = R.id.primaryActionView;
      View primaryActionView = ViewBindings.findChildViewById(rootView, id);
      if (primaryActionView == null) {
        break missingId;
      }
      id = R.id.remoteDataItem;
      View remoteDataItem = ViewBindings.findChildViewById(rootView, id);
      if (remoteDataItem == null) {
        break missingId;
      }
      id = R.id.secondaryActionView;
      View secondaryActionView = ViewBindings.findChildViewById(rootView, id);
      if (secondaryActionView == null) {
        break missingId;
      }
      id = R.id.syncItem;
      View syncItem = ViewBindings.findChildViewById(rootView, id);
      if (syncItem == null) {
        break missingId;
      }
      id = R.id.toolbar;
      // The toolbar is an included layout, so it is found as a plain View and only then wrapped by
      // ViewToolbarBinding.bind. The null check here covers the include itself, not the views
      // inside it.
      View toolbarView = ViewBindings.findChildViewById(rootView, id);
      if (toolbarView == null) {
        break missingId;
      }
      ViewToolbarBinding toolbar = ViewToolbarBinding.bind(toolbarView);
      return new ActivityAppDataManagerLayoutBinding((LinearLayout) rootView, autoSyncItem, autoSyncSwitch, backupItem, cloudCosItem, compressImageItem, compressImageSwitch, importItem, mediaFolderItem, primaryActionView, remoteDataItem, secondaryActionView, syncItem, toolbar);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message. It
    // runs only on the failure path.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
