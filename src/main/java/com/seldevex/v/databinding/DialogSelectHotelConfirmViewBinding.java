/*
 * View binding for a dialog with a FrameLayout root, created only through bind. bind looks up
 * confirmButton, nameInput, addressInput, dateText and uiRemarkEdt by id without null checks, so
 * any the layout lacks is null.
 */
package com.seldevex.v.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.seldevex.v.R;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;

public final class DialogSelectHotelConfirmViewBinding implements ViewBinding {
    public final MaterialButton confirmButton;

    public final AppCompatEditText editText1;

    public final AppCompatEditText editText2;

    public final FrameLayout rootLayout;

    public final AppCompatEditText nameInput;

    public final AppCompatEditText addressInput;

    public final AppCompatTextView dateText;

    public final View uiRemarkEdt;

    /**
     * Only eight of the fourteen arguments are stored; cancelButton, nameTextView, imageView,
     * snippetTextView, label1 and label2 are accepted and dropped.
     */
    public DialogSelectHotelConfirmViewBinding(FrameLayout rootLayout,
            MaterialButton cancelButton, AppCompatTextView nameTextView,
            ShapeableImageView imageView,
            AppCompatTextView snippetTextView, AppCompatEditText editText1,
            AppCompatTextView label1,
            AppCompatTextView label2, AppCompatEditText editText2,
            MaterialButton confirmButton, AppCompatEditText nameInput, AppCompatEditText addressInput, AppCompatTextView dateText, View uiRemarkEdt) {
        this.nameInput = nameInput;
        this.addressInput = addressInput;
        this.dateText = dateText;
        this.uiRemarkEdt = uiRemarkEdt;
        this.rootLayout = rootLayout;
        // bind passes null here and for editText2, so both fields are null on any binding made by
        // bind.
        this.editText1 = editText1;
        this.editText2 = editText2;
        this.confirmButton = confirmButton;
    }

    @Override
    public View getRoot() {
        return rootLayout;
    }

    public static DialogSelectHotelConfirmViewBinding bind(View view) {
        // Throws ClassCastException if the view is not a FrameLayout.
        FrameLayout rootLayout = (FrameLayout) view;
        // Each lookup returns null when no child has that id, and the constructor accepts null.
        MaterialButton confirmButton = ViewBindings.findChildViewById(view, R.id.confirmButton);
        AppCompatEditText nameInput = ViewBindings.findChildViewById(view, R.id.nameInput);
        AppCompatEditText addressInput = ViewBindings.findChildViewById(view, R.id.addressInput);
        AppCompatTextView dateText = ViewBindings.findChildViewById(view, R.id.dateText);
        // uiRemarkEdt is typed as plain View, so callers must cast it to use any subtype API.
        View uiRemarkEdt = ViewBindings.findChildViewById(view, R.id.uiRemarkEdt);
        // The layout holds only the views the confirm step reads.
        return new DialogSelectHotelConfirmViewBinding(rootLayout, null, null, null, null, null, null, null, null, confirmButton, nameInput, addressInput, dateText, uiRemarkEdt);
    }
}
