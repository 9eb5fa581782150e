/*
 * View binding whose root is itself a SwitchMaterial, created only through bind. rootSwitch and
 * switchReminder refer to the same root switch; secondSwitch is looked up by id and may be null.
 */
package com.seldevex.v.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.seldevex.v.R;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.switchmaterial.SwitchMaterial;

public final class ExpandLayoutParentBinding implements ViewBinding {
    public final SwitchMaterial rootSwitch;

    public final SwitchMaterial secondSwitch;

    public final SwitchMaterial switchReminder;

    public ExpandLayoutParentBinding(SwitchMaterial rootSwitch,
                                      SwitchMaterial secondSwitch, SwitchMaterial switchReminder) {
        this.switchReminder = switchReminder;
        this.rootSwitch = rootSwitch;
        this.secondSwitch = secondSwitch;
    }

    @Override
    public View getRoot() {
        return rootSwitch;
    }

    public static ExpandLayoutParentBinding bind(View view) {
        // Throws ClassCastException if the view is not a SwitchMaterial.
        SwitchMaterial rootSwitch = (SwitchMaterial) view;
        SwitchMaterial secondSwitch = ViewBindings.findChildViewById(view, R.id.secondSwitch);
        // switchReminder aliases the root, so changes through either name affect one switch.
        SwitchMaterial switchReminder = rootSwitch;
        return new ExpandLayoutParentBinding(rootSwitch, secondSwitch, switchReminder);
    }
}
