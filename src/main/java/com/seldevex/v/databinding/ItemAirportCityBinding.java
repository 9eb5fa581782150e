/*
 * View binding with a FrameLayout root, created only through bind. The one required view is the
 * child with R.id.cityName, stored as textView; tvName is optional and may be null.
 */
package com.seldevex.v.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.seldevex.v.R;

public final class ItemAirportCityBinding implements ViewBinding {
    public final FrameLayout rootLayout;

    public final AppCompatTextView textView;

    public final AppCompatTextView cityName;

    public final AppCompatTextView tvName;

    public ItemAirportCityBinding(FrameLayout rootLayout, AppCompatTextView textView, AppCompatTextView cityName, AppCompatTextView tvName) {
        this.cityName = cityName;
        this.tvName = tvName;
        this.rootLayout = rootLayout;
        this.textView = textView;
    }

    @Override
    public View getRoot() {
        return rootLayout;
    }

    public static ItemAirportCityBinding bind(View rootView) {
        int id;
        missingId: {
            // A missing cityName child makes the error name R.id.cityName.
            id = R.id.cityName;
            AppCompatTextView textView = ViewBindings.findChildViewById(rootView, id);
            if (textView != null) {
                // Looks up the same id again, so cityName holds the same view as textView.
                AppCompatTextView cityName = ViewBindings.findChildViewById(rootView, R.id.cityName);
                AppCompatTextView tvName = ViewBindings.findChildViewById(rootView, R.id.tvName);
                // Throws ClassCastException if the root is not a FrameLayout.
                return new ItemAirportCityBinding((FrameLayout) rootView, textView, cityName, tvName);
            }
            break missingId;
        }
        // getResourceName gives the package:type/entry name of the missing id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
