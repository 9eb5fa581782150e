package com.seldevex.v.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;

/**
 * Exposes the root, both edit fields and the confirm button.
 */
public final class DialogSelectHotelConfirmViewBinding implements ViewBinding {
    public final MaterialButton confirmButton;

    public final AppCompatEditText editText1;

    public final AppCompatEditText editText2;

    public final FrameLayout rootLayout;

    public DialogSelectHotelConfirmViewBinding(FrameLayout rootLayout,
            MaterialButton cancelButton, AppCompatTextView nameTextView,
            ShapeableImageView imageView,
            AppCompatTextView snippetTextView, AppCompatEditText editText1,
            AppCompatTextView label1,
            AppCompatTextView label2, AppCompatEditText editText2,
            MaterialButton confirmButton) {
        this.rootLayout = rootLayout;
        this.editText1 = editText1;
        this.editText2 = editText2;
        this.confirmButton = confirmButton;
    }

    @Override
    public View getRoot() {
        return rootLayout;
    }
}
