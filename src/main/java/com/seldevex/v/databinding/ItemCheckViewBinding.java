/*
 * View binding for a card with a check box and a MaterialCardView root, created only through bind.
 * checkBox and the child with R.id.checkText are required, the latter stored as titleText;
 * textView is optional and may be null.
 */
package com.seldevex.v.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.checkbox.MaterialCheckBox;

import com.seldevex.v.R;

public final class ItemCheckViewBinding implements ViewBinding {
    public final MaterialCheckBox checkBox;

    public final MaterialCardView rootCard;

    public final AppCompatTextView titleText;

    public final AppCompatTextView textView;

    public ItemCheckViewBinding(MaterialCardView rootCard, MaterialCheckBox checkBox,
            AppCompatTextView titleText, AppCompatTextView textView) {
        this.textView = textView;
        this.rootCard = rootCard;
        this.checkBox = checkBox;
        this.titleText = titleText;
    }

    @Override
    public View getRoot() {
        return rootCard;
    }

    public static ItemCheckViewBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.checkBox;
            MaterialCheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
            if (checkBox != null) {
                // The required text view's id is checkText, not titleText, so a missing one makes
                // the error name checkText.
                id = R.id.checkText;
                AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
                if (titleText != null) {
                    AppCompatTextView textView = ViewBindings.findChildViewById(rootView, R.id.textView);
                    // Throws ClassCastException if the root is not a MaterialCardView.
                    return new ItemCheckViewBinding((MaterialCardView) rootView, checkBox,
                            titleText, textView);
                }
            }
            // Reached when checkText is missing; a missing checkBox leaves the block without this
            // line and reaches the same throw.
            break missingId;
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
