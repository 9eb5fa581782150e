/*
 * Implements the ViewBinding interface with a final getRoot override as its only declared member.
 */
package com.seldevex.app.mood.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

public final class FragmentFootprintDetailsBinding implements ViewBinding {
    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        return null;
    }
}
