/*
 * View binding for a card with a MaterialCardView root, created only through bind. titleText,
 * actionButton and detailText are required and checked in that order; actionView, timeText,
 * nameText, contentLayout and cbSelect are optional and may be null. rootCard and rootView both
 * hold the root card, and tvDate and tvName hold the same views as timeText and nameText.
 */
package com.seldevex.v.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import com.google.android.material.checkbox.MaterialCheckBox;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

import com.seldevex.v.R;

public final class ExportFileItemViewBinding implements ViewBinding {
    public final MaterialButton actionButton;

    public final AppCompatTextView detailText;

    public final MaterialCardView rootCard;

    public final AppCompatTextView titleText;

    public final View actionView;

    /**
     * Same card as rootCard; getRoot returns rootCard.
     */
    public final MaterialCardView rootView;

    public final AppCompatTextView timeText;

    public final AppCompatTextView nameText;

    public final AppCompatTextView tvDate;

    public final AppCompatTextView tvName;

    public final View contentLayout;

    public final MaterialCheckBox cbSelect;

    public ExportFileItemViewBinding(MaterialCardView rootCard,
            AppCompatTextView titleText,
            MaterialButton actionButton,
            AppCompatTextView detailText, View actionView, MaterialCardView rootView, AppCompatTextView timeText, AppCompatTextView nameText, AppCompatTextView tvDate, AppCompatTextView tvName, View contentLayout, MaterialCheckBox cbSelect) {
        this.actionView = actionView;
        this.rootView = rootView;
        this.timeText = timeText;
        this.nameText = nameText;
        this.tvDate = tvDate;
        this.tvName = tvName;
        this.contentLayout = contentLayout;
        this.cbSelect = cbSelect;
        this.rootCard = rootCard;
        this.titleText = titleText;
        this.actionButton = actionButton;
        this.detailText = detailText;
    }

    @Override
    public View getRoot() {
        return rootCard;
    }

    public static ExportFileItemViewBinding bind(View rootView) {
        // id holds the id being checked, so with titleText and actionButton found but detailText
        // absent, id is R.id.detailText when the block exits and the error names that view.
        int id;
        missingId: {
            id = R.id.titleText;
            AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText != null) {
                id = R.id.actionButton;
                MaterialButton actionButton = ViewBindings.findChildViewById(rootView, id);
                if (actionButton != null) {
                    id = R.id.detailText;
                    AppCompatTextView detailText = ViewBindings.findChildViewById(rootView, id);
                    if (detailText != null) {
                        // These lookups are not checked, so each field is null when the layout
                        // lacks the view.
                        View actionView = ViewBindings.findChildViewById(rootView, R.id.actionView);
                        AppCompatTextView timeText = ViewBindings.findChildViewById(rootView, R.id.timeText);
                        AppCompatTextView nameText = ViewBindings.findChildViewById(rootView, R.id.nameText);
                        // The backup list's date and name are the same views as the export list's.
                        AppCompatTextView tvDate = timeText;
                        AppCompatTextView tvName = nameText;
                        View contentLayout = ViewBindings.findChildViewById(rootView, R.id.contentLayout);
                        MaterialCheckBox cbSelect = ViewBindings.findChildViewById(rootView, R.id.cbSelect);
                        // The root is cast to MaterialCardView twice, for rootCard and for
                        // rootView; a root of another type throws ClassCastException.
                        return new ExportFileItemViewBinding((MaterialCardView) rootView, titleText,
                                actionButton, detailText, actionView, (MaterialCardView) rootView, timeText, nameText, tvDate, tvName, contentLayout, cbSelect);
                    }
                }
                // Reached when actionButton or detailText is missing; a missing titleText leaves
                // the block without this line and reaches the same throw.
                break missingId;
            }
        }
        // getResourceName turns the id into its full package:type/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
