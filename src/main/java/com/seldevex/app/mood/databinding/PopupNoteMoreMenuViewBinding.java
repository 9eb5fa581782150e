/*
 * Holds direct references to a popup menu's bubble-shaped root layout and its two Material
 * buttons, so callers reach these views without looking them up.
 */
package com.seldevex.app.mood.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.seldevex.android.base.bubble.BubbleLinearLayout;

public final class PopupNoteMoreMenuViewBinding implements ViewBinding {

    @NonNull
    public final BubbleLinearLayout rootLayout;

    @NonNull
    public final MaterialButton button;

    @NonNull
    public final MaterialButton btnWeek;

    /**
     * The third argument, named button1, is stored as btnWeek, so callers must pass the buttons in
     * that order.
     */
    public PopupNoteMoreMenuViewBinding(@NonNull BubbleLinearLayout rootView, @NonNull MaterialButton button, @NonNull MaterialButton button1) {
        this.rootLayout = rootView;
        this.button = button;
        this.btnWeek = button1;
    }

    /**
     * Returns the BubbleLinearLayout passed in as rootView.
     */
    @Override
    @NonNull
    public final View getRoot() {
        return rootLayout;
    }


}
