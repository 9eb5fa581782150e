/*
 * Implements the ViewBinding interface; a final getRoot override is its only declared member.
 */
package com.seldevex.app.component.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

public final class CvWeekBarBinding implements ViewBinding {
    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        return null;
    }
}
