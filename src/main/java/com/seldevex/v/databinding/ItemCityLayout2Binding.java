/*
 * View binding whose root is itself an AppCompatTextView, created only through bind. bind does no
 * child lookups and stores that one view in rootText, subText and tvCity, so setting text through
 * any field changes the same view; a root of another type fails the cast.
 */
package com.seldevex.v.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

public final class ItemCityLayout2Binding implements ViewBinding {
    public final AppCompatTextView rootText;

    public final AppCompatTextView subText;

    public final AppCompatTextView tvCity;

    public ItemCityLayout2Binding(AppCompatTextView rootText, AppCompatTextView subText, AppCompatTextView tvCity) {
        this.tvCity = tvCity;
        this.rootText = rootText;
        this.subText = subText;
    }

    @Override
    public View getRoot() {
        return rootText;
    }

    public static ItemCityLayout2Binding bind(View view) {
        AppCompatTextView rootText = (AppCompatTextView) view;
        AppCompatTextView subText = (AppCompatTextView) view;
        AppCompatTextView tvCity = (AppCompatTextView) view;
        return new ItemCityLayout2Binding(rootText, subText, tvCity);
    }
}
