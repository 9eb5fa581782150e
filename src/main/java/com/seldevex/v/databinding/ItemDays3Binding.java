/*
 * View binding with a FrameLayout root and a dayText view; it has no bind or inflate method, so
 * the caller supplies both views to the constructor.
 */
package com.seldevex.v.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

public final class ItemDays3Binding implements ViewBinding {
    public final AppCompatTextView dayText;

    public final FrameLayout rootLayout;

    public ItemDays3Binding(FrameLayout rootLayout, AppCompatTextView dayText) {
        this.rootLayout = rootLayout;
        this.dayText = dayText;
    }

    @Override
    public View getRoot() {
        return rootLayout;
    }
}
