/*
 * View binding with a LinearLayoutCompat root, created only through bind. chipGroup and switchView
 * are required and checked in that order; radioGroup, chipGroupReminder, childSwitch and
 * switchRemind are optional and may be null.
 */
package com.seldevex.v.databinding;

import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;
import android.widget.RadioGroup;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.chip.ChipGroup;
import com.google.android.material.switchmaterial.SwitchMaterial;

import com.seldevex.v.R;

public final class ExpandLayoutChildBinding implements ViewBinding {
    public final ChipGroup chipGroup;

    public final LinearLayoutCompat rootLayout;

    public final SwitchMaterial switchView;

    public final RadioGroup radioGroup;

    public final ChipGroup chipGroupReminder;

    public final SwitchMaterial childSwitch;

    public final SwitchMaterial switchRemind;

    public ExpandLayoutChildBinding(LinearLayoutCompat rootLayout, ChipGroup chipGroup,
            SwitchMaterial switchView, RadioGroup radioGroup, ChipGroup chipGroupReminder, SwitchMaterial childSwitch, SwitchMaterial switchRemind) {
        this.radioGroup = radioGroup;
        this.chipGroupReminder = chipGroupReminder;
        this.childSwitch = childSwitch;
        this.switchRemind = switchRemind;
        this.rootLayout = rootLayout;
        this.chipGroup = chipGroup;
        this.switchView = switchView;
    }

    @Override
    public View getRoot() {
        return rootLayout;
    }

    public static ExpandLayoutChildBinding bind(View rootView) {
        int id;
        // id holds the id being checked, so if chipGroup is found but switchView is not, id is
        // R.id.switchView when the block exits and the error names it.
        missingId: {
            id = R.id.chipGroup;
            ChipGroup chipGroup = ViewBindings.findChildViewById(rootView, id);
            if (chipGroup != null) {
                id = R.id.switchView;
                SwitchMaterial switchView = ViewBindings.findChildViewById(rootView, id);
                if (switchView != null) {
                    // These four lookups are not checked, so the fields hold null for views the
                    // layout lacks.
                    RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, R.id.radioGroup);
                    ChipGroup chipGroupReminder = ViewBindings.findChildViewById(rootView, R.id.chipGroupReminder);
                    SwitchMaterial childSwitch = ViewBindings.findChildViewById(rootView, R.id.childSwitch);
                    SwitchMaterial switchRemind = ViewBindings.findChildViewById(rootView, R.id.switchRemind);
                    // The root must be a LinearLayoutCompat or the cast throws.
                    return new ExpandLayoutChildBinding((LinearLayoutCompat) rootView, chipGroup,
                            switchView, radioGroup, chipGroupReminder, childSwitch, switchRemind);
                }
            }
            // Reached when switchView is missing; a missing chipGroup leaves the block without
            // this line and reaches the same throw.
            break missingId;
        }
        // getResourceName turns the id into its full package:type/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
