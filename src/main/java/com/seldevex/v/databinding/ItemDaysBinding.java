/*
 * View binding with a FrameLayout root, created only through bind. dayText is required; ivNumber
 * and tvNumber are optional and may be null. rootLayout and container both hold the root
 * FrameLayout.
 */
package com.seldevex.v.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.seldevex.v.R;

public final class ItemDaysBinding implements ViewBinding {
    public final AppCompatTextView dayText;

    public final FrameLayout rootLayout;

    public final FrameLayout container;

    public final AppCompatImageView ivNumber;

    public final AppCompatTextView tvNumber;

    public ItemDaysBinding(FrameLayout rootLayout, AppCompatTextView dayText, FrameLayout container, AppCompatImageView ivNumber, AppCompatTextView tvNumber) {
        this.ivNumber = ivNumber;
        this.tvNumber = tvNumber;
        this.container = container;
        this.rootLayout = rootLayout;
        this.dayText = dayText;
    }

    @Override
    public View getRoot() {
        return rootLayout;
    }

    public static ItemDaysBinding bind(View rootView) {
        // The cast runs before any lookup, so a root of another type throws ClassCastException
        // before the missing-view check.
        FrameLayout rootLayout = (FrameLayout) rootView;
        int id;
        missingId: {
            id = R.id.dayText;
            AppCompatTextView dayText = ViewBindings.findChildViewById(rootView, id);
            if (dayText != null) {
                // Same view as rootLayout, not a looked-up child.
                FrameLayout container = (FrameLayout) rootView;
                AppCompatImageView ivNumber = ViewBindings.findChildViewById(rootView, R.id.ivNumber);
                AppCompatTextView tvNumber = ViewBindings.findChildViewById(rootView, R.id.tvNumber);
                return new ItemDaysBinding(rootLayout, dayText, container, ivNumber, tvNumber);
            }
            // Reached only when dayText is missing, so the error always names R.id.dayText.
            break missingId;
        }
        // getResourceName gives the package:type/entry name of the missing id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
