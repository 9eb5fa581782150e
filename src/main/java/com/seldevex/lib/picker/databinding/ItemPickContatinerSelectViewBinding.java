/*
 * Implements ViewBinding without binding any views; getRoot always returns null.
 */
package com.seldevex.lib.picker.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

public final class ItemPickContatinerSelectViewBinding implements ViewBinding {
    @Override
    public View getRoot() {
        return null;
    }
}
