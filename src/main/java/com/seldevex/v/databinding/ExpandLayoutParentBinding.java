package com.seldevex.v.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.google.android.material.switchmaterial.SwitchMaterial;

/**
 * The root view is itself a SwitchMaterial. getRoot returns rootSwitch, not secondSwitch.
 */
public final class ExpandLayoutParentBinding implements ViewBinding {
    public final SwitchMaterial rootSwitch;

    public final SwitchMaterial secondSwitch;

    public ExpandLayoutParentBinding(SwitchMaterial rootSwitch,
                                      SwitchMaterial secondSwitch) {
        this.rootSwitch = rootSwitch;
        this.secondSwitch = secondSwitch;
    }

    @Override
    public View getRoot() {
        return rootSwitch;
    }
}
