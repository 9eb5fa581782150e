/*
 * View binding with a FrameLayout root, created only through bind. The children with
 * R.id.cityImage (stored as imageView), R.id.iconView and R.id.nameText are required and checked
 * in that order; textView, selectionIndicator, cityName and selectedIndicator are optional and may
 * be null.
 */
package com.seldevex.v.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.seldevex.v.R;

public final class ItemCityLayoutBinding implements ViewBinding {
    public final AppCompatImageView iconView;

    public final AppCompatImageView imageView;

    public final AppCompatTextView nameText;

    public final FrameLayout rootLayout;

    public final AppCompatTextView textView;

    public final View selectionIndicator;

    public final AppCompatTextView cityName;

    public final View selectedIndicator;

    public ItemCityLayoutBinding(FrameLayout rootLayout, AppCompatImageView imageView,
            AppCompatImageView iconView, AppCompatTextView nameText, AppCompatTextView textView, View selectionIndicator, AppCompatTextView cityName, View selectedIndicator) {
        this.textView = textView;
        this.selectionIndicator = selectionIndicator;
        this.cityName = cityName;
        this.selectedIndicator = selectedIndicator;
        this.rootLayout = rootLayout;
        this.imageView = imageView;
        this.iconView = iconView;
        this.nameText = nameText;
    }

    @Override
    public View getRoot() {
        return rootLayout;
    }

    public static ItemCityLayoutBinding bind(View rootView) {
        // id holds the id being checked, so with cityImage and iconView found but nameText absent,
        // id is R.id.nameText when the block exits and the error names that view.
        int id;
        missingId: {
            // The imageView field is filled from the cityImage id, so a missing image is reported
            // as cityImage.
            id = R.id.cityImage;
            AppCompatImageView imageView = ViewBindings.findChildViewById(rootView, id);
            if (imageView != null) {
                id = R.id.iconView;
                AppCompatImageView iconView = ViewBindings.findChildViewById(rootView, id);
                if (iconView != null) {
                    id = R.id.nameText;
                    AppCompatTextView nameText = ViewBindings.findChildViewById(rootView, id);
                    if (nameText != null) {
                        // These lookups are not checked, so each field is null when the layout
                        // lacks the view.
                        AppCompatTextView textView = ViewBindings.findChildViewById(rootView, R.id.textView);
                        View selectionIndicator = ViewBindings.findChildViewById(rootView, R.id.selectionIndicator);
                        AppCompatTextView cityName = ViewBindings.findChildViewById(rootView, R.id.cityName);
                        View selectedIndicator = ViewBindings.findChildViewById(rootView, R.id.selectedIndicator);
                        // Throws ClassCastException if the root is not a FrameLayout.
                        return new ItemCityLayoutBinding((FrameLayout) rootView, imageView, iconView,
                                nameText, textView, selectionIndicator, cityName, selectedIndicator);
                    }
                }
            }
            // Reached when iconView or nameText is missing; a missing cityImage leaves the block
            // without this line and reaches the same throw.
            break missingId;
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
