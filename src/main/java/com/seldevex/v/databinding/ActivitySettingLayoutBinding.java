/*
 * Binds the settings screen's view tree and exposes its switches, disclaimer button, version text,
 * five generic item views and an included toolbar as final fields. inflate loads the settings
 * layout and delegates to bind; bind can also be called directly on an existing root. bind checks
 * the required ids one after another in the order the fields are declared. It either returns a
 * fully populated holder or throws with the name of the first id that did not resolve. The
 * included toolbar is wrapped in its own nested binding rather than exposed as a plain view.
 */
package com.seldevex.v.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.seldevex.v.R;

public final class ActivitySettingLayoutBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final SwitchMaterial animSwitch;

  public final MaterialButton disclaimerButton;

  /**
   * itemC through itemN are typed only as View, so callers must cast them to reach anything beyond
   * the base View methods.
   */
  public final View itemC;

  public final View itemE;

  public final View itemK;

  public final View itemL;

  public final View itemN;

  public final SwitchMaterial nightSwitch;

  public final SwitchMaterial switchI;

  public final SwitchMaterial switchM;

  /**
   * Holder for the included toolbar, built from the view with the toolbarBinding id.
   */
  public final ViewToolbarBinding toolbarBinding;

  public final AppCompatTextView versionText;

  public final SwitchMaterial webSwitch;

  /**
   * Arguments come in the same order as the lookups in bind; the private access keeps construction
   * behind those checks.
   */
  private ActivitySettingLayoutBinding(LinearLayout rootView, SwitchMaterial animSwitch, MaterialButton disclaimerButton, View itemC, View itemE, View itemK, View itemL, View itemN, SwitchMaterial nightSwitch, SwitchMaterial switchI, SwitchMaterial switchM, ViewToolbarBinding toolbarBinding, AppCompatTextView versionText, SwitchMaterial webSwitch) {
    this.rootView = rootView;
    this.animSwitch = animSwitch;
    this.disclaimerButton = disclaimerButton;
    this.itemC = itemC;
    this.itemE = itemE;
    this.itemK = itemK;
    this.itemL = itemL;
    this.itemN = itemN;
    this.nightSwitch = nightSwitch;
    this.switchI = switchI;
    this.switchM = switchM;
    this.toolbarBinding = toolbarBinding;
    this.versionText = versionText;
    this.webSwitch = webSwitch;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with a null parent and no attaching.
   */
  public static ActivitySettingLayoutBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivitySettingLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only shapes the root's layout parameters at this step; attaching
    // happens on the next line, so bind receives the inflated root, not the parent.
    View root = inflater.inflate(R.layout.activity_setting_layout, parent, false);
    if (attachToParent) {
      // Throws if attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivitySettingLayoutBinding bind(View rootView) {
    int id;
    // The labelled block is the single exit for failures: every null result breaks out with id
    // left at the failing lookup, and the block cannot fall through because it ends in a return.
    missingId: {
      id = R.id.animSwitch;
      SwitchMaterial animSwitch = ViewBindings.findChildViewById(rootView, id);
      if (animSwitch == null) {
        break missingId;
      }
      id = R.id.disclaimerButton;
      MaterialButton disclaimerButton = ViewBindings.findChildViewById(rootView, id);
      if (disclaimerButton == null) {
        break missingId;
      }
      id = R.id.itemC;
      View itemC = ViewBindings.findChildViewById(rootView, id);
      if (itemC == null) {
        break missingId;
      }
      id = R.id.itemE;
      View itemE = ViewBindings.findChildViewById(rootView, id);
      if (itemE == null) {
        break missingId;
      }
      id = R.id.itemK;
      View itemK = ViewBindings.findChildViewById(rootView, id);
      if (itemK == null) {
        break missingId;
      }
      id = R.id.itemL;
      View itemL = ViewBindings.findChildViewById(rootView, id);
      if (itemL == null) {
        break missingId;
      }
      id = R.id.itemN;
      View itemN = ViewBindings.findChildViewById(rootView, id);
      if (itemN == null) {
        break missingId;
      }
      id = R.id.nightSwitch;
      SwitchMaterial nightSwitch = ViewBindings.findChildViewById(rootView, id);
      if (nightSwitch == null) {
        break missingId;
      }
      id = R.id.switchI;
      SwitchMaterial switchI = ViewBindings.findChildViewById(rootView, id);
      if (switchI == null) {
        break missingId;
      }
      id = R.id.switchM;
      SwitchMaterial switchM = ViewBindings.findChildViewById(rootView, id);
      if (switchM == null) {
        break missingId;
      }
      id = R.id.toolbarBinding;
      View toolbarBindingView = ViewBindings.findChildViewById(rootView, id);
      if (toolbarBindingView == null) {
        break missingId;
      }
      // The nested bind for the toolbar runs between the switchM and versionText lookups, so an
      // error from it appears before versionText or webSwitch are checked.
      ViewToolbarBinding toolbarBinding = ViewToolbarBinding.bind(toolbarBindingView);
      id = R.id.versionText;
      AppCompatTextView versionText = ViewBindings.findChildViewById(rootView, id);
      if (versionText == null) {
        break missingId;
      }
      id = R.id.webSwitch;
      SwitchMaterial webSwitch = ViewBindings.findChildViewById(rootView, id);
      if (webSwitch == null) {
        break missingId;
      }
      // The cast assumes the layout root is a LinearLayout; any other root type throws
      // ClassCastException here, after all lookups have passed.
      return new ActivitySettingLayoutBinding((LinearLayout) rootView, animSwitch, disclaimerButton, itemC, itemE, itemK, itemL, itemN, nightSwitch, switchI, switchM, toolbarBinding, versionText, webSwitch);
    }
    // For instance, a layout without nightSwitch leaves id at R.id.nightSwitch, and the message
    // ends with that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
